/*
 * Binds the three views of valvozo_fragment_sign_record to typed fields. inflate builds the tree
 * and passes its root to bind, which looks up each ID in order, throws on the first absent one,
 * and otherwise constructs the binding around the root.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

/**
 * Holds references to the three ID-bearing views of valvozo_fragment_sign_record under a
 * ConstraintLayout root. All three are required.
 */
public final class ValvozoFragmentSignRecordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout valvozoOrdersEmpty;

  /**
   * Typed as the library's SmartRefreshLayout, so the view with this ID must be of that class or
   * the lookup's cast throws.
   */
  @NonNull
  public final SmartRefreshLayout valvozoOrdersRefresh;

  @NonNull
  public final RecyclerView valvozoWithdrawRecordRecycler;

  public ValvozoFragmentSignRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout valvozoOrdersEmpty, @NonNull SmartRefreshLayout valvozoOrdersRefresh,
      @NonNull RecyclerView valvozoWithdrawRecordRecycler) {
    this.rootView = rootView;
    this.valvozoOrdersEmpty = valvozoOrdersEmpty;
    this.valvozoOrdersRefresh = valvozoOrdersRefresh;
    this.valvozoWithdrawRecordRecycler = valvozoWithdrawRecordRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned. A parent, if given, only
    // supplies layout params, and attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentSignRecordBinding bind(@NonNull View rootView) {
    int id;
    // When several IDs are missing, only the first one checked is named, so valvozo_orders_empty
    // is reported before valvozo_orders_refresh.
    missingId: {
      id = R.id.valvozo_orders_empty;
      LinearLayout valvozoOrdersEmpty = rootView.findViewById(id);
      if (valvozoOrdersEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_refresh;
      SmartRefreshLayout valvozoOrdersRefresh = rootView.findViewById(id);
      if (valvozoOrdersRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_record_recycler;
      RecyclerView valvozoWithdrawRecordRecycler = rootView.findViewById(id);
      if (valvozoWithdrawRecordRecycler == null) {
        break missingId;
      }

      return new ValvozoFragmentSignRecordBinding((ConstraintLayout) rootView, valvozoOrdersEmpty,
          valvozoOrdersRefresh, valvozoWithdrawRecordRecycler);
    }
    // id still holds the failed lookup, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
