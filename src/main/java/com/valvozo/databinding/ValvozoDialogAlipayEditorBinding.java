/*
 * Binds the Alipay editing dialog's inputs and buttons to typed fields. inflate creates the
 * dialog's view tree. bind finds the four views by id in a fixed order and throws at the first one
 * that is absent; otherwise it passes them with the root to the constructor.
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
 * Views of valvozo_dialog_alipay_editor: Alipay account and name inputs with close and confirm buttons.
 */
public final class ValvozoDialogAlipayEditorBinding implements ViewBinding {
  /**
   * The dialog's top view; bind casts its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText valvozoDialogAlipayAccount;

  @NonNull
  public final TextView valvozoDialogAlipayClose;

  @NonNull
  public final TextView valvozoDialogAlipayConfirm;

  @NonNull
  public final EditText valvozoDialogAlipayName;

  /**
   * Public and unchecked: views passed here are stored as given, whereas bind verifies each one.
   */
  public ValvozoDialogAlipayEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText valvozoDialogAlipayAccount, @NonNull TextView valvozoDialogAlipayClose, @NonNull TextView valvozoDialogAlipayConfirm, @NonNull EditText valvozoDialogAlipayName) {
    this.rootView = rootView;
    this.valvozoDialogAlipayAccount = valvozoDialogAlipayAccount;
    this.valvozoDialogAlipayClose = valvozoDialogAlipayClose;
    this.valvozoDialogAlipayConfirm = valvozoDialogAlipayConfirm;
    this.valvozoDialogAlipayName = valvozoDialogAlipayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogAlipayEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogAlipayEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog's root, which bind needs.
    View root = inflater.inflate(R.layout.valvozo_dialog_alipay_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogAlipayEditorBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.valvozo_dialog_alipay_account;
      EditText valvozoDialogAlipayAccount = rootView.findViewById(id);
      if (valvozoDialogAlipayAccount == null) {
        break missingId;
      }

      // Example: if the account input exists but valvozo_dialog_alipay_close does not, the break
      // happens here. The exception then names the close button's id.
      id = R.id.valvozo_dialog_alipay_close;
      TextView valvozoDialogAlipayClose = rootView.findViewById(id);
      if (valvozoDialogAlipayClose == null) {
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

      // Reached only when all four lookups found a view.
      return new ValvozoDialogAlipayEditorBinding((LinearLayout) rootView, valvozoDialogAlipayAccount, valvozoDialogAlipayClose, valvozoDialogAlipayConfirm, valvozoDialogAlipayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
