/*
 * Binds the privacy notice layout, whose root is a ConstraintLayout holding one required TextView.
 * inflate builds the tree, and bind checks for that TextView and wraps both views.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Binds the privacy notice layout. Its root is the ConstraintLayout that is also exposed as
 * valvozoOrdersPrivacyNoticeLayout.
 */
public final class ValvozoFragmentOrdersPrivacyNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView valvozoOrdersPrivacy;

  @NonNull
  public final ConstraintLayout valvozoOrdersPrivacyNoticeLayout;

  public ValvozoFragmentOrdersPrivacyNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valvozoOrdersPrivacy,
      @NonNull ConstraintLayout valvozoOrdersPrivacyNoticeLayout) {
    this.rootView = rootView;
    this.valvozoOrdersPrivacy = valvozoOrdersPrivacy;
    this.valvozoOrdersPrivacyNoticeLayout = valvozoOrdersPrivacyNoticeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while the
    // returned view stays the layout's own root. addView then attaches it only when asked, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_privacy_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be this layout's own root, or the included view that
   * ValvozoFragmentOrdersMineBinding and ValvozoFragmentOrdersTeamBinding find under
   * valvozo_orders_privacy_notice_layout. findViewById searches only that view and its
   * descendants.
   */
  @NonNull
  public static ValvozoFragmentOrdersPrivacyNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvozo_orders_privacy;
      TextView valvozoOrdersPrivacy = rootView.findViewById(id);
      if (valvozoOrdersPrivacy == null) {
        break missingId;
      }

      // No lookup is made for the layout field; the root itself is cast. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, after the TextView was found.
      ConstraintLayout valvozoOrdersPrivacyNoticeLayout = (ConstraintLayout) rootView;

      return new ValvozoFragmentOrdersPrivacyNoticeBinding((ConstraintLayout) rootView,
          valvozoOrdersPrivacy, valvozoOrdersPrivacyNoticeLayout);
    }
    // valvozo_orders_privacy is the only lookup, so any break reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
