/*
 * Provides the negative and positive text views of a dialog's button row plus its root. inflate
 * builds the row from its layout, optionally adds it to a container, and passes it to bind, which
 * fails unless both views are present.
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
 * Views of valvozo_layout_dialog_buttons, the negative and positive buttons at the foot of a dialog.
 */
public final class ValvozoLayoutDialogButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  public ValvozoLayoutDialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView negative, @NonNull TextView positive) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the row's root attributes are not generated, and the
    // row is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root for bind; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.valvozo_layout_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutDialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // negative is looked up first; if it is missing, positive is never searched and the message
      // names negative.
      id = R.id.negative;
      TextView negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the row's top element to be a
      // LinearLayout.
      return new ValvozoLayoutDialogButtonsBinding((LinearLayout) rootView, negative, positive);
    }
    // Turns the failing id into its resource name so the message names the absent entry, then
    // throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
