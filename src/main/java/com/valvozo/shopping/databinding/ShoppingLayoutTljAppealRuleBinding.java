/*
 * Binds the four views of the shopping_layout_tlj_appeal_rule layout to final fields: a background
 * View, a description text, a header image and a LeftBackCenterTextTitleView title. Its members
 * match ShoppingLayoutSprintRuleBinding name for name, but it looks up its own
 * shopping_tlj_appeal_rule_* ids. inflate hands the inflated root to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.valvozo.shopping.R;

public final class ShoppingLayoutTljAppealRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View type: a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View ruleBackground;

  @NonNull
  public final TextView ruleDesc;

  @NonNull
  public final ImageView ruleHeader;

  @NonNull
  public final LeftBackCenterTextTitleView ruleTitle;

  public ShoppingLayoutTljAppealRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ruleBackground, @NonNull TextView ruleDesc, @NonNull ImageView ruleHeader,
      @NonNull LeftBackCenterTextTitleView ruleTitle) {
    this.rootView = rootView;
    this.ruleBackground = ruleBackground;
    this.ruleDesc = ruleDesc;
    this.ruleHeader = ruleHeader;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutTljAppealRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutTljAppealRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; addView below does the attaching
    // when requested.
    View root = inflater.inflate(R.layout.shopping_layout_tlj_appeal_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutTljAppealRuleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the first missing view can be reported.
    int id;
    // Lookups run in the order bg, desc, header, title. A null breaks out with id still holding
    // that lookup, skipping the return.
    missingId: {
      id = R.id.shopping_tlj_appeal_rule_bg;
      View ruleBackground = rootView.findViewById(id);
      if (ruleBackground == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_appeal_rule_desc;
      TextView ruleDesc = rootView.findViewById(id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_appeal_rule_header;
      ImageView ruleHeader = rootView.findViewById(id);
      if (ruleHeader == null) {
        break missingId;
      }

      // Assigning to LeftBackCenterTextTitleView means a view with this id of another class throws
      // a ClassCastException here instead of reaching the missing-view path.
      id = R.id.shopping_tlj_appeal_rule_title;
      LeftBackCenterTextTitleView ruleTitle = rootView.findViewById(id);
      if (ruleTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ShoppingLayoutTljAppealRuleBinding((ConstraintLayout) rootView, ruleBackground,
          ruleDesc, ruleHeader, ruleTitle);
    }
    // For example, if only the desc view is missing, the message ends in
    // id/shopping_tlj_appeal_rule_desc, and header and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
