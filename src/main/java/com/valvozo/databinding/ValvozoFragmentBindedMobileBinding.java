/*
 * Holds typed references to one layout's views so callers skip repeated lookups. inflate builds
 * the view tree and hands its root to bind, which finds each required child by ID and either
 * returns a binding or throws an exception naming the first view it could not find. The fields are
 * final and set once, in the constructor.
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
 * Views of valvozo_fragment_binded_mobile: the masked bound mobile number and the change-mobile button.
 */
public final class ValvozoFragmentBindedMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView changeMobile;

  @NonNull
  public final TextView mobileText;

  public ValvozoFragmentBindedMobileBinding(@NonNull LinearLayout rootView, @NonNull TextView changeMobile, @NonNull TextView mobileText) {
    this.rootView = rootView;
    this.changeMobile = changeMobile;
    this.mobileText = mobileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentBindedMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentBindedMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below keeps parent only as the source of
    // layout parameters, so bind always receives the inflated root rather than the parent; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.valvozo_fragment_binded_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentBindedMobileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.change_mobile;
      TextView changeMobile = rootView.findViewById(id);
      if (changeMobile == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      return new ValvozoFragmentBindedMobileBinding((LinearLayout) rootView, changeMobile, mobileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
