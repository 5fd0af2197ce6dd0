/*
 * Binds the orders page tree and exposes its tab strip, its pager and a nested title-bar binding
 * as final fields. inflate creates the tree from the layout resource, and bind looks up three ids
 * in order, wrapping the title bar in its own binding before it checks the pager. Nothing in this
 * class links the tabs to the pager.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;

/**
 * Views of valvozo_fragment_ttly_orders: the title bar and the Ele.me order tabs with their pager.
 */
public final class ValvozoFragmentTtlyOrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  public ValvozoFragmentTtlyOrdersBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTtlyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTtlyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; parent, when
    // given, only supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.valvozo_fragment_ttly_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentTtlyOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      // Cast on assignment, so an element with id tab_layout that is not a TabLayout throws
      // ClassCastException here.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before view_pager is looked up, so a failure inside the title bar
      // surfaces from that call even when the pager is also missing.
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new ValvozoFragmentTtlyOrdersBinding((LinearLayout) rootView, tabLayout, binding_titleBar, viewPager);
    }
    // Example: if title_bar is absent, id still holds R.id.title_bar here, the message names that
    // entry, and view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
