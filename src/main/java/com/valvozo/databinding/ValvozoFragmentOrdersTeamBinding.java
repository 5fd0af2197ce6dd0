/*
 * Binds the valvozo_fragment_orders_team layout the same way the mine binding does. inflate
 * creates the tree, and bind looks up each required view by id in a fixed order, delegating the
 * included filter, privacy notice, range and title layouts to their own bind methods. The tab
 * strip and pager are looked up last, under their team ids. A missing view ends binding with a
 * NullPointerException carrying that view's resource name.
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
 * Holds the views of the valvozo_fragment_orders_team layout. The shared pieces and their ids match
 * the mine layout; only the tab and pager use the valvozo_team_orders ids.
 */
public final class ValvozoFragmentOrdersTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ValvozoFragmentOrdersFilterBinding valvozoFragmentOrdersFilter;

  @NonNull
  public final View valvozoOrdersDevider;

  @NonNull
  public final ValvozoFragmentOrdersPrivacyNoticeBinding valvozoOrdersPrivacyNoticeLayout;

  @NonNull
  public final ValvozoFragmentOrdersRangeBinding valvozoOrdersSearchRange;

  @NonNull
  public final ValvozoFragmentOrdersTitleBinding valvozoOrdersTitleLayout;

  /**
   * Looked up under valvozo_team_orders_tab, so a tree that carries only valvozo_orders_tab cannot
   * be bound by this class.
   */
  @NonNull
  public final TabLayout valvozoTeamOrdersTab;

  @NonNull
  public final ViewPager valvozoTeamOrdersViewpager;

  public ValvozoFragmentOrdersTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValvozoFragmentOrdersFilterBinding valvozoFragmentOrdersFilter,
      @NonNull View valvozoOrdersDevider,
      @NonNull ValvozoFragmentOrdersPrivacyNoticeBinding valvozoOrdersPrivacyNoticeLayout,
      @NonNull ValvozoFragmentOrdersRangeBinding valvozoOrdersSearchRange,
      @NonNull ValvozoFragmentOrdersTitleBinding valvozoOrdersTitleLayout,
      @NonNull TabLayout valvozoTeamOrdersTab, @NonNull ViewPager valvozoTeamOrdersViewpager) {
    this.rootView = rootView;
    this.valvozoFragmentOrdersFilter = valvozoFragmentOrdersFilter;
    this.valvozoOrdersDevider = valvozoOrdersDevider;
    this.valvozoOrdersPrivacyNoticeLayout = valvozoOrdersPrivacyNoticeLayout;
    this.valvozoOrdersSearchRange = valvozoOrdersSearchRange;
    this.valvozoOrdersTitleLayout = valvozoOrdersTitleLayout;
    this.valvozoTeamOrdersTab = valvozoTeamOrdersTab;
    this.valvozoTeamOrdersViewpager = valvozoTeamOrdersViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent, which
    // is what bind needs. parent still supplies the root's layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrdersTeamBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the message names exactly the missing
    // view. For example, if every shared view is found but valvozo_team_orders_viewpager is not,
    // id still holds that id when the block is left.
    int id;
    missingId: {
      id = R.id.valvozo_fragment_orders_filter;
      View valvozoFragmentOrdersFilter = rootView.findViewById(id);
      if (valvozoFragmentOrdersFilter == null) {
        break missingId;
      }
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
      // Any exception thrown by a nested bind leaves this method at once, before later ids are
      // looked up.
      ValvozoFragmentOrdersPrivacyNoticeBinding binding_valvozoOrdersPrivacyNoticeLayout = ValvozoFragmentOrdersPrivacyNoticeBinding.bind(valvozoOrdersPrivacyNoticeLayout);

      id = R.id.valvozo_orders_search_range;
      View valvozoOrdersSearchRange = rootView.findViewById(id);
      if (valvozoOrdersSearchRange == null) {
        break missingId;
      }
      ValvozoFragmentOrdersRangeBinding binding_valvozoOrdersSearchRange = ValvozoFragmentOrdersRangeBinding.bind(valvozoOrdersSearchRange);

      id = R.id.valvozo_orders_title_layout;
      View valvozoOrdersTitleLayout = rootView.findViewById(id);
      if (valvozoOrdersTitleLayout == null) {
        break missingId;
      }
      ValvozoFragmentOrdersTitleBinding binding_valvozoOrdersTitleLayout = ValvozoFragmentOrdersTitleBinding.bind(valvozoOrdersTitleLayout);

      id = R.id.valvozo_team_orders_tab;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-id path.
      TabLayout valvozoTeamOrdersTab = rootView.findViewById(id);
      if (valvozoTeamOrdersTab == null) {
        break missingId;
      }

      id = R.id.valvozo_team_orders_viewpager;
      ViewPager valvozoTeamOrdersViewpager = rootView.findViewById(id);
      if (valvozoTeamOrdersViewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a root of
      // another type fails here with ClassCastException.
      return new ValvozoFragmentOrdersTeamBinding((ConstraintLayout) rootView,
          binding_valvozoFragmentOrdersFilter, valvozoOrdersDevider,
          binding_valvozoOrdersPrivacyNoticeLayout, binding_valvozoOrdersSearchRange,
          binding_valvozoOrdersTitleLayout, valvozoTeamOrdersTab, valvozoTeamOrdersViewpager);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
