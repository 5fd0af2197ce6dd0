/*
 * Binds the withdraw form, whose root is a RelativeLayout, to typed fields. These cover the payout
 * account row (icon, name, account text, modify link and its ConstraintLayout), the amount
 * TextView and EditText, the withdraw-all and help links, the description texts, the submit
 * Button, a plain divider View and the included title bar. inflate builds the tree from
 * valvozo_fragment_withdraw_ttly, and bind resolves each field by ID in a fixed order. It stops at
 * the first absent view with a NullPointerException. The only nested binding is
 * toakeWithdrawTitle, built last after every plain view is found.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

public final class ValvozoFragmentWithdrawTtlyBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so it is the same object as that view; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView alipayAccount;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ConstraintLayout alipayLayout;

  @NonNull
  public final TextView alipayModify;

  @NonNull
  public final TextView alipayName;

  @NonNull
  public final TextView withdrawAll;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final TextView withdrawDesc;

  @NonNull
  public final TextView withdrawDescTitle;

  @NonNull
  public final EditText withdrawEditor;

  @NonNull
  public final TextView withdrawHelp;

  @NonNull
  public final Button withdrawSubmit;

  /**
   * Kept as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View toakeWithdrawDevider;

  @NonNull
  public final ValvozoLayoutItemFragmentTitleBinding toakeWithdrawTitle;

  public ValvozoFragmentWithdrawTtlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alipayAccount, @NonNull ImageView alipayIcon,
      @NonNull ConstraintLayout alipayLayout, @NonNull TextView alipayModify,
      @NonNull TextView alipayName, @NonNull TextView withdrawAll,
      @NonNull TextView withdrawAmount, @NonNull TextView withdrawDesc,
      @NonNull TextView withdrawDescTitle, @NonNull EditText withdrawEditor,
      @NonNull TextView withdrawHelp, @NonNull Button withdrawSubmit, @NonNull View toakeWithdrawDevider,
      @NonNull ValvozoLayoutItemFragmentTitleBinding toakeWithdrawTitle) {
    this.rootView = rootView;
    this.alipayAccount = alipayAccount;
    this.alipayIcon = alipayIcon;
    this.alipayLayout = alipayLayout;
    this.alipayModify = alipayModify;
    this.alipayName = alipayName;
    this.withdrawAll = withdrawAll;
    this.withdrawAmount = withdrawAmount;
    this.withdrawDesc = withdrawDesc;
    this.withdrawDescTitle = withdrawDescTitle;
    this.withdrawEditor = withdrawEditor;
    this.withdrawHelp = withdrawHelp;
    this.withdrawSubmit = withdrawSubmit;
    this.toakeWithdrawDevider = toakeWithdrawDevider;
    this.toakeWithdrawTitle = toakeWithdrawTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's XML layout attributes are dropped because
   * LayoutInflater has no parent to build params from.
   */
  @NonNull
  public static ValvozoFragmentWithdrawTtlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentWithdrawTtlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw_ttly, parent, false);
    // Attaching is done here rather than by the inflater, so the method still returns this
    // binding's root; with attachToParent true, parent must be non-null for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentWithdrawTtlyBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id, looks up the view and breaks on null; reaching the return means all
    // fourteen lookups succeeded.
    missingId: {
      id = R.id.valvozo_withdraw_alipay_account;
      TextView alipayAccount = rootView.findViewById(id);
      if (alipayAccount == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_icon;
      ImageView alipayIcon = rootView.findViewById(id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_layout;
      ConstraintLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_modify;
      TextView alipayModify = rootView.findViewById(id);
      if (alipayModify == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_name;
      TextView alipayName = rootView.findViewById(id);
      if (alipayName == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_all;
      TextView withdrawAll = rootView.findViewById(id);
      if (withdrawAll == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_amount;
      TextView withdrawAmount = rootView.findViewById(id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_desc;
      TextView withdrawDesc = rootView.findViewById(id);
      if (withdrawDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_desc_title;
      TextView withdrawDescTitle = rootView.findViewById(id);
      if (withdrawDescTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_editor;
      EditText withdrawEditor = rootView.findViewById(id);
      if (withdrawEditor == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_help;
      TextView withdrawHelp = rootView.findViewById(id);
      if (withdrawHelp == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_submit;
      Button withdrawSubmit = rootView.findViewById(id);
      if (withdrawSubmit == null) {
        break missingId;
      }

      // Unlike the lookups above, these two IDs use the toake_ prefix, and the field names keep
      // it.
      id = R.id.toake_withdraw_devider;
      View toakeWithdrawDevider = rootView.findViewById(id);
      if (toakeWithdrawDevider == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_title;
      View toakeWithdrawTitle = rootView.findViewById(id);
      if (toakeWithdrawTitle == null) {
        break missingId;
      }
      // Wrapped as the last step before construction, so anything the nested bind throws happens
      // only after all thirteen plain lookups have passed.
      ValvozoLayoutItemFragmentTitleBinding binding_toakeWithdrawTitle = ValvozoLayoutItemFragmentTitleBinding.bind(toakeWithdrawTitle);

      return new ValvozoFragmentWithdrawTtlyBinding((RelativeLayout) rootView, alipayAccount,
          alipayIcon, alipayLayout, alipayModify, alipayName, withdrawAll, withdrawAmount,
          withdrawDesc, withdrawDescTitle, withdrawEditor, withdrawHelp, withdrawSubmit,
          toakeWithdrawDevider, binding_toakeWithdrawTitle);
    }
    // Worked case: if valvozo_withdraw_editor is absent, id was last set at the editor step, so
    // the message names that ID and the later views (help, submit, divider, title) are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
