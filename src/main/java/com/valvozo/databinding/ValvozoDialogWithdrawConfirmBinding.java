/*
 * Gives typed access to the thirteen child views of the withdraw confirm dialog, covering both the
 * text views and the LinearLayout rows that hold them. An inflate overload builds the tree and
 * forwards its root to bind. bind finds every id under that root in a fixed order, and the first
 * id not found aborts the whole bind with an exception that names it. Once constructed, the
 * binding only exposes its final fields and getRoot, so it never re-queries the tree.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_dialog_withdraw_confirm: the withdraw summary (amount, account, name, tax, arrival) and its confirm button.
 */
public final class ValvozoDialogWithdrawConfirmBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which casts it to LinearLayout; a layout with another root
   * type throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoDialogWithdrawArriveAmount;

  @NonNull
  public final TextView valvozoDialogWithdrawArriveDesc;

  @NonNull
  public final TextView valvozoDialogWithdrawInfoAccount;

  /**
   * This row container is kept apart from the account text inside it. Its id must belong to a
   * LinearLayout, because the assignment in bind casts the generic lookup result.
   */
  @NonNull
  public final LinearLayout valvozoDialogWithdrawInfoAccountLayout;

  @NonNull
  public final TextView valvozoDialogWithdrawInfoAmount;

  @NonNull
  public final LinearLayout valvozoDialogWithdrawInfoArriveLayout;

  @NonNull
  public final TextView valvozoDialogWithdrawInfoConfirm;

  @NonNull
  public final TextView valvozoDialogWithdrawInfoName;

  @NonNull
  public final LinearLayout valvozoDialogWithdrawInfoNameLayout;

  @NonNull
  public final LinearLayout valvozoDialogWithdrawInfoTaxLayout;

  @NonNull
  public final TextView valvozoDialogWithdrawInfoTitle;

  @NonNull
  public final TextView valvozoDialogWithdrawTaxAmount;

  @NonNull
  public final TextView valvozoDialogWithdrawTaxRate;

  /**
   * The views are taken by position in the same alphabetical order bind finds them. Since there
   * are thirteen arguments of only two types, swapping two of the same type still compiles but
   * fills the wrong fields, so new views must keep this order.
   */
  public ValvozoDialogWithdrawConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoDialogWithdrawArriveAmount, @NonNull TextView valvozoDialogWithdrawArriveDesc, @NonNull TextView valvozoDialogWithdrawInfoAccount, @NonNull LinearLayout valvozoDialogWithdrawInfoAccountLayout, @NonNull TextView valvozoDialogWithdrawInfoAmount, @NonNull LinearLayout valvozoDialogWithdrawInfoArriveLayout, @NonNull TextView valvozoDialogWithdrawInfoConfirm, @NonNull TextView valvozoDialogWithdrawInfoName, @NonNull LinearLayout valvozoDialogWithdrawInfoNameLayout, @NonNull LinearLayout valvozoDialogWithdrawInfoTaxLayout, @NonNull TextView valvozoDialogWithdrawInfoTitle, @NonNull TextView valvozoDialogWithdrawTaxAmount, @NonNull TextView valvozoDialogWithdrawTaxRate) {
    this.rootView = rootView;
    this.valvozoDialogWithdrawArriveAmount = valvozoDialogWithdrawArriveAmount;
    this.valvozoDialogWithdrawArriveDesc = valvozoDialogWithdrawArriveDesc;
    this.valvozoDialogWithdrawInfoAccount = valvozoDialogWithdrawInfoAccount;
    this.valvozoDialogWithdrawInfoAccountLayout = valvozoDialogWithdrawInfoAccountLayout;
    this.valvozoDialogWithdrawInfoAmount = valvozoDialogWithdrawInfoAmount;
    this.valvozoDialogWithdrawInfoArriveLayout = valvozoDialogWithdrawInfoArriveLayout;
    this.valvozoDialogWithdrawInfoConfirm = valvozoDialogWithdrawInfoConfirm;
    this.valvozoDialogWithdrawInfoName = valvozoDialogWithdrawInfoName;
    this.valvozoDialogWithdrawInfoNameLayout = valvozoDialogWithdrawInfoNameLayout;
    this.valvozoDialogWithdrawInfoTaxLayout = valvozoDialogWithdrawInfoTaxLayout;
    this.valvozoDialogWithdrawInfoTitle = valvozoDialogWithdrawInfoTitle;
    this.valvozoDialogWithdrawTaxAmount = valvozoDialogWithdrawTaxAmount;
    this.valvozoDialogWithdrawTaxRate = valvozoDialogWithdrawTaxRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does so afterwards, which keeps the
    // returned binding wrapping the layout root rather than the parent. attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.valvozo_dialog_withdraw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogWithdrawConfirmBinding bind(@NonNull View rootView) {
    // id always holds the id just requested, so when a break jumps out it still names the view
    // that failed.
    int id;
    // Lookups run alphabetically by id name, from arrive_amount through tax_rate, and the first
    // null breaks out. For example, if both info_title and tax_rate are missing, the error names
    // info_title, because it is checked earlier.
    missingId: {
      id = R.id.valvozo_dialog_withdraw_arrive_amount;
      TextView valvozoDialogWithdrawArriveAmount = rootView.findViewById(id);
      if (valvozoDialogWithdrawArriveAmount == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_arrive_desc;
      TextView valvozoDialogWithdrawArriveDesc = rootView.findViewById(id);
      if (valvozoDialogWithdrawArriveDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_account;
      TextView valvozoDialogWithdrawInfoAccount = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoAccount == null) {
        break missingId;
      }

      // Assigning to LinearLayout casts the generic findViewById result, so an id that sits on a
      // view of another type throws ClassCastException here rather than reaching the null check.
      id = R.id.valvozo_dialog_withdraw_info_account_layout;
      LinearLayout valvozoDialogWithdrawInfoAccountLayout = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoAccountLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_amount;
      TextView valvozoDialogWithdrawInfoAmount = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoAmount == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_arrive_layout;
      LinearLayout valvozoDialogWithdrawInfoArriveLayout = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoArriveLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_confirm;
      TextView valvozoDialogWithdrawInfoConfirm = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoConfirm == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_name;
      TextView valvozoDialogWithdrawInfoName = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoName == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_name_layout;
      LinearLayout valvozoDialogWithdrawInfoNameLayout = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoNameLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_tax_layout;
      LinearLayout valvozoDialogWithdrawInfoTaxLayout = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoTaxLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_info_title;
      TextView valvozoDialogWithdrawInfoTitle = rootView.findViewById(id);
      if (valvozoDialogWithdrawInfoTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_tax_amount;
      TextView valvozoDialogWithdrawTaxAmount = rootView.findViewById(id);
      if (valvozoDialogWithdrawTaxAmount == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_tax_rate;
      TextView valvozoDialogWithdrawTaxRate = rootView.findViewById(id);
      if (valvozoDialogWithdrawTaxRate == null) {
        break missingId;
      }

      // This line runs only after all thirteen lookups succeed, so no field is left null.
      return new ValvozoDialogWithdrawConfirmBinding((LinearLayout) rootView, valvozoDialogWithdrawArriveAmount, valvozoDialogWithdrawArriveDesc, valvozoDialogWithdrawInfoAccount, valvozoDialogWithdrawInfoAccountLayout, valvozoDialogWithdrawInfoAmount, valvozoDialogWithdrawInfoArriveLayout, valvozoDialogWithdrawInfoConfirm, valvozoDialogWithdrawInfoName, valvozoDialogWithdrawInfoNameLayout, valvozoDialogWithdrawInfoTaxLayout, valvozoDialogWithdrawInfoTitle, valvozoDialogWithdrawTaxAmount, valvozoDialogWithdrawTaxRate);
    }
    // The message carries the resource name, not the raw integer; a missing tax rate view produces
    // one ending in id/valvozo_dialog_withdraw_tax_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
