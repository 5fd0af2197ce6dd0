/*
 * Inflates the withdraw-limit screen layout and collects its views by id into one object with
 * final fields, which callers then read. Both inflate overloads end in bind, which looks up each
 * required id in a fixed order and passes each included item subtree to that item's own binding
 * type. Only after all lookups succeed does bind call the constructor. The first id that cannot be
 * found stops the lookup and becomes a NullPointerException naming that id, so a returned binding
 * never has a null field. The layout root must be a LinearLayout, because bind casts to it.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Holds typed references to the views of R.layout.valvozo_fragment_withdraw_limit. Each field is set
 * once and points into the inflated tree. Nothing here changes a view, so all display state lives
 * in the views themselves.
 */
public final class ValvozoFragmentWithdrawLimitBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to LinearLayout, not a child found by id; getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View withdrawLimitBg1;

  @NonNull
  public final View withdrawLimitBg2;

  @NonNull
  public final View withdrawLimitBg3;

  @NonNull
  public final TextView withdrawLimitDesc;

  /**
   * The four example fields hold nested item bindings rather than views: bind finds each included
   * root by id and passes it to the item type's bind, so the inner views are reached through these
   * objects.
   */
  @NonNull
  public final ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample1;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample2;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample3;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample4;

  @NonNull
  public final TextView withdrawLimitExampleTitle;

  /**
   * Six progress rows, each a nested item binding resolved from ids
   * valvozo_withdraw_limit_progress_1 to _6; these ids put an underscore before the digit, unlike
   * the bg, example, space and rule title ids.
   */
  @NonNull
  public final ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress1;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress2;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress3;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress4;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress5;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress6;

  /**
   * Bound to id valvozo_withdraw_limit_progress_title, which lacks the Layout suffix the field
   * carries; the four progress title TextViews are separate lookups from rootView with ids
   * progress_title_1 to _4, so they are not required to sit inside this layout.
   */
  @NonNull
  public final ConstraintLayout withdrawLimitProgressTitleLayout;

  @NonNull
  public final TextView withdrawLimitProgressTitle1;

  @NonNull
  public final TextView withdrawLimitProgressTitle2;

  @NonNull
  public final TextView withdrawLimitProgressTitle3;

  @NonNull
  public final TextView withdrawLimitProgressTitle4;

  /**
   * A plain TextView on id valvozo_withdraw_limit_rule, distinct from the six rule item bindings
   * below, whose ids add _1 to _6.
   */
  @NonNull
  public final TextView withdrawLimitRule;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule1;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule2;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule3;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule4;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule5;

  @NonNull
  public final ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule6;

  /**
   * Bound to id valvozo_withdraw_limit_rule_title; its two TextViews use ids rule_title1 and
   * rule_title2, with no underscore before the digit.
   */
  @NonNull
  public final ConstraintLayout withdrawLimitRuleTitleLayout;

  @NonNull
  public final TextView withdrawLimitRuleTitle1;

  @NonNull
  public final TextView withdrawLimitRuleTitle2;

  /**
   * The Space fields are looked up and required like every other view, so removing a spacer from
   * the layout while keeping its field makes bind throw.
   */
  @NonNull
  public final Space withdrawLimitSpace1;

  @NonNull
  public final Space withdrawLimitSpace2;

  @NonNull
  public final Space withdrawLimitSpace3;

  @NonNull
  public final Space withdrawLimitSpace4;

  @NonNull
  public final TextView withdrawLimitTitle;

  public ValvozoFragmentWithdrawLimitBinding(@NonNull LinearLayout rootView,
      @NonNull View withdrawLimitBg1, @NonNull View withdrawLimitBg2,
      @NonNull View withdrawLimitBg3, @NonNull TextView withdrawLimitDesc,
      @NonNull ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample1,
      @NonNull ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample2,
      @NonNull ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample3,
      @NonNull ValvozoLayoutItemWithdrawLimitExampleBinding withdrawLimitExample4,
      @NonNull TextView withdrawLimitExampleTitle,
      @NonNull ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress1,
      @NonNull ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress2,
      @NonNull ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress3,
      @NonNull ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress4,
      @NonNull ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress5,
      @NonNull ValvozoLayoutItemWithdrawLimitProgressBinding withdrawLimitProgress6,
      @NonNull ConstraintLayout withdrawLimitProgressTitleLayout,
      @NonNull TextView withdrawLimitProgressTitle1,
      @NonNull TextView withdrawLimitProgressTitle2,
      @NonNull TextView withdrawLimitProgressTitle3,
      @NonNull TextView withdrawLimitProgressTitle4, @NonNull TextView withdrawLimitRule,
      @NonNull ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule1,
      @NonNull ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule2,
      @NonNull ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule3,
      @NonNull ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule4,
      @NonNull ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule5,
      @NonNull ValvozoLayoutItemWithdrawLimitRuleBinding withdrawLimitRule6,
      @NonNull ConstraintLayout withdrawLimitRuleTitleLayout,
      @NonNull TextView withdrawLimitRuleTitle1, @NonNull TextView withdrawLimitRuleTitle2,
      @NonNull Space withdrawLimitSpace1, @NonNull Space withdrawLimitSpace2,
      @NonNull Space withdrawLimitSpace3, @NonNull Space withdrawLimitSpace4,
      @NonNull TextView withdrawLimitTitle) {
    this.rootView = rootView;
    this.withdrawLimitBg1 = withdrawLimitBg1;
    this.withdrawLimitBg2 = withdrawLimitBg2;
    this.withdrawLimitBg3 = withdrawLimitBg3;
    this.withdrawLimitDesc = withdrawLimitDesc;
    this.withdrawLimitExample1 = withdrawLimitExample1;
    this.withdrawLimitExample2 = withdrawLimitExample2;
    this.withdrawLimitExample3 = withdrawLimitExample3;
    this.withdrawLimitExample4 = withdrawLimitExample4;
    this.withdrawLimitExampleTitle = withdrawLimitExampleTitle;
    this.withdrawLimitProgress1 = withdrawLimitProgress1;
    this.withdrawLimitProgress2 = withdrawLimitProgress2;
    this.withdrawLimitProgress3 = withdrawLimitProgress3;
    this.withdrawLimitProgress4 = withdrawLimitProgress4;
    this.withdrawLimitProgress5 = withdrawLimitProgress5;
    this.withdrawLimitProgress6 = withdrawLimitProgress6;
    this.withdrawLimitProgressTitleLayout = withdrawLimitProgressTitleLayout;
    this.withdrawLimitProgressTitle1 = withdrawLimitProgressTitle1;
    this.withdrawLimitProgressTitle2 = withdrawLimitProgressTitle2;
    this.withdrawLimitProgressTitle3 = withdrawLimitProgressTitle3;
    this.withdrawLimitProgressTitle4 = withdrawLimitProgressTitle4;
    this.withdrawLimitRule = withdrawLimitRule;
    this.withdrawLimitRule1 = withdrawLimitRule1;
    this.withdrawLimitRule2 = withdrawLimitRule2;
    this.withdrawLimitRule3 = withdrawLimitRule3;
    this.withdrawLimitRule4 = withdrawLimitRule4;
    this.withdrawLimitRule5 = withdrawLimitRule5;
    this.withdrawLimitRule6 = withdrawLimitRule6;
    this.withdrawLimitRuleTitleLayout = withdrawLimitRuleTitleLayout;
    this.withdrawLimitRuleTitle1 = withdrawLimitRuleTitle1;
    this.withdrawLimitRuleTitle2 = withdrawLimitRuleTitle2;
    this.withdrawLimitSpace1 = withdrawLimitSpace1;
    this.withdrawLimitSpace2 = withdrawLimitSpace2;
    this.withdrawLimitSpace3 = withdrawLimitSpace3;
    this.withdrawLimitSpace4 = withdrawLimitSpace4;
    this.withdrawLimitTitle = withdrawLimitTitle;
  }

  /**
   * Returns the stored LinearLayout, narrowing the View return type of the ViewBinding contract so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the XML are not applied and the view is
   * attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ValvozoFragmentWithdrawLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: otherwise addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ValvozoFragmentWithdrawLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflate with attach set returns the
    // parent rather than the new root; attaching by hand below keeps the binding over the inflated
    // root while parent still supplies layout params.
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root, so the lookups search only this new tree even after
    // it has been added to parent.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, provided that view is a LinearLayout containing every
   * required id; the views are resolved in the order below, and that order decides which id a
   * failure reports.
   */
  @NonNull
  public static ValvozoFragmentWithdrawLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // findViewById checks rootView and then its descendants depth first and returns the first
      // match, so if an id occurs twice in the tree only the earliest one is bound.
      id = R.id.valvozo_withdraw_limit_bg1;
      View withdrawLimitBg1 = rootView.findViewById(id);
      if (withdrawLimitBg1 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_bg2;
      View withdrawLimitBg2 = rootView.findViewById(id);
      if (withdrawLimitBg2 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_bg3;
      View withdrawLimitBg3 = rootView.findViewById(id);
      if (withdrawLimitBg3 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_desc;
      // The TextView type is enforced by the implicit cast on assignment from the generic
      // findViewById, so a different view class under this id throws ClassCastException here
      // rather than the missing-view error.
      TextView withdrawLimitDesc = rootView.findViewById(id);
      if (withdrawLimitDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_example1;
      View withdrawLimitExample1 = rootView.findViewById(id);
      if (withdrawLimitExample1 == null) {
        break missingId;
      }
      // The item binding type receives only the included subtree, so its inner views are resolved
      // by that type and not by searching the whole screen here.
      ValvozoLayoutItemWithdrawLimitExampleBinding binding_withdrawLimitExample1 = ValvozoLayoutItemWithdrawLimitExampleBinding.bind(withdrawLimitExample1);

      id = R.id.valvozo_withdraw_limit_example2;
      View withdrawLimitExample2 = rootView.findViewById(id);
      if (withdrawLimitExample2 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitExampleBinding binding_withdrawLimitExample2 = ValvozoLayoutItemWithdrawLimitExampleBinding.bind(withdrawLimitExample2);

      id = R.id.valvozo_withdraw_limit_example3;
      View withdrawLimitExample3 = rootView.findViewById(id);
      if (withdrawLimitExample3 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitExampleBinding binding_withdrawLimitExample3 = ValvozoLayoutItemWithdrawLimitExampleBinding.bind(withdrawLimitExample3);

      id = R.id.valvozo_withdraw_limit_example4;
      View withdrawLimitExample4 = rootView.findViewById(id);
      if (withdrawLimitExample4 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitExampleBinding binding_withdrawLimitExample4 = ValvozoLayoutItemWithdrawLimitExampleBinding.bind(withdrawLimitExample4);

      id = R.id.valvozo_withdraw_limit_example_title;
      TextView withdrawLimitExampleTitle = rootView.findViewById(id);
      if (withdrawLimitExampleTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_progress_1;
      View withdrawLimitProgress1 = rootView.findViewById(id);
      if (withdrawLimitProgress1 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitProgressBinding binding_withdrawLimitProgress1 = ValvozoLayoutItemWithdrawLimitProgressBinding.bind(withdrawLimitProgress1);

      id = R.id.valvozo_withdraw_limit_progress_2;
      View withdrawLimitProgress2 = rootView.findViewById(id);
      if (withdrawLimitProgress2 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitProgressBinding binding_withdrawLimitProgress2 = ValvozoLayoutItemWithdrawLimitProgressBinding.bind(withdrawLimitProgress2);

      id = R.id.valvozo_withdraw_limit_progress_3;
      View withdrawLimitProgress3 = rootView.findViewById(id);
      if (withdrawLimitProgress3 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitProgressBinding binding_withdrawLimitProgress3 = ValvozoLayoutItemWithdrawLimitProgressBinding.bind(withdrawLimitProgress3);

      id = R.id.valvozo_withdraw_limit_progress_4;
      View withdrawLimitProgress4 = rootView.findViewById(id);
      if (withdrawLimitProgress4 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitProgressBinding binding_withdrawLimitProgress4 = ValvozoLayoutItemWithdrawLimitProgressBinding.bind(withdrawLimitProgress4);

      id = R.id.valvozo_withdraw_limit_progress_5;
      View withdrawLimitProgress5 = rootView.findViewById(id);
      if (withdrawLimitProgress5 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitProgressBinding binding_withdrawLimitProgress5 = ValvozoLayoutItemWithdrawLimitProgressBinding.bind(withdrawLimitProgress5);

      id = R.id.valvozo_withdraw_limit_progress_6;
      View withdrawLimitProgress6 = rootView.findViewById(id);
      if (withdrawLimitProgress6 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitProgressBinding binding_withdrawLimitProgress6 = ValvozoLayoutItemWithdrawLimitProgressBinding.bind(withdrawLimitProgress6);

      // This ConstraintLayout id has no numeric suffix, while the TextView ids after it reuse it
      // as a prefix with _1 to _4; an id rename has to keep the two apart.
      id = R.id.valvozo_withdraw_limit_progress_title;
      ConstraintLayout withdrawLimitProgressTitleLayout = rootView.findViewById(id);
      if (withdrawLimitProgressTitleLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_progress_title_1;
      TextView withdrawLimitProgressTitle1 = rootView.findViewById(id);
      if (withdrawLimitProgressTitle1 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_progress_title_2;
      TextView withdrawLimitProgressTitle2 = rootView.findViewById(id);
      if (withdrawLimitProgressTitle2 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_progress_title_3;
      TextView withdrawLimitProgressTitle3 = rootView.findViewById(id);
      if (withdrawLimitProgressTitle3 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_progress_title_4;
      TextView withdrawLimitProgressTitle4 = rootView.findViewById(id);
      if (withdrawLimitProgressTitle4 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_rule;
      TextView withdrawLimitRule = rootView.findViewById(id);
      if (withdrawLimitRule == null) {
        break missingId;
      }

      // Each rule item goes through the same find-then-bind step as the examples; a missing rule
      // id stops the lookup before any later rule title, space or heading view is checked.
      id = R.id.valvozo_withdraw_limit_rule_1;
      View withdrawLimitRule1 = rootView.findViewById(id);
      if (withdrawLimitRule1 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitRuleBinding binding_withdrawLimitRule1 = ValvozoLayoutItemWithdrawLimitRuleBinding.bind(withdrawLimitRule1);

      id = R.id.valvozo_withdraw_limit_rule_2;
      View withdrawLimitRule2 = rootView.findViewById(id);
      if (withdrawLimitRule2 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitRuleBinding binding_withdrawLimitRule2 = ValvozoLayoutItemWithdrawLimitRuleBinding.bind(withdrawLimitRule2);

      id = R.id.valvozo_withdraw_limit_rule_3;
      View withdrawLimitRule3 = rootView.findViewById(id);
      if (withdrawLimitRule3 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitRuleBinding binding_withdrawLimitRule3 = ValvozoLayoutItemWithdrawLimitRuleBinding.bind(withdrawLimitRule3);

      id = R.id.valvozo_withdraw_limit_rule_4;
      View withdrawLimitRule4 = rootView.findViewById(id);
      if (withdrawLimitRule4 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitRuleBinding binding_withdrawLimitRule4 = ValvozoLayoutItemWithdrawLimitRuleBinding.bind(withdrawLimitRule4);

      id = R.id.valvozo_withdraw_limit_rule_5;
      View withdrawLimitRule5 = rootView.findViewById(id);
      if (withdrawLimitRule5 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitRuleBinding binding_withdrawLimitRule5 = ValvozoLayoutItemWithdrawLimitRuleBinding.bind(withdrawLimitRule5);

      id = R.id.valvozo_withdraw_limit_rule_6;
      View withdrawLimitRule6 = rootView.findViewById(id);
      if (withdrawLimitRule6 == null) {
        break missingId;
      }
      ValvozoLayoutItemWithdrawLimitRuleBinding binding_withdrawLimitRule6 = ValvozoLayoutItemWithdrawLimitRuleBinding.bind(withdrawLimitRule6);

      id = R.id.valvozo_withdraw_limit_rule_title;
      ConstraintLayout withdrawLimitRuleTitleLayout = rootView.findViewById(id);
      if (withdrawLimitRuleTitleLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_rule_title1;
      TextView withdrawLimitRuleTitle1 = rootView.findViewById(id);
      if (withdrawLimitRuleTitle1 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_rule_title2;
      TextView withdrawLimitRuleTitle2 = rootView.findViewById(id);
      if (withdrawLimitRuleTitle2 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_space1;
      Space withdrawLimitSpace1 = rootView.findViewById(id);
      if (withdrawLimitSpace1 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_space2;
      Space withdrawLimitSpace2 = rootView.findViewById(id);
      if (withdrawLimitSpace2 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_space3;
      Space withdrawLimitSpace3 = rootView.findViewById(id);
      if (withdrawLimitSpace3 == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_limit_space4;
      Space withdrawLimitSpace4 = rootView.findViewById(id);
      if (withdrawLimitSpace4 == null) {
        break missingId;
      }

      // The last required id; reaching the return below means every lookup succeeded, so no field
      // of the result is null.
      id = R.id.valvozo_withdraw_limit_title;
      TextView withdrawLimitTitle = rootView.findViewById(id);
      if (withdrawLimitTitle == null) {
        break missingId;
      }

      // The cast runs only after every id is found, so a non-LinearLayout root that has all ids
      // fails with ClassCastException instead of the missing-view error.
      return new ValvozoFragmentWithdrawLimitBinding((LinearLayout) rootView, withdrawLimitBg1,
          withdrawLimitBg2, withdrawLimitBg3, withdrawLimitDesc, binding_withdrawLimitExample1,
          binding_withdrawLimitExample2, binding_withdrawLimitExample3, binding_withdrawLimitExample4,
          withdrawLimitExampleTitle, binding_withdrawLimitProgress1, binding_withdrawLimitProgress2,
          binding_withdrawLimitProgress3, binding_withdrawLimitProgress4,
          binding_withdrawLimitProgress5, binding_withdrawLimitProgress6,
          withdrawLimitProgressTitleLayout, withdrawLimitProgressTitle1,
          withdrawLimitProgressTitle2, withdrawLimitProgressTitle3, withdrawLimitProgressTitle4,
          withdrawLimitRule, binding_withdrawLimitRule1, binding_withdrawLimitRule2,
          binding_withdrawLimitRule3, binding_withdrawLimitRule4, binding_withdrawLimitRule5,
          binding_withdrawLimitRule6, withdrawLimitRuleTitleLayout, withdrawLimitRuleTitle1,
          withdrawLimitRuleTitle2, withdrawLimitSpace1, withdrawLimitSpace2, withdrawLimitSpace3,
          withdrawLimitSpace4, withdrawLimitTitle);
    }
    // getResourceName gives the "package:type/entry" form, so the message ends in something like
    // "id/valvozo_withdraw_limit_space3". Only the first missing id in lookup order is reported,
    // even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, and its message is the only place
    // the missing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
