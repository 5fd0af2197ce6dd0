/*
 * Keeps the mobile-identity views behind one object. inflate creates the layout and gives its root
 * to bind, which looks up five required children by ID in turn. bind returns a binding holding
 * them, or throws with the resource name of the first one missing. The fields are final and refer
 * to the same views that stay in the tree.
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
 * Views of valvozo_fragment_iden_mobile: the bound mobile number, the SMS code input, send-code, confirm and customer-service buttons.
 */
public final class ValvozoFragmentIdenMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView serviceButton;

  public ValvozoFragmentIdenMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull TextView confirmButton, @NonNull TextView phoneText, @NonNull TextView sendCodeButton, @NonNull TextView serviceButton) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
    this.phoneText = phoneText;
    this.sendCodeButton = sendCodeButton;
    this.serviceButton = serviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentIdenMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout parameters are not resolved against a container,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentIdenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view as the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_iden_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentIdenMobileBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the throw below, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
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

      return new ValvozoFragmentIdenMobileBinding((LinearLayout) rootView, codeInput, confirmButton, phoneText, sendCodeButton, serviceButton);
    }
    // For example, if code_input and confirm_button are found but phone_text is not, the message
    // names phone_text and the last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
