/*
 * Gathers the fans-filter views into one object for callers. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves twelve required children by ID, one after
 * another, and builds the binding only when all are found; otherwise it throws with the name of
 * the first missing ID. The binding only holds references: it sets no listeners, text or adapters,
 * and its final fields never change after construction.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

/**
 * Views of valvozo_fragment_fans_filter: the type, sort and date filter tabs, the filter panel with reset and confirm, and the refreshable fans list with its empty view.
 */
public final class ValvozoFragmentFansFilterBinding implements ViewBinding {
  /**
   * Layout root; bind requires it to be a ConstraintLayout because of the cast before
   * construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView valvozoFansFilterConfirm;

  @NonNull
  public final TextView valvozoFansFilterController;

  /**
   * Typed as a LinearLayout rather than a TextView, so it can group several child views; those
   * children are not bound here.
   */
  @NonNull
  public final LinearLayout valvozoFansFilterEmpty;

  @NonNull
  public final TextView valvozoFansFilterMoney;

  @NonNull
  public final TextView valvozoFansFilterPeason;

  /**
   * Fans list; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView valvozoFansFilterRecycler;

  /**
   * The refresh container's class comes from the imported smartrefresh package; the layout element
   * must be this exact type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout valvozoFansFilterRefresh;

  @NonNull
  public final TextView valvozoFansFilterReset;

  @NonNull
  public final TextView valvozoFansFilterSortHighToLow;

  @NonNull
  public final TextView valvozoFansFilterSortLowToHigh;

  @NonNull
  public final TextView valvozoFansFilterThismonth;

  @NonNull
  public final TextView valvozoFansFilterToday;

  /**
   * Stores the given views as they are, without checks; only bind guarantees they are non-null and
   * come from one tree, so direct callers must ensure that themselves.
   */
  public ValvozoFragmentFansFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView valvozoFansFilterConfirm, @NonNull TextView valvozoFansFilterController, @NonNull LinearLayout valvozoFansFilterEmpty, @NonNull TextView valvozoFansFilterMoney, @NonNull TextView valvozoFansFilterPeason, @NonNull RecyclerView valvozoFansFilterRecycler, @NonNull SmartRefreshLayout valvozoFansFilterRefresh, @NonNull TextView valvozoFansFilterReset, @NonNull TextView valvozoFansFilterSortHighToLow, @NonNull TextView valvozoFansFilterSortLowToHigh, @NonNull TextView valvozoFansFilterThismonth, @NonNull TextView valvozoFansFilterToday) {
    this.rootView = rootView;
    this.valvozoFansFilterConfirm = valvozoFansFilterConfirm;
    this.valvozoFansFilterController = valvozoFansFilterController;
    this.valvozoFansFilterEmpty = valvozoFansFilterEmpty;
    this.valvozoFansFilterMoney = valvozoFansFilterMoney;
    this.valvozoFansFilterPeason = valvozoFansFilterPeason;
    this.valvozoFansFilterRecycler = valvozoFansFilterRecycler;
    this.valvozoFansFilterRefresh = valvozoFansFilterRefresh;
    this.valvozoFansFilterReset = valvozoFansFilterReset;
    this.valvozoFansFilterSortHighToLow = valvozoFansFilterSortHighToLow;
    this.valvozoFansFilterSortLowToHigh = valvozoFansFilterSortLowToHigh;
    this.valvozoFansFilterThismonth = valvozoFansFilterThismonth;
    this.valvozoFansFilterToday = valvozoFansFilterToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentFansFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentFansFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the new root rather than parent; the
    // later addView attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_fans_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentFansFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so whichever check breaks out leaves the matching
    // ID behind for the message below.
    missingId: {
      id = R.id.valvozo_fans_filter_confirm;
      TextView valvozoFansFilterConfirm = rootView.findViewById(id);
      if (valvozoFansFilterConfirm == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_controller;
      TextView valvozoFansFilterController = rootView.findViewById(id);
      if (valvozoFansFilterController == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_empty;
      // The empty view is typed LinearLayout; if the element with this ID is another type, the
      // generic findViewById assignment throws ClassCastException instead of returning null.
      LinearLayout valvozoFansFilterEmpty = rootView.findViewById(id);
      if (valvozoFansFilterEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_money;
      TextView valvozoFansFilterMoney = rootView.findViewById(id);
      if (valvozoFansFilterMoney == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_peason;
      TextView valvozoFansFilterPeason = rootView.findViewById(id);
      if (valvozoFansFilterPeason == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_recycler;
      RecyclerView valvozoFansFilterRecycler = rootView.findViewById(id);
      if (valvozoFansFilterRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_refresh;
      SmartRefreshLayout valvozoFansFilterRefresh = rootView.findViewById(id);
      if (valvozoFansFilterRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_reset;
      TextView valvozoFansFilterReset = rootView.findViewById(id);
      if (valvozoFansFilterReset == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_sort_high_to_low;
      TextView valvozoFansFilterSortHighToLow = rootView.findViewById(id);
      if (valvozoFansFilterSortHighToLow == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_sort_low_to_high;
      TextView valvozoFansFilterSortLowToHigh = rootView.findViewById(id);
      if (valvozoFansFilterSortLowToHigh == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_thismonth;
      TextView valvozoFansFilterThismonth = rootView.findViewById(id);
      if (valvozoFansFilterThismonth == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_filter_today;
      TextView valvozoFansFilterToday = rootView.findViewById(id);
      if (valvozoFansFilterToday == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The argument order must match the
      // constructor's parameter order, because many share the TextView type and a swap would still
      // compile.
      return new ValvozoFragmentFansFilterBinding((ConstraintLayout) rootView, valvozoFansFilterConfirm, valvozoFansFilterController, valvozoFansFilterEmpty, valvozoFansFilterMoney, valvozoFansFilterPeason, valvozoFansFilterRecycler, valvozoFansFilterRefresh, valvozoFansFilterReset, valvozoFansFilterSortHighToLow, valvozoFansFilterSortLowToHigh, valvozoFansFilterThismonth, valvozoFansFilterToday);
    }
    // For example, if valvozo_fans_filter_sort_low_to_high is the first ID not found, the message
    // names it and the remaining two lookups, thismonth and today, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
