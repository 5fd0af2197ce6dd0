/*
 * Ties the order search result dialog's layout to typed fields. bind looks up four views in order,
 * the close button first. It either builds the binding or throws, naming the first id it could not
 * find.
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
 * Views of valvozo_dialog_order_search: the order-binding result image, title and subtitle with a close button.
 */
public final class ValvozoDialogOrderSearchBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultSubtitle;

  @NonNull
  public final TextView resultTitle;

  /**
   * Stores the views unchecked; resultSubtitle and resultTitle are both TextViews, so argument
   * order matters.
   */
  public ValvozoDialogOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn, @NonNull ImageView resultImage, @NonNull TextView resultSubtitle, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.resultImage = resultImage;
    this.resultSubtitle = resultSubtitle;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind searches this dialog's tree.
    View root = inflater.inflate(R.layout.valvozo_dialog_order_search, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogOrderSearchBinding bind(@NonNull View rootView) {
    // The current lookup id; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // Example: if result_image is absent, close_btn was already found. id holds
      // R.id.result_image, and neither text view is looked up.
      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_subtitle;
      TextView resultSubtitle = rootView.findViewById(id);
      if (resultSubtitle == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = rootView.findViewById(id);
      if (resultTitle == null) {
        break missingId;
      }

      return new ValvozoDialogOrderSearchBinding((LinearLayout) rootView, closeBtn, resultImage, resultSubtitle, resultTitle);
    }
    // Gives the missing id's resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
