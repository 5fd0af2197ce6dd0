/*
 * Exposes the root and five text views of the valvozo_dialog_share layout as fields. Callers get
 * an instance from inflate, which creates the layout and then binds it, or from bind on an
 * existing view. bind searches the root's tree for each id in turn and throws on the first one
 * missing, naming its resource. Fields never change after construction.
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
 * Views of valvozo_dialog_share, the bottom share sheet: title, WeChat friend, Moments, save and cancel.
 */
public final class ValvozoDialogShareBinding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoDialogShareCancel;

  @NonNull
  public final TextView valvozoDialogSharePyq;

  @NonNull
  public final TextView valvozoDialogShareSave;

  @NonNull
  public final TextView valvozoDialogShareTitle;

  @NonNull
  public final TextView valvozoDialogShareWx;

  public ValvozoDialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoDialogShareCancel, @NonNull TextView valvozoDialogSharePyq, @NonNull TextView valvozoDialogShareSave, @NonNull TextView valvozoDialogShareTitle, @NonNull TextView valvozoDialogShareWx) {
    this.rootView = rootView;
    this.valvozoDialogShareCancel = valvozoDialogShareCancel;
    this.valvozoDialogSharePyq = valvozoDialogSharePyq;
    this.valvozoDialogShareSave = valvozoDialogShareSave;
    this.valvozoDialogShareTitle = valvozoDialogShareTitle;
    this.valvozoDialogShareWx = valvozoDialogShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and is not attached; the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_dialog_share, parent, false);
    // addView runs before bind, so if a lookup then fails, the view is already inside parent when
    // the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.valvozo_dialog_share_cancel;
      TextView valvozoDialogShareCancel = rootView.findViewById(id);
      if (valvozoDialogShareCancel == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_share_pyq;
      TextView valvozoDialogSharePyq = rootView.findViewById(id);
      if (valvozoDialogSharePyq == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_share_save;
      TextView valvozoDialogShareSave = rootView.findViewById(id);
      if (valvozoDialogShareSave == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_share_title;
      TextView valvozoDialogShareTitle = rootView.findViewById(id);
      if (valvozoDialogShareTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_share_wx;
      TextView valvozoDialogShareWx = rootView.findViewById(id);
      if (valvozoDialogShareWx == null) {
        break missingId;
      }

      return new ValvozoDialogShareBinding((LinearLayout) rootView, valvozoDialogShareCancel, valvozoDialogSharePyq, valvozoDialogShareSave, valvozoDialogShareTitle, valvozoDialogShareWx);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing wx view
    // gives a message ending in id/valvozo_dialog_share_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
