/*
 * Exposes the load failure dialog's single retry view as a typed field. bind checks that one id
 * and throws with its resource name if it is absent.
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
 * Views of valvozo_dialog_load_error: the retry button of the load-failure dialog.
 */
public final class ValvozoDialogLoadErrorBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView retry;

  public ValvozoDialogLoadErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView retry) {
    this.rootView = rootView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root.
    View root = inflater.inflate(R.layout.valvozo_dialog_load_error, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogLoadErrorBinding bind(@NonNull View rootView) {
    // With only one lookup, a thrown message can only name retry.
    int id;
    missingId: {
      id = R.id.retry;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      return new ValvozoDialogLoadErrorBinding((LinearLayout) rootView, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
