/*
 * Gives final references to the LinearLayout, RecyclerView and SmartRefreshLayout of the
 * valvozo_fragment_orders_list layout, whose root is a RelativeLayout. Both inflate overloads pass
 * the inflated root to bind, which resolves the three children by ID and throws instead of
 * returning a partial binding when one is absent.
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

public final class ValvozoFragmentOrdersListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout valvozoOrdersEmpty;

  @NonNull
  public final RecyclerView valvozoOrdersRecycler;

  @NonNull
  public final SmartRefreshLayout valvozoOrdersRefresh;

  public ValvozoFragmentOrdersListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout valvozoOrdersEmpty, @NonNull RecyclerView valvozoOrdersRecycler,
      @NonNull SmartRefreshLayout valvozoOrdersRefresh) {
    this.rootView = rootView;
    this.valvozoOrdersEmpty = valvozoOrdersEmpty;
    this.valvozoOrdersRecycler = valvozoOrdersRecycler;
    this.valvozoOrdersRefresh = valvozoOrdersRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, because attachment happens through
    // parent.addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrdersListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view in the
    // order empty, recycler, refresh.
    missingId: {
      id = R.id.valvozo_orders_empty;
      LinearLayout valvozoOrdersEmpty = rootView.findViewById(id);
      if (valvozoOrdersEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_recycler;
      RecyclerView valvozoOrdersRecycler = rootView.findViewById(id);
      if (valvozoOrdersRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_refresh;
      SmartRefreshLayout valvozoOrdersRefresh = rootView.findViewById(id);
      if (valvozoOrdersRefresh == null) {
        break missingId;
      }

      return new ValvozoFragmentOrdersListBinding((RelativeLayout) rootView, valvozoOrdersEmpty,
          valvozoOrdersRecycler, valvozoOrdersRefresh);
    }
    // The resource name for that id goes into the exception message; the cast above also requires
    // the root to be a RelativeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
