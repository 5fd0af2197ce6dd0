/*
 * Collects the account-deletion views behind one object. inflate turns the layout into a view tree
 * and passes its root to bind, which looks up six required children by ID in a fixed order. bind
 * then either builds the binding or throws an exception that names the first child it could not
 * find. Fields are final and set only by the constructor.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_delete_account: the bound mobile, the SMS code input, send-code, agreement, confirm and customer-service entries.
 */
public final class ValvozoFragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView serviceButton;

  public ValvozoFragmentDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText, @NonNull EditText codeEdit, @NonNull TextView confirmButton, @NonNull TextView mobileText, @NonNull TextView sendCodeButton, @NonNull TextView serviceButton) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.codeEdit = codeEdit;
    this.confirmButton = confirmButton;
    this.mobileText = mobileText;
    this.sendCodeButton = sendCodeButton;
    this.serviceButton = serviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView sendCodeButton = rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.service_button;
      TextView serviceButton = rootView.findViewById(id);
      if (serviceButton == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; any other view type
      // here fails with a ClassCastException.
      return new ValvozoFragmentDeleteAccountBinding((LinearLayout) rootView, agreementText, codeEdit, confirmButton, mobileText, sendCodeButton, serviceButton);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
