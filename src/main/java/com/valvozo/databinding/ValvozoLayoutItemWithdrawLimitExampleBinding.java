/*
 * Wraps one example row of the withdraw limit screen, whose only child is a single text view.
 * inflate creates the row and defers to bind, and bind looks the text view up under the root. bind
 * then passes both to the private constructor, so bind or inflate is the only way to obtain an
 * instance.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Typed references to the views of the valvozo_layout_item_withdraw_limit_example layout, one example row
 * of the withdraw limit screen.
 */
public final class ValvozoLayoutItemWithdrawLimitExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valvozoWithdrawLimitItemExample;

  private ValvozoLayoutItemWithdrawLimitExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valvozoWithdrawLimitItemExample) {
    this.rootView = rootView;
    this.valvozoWithdrawLimitItemExample = valvozoWithdrawLimitItemExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout params from the XML
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_layout_item_withdraw_limit_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitExampleBinding bind(@NonNull View rootView) {
    int id;
    // If the text view is absent, id still holds its resource id, which getResourceName turns into
    // the text of the NullPointerException.
    missingId: {
      id = R.id.valvozo_withdraw_limit_item_example;
      TextView valvozoWithdrawLimitItemExample = rootView.findViewById(id);
      if (valvozoWithdrawLimitItemExample == null) {
        break missingId;
      }

      return new ValvozoLayoutItemWithdrawLimitExampleBinding((ConstraintLayout) rootView, valvozoWithdrawLimitItemExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
