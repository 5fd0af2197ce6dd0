/*
 * Binds the two text views of the WeChat help dialog, the copy button and the number text, after
 * checking that both ids exist under the inflated root.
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
 * Views of valvozo_dialog_wx_help: the helper's WeChat id and its copy button.
 */
public final class ValvozoDialogWxHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView wxHelpCopy;

  @NonNull
  public final TextView wxHelpNumber;

  /**
   * The arguments come copy first, then number, both TextView, so swapping them still compiles but
   * binds the wrong views.
   */
  public ValvozoDialogWxHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView wxHelpCopy, @NonNull TextView wxHelpNumber) {
    this.rootView = rootView;
    this.wxHelpCopy = wxHelpCopy;
    this.wxHelpNumber = wxHelpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogWxHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogWxHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so bind sees the layout root. With
    // attachToParent true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.valvozo_dialog_wx_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogWxHelpBinding bind(@NonNull View rootView) {
    int id;
    // wx_help_copy is checked before wx_help_number, so when both are absent the error names
    // wx_help_copy.
    missingId: {
      id = R.id.wx_help_copy;
      TextView wxHelpCopy = rootView.findViewById(id);
      if (wxHelpCopy == null) {
        break missingId;
      }

      id = R.id.wx_help_number;
      TextView wxHelpNumber = rootView.findViewById(id);
      if (wxHelpNumber == null) {
        break missingId;
      }

      return new ValvozoDialogWxHelpBinding((LinearLayout) rootView, wxHelpCopy, wxHelpNumber);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
