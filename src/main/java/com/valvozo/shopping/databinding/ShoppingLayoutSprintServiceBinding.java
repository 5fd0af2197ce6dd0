/*
 * Binds the four views of the shopping_layout_sprint_service layout: a description text, an image,
 * a QR image and a scan text. Besides inflate, bind is called directly by
 * ShoppingFragmentSprintVipBinding and ShoppingLayoutTljActivityPaySuccessBinding on the view they
 * find at shopping_layout_sprint_service, so the root passed here can be that nested view. A
 * missing id ends binding with a NullPointerException naming the first one not found.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.shopping.R;

public final class ShoppingLayoutSprintServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final ImageView serviceImage;

  /**
   * When this section is nested, it is reached through the enclosing binding's
   * sprintServiceBinding field.
   */
  @NonNull
  public final ImageView serviceQr;

  @NonNull
  public final TextView serviceScan;

  public ShoppingLayoutSprintServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceDesc, @NonNull ImageView serviceImage, @NonNull ImageView serviceQr,
      @NonNull TextView serviceScan) {
    this.rootView = rootView;
    this.serviceDesc = serviceDesc;
    this.serviceImage = serviceImage;
    this.serviceQr = serviceQr;
    this.serviceScan = serviceScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutSprintServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutSprintServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.shopping_layout_sprint_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutSprintServiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the first missing view can be reported.
    int id;
    // Searches start at rootView, so when nested the ids are resolved only within the service
    // section, not across the whole outer layout.
    missingId: {
      id = R.id.shopping_sprint_service_desc;
      TextView serviceDesc = rootView.findViewById(id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_service_img;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_service_qr;
      ImageView serviceQr = rootView.findViewById(id);
      if (serviceQr == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_service_scan;
      TextView serviceScan = rootView.findViewById(id);
      if (serviceScan == null) {
        break missingId;
      }

      // When nested, this cast applies to the outer layout's shopping_layout_sprint_service view,
      // which must therefore be a ConstraintLayout.
      return new ShoppingLayoutSprintServiceBinding((ConstraintLayout) rootView, serviceDesc,
          serviceImage, serviceQr, serviceScan);
    }
    // For example, a missing QR view gives a message ending in id/shopping_sprint_service_qr, and
    // the scan lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
