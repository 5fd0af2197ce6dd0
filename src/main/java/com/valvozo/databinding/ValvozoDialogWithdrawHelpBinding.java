/*
 * Binds the title, description and button of the withdraw help dialog into final fields after one
 * pass of id lookups. inflate builds the view tree and delegates to bind. bind either returns a
 * complete binding or throws, naming the first view it could not find.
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
 * Views of valvozo_dialog_withdraw_help: a withdraw notice: title, text and its button.
 */
public final class ValvozoDialogWithdrawHelpBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoDialogWithdrawHelpTitle;

  @NonNull
  public final TextView valvozoDialogWithdrawHelpDesc;

  @NonNull
  public final TextView valvozoDialogWithdrawHelpButton;

  public ValvozoDialogWithdrawHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoDialogWithdrawHelpTitle, @NonNull TextView valvozoDialogWithdrawHelpDesc, @NonNull TextView valvozoDialogWithdrawHelpButton) {
    this.rootView = rootView;
    this.valvozoDialogWithdrawHelpTitle = valvozoDialogWithdrawHelpTitle;
    this.valvozoDialogWithdrawHelpDesc = valvozoDialogWithdrawHelpDesc;
    this.valvozoDialogWithdrawHelpButton = valvozoDialogWithdrawHelpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogWithdrawHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogWithdrawHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when asked to, and addView attaches afterwards, so
    // bind always gets the layout root. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.valvozo_dialog_withdraw_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogWithdrawHelpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order title, desc, button. A break leaves id on the missing one, so
    // if desc and button are both absent, only desc is reported.
    missingId: {
      id = R.id.valvozo_dialog_withdraw_help_title;
      TextView valvozoDialogWithdrawHelpTitle = rootView.findViewById(id);
      if (valvozoDialogWithdrawHelpTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_help_desc;
      TextView valvozoDialogWithdrawHelpDesc = rootView.findViewById(id);
      if (valvozoDialogWithdrawHelpDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_withdraw_help_button;
      TextView valvozoDialogWithdrawHelpButton = rootView.findViewById(id);
      if (valvozoDialogWithdrawHelpButton == null) {
        break missingId;
      }

      return new ValvozoDialogWithdrawHelpBinding((LinearLayout) rootView, valvozoDialogWithdrawHelpTitle, valvozoDialogWithdrawHelpDesc, valvozoDialogWithdrawHelpButton);
    }
    // getResourceName gives the readable package:type/entry form, so a missing button yields a
    // message ending in id/valvozo_dialog_withdraw_help_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
