/*
 * Provides the cancel and confirm text views of a dialog's button row together with the row's
 * root. A caller either inflates the row layout, optionally adding it to a container, or passes an
 * already inflated row to bind, which requires both views by id.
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
 * Views of valvozo_layout_dialog_actions, the cancel and confirm buttons at the foot of a dialog.
 */
public final class ValvozoLayoutDialogActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  public ValvozoLayoutDialogActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutDialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutDialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView below, so the
    // returned root is the row itself and never the container.
    View root = inflater.inflate(R.layout.valvozo_layout_dialog_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutDialogActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel is checked first, so with both views missing the message names cancel and confirm
      // is never looked up.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The root cast assumes the row's top element is a LinearLayout; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new ValvozoLayoutDialogActionsBinding((LinearLayout) rootView, cancel, confirm);
    }
    // id still holds the id whose lookup returned null, so the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
