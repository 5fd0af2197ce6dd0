/*
 * Gives typed access to one progress row of the withdraw limit screen, whose three text views show
 * the amount, lock text and time. inflate creates the row and passes its root to bind. bind checks
 * the children in the order amount, lock, time and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. The fields are final, so a binding stays tied to
 * the views found at bind time.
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
 * Typed references to the views of the valvozo_layout_item_withdraw_limit_progress layout, one progress
 * row of the withdraw limit screen: time, amount and the lock text.
 */
public final class ValvozoLayoutItemWithdrawLimitProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valvozoWithdrawLimitItemProgressAmount;

  @NonNull
  public final TextView valvozoWithdrawLimitItemProgressLock;

  @NonNull
  public final TextView valvozoWithdrawLimitItemProgressTime;

  private ValvozoLayoutItemWithdrawLimitProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valvozoWithdrawLimitItemProgressAmount,
      @NonNull TextView valvozoWithdrawLimitItemProgressLock,
      @NonNull TextView valvozoWithdrawLimitItemProgressTime) {
    this.rootView = rootView;
    this.valvozoWithdrawLimitItemProgressAmount = valvozoWithdrawLimitItemProgressAmount;
    this.valvozoWithdrawLimitItemProgressLock = valvozoWithdrawLimitItemProgressLock;
    this.valvozoWithdrawLimitItemProgressTime = valvozoWithdrawLimitItemProgressTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params for
    // that parent. The explicit addView then attaches only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_layout_item_withdraw_limit_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first null lookup with id still set to that child's id. If,
    // say, the lock text is missing, the time view is never looked up and the exception names the
    // lock id.
    missingId: {
      id = R.id.valvozo_withdraw_limit_item_progress_amount;
      TextView valvozoWithdrawLimitItemProgressAmount = rootView.findViewById(id);
      if (valvozoWithdrawLimitItemProgressAmount == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_item_progress_lock;
      TextView valvozoWithdrawLimitItemProgressLock = rootView.findViewById(id);
      if (valvozoWithdrawLimitItemProgressLock == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_item_progress_time;
      TextView valvozoWithdrawLimitItemProgressTime = rootView.findViewById(id);
      if (valvozoWithdrawLimitItemProgressTime == null) {
        break missingId;
      }

      return new ValvozoLayoutItemWithdrawLimitProgressBinding((ConstraintLayout) rootView, valvozoWithdrawLimitItemProgressAmount, valvozoWithdrawLimitItemProgressLock, valvozoWithdrawLimitItemProgressTime);
    }
    // getResourceName gives the package-qualified name of the missing id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
