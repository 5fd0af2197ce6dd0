/*
 * Presents the monthly income dialog's six texts as typed fields. bind looks up the three title
 * views first, then the three amount views, and throws at the first absent one. Otherwise the
 * constructor stores them with the root.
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
 * Views of valvozo_dialog_month_income_details: payouts of one month: profit, tax and withdrawable amount with their titles.
 */
public final class ValvozoDialogMonthIncomeDetailsBinding implements ViewBinding {
  /**
   * Root view; it must be a LinearLayout for bind's cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView profitTitleText;

  @NonNull
  public final TextView taxTitleText;

  @NonNull
  public final TextView withdrawTitleText;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView withdrawText;

  /**
   * Parameter order is titles then amounts, matching bind. All six are TextViews, so swapping two
   * arguments would compile and mix them up silently.
   */
  public ValvozoDialogMonthIncomeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView profitTitleText, @NonNull TextView taxTitleText, @NonNull TextView withdrawTitleText, @NonNull TextView profitText, @NonNull TextView taxText, @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.profitTitleText = profitTitleText;
    this.taxTitleText = taxTitleText;
    this.withdrawTitleText = withdrawTitleText;
    this.profitText = profitText;
    this.taxText = taxText;
    this.withdrawText = withdrawText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogMonthIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogMonthIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is this dialog's own top view.
    View root = inflater.inflate(R.layout.valvozo_dialog_month_income_details, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogMonthIncomeDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.profit_title_text;
      TextView profitTitleText = rootView.findViewById(id);
      if (profitTitleText == null) {
        break missingId;
      }

      id = R.id.tax_title_text;
      TextView taxTitleText = rootView.findViewById(id);
      if (taxTitleText == null) {
        break missingId;
      }

      id = R.id.withdraw_title_text;
      TextView withdrawTitleText = rootView.findViewById(id);
      if (withdrawTitleText == null) {
        break missingId;
      }

      // Example: if profit_text is missing, all three titles were found first. id becomes
      // R.id.profit_text at the break, and tax_text and withdraw_text are never looked up.
      id = R.id.profit_text;
      TextView profitText = rootView.findViewById(id);
      if (profitText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = rootView.findViewById(id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      TextView withdrawText = rootView.findViewById(id);
      if (withdrawText == null) {
        break missingId;
      }

      // Only reached when all six views exist.
      return new ValvozoDialogMonthIncomeDetailsBinding((LinearLayout) rootView, profitTitleText, taxTitleText, withdrawTitleText, profitText, taxText, withdrawText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
