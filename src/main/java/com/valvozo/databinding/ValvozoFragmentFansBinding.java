/*
 * Binds the fans views. inflate creates the view tree from its layout and hands the root to bind,
 * which resolves ten required children by ID, including the tab strip and the pager, and stores
 * them in final fields. If any lookup returns null, the search stops at once and an exception
 * reports which ID was absent, so a returned binding never holds a null view.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;

/**
 * Views of valvozo_fragment_fans: back, explain, search and filter entries, the team counts, and the fans tabs with their pager.
 */
public final class ValvozoFragmentFansBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView valvozoFansAllCount;

  @NonNull
  public final ImageView valvozoFansBack;

  @NonNull
  public final TextView valvozoFansExplain;

  @NonNull
  public final TextView valvozoFansMineFilter;

  @NonNull
  public final TextView valvozoFansQueryDesc;

  @NonNull
  public final TextView valvozoFansSearch;

  /**
   * Tabs from the Material library; nothing in this class connects them to the pager below.
   */
  @NonNull
  public final TabLayout valvozoFansTabLayout;

  @NonNull
  public final TextView valvozoFansTodayCount;

  @NonNull
  public final TextView valvozoFansValidCount;

  /**
   * An androidx ViewPager; this binding sets no adapter or pages on it.
   */
  @NonNull
  public final ViewPager valvozoFansViewPager;

  public ValvozoFragmentFansBinding(@NonNull ConstraintLayout rootView, @NonNull TextView valvozoFansAllCount, @NonNull ImageView valvozoFansBack, @NonNull TextView valvozoFansExplain, @NonNull TextView valvozoFansMineFilter, @NonNull TextView valvozoFansQueryDesc, @NonNull TextView valvozoFansSearch, @NonNull TabLayout valvozoFansTabLayout, @NonNull TextView valvozoFansTodayCount, @NonNull TextView valvozoFansValidCount, @NonNull ViewPager valvozoFansViewPager) {
    this.rootView = rootView;
    this.valvozoFansAllCount = valvozoFansAllCount;
    this.valvozoFansBack = valvozoFansBack;
    this.valvozoFansExplain = valvozoFansExplain;
    this.valvozoFansMineFilter = valvozoFansMineFilter;
    this.valvozoFansQueryDesc = valvozoFansQueryDesc;
    this.valvozoFansSearch = valvozoFansSearch;
    this.valvozoFansTabLayout = valvozoFansTabLayout;
    this.valvozoFansTodayCount = valvozoFansTodayCount;
    this.valvozoFansValidCount = valvozoFansValidCount;
    this.valvozoFansViewPager = valvozoFansViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root itself, which bind requires. parent
    // only lends layout parameters, and addView below attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentFansBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for all ten checks: each break leaves id set to the
    // failing lookup, and a full pass returns before reaching the throw.
    missingId: {
      id = R.id.valvozo_fans_all_count;
      TextView valvozoFansAllCount = rootView.findViewById(id);
      if (valvozoFansAllCount == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_back;
      ImageView valvozoFansBack = rootView.findViewById(id);
      if (valvozoFansBack == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_explain;
      TextView valvozoFansExplain = rootView.findViewById(id);
      if (valvozoFansExplain == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_mine_filter;
      TextView valvozoFansMineFilter = rootView.findViewById(id);
      if (valvozoFansMineFilter == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_query_desc;
      TextView valvozoFansQueryDesc = rootView.findViewById(id);
      if (valvozoFansQueryDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search;
      TextView valvozoFansSearch = rootView.findViewById(id);
      if (valvozoFansSearch == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_tab_layout;
      // findViewById is generic, so the result is typed by the assignment; a view with this ID but
      // a different class throws ClassCastException here rather than returning null.
      TabLayout valvozoFansTabLayout = rootView.findViewById(id);
      if (valvozoFansTabLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_today_count;
      TextView valvozoFansTodayCount = rootView.findViewById(id);
      if (valvozoFansTodayCount == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_valid_count;
      TextView valvozoFansValidCount = rootView.findViewById(id);
      if (valvozoFansValidCount == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_view_pager;
      ViewPager valvozoFansViewPager = rootView.findViewById(id);
      if (valvozoFansViewPager == null) {
        break missingId;
      }

      return new ValvozoFragmentFansBinding((ConstraintLayout) rootView, valvozoFansAllCount, valvozoFansBack, valvozoFansExplain, valvozoFansMineFilter, valvozoFansQueryDesc, valvozoFansSearch, valvozoFansTabLayout, valvozoFansTodayCount, valvozoFansValidCount, valvozoFansViewPager);
    }
    // For example, if valvozo_fans_tab_layout is absent, id still equals that ID and the thrown
    // message ends with its resource name; views after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
