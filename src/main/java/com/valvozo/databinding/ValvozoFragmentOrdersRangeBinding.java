/*
 * Wraps a layout whose root is its only view, a TextView. inflate creates that root, and bind just
 * casts it without any child lookup.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * The layout is a single TextView, so rootView and valvozoOrdersSearchRange always refer to the same
 * view.
 */
public final class ValvozoFragmentOrdersRangeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView valvozoOrdersSearchRange;

  public ValvozoFragmentOrdersRangeBinding(@NonNull TextView rootView,
      @NonNull TextView valvozoOrdersSearchRange) {
    this.rootView = rootView;
    this.valvozoOrdersSearchRange = valvozoOrdersSearchRange;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrdersRangeBinding bind(@NonNull View rootView) {
    // This is the only null check on the argument. Because nothing is looked up, a root that is
    // not a TextView fails at the cast below with ClassCastException rather than a missing-view
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView valvozoOrdersSearchRange = (TextView) rootView;

    return new ValvozoFragmentOrdersRangeBinding((TextView) rootView, valvozoOrdersSearchRange);
  }
}
