/*
 * Binds the views of the valvozo_fragment_orders_mine layout into typed fields. inflate builds the
 * view tree and hands its root to bind. bind finds each required child by id, and for the included
 * filter, privacy notice, range and title layouts it wraps the found view in that layout's own
 * binding by calling its bind. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource id, so bind never returns a partially filled binding.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;

/**
 * Holds the views of the valvozo_fragment_orders_mine layout. Every field is set once in the
 * constructor and cannot be null after a successful bind.
 */
public final class ValvozoFragmentOrdersMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by passing the view found under valvozo_fragment_orders_filter to
   * ValvozoFragmentOrdersFilterBinding.bind.
   */
  @NonNull
  public final ValvozoFragmentOrdersFilterBinding valvozoFragmentOrdersFilter;

  @NonNull
  public final View valvozoOrdersDevider;

  @NonNull
  public final ValvozoFragmentOrdersPrivacyNoticeBinding valvozoOrdersPrivacyNoticeLayout;

  @NonNull
  public final ValvozoFragmentOrdersRangeBinding valvozoOrdersSearchRange;

  @NonNull
  public final TabLayout valvozoOrdersTab;

  @NonNull
  public final ValvozoFragmentOrdersTitleBinding valvozoOrdersTitleLayout;

  @NonNull
  public final ViewPager valvozoOrdersViewpager;

  public ValvozoFragmentOrdersMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValvozoFragmentOrdersFilterBinding valvozoFragmentOrdersFilter,
      @NonNull View valvozoOrdersDevider,
      @NonNull ValvozoFragmentOrdersPrivacyNoticeBinding valvozoOrdersPrivacyNoticeLayout,
      @NonNull ValvozoFragmentOrdersRangeBinding valvozoOrdersSearchRange,
      @NonNull TabLayout valvozoOrdersTab,
      @NonNull ValvozoFragmentOrdersTitleBinding valvozoOrdersTitleLayout,
      @NonNull ViewPager valvozoOrdersViewpager) {
    this.rootView = rootView;
    this.valvozoFragmentOrdersFilter = valvozoFragmentOrdersFilter;
    this.valvozoOrdersDevider = valvozoOrdersDevider;
    this.valvozoOrdersPrivacyNoticeLayout = valvozoOrdersPrivacyNoticeLayout;
    this.valvozoOrdersSearchRange = valvozoOrdersSearchRange;
    this.valvozoOrdersTab = valvozoOrdersTab;
    this.valvozoOrdersTitleLayout = valvozoOrdersTitleLayout;
    this.valvozoOrdersViewpager = valvozoOrdersViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the view is left unattached.
   */
  @NonNull
  public static ValvozoFragmentOrdersMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params for that root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id always holds the id of the lookup in progress. The
   * message after the block therefore names the first missing view, and views found before it are
   * dropped.
   */
  @NonNull
  public static ValvozoFragmentOrdersMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvozo_fragment_orders_filter;
      View valvozoFragmentOrdersFilter = rootView.findViewById(id);
      if (valvozoFragmentOrdersFilter == null) {
        break missingId;
      }
      // An exception thrown by a nested bind leaves this method at once, before any later id is
      // looked up.
      ValvozoFragmentOrdersFilterBinding binding_valvozoFragmentOrdersFilter = ValvozoFragmentOrdersFilterBinding.bind(valvozoFragmentOrdersFilter);

      id = R.id.valvozo_orders_devider;
      View valvozoOrdersDevider = rootView.findViewById(id);
      if (valvozoOrdersDevider == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_privacy_notice_layout;
      View valvozoOrdersPrivacyNoticeLayout = rootView.findViewById(id);
      if (valvozoOrdersPrivacyNoticeLayout == null) {
        break missingId;
      }
      // ValvozoFragmentOrdersPrivacyNoticeBinding.bind throws its own NullPointerException if
      // valvozo_orders_privacy is absent inside this view, and that message names
      // valvozo_orders_privacy rather than this include's id.
      ValvozoFragmentOrdersPrivacyNoticeBinding binding_valvozoOrdersPrivacyNoticeLayout = ValvozoFragmentOrdersPrivacyNoticeBinding.bind(valvozoOrdersPrivacyNoticeLayout);

      id = R.id.valvozo_orders_search_range;
      View valvozoOrdersSearchRange = rootView.findViewById(id);
      if (valvozoOrdersSearchRange == null) {
        break missingId;
      }
      ValvozoFragmentOrdersRangeBinding binding_valvozoOrdersSearchRange = ValvozoFragmentOrdersRangeBinding.bind(valvozoOrdersSearchRange);

      id = R.id.valvozo_orders_tab;
      // findViewById is generic, so the result is cast to TabLayout at this assignment. A view of
      // another class under this id throws ClassCastException instead of breaking out.
      TabLayout valvozoOrdersTab = rootView.findViewById(id);
      if (valvozoOrdersTab == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_title_layout;
      View valvozoOrdersTitleLayout = rootView.findViewById(id);
      if (valvozoOrdersTitleLayout == null) {
        break missingId;
      }
      ValvozoFragmentOrdersTitleBinding binding_valvozoOrdersTitleLayout = ValvozoFragmentOrdersTitleBinding.bind(valvozoOrdersTitleLayout);

      id = R.id.valvozo_orders_viewpager;
      ViewPager valvozoOrdersViewpager = rootView.findViewById(id);
      if (valvozoOrdersViewpager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ValvozoFragmentOrdersMineBinding((ConstraintLayout) rootView,
          binding_valvozoFragmentOrdersFilter, valvozoOrdersDevider,
          binding_valvozoOrdersPrivacyNoticeLayout, binding_valvozoOrdersSearchRange, valvozoOrdersTab,
          binding_valvozoOrdersTitleLayout, valvozoOrdersViewpager);
    }
    // Only reached through a break. For example, if only valvozo_orders_devider is absent, its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
