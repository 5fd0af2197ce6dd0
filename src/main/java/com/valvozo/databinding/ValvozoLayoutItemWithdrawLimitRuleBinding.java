/*
 * Gives typed access to one rule row of the withdraw limit screen, holding a reward text and a
 * time text under a ConstraintLayout root. Callers either inflate a new row, which ends in bind,
 * or bind a root they already have. bind looks up the reward view and then the time view, and
 * constructs the binding only when both exist.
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
 * Typed references to the views of the valvozo_layout_item_withdraw_limit_rule layout, one rule row of
 * the withdraw limit screen: time and reward.
 */
public final class ValvozoLayoutItemWithdrawLimitRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valvozoWithdrawLimitItemRuleReward;

  @NonNull
  public final TextView valvozoWithdrawLimitItemRuleTime;

  private ValvozoLayoutItemWithdrawLimitRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valvozoWithdrawLimitItemRuleReward,
      @NonNull TextView valvozoWithdrawLimitItemRuleTime) {
    this.rootView = rootView;
    this.valvozoWithdrawLimitItemRuleReward = valvozoWithdrawLimitItemRuleReward;
    this.valvozoWithdrawLimitItemRuleTime = valvozoWithdrawLimitItemRuleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent's layout params apply.
    // parent.addView then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_layout_item_withdraw_limit_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemWithdrawLimitRuleBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id naming it, reward first and then time. A row
    // missing both reports only the reward id.
    missingId: {
      id = R.id.valvozo_withdraw_limit_item_rule_reward;
      TextView valvozoWithdrawLimitItemRuleReward = rootView.findViewById(id);
      if (valvozoWithdrawLimitItemRuleReward == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_item_rule_time;
      TextView valvozoWithdrawLimitItemRuleTime = rootView.findViewById(id);
      if (valvozoWithdrawLimitItemRuleTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot returns.
      return new ValvozoLayoutItemWithdrawLimitRuleBinding((ConstraintLayout) rootView, valvozoWithdrawLimitItemRuleReward, valvozoWithdrawLimitItemRuleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
