/*
 * Holds typed references for the local details layout: a LinearLayout root, coupon and group
 * containers with a RecyclerView for each, and two included layouts. The included layouts are
 * exposed as their own binding objects, not as plain views. bind finds the four plain views first,
 * then the header and title bar include roots. It passes each include root to that layout's own
 * bind, so the nested bindings do their own checks. Any ID missing at this level stops bind with
 * an exception that names it.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_local_details: the title bar, the shop header, and the coupon and group lists with their containers.
 */
public final class ValvozoFragmentLocalDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final RecyclerView groupRecycler;

  /**
   * This field is the binding of an included layout, and its own fields reach the header's
   * children.
   */
  @NonNull
  public final ValvozoLayoutLocalDetailsHeaderBinding header;

  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  public ValvozoFragmentLocalDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponLayout, @NonNull RecyclerView couponRecycler, @NonNull LinearLayout groupLayout, @NonNull RecyclerView groupRecycler, @NonNull ValvozoLayoutLocalDetailsHeaderBinding header, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponRecycler = couponRecycler;
    this.groupLayout = groupLayout;
    this.groupRecycler = groupRecycler;
    this.header = header;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentLocalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attaching leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentLocalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. A true
    // attachToParent then calls addView, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_local_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentLocalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so leaving the block by break carries the failing
    // ID to the message code below.
    missingId: {
      id = R.id.coupon_layout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_recycler;
      RecyclerView couponRecycler = rootView.findViewById(id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.group_layout;
      LinearLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_recycler;
      RecyclerView groupRecycler = rootView.findViewById(id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      // The include root is found as a plain View and then handed to the included layout's own
      // bind. A child missing inside the include throws from that nested bind with that layout's
      // ID, not from this method.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ValvozoLayoutLocalDetailsHeaderBinding binding_header = ValvozoLayoutLocalDetailsHeaderBinding.bind(header);

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound only after the header, so if both includes are broken, the header's
      // problem is the one reported.
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ValvozoFragmentLocalDetailsBinding((LinearLayout) rootView, couponLayout, couponRecycler, groupLayout, groupRecycler, binding_header, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
