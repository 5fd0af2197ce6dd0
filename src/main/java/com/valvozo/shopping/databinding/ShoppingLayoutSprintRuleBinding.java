/*
 * Binds the four views of the shopping_layout_sprint_rule layout: a plain background View, a
 * description TextView, a header ImageView and a LeftBackCenterTextTitleView title. inflate loads
 * the layout and defers to bind. bind resolves each id under the given root in turn, then either
 * returns a fully populated object or throws a NullPointerException naming the first id it could
 * not find.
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

public final class ShoppingLayoutSprintRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ruleBackground;

  @NonNull
  public final TextView ruleDesc;

  @NonNull
  public final ImageView ruleHeader;

  @NonNull
  public final LeftBackCenterTextTitleView ruleTitle;

  public ShoppingLayoutSprintRuleBinding(@NonNull ConstraintLayout rootView,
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
  public static ShoppingLayoutSprintRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutSprintRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.shopping_layout_sprint_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutSprintRuleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the first missing view can be reported.
    int id;
    // Ids are checked in the order bg, desc, header, title. break skips the constructor call, so
    // the code after the block runs only when a lookup returned null.
    missingId: {
      id = R.id.shopping_sprint_rule_bg;
      View ruleBackground = rootView.findViewById(id);
      if (ruleBackground == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_rule_desc;
      TextView ruleDesc = rootView.findViewById(id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_rule_header;
      ImageView ruleHeader = rootView.findViewById(id);
      if (ruleHeader == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_rule_title;
      // The result of findViewById is assigned to LeftBackCenterTextTitleView, so a view with this
      // id of another type fails here with a ClassCastException rather than a null.
      LeftBackCenterTextTitleView ruleTitle = rootView.findViewById(id);
      if (ruleTitle == null) {
        break missingId;
      }

      return new ShoppingLayoutSprintRuleBinding((ConstraintLayout) rootView, ruleBackground,
          ruleDesc, ruleHeader, ruleTitle);
    }
    // Reports the id of the failed lookup; for example, a missing header view produces a message
    // ending in id/shopping_sprint_rule_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
