/*
 * Collects the four text views of valvozo_dialog_simple under a LinearLayout root into one object.
 * inflate builds the layout and passes its root to bind, and bind can also wrap a view already
 * inflated elsewhere. Lookups run in the order cancel, ok, tv_msg, tv_tips, and the first one that
 * finds nothing ends binding with a NullPointerException naming that id.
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
 * Views of valvozo_dialog_simple: tips and message text with cancel and ok buttons.
 */
public final class ValvozoDialogSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTips;

  public ValvozoDialogSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView ok, @NonNull TextView tvMsg, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.tvMsg = tvMsg;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the result is detached until the
    // caller adds its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; leaving the block by
    // falling off its end cannot happen because it ends in a return.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all four views were found; the cast requires the layout's top view to be
      // a LinearLayout.
      return new ValvozoDialogSimpleBinding((LinearLayout) rootView, cancel, ok, tvMsg, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
