/*
 * Binds the pay-success layout shopping_layout_tlj_activity_pay_success: a pay button, a
 * description, an invite text, a layout View, a logo and a title view, plus the nested service
 * section bound through ShoppingLayoutSprintServiceBinding. inflate loads the layout, optionally
 * attaches it, and calls bind. bind resolves the service section first, then the remaining ids in
 * field order, and throws a NullPointerException naming the first id it cannot find.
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

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.valvozo.shopping.R;

public final class ShoppingLayoutTljActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Its own root is the nested view with id shopping_layout_sprint_service, so getRoot() on it
   * returns that section rather than this layout.
   */
  @NonNull
  public final ShoppingLayoutSprintServiceBinding sprintServiceBinding;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView successDesc;

  @NonNull
  public final TextView successInvite;

  /**
   * Kept as plain View; the lookup does not check the element's type beyond View.
   */
  @NonNull
  public final View successLayout;

  @NonNull
  public final ImageView successLogo;

  @NonNull
  public final LeftBackCenterTextTitleView successTitle;

  /**
   * Assigns the eight references as given. The fields are final, so they stay fixed for the
   * object's lifetime.
   */
  public ShoppingLayoutTljActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShoppingLayoutSprintServiceBinding sprintServiceBinding,
      @NonNull TextView payButton, @NonNull TextView successDesc, @NonNull TextView successInvite,
      @NonNull View successLayout, @NonNull ImageView successLogo,
      @NonNull LeftBackCenterTextTitleView successTitle) {
    this.rootView = rootView;
    this.sprintServiceBinding = sprintServiceBinding;
    this.payButton = payButton;
    this.successDesc = successDesc;
    this.successInvite = successInvite;
    this.successLayout = successLayout;
    this.successLogo = successLogo;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutTljActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutTljActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflate reads layout params from it, but attachToRoot stays false; the view
    // joins the parent only through the addView call.
    View root = inflater.inflate(R.layout.shopping_layout_tlj_activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutTljActivityPaySuccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the first missing view can be reported.
    int id;
    // The first miss wins. If the service section is present but the pay button and logo are both
    // absent, id is left at shopping_tlj_activity_pay_btn and only that name is reported.
    missingId: {
      id = R.id.shopping_layout_sprint_service;
      View shoppingLayoutSprintService = rootView.findViewById(id);
      if (shoppingLayoutSprintService == null) {
        break missingId;
      }
      // Runs before the pay button lookup, so a missing child of the service section aborts
      // binding even when all of this layout's own ids are present.
      ShoppingLayoutSprintServiceBinding binding_shoppingLayoutSprintService = ShoppingLayoutSprintServiceBinding.bind(shoppingLayoutSprintService);

      id = R.id.shopping_tlj_activity_pay_btn;
      TextView payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_activity_pay_success_desc;
      TextView successDesc = rootView.findViewById(id);
      if (successDesc == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_activity_pay_success_invite;
      TextView successInvite = rootView.findViewById(id);
      if (successInvite == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_activity_pay_success_layout;
      View successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_activity_pay_success_logo;
      ImageView successLogo = rootView.findViewById(id);
      if (successLogo == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_activity_pay_success_title;
      LeftBackCenterTextTitleView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after every lookup has
      // succeeded.
      return new ShoppingLayoutTljActivityPaySuccessBinding((ConstraintLayout) rootView,
          binding_shoppingLayoutSprintService, payButton, successDesc, successInvite, successLayout,
          successLogo, successTitle);
    }
    // getResourceName maps id to a package:id/entry string, for example ending in
    // id/shopping_tlj_activity_pay_success_logo, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
