/*
 * Gives typed access to the two choice texts of the privacy dialog's options block. inflate
 * creates the block and passes its root to bind. bind finds the close option and then the open
 * option, and builds the binding only when both exist.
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
 * Views of valvozo_layout_privacy_options, the close and open choices of the privacy dialog.
 */
public final class ValvozoLayoutPrivacyOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeOption;

  @NonNull
  public final TextView openOption;

  public ValvozoLayoutPrivacyOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView closeOption, @NonNull TextView openOption) {
    this.rootView = rootView;
    this.closeOption = closeOption;
    this.openOption = openOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutPrivacyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutPrivacyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation. The block joins it through
    // addView when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_layout_privacy_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutPrivacyOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A missing close_option stops the lookups before open_option is tried, so the exception names
    // whichever of the two is found missing first.
    missingId: {
      id = R.id.close_option;
      TextView closeOption = rootView.findViewById(id);
      if (closeOption == null) {
        break missingId;
      }

      id = R.id.open_option;
      TextView openOption = rootView.findViewById(id);
      if (openOption == null) {
        break missingId;
      }

      return new ValvozoLayoutPrivacyOptionsBinding((LinearLayout) rootView, closeOption, openOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
