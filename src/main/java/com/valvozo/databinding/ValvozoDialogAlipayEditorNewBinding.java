/*
 * Connects the newer Alipay dialog's layout to typed fields. Beside the account and name inputs,
 * it holds a code input and two further text views. bind checks six ids in a fixed order and
 * throws at the first absent one. Otherwise it hands the found views and the root to the
 * constructor.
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
 * Views of valvozo_dialog_alipay_editor_new: Alipay account, name, bound phone and SMS code inputs, the send-code and confirm buttons.
 */
public final class ValvozoDialogAlipayEditorNewBinding implements ViewBinding {
  /**
   * The top view; bind requires the root it receives to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText valvozoDialogAlipayAccount;

  @NonNull
  public final EditText valvozoDialogAlipayCode;

  @NonNull
  public final TextView valvozoDialogAlipayConfirm;

  @NonNull
  public final EditText valvozoDialogAlipayName;

  /**
   * Typed as TextView rather than EditText, unlike the account, name and code fields.
   */
  @NonNull
  public final TextView valvozoDialogAlipayPhone;

  @NonNull
  public final TextView valvozoDialogAlipaySendCode;

  /**
   * Stores the views without checking them; use bind to get a binding whose views were all found.
   */
  public ValvozoDialogAlipayEditorNewBinding(@NonNull LinearLayout rootView, @NonNull EditText valvozoDialogAlipayAccount, @NonNull EditText valvozoDialogAlipayCode, @NonNull TextView valvozoDialogAlipayConfirm, @NonNull EditText valvozoDialogAlipayName, @NonNull TextView valvozoDialogAlipayPhone, @NonNull TextView valvozoDialogAlipaySendCode) {
    this.rootView = rootView;
    this.valvozoDialogAlipayAccount = valvozoDialogAlipayAccount;
    this.valvozoDialogAlipayCode = valvozoDialogAlipayCode;
    this.valvozoDialogAlipayConfirm = valvozoDialogAlipayConfirm;
    this.valvozoDialogAlipayName = valvozoDialogAlipayName;
    this.valvozoDialogAlipayPhone = valvozoDialogAlipayPhone;
    this.valvozoDialogAlipaySendCode = valvozoDialogAlipaySendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogAlipayEditorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogAlipayEditorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind searches this dialog's tree; passing true would make the
    // inflater return parent instead.
    View root = inflater.inflate(R.layout.valvozo_dialog_alipay_editor_new, parent, false);
    // Attaching requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogAlipayEditorNewBinding bind(@NonNull View rootView) {
    // The last id tried; after a break it identifies the missing view.
    int id;
    // Any null lookup leaves the block via break. The block ends in a return, so the throw below
    // runs only after a break.
    missingId: {
      id = R.id.valvozo_dialog_alipay_account;
      EditText valvozoDialogAlipayAccount = rootView.findViewById(id);
      if (valvozoDialogAlipayAccount == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_alipay_code;
      EditText valvozoDialogAlipayCode = rootView.findViewById(id);
      if (valvozoDialogAlipayCode == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_alipay_confirm;
      TextView valvozoDialogAlipayConfirm = rootView.findViewById(id);
      if (valvozoDialogAlipayConfirm == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_alipay_name;
      EditText valvozoDialogAlipayName = rootView.findViewById(id);
      if (valvozoDialogAlipayName == null) {
        break missingId;
      }

      // Example: if every input is present but valvozo_dialog_alipay_phone is absent, id equals
      // that id at the break. The send-code view is then never looked up.
      id = R.id.valvozo_dialog_alipay_phone;
      TextView valvozoDialogAlipayPhone = rootView.findViewById(id);
      if (valvozoDialogAlipayPhone == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_alipay_send_code;
      TextView valvozoDialogAlipaySendCode = rootView.findViewById(id);
      if (valvozoDialogAlipaySendCode == null) {
        break missingId;
      }

      return new ValvozoDialogAlipayEditorNewBinding((LinearLayout) rootView, valvozoDialogAlipayAccount, valvozoDialogAlipayCode, valvozoDialogAlipayConfirm, valvozoDialogAlipayName, valvozoDialogAlipayPhone, valvozoDialogAlipaySendCode);
    }
    // Builds a readable message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
