/*
 * Binds the withdraw-record screen to typed fields. Either inflate path builds the view tree from
 * valvozo_fragment_withdraw_record and hands it to bind. bind can also take a tree that is already
 * inflated. It finds the title bar, the empty-state LinearLayout, the SmartRefreshLayout and the
 * RecyclerView by ID and stores them in final fields, and getRoot returns the root. If a lookup
 * finds nothing, binding stops with a NullPointerException that names the missing ID.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

public final class ValvozoFragmentWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included title bar, not the raw view, so the title
   * bar's own fields are reached through it.
   */
  @NonNull
  public final ValvozoLayoutItemFragmentTitleBinding orderTitleBar;

  @NonNull
  public final LinearLayout ordersEmpty;

  @NonNull
  public final SmartRefreshLayout ordersRefresh;

  @NonNull
  public final RecyclerView withdrawRecordRecycler;

  public ValvozoFragmentWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ValvozoLayoutItemFragmentTitleBinding orderTitleBar,
      @NonNull LinearLayout ordersEmpty, @NonNull SmartRefreshLayout ordersRefresh,
      @NonNull RecyclerView withdrawRecordRecycler) {
    this.rootView = rootView;
    this.orderTitleBar = orderTitleBar;
    this.ordersEmpty = ordersEmpty;
    this.ordersRefresh = ordersRefresh;
    this.withdrawRecordRecycler = withdrawRecordRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned root is the inflated
    // LinearLayout and not parent; parent still supplies layout params, and the child is added by
    // hand below.
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found, in the order below.
    missingId: {
      id = R.id.valvozo_order_title_bar;
      View orderTitleBar = rootView.findViewById(id);
      if (orderTitleBar == null) {
        break missingId;
      }
      ValvozoLayoutItemFragmentTitleBinding binding_orderTitleBar = ValvozoLayoutItemFragmentTitleBinding.bind(orderTitleBar);

      id = R.id.valvozo_orders_empty;
      LinearLayout ordersEmpty = rootView.findViewById(id);
      if (ordersEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_refresh;
      SmartRefreshLayout ordersRefresh = rootView.findViewById(id);
      if (ordersRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_record_recycler;
      RecyclerView withdrawRecordRecycler = rootView.findViewById(id);
      if (withdrawRecordRecycler == null) {
        break missingId;
      }

      return new ValvozoFragmentWithdrawRecordBinding((LinearLayout) rootView, binding_orderTitleBar,
          ordersEmpty, ordersRefresh, withdrawRecordRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
