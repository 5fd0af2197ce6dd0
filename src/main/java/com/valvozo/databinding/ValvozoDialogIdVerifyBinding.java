/*
 * Exposes the ID verification result dialog's views as typed fields. bind first finds the included
 * action row and wraps it in its own binding, then finds the image and the two texts. The first
 * absent id ends the search with an exception naming it.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_dialog_id_verify: the result image, title and message, and the dialog's button row.
 */
public final class ValvozoDialogIdVerifyBinding implements ViewBinding {
  /**
   * Root view; it must be a LinearLayout for bind's cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included action row, found and wrapped before the other views.
   */
  @NonNull
  public final ValvozoLayoutDialogActionsBinding actions;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultTitle;

  public ValvozoDialogIdVerifyBinding(@NonNull LinearLayout rootView, @NonNull ValvozoLayoutDialogActionsBinding actions, @NonNull ImageView resultImage, @NonNull TextView resultMessage, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.resultImage = resultImage;
    this.resultMessage = resultMessage;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogIdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root pointing at this layout, which bind needs.
    View root = inflater.inflate(R.layout.valvozo_dialog_id_verify, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogIdVerifyBinding bind(@NonNull View rootView) {
    // The last attempted id; it names the missing view after a break.
    int id;
    missingId: {
      id = R.id.actions;
      View actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind gets a view that was found.
      ValvozoLayoutDialogActionsBinding binding_actions = ValvozoLayoutDialogActionsBinding.bind(actions);

      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // Example: if result_message is absent, id is R.id.result_message at the break and
      // result_title is not looked up.
      id = R.id.result_message;
      TextView resultMessage = rootView.findViewById(id);
      if (resultMessage == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = rootView.findViewById(id);
      if (resultTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ValvozoDialogIdVerifyBinding((LinearLayout) rootView, binding_actions, resultImage, resultMessage, resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
