/*
 * Gives final references to four children of the valvozo_fragment_orders_list_ttly layout under a
 * RelativeLayout root: two LinearLayouts, a RecyclerView and a SmartRefreshLayout. It follows the
 * same path as the other list binding, with inflate delegating to bind, plus an extra title
 * LinearLayout that must also be present for bind to succeed.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

public final class ValvozoFragmentOrdersListTtlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout valvozoTtlyOrdersEmpty;

  @NonNull
  public final RecyclerView valvozoTtlyOrdersRecycler;

  @NonNull
  public final SmartRefreshLayout valvozoTtlyOrdersRefresh;

  @NonNull
  public final LinearLayout valvozoTtlyOrdersTitle;

  public ValvozoFragmentOrdersListTtlyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout valvozoTtlyOrdersEmpty, @NonNull RecyclerView valvozoTtlyOrdersRecycler,
      @NonNull SmartRefreshLayout valvozoTtlyOrdersRefresh,
      @NonNull LinearLayout valvozoTtlyOrdersTitle) {
    this.rootView = rootView;
    this.valvozoTtlyOrdersEmpty = valvozoTtlyOrdersEmpty;
    this.valvozoTtlyOrdersRecycler = valvozoTtlyOrdersRecycler;
    this.valvozoTtlyOrdersRefresh = valvozoTtlyOrdersRefresh;
    this.valvozoTtlyOrdersTitle = valvozoTtlyOrdersTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersListTtlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersListTtlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the code below does
    // so, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_list_ttly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrdersListTtlyBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so on a break id names the first missing view in
    // the order empty, recycler, refresh, title; a layout lacking only the title fails after the
    // first three succeed.
    missingId: {
      id = R.id.valvozo_ttly_orders_empty;
      LinearLayout valvozoTtlyOrdersEmpty = rootView.findViewById(id);
      if (valvozoTtlyOrdersEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_ttly_orders_recycler;
      RecyclerView valvozoTtlyOrdersRecycler = rootView.findViewById(id);
      if (valvozoTtlyOrdersRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_ttly_orders_refresh;
      SmartRefreshLayout valvozoTtlyOrdersRefresh = rootView.findViewById(id);
      if (valvozoTtlyOrdersRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_ttly_orders_title;
      LinearLayout valvozoTtlyOrdersTitle = rootView.findViewById(id);
      if (valvozoTtlyOrdersTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, matching getRoot's return type, or this
      // cast throws.
      return new ValvozoFragmentOrdersListTtlyBinding((RelativeLayout) rootView, valvozoTtlyOrdersEmpty,
          valvozoTtlyOrdersRecycler, valvozoTtlyOrdersRefresh, valvozoTtlyOrdersTitle);
    }
    // Only a break reaches here; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
