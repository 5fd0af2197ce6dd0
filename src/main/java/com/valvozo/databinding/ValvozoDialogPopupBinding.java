/*
 * Gives typed access to the views of the valvozo_dialog_popup layout. The inflate methods build
 * the layout and pass its top view to bind, and bind can also be called on a view the caller
 * already holds. bind looks up each child id in turn and throws a NullPointerException naming the
 * first absent id, so every field of a returned object is non-null.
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
 * Views of valvozo_dialog_popup, a message with confirm and cancel buttons.
 */
public final class ValvozoDialogPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView popupCancel;

  @NonNull
  public final TextView popupConfirm;

  @NonNull
  public final TextView popupMessage;

  public ValvozoDialogPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView popupCancel, @NonNull TextView popupConfirm, @NonNull TextView popupMessage) {
    this.rootView = rootView;
    this.popupCancel = popupCancel;
    this.popupConfirm = popupConfirm;
    this.popupMessage = popupMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the next step; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.valvozo_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the missing one in
    // it: if popup_cancel is found but popup_confirm is not, the message names popup_confirm.
    missingId: {
      id = R.id.popup_cancel;
      TextView popupCancel = rootView.findViewById(id);
      if (popupCancel == null) {
        break missingId;
      }

      id = R.id.popup_confirm;
      TextView popupConfirm = rootView.findViewById(id);
      if (popupConfirm == null) {
        break missingId;
      }

      id = R.id.popup_message;
      TextView popupMessage = rootView.findViewById(id);
      if (popupMessage == null) {
        break missingId;
      }

      return new ValvozoDialogPopupBinding((LinearLayout) rootView, popupCancel, popupConfirm, popupMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
