/*
 * Keeps direct references to the thirteen child views of the shopping_layout_tlj_rule layout plus
 * its ConstraintLayout root. Both inflate overloads inflate that layout and pass the root to bind,
 * and bind also accepts any root that is already inflated. bind checks the children in constructor
 * order and either builds the binding or throws NullPointerException with the resource name of the
 * first missing id.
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

public final class ShoppingLayoutTljRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView lifeTljRuleHeader;

  @NonNull
  public final TextView shoppingTljRuleDesc0;

  @NonNull
  public final TextView shoppingTljRuleDesc1;

  @NonNull
  public final TextView shoppingTljRuleDesc2;

  @NonNull
  public final TextView shoppingTljRuleDesc3;

  @NonNull
  public final TextView shoppingTljRuleDesc4;

  /**
   * Distinct from the numbered shoppingTljRuleTitle0 to shoppingTljRuleTitle4 fields: bind finds
   * this one under shopping_tlj_rule_title with no digit and casts it to
   * LeftBackCenterTextTitleView, so a view of another type under that id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final LeftBackCenterTextTitleView shoppingTljRuleTitle;

  @NonNull
  public final TextView shoppingTljRuleTitle0;

  @NonNull
  public final TextView shoppingTljRuleTitle1;

  @NonNull
  public final TextView shoppingTljRuleTitle2;

  @NonNull
  public final TextView shoppingTljRuleTitle3;

  @NonNull
  public final TextView shoppingTljRuleTitle4;

  /**
   * Parameters are positional and ten of them are TextViews, so a swap among those still compiles;
   * the order must match the constructor call in bind.
   */
  public ShoppingLayoutTljRuleBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView lifeTljRuleHeader, @NonNull TextView shoppingTljRuleDesc0,
      @NonNull TextView shoppingTljRuleDesc1, @NonNull TextView shoppingTljRuleDesc2,
      @NonNull TextView shoppingTljRuleDesc3, @NonNull TextView shoppingTljRuleDesc4,
      @NonNull LeftBackCenterTextTitleView shoppingTljRuleTitle,
      @NonNull TextView shoppingTljRuleTitle0, @NonNull TextView shoppingTljRuleTitle1,
      @NonNull TextView shoppingTljRuleTitle2, @NonNull TextView shoppingTljRuleTitle3,
      @NonNull TextView shoppingTljRuleTitle4) {
    this.rootView = rootView;
    this.bg = bg;
    this.lifeTljRuleHeader = lifeTljRuleHeader;
    this.shoppingTljRuleDesc0 = shoppingTljRuleDesc0;
    this.shoppingTljRuleDesc1 = shoppingTljRuleDesc1;
    this.shoppingTljRuleDesc2 = shoppingTljRuleDesc2;
    this.shoppingTljRuleDesc3 = shoppingTljRuleDesc3;
    this.shoppingTljRuleDesc4 = shoppingTljRuleDesc4;
    this.shoppingTljRuleTitle = shoppingTljRuleTitle;
    this.shoppingTljRuleTitle0 = shoppingTljRuleTitle0;
    this.shoppingTljRuleTitle1 = shoppingTljRuleTitle1;
    this.shoppingTljRuleTitle2 = shoppingTljRuleTitle2;
    this.shoppingTljRuleTitle3 = shoppingTljRuleTitle3;
    this.shoppingTljRuleTitle4 = shoppingTljRuleTitle4;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, the same object that bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutTljRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutTljRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives layout params suited to that parent
    // while keeping the add below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.shopping_layout_tlj_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing child throws even when the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutTljRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only this first lookup is untyped; each later one is cast to its widget type and throws
      // ClassCastException on a mismatch instead of reporting a missing view.
      id = R.id.life_tlj_rule_bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.life_tlj_rule_header;
      ImageView lifeTljRuleHeader = rootView.findViewById(id);
      if (lifeTljRuleHeader == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_desc0;
      TextView shoppingTljRuleDesc0 = rootView.findViewById(id);
      if (shoppingTljRuleDesc0 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_desc1;
      TextView shoppingTljRuleDesc1 = rootView.findViewById(id);
      if (shoppingTljRuleDesc1 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_desc2;
      TextView shoppingTljRuleDesc2 = rootView.findViewById(id);
      if (shoppingTljRuleDesc2 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_desc3;
      TextView shoppingTljRuleDesc3 = rootView.findViewById(id);
      if (shoppingTljRuleDesc3 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_desc4;
      TextView shoppingTljRuleDesc4 = rootView.findViewById(id);
      if (shoppingTljRuleDesc4 == null) {
        break missingId;
      }

      // The unnumbered title id is checked between desc4 and title0, so if both it and
      // shopping_tlj_rule_title2 were absent, the message would name shopping_tlj_rule_title.
      id = R.id.shopping_tlj_rule_title;
      LeftBackCenterTextTitleView shoppingTljRuleTitle = rootView.findViewById(id);
      if (shoppingTljRuleTitle == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_title0;
      TextView shoppingTljRuleTitle0 = rootView.findViewById(id);
      if (shoppingTljRuleTitle0 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_title1;
      TextView shoppingTljRuleTitle1 = rootView.findViewById(id);
      if (shoppingTljRuleTitle1 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_title2;
      TextView shoppingTljRuleTitle2 = rootView.findViewById(id);
      if (shoppingTljRuleTitle2 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_title3;
      TextView shoppingTljRuleTitle3 = rootView.findViewById(id);
      if (shoppingTljRuleTitle3 == null) {
        break missingId;
      }

      id = R.id.shopping_tlj_rule_title4;
      TextView shoppingTljRuleTitle4 = rootView.findViewById(id);
      if (shoppingTljRuleTitle4 == null) {
        break missingId;
      }

      // The root cast happens after all thirteen lookups, so a root that is not a ConstraintLayout
      // shows up as ClassCastException only once all the children are present.
      return new ShoppingLayoutTljRuleBinding((ConstraintLayout) rootView, bg, lifeTljRuleHeader,
          shoppingTljRuleDesc0, shoppingTljRuleDesc1, shoppingTljRuleDesc2, shoppingTljRuleDesc3,
          shoppingTljRuleDesc4, shoppingTljRuleTitle, shoppingTljRuleTitle0, shoppingTljRuleTitle1,
          shoppingTljRuleTitle2, shoppingTljRuleTitle3, shoppingTljRuleTitle4);
    }
    // id holds the constant from the failed step, so a missing header gives a message ending in
    // id/life_tlj_rule_header; the label and this variable share a name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
