/*
 * Builds typed references to the views of the valvozo_fragment_withdraw layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up 22 child views by id in a
 * fixed order and hands them, with the root, to the constructor. The first lookup that returns
 * null stops binding and throws an exception that names that id. A binding holds only final fields
 * and keeps no other state, so the views it refers to never change after construction.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

/**
 * Typed references to every view in the valvozo_fragment_withdraw layout. Instances from bind always
 * have every field non-null, since bind throws before construction if any lookup fails.
 */
public final class ValvozoFragmentWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAlipay;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountWx;

  @NonNull
  public final TextView alipayAccount;

  @NonNull
  public final TextView alipayChange;

  @NonNull
  public final ImageView alipaySelect;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ImageView wxSelect;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LeftBackCenterTextTitleView titleBar;

  /**
   * Stores each argument as given, with no null or type checks. Only bind guarantees that every
   * reference is present, so code calling this constructor directly must supply non-null views
   * itself.
   */
  public ValvozoFragmentWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAlipay, @NonNull TextView accountTitle,
      @NonNull TextView accountWx, @NonNull TextView alipayAccount, @NonNull TextView alipayChange,
      @NonNull ImageView alipaySelect, @NonNull TextView all, @NonNull TextView amount,
      @NonNull EditText editor, @NonNull TextView flag, @NonNull TextView help,
      @NonNull TextView note, @NonNull TextView recordTitle, @NonNull TextView submit,
      @NonNull TabLayout tab, @NonNull TextView title, @NonNull ViewPager viewpager,
      @NonNull ImageView wxSelect, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull LeftBackCenterTextTitleView titleBar) {
    this.rootView = rootView;
    this.accountAlipay = accountAlipay;
    this.accountTitle = accountTitle;
    this.accountWx = accountWx;
    this.alipayAccount = alipayAccount;
    this.alipayChange = alipayChange;
    this.alipaySelect = alipaySelect;
    this.all = all;
    this.amount = amount;
    this.editor = editor;
    this.flag = flag;
    this.help = help;
    this.note = note;
    this.recordTitle = recordTitle;
    this.submit = submit;
    this.tab = tab;
    this.title = title;
    this.viewpager = viewpager;
    this.wxSelect = wxSelect;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed in as rootView, which is the inflated or bound layout root, not a
    // copy or wrapper.
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no LayoutParams built
    // from its XML layout attributes, because there is no parent to build them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually. Passing parent still
    // lets the inflater build the root's LayoutParams. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failed id.
    // For example, if tab is missing, id equals R.id.valvozo_withdraw_tab when control reaches the
    // throw below. Only a run in which all lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.valvozo_withdraw_account_alipay;
      // findViewById searches the root and its descendants and returns a generic type. If the view
      // found under this id is of another class, the assignment fails with ClassCastException
      // rather than the missing-view exception.
      TextView accountAlipay = rootView.findViewById(id);
      if (accountAlipay == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_account_title;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_account_wx;
      TextView accountWx = rootView.findViewById(id);
      if (accountWx == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_account;
      TextView alipayAccount = rootView.findViewById(id);
      if (alipayAccount == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_change;
      TextView alipayChange = rootView.findViewById(id);
      if (alipayChange == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_alipay_select;
      ImageView alipaySelect = rootView.findViewById(id);
      if (alipaySelect == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_editor;
      EditText editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_flag;
      TextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_record_title;
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_wx_select;
      ImageView wxSelect = rootView.findViewById(id);
      if (wxSelect == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_devider;
      // The dividers are typed as plain View, so a view of any class under these ids is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_devider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_devider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // titleBar uses toake_withdraw_title, a different id from valvozo_withdraw_title used for
      // title above. Swapping them would bind the wrong view or fail the cast.
      id = R.id.toake_withdraw_title;
      LeftBackCenterTextTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root throws ClassCastException here,
      // even when all 22 child ids are found.
      return new ValvozoFragmentWithdrawBinding((ConstraintLayout) rootView, accountAlipay,
          accountTitle, accountWx, alipayAccount, alipayChange, alipaySelect, all, amount, editor,
          flag, help, note, recordTitle, submit, tab, title, viewpager, wxSelect, divider, divider2,
          divider3, titleBar);
    }
    // getResourceName gives the full "package:id/entry" form, for example
    // "com.valvozo:id/valvozo_withdraw_all", so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException. Callers that catch only
    // ClassCastException will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
