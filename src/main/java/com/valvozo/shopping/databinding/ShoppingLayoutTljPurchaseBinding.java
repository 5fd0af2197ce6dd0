/*
 * Keeps direct references to the twenty-two child views of the shopping_layout_tlj_purchase layout
 * plus its LinearLayout root. Both inflate overloads inflate that layout and pass the root to
 * bind, and bind also accepts a root that was inflated elsewhere. bind looks up the children one
 * by one in a fixed order and builds the binding only when every lookup succeeds; otherwise it
 * throws NullPointerException with the resource name of the first id it could not find. The rule
 * title and description views use the same ids as those in the rule layout's binding, but each
 * binding searches only beneath its own root.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.valvozo.shopping.R;

public final class ShoppingLayoutTljPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, narrowed to LinearLayout by the cast in bind and returned
   * unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView lifeTljPurchaseBtn;

  @NonNull
  public final TextView lifeTljPurchaseBuyMoney;

  @NonNull
  public final TextView lifeTljPurchaseBuyTitle;

  @NonNull
  public final ImageView lifeTljPurchaseDescImg;

  @NonNull
  public final ImageView lifeTljPurchaseHeader;

  /**
   * A ConstraintLayout below the LinearLayout root; bind reaches it because findViewById covers
   * all descendants.
   */
  @NonNull
  public final ConstraintLayout lifeTljPurchaseLayout;

  @NonNull
  public final TextView lifeTljPurchaseMoneyUnit;

  @NonNull
  public final TextView lifeTljPurchaseRawMoney;

  /**
   * android.widget.Space draws nothing, so this reference is only useful for changing its size or
   * visibility.
   */
  @NonNull
  public final Space lifeTljPurchaseSpace;

  @NonNull
  public final ImageView lifeTljPurchaseStudyImg;

  @NonNull
  public final LeftBackCenterTextTitleView lifeTljPurchaseTitle;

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
   * All twenty-three parameters are positional and most share the TextView type, so swapping two
   * of them still compiles but wires the wrong view; keep this order in step with the call at the
   * end of bind.
   */
  public ShoppingLayoutTljPurchaseBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull TextView lifeTljPurchaseBtn, @NonNull TextView lifeTljPurchaseBuyMoney,
      @NonNull TextView lifeTljPurchaseBuyTitle, @NonNull ImageView lifeTljPurchaseDescImg,
      @NonNull ImageView lifeTljPurchaseHeader,
      @NonNull ConstraintLayout lifeTljPurchaseLayout,
      @NonNull TextView lifeTljPurchaseMoneyUnit, @NonNull TextView lifeTljPurchaseRawMoney,
      @NonNull Space lifeTljPurchaseSpace, @NonNull ImageView lifeTljPurchaseStudyImg,
      @NonNull LeftBackCenterTextTitleView lifeTljPurchaseTitle,
      @NonNull TextView shoppingTljRuleDesc0, @NonNull TextView shoppingTljRuleDesc1,
      @NonNull TextView shoppingTljRuleDesc2, @NonNull TextView shoppingTljRuleDesc3,
      @NonNull TextView shoppingTljRuleDesc4, @NonNull TextView shoppingTljRuleTitle0,
      @NonNull TextView shoppingTljRuleTitle1, @NonNull TextView shoppingTljRuleTitle2,
      @NonNull TextView shoppingTljRuleTitle3, @NonNull TextView shoppingTljRuleTitle4) {
    this.rootView = rootView;
    this.bg = bg;
    this.lifeTljPurchaseBtn = lifeTljPurchaseBtn;
    this.lifeTljPurchaseBuyMoney = lifeTljPurchaseBuyMoney;
    this.lifeTljPurchaseBuyTitle = lifeTljPurchaseBuyTitle;
    this.lifeTljPurchaseDescImg = lifeTljPurchaseDescImg;
    this.lifeTljPurchaseHeader = lifeTljPurchaseHeader;
    this.lifeTljPurchaseLayout = lifeTljPurchaseLayout;
    this.lifeTljPurchaseMoneyUnit = lifeTljPurchaseMoneyUnit;
    this.lifeTljPurchaseRawMoney = lifeTljPurchaseRawMoney;
    this.lifeTljPurchaseSpace = lifeTljPurchaseSpace;
    this.lifeTljPurchaseStudyImg = lifeTljPurchaseStudyImg;
    this.lifeTljPurchaseTitle = lifeTljPurchaseTitle;
    this.shoppingTljRuleDesc0 = shoppingTljRuleDesc0;
    this.shoppingTljRuleDesc1 = shoppingTljRuleDesc1;
    this.shoppingTljRuleDesc2 = shoppingTljRuleDesc2;
    this.shoppingTljRuleDesc3 = shoppingTljRuleDesc3;
    this.shoppingTljRuleDesc4 = shoppingTljRuleDesc4;
    this.shoppingTljRuleTitle0 = shoppingTljRuleTitle0;
    this.shoppingTljRuleTitle1 = shoppingTljRuleTitle1;
    this.shoppingTljRuleTitle2 = shoppingTljRuleTitle2;
    this.shoppingTljRuleTitle3 = shoppingTljRuleTitle3;
    this.shoppingTljRuleTitle4 = shoppingTljRuleTitle4;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutTljPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutTljPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the attach happens in one place below; when
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shopping_layout_tlj_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutTljPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first id is looked up as a plain View, so a view of any type under it passes; every
      // later lookup is cast to a specific widget type and throws ClassCastException if the found
      // view differs.
      id = R.id.life_tlj_purchase_bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_btn;
      TextView lifeTljPurchaseBtn = rootView.findViewById(id);
      if (lifeTljPurchaseBtn == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_buy_money;
      TextView lifeTljPurchaseBuyMoney = rootView.findViewById(id);
      if (lifeTljPurchaseBuyMoney == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_buy_title;
      TextView lifeTljPurchaseBuyTitle = rootView.findViewById(id);
      if (lifeTljPurchaseBuyTitle == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_desc_img;
      ImageView lifeTljPurchaseDescImg = rootView.findViewById(id);
      if (lifeTljPurchaseDescImg == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_header;
      ImageView lifeTljPurchaseHeader = rootView.findViewById(id);
      if (lifeTljPurchaseHeader == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_layout;
      ConstraintLayout lifeTljPurchaseLayout = rootView.findViewById(id);
      if (lifeTljPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_money_unit;
      TextView lifeTljPurchaseMoneyUnit = rootView.findViewById(id);
      if (lifeTljPurchaseMoneyUnit == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_raw_money;
      TextView lifeTljPurchaseRawMoney = rootView.findViewById(id);
      if (lifeTljPurchaseRawMoney == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_space;
      Space lifeTljPurchaseSpace = rootView.findViewById(id);
      if (lifeTljPurchaseSpace == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_study_img;
      ImageView lifeTljPurchaseStudyImg = rootView.findViewById(id);
      if (lifeTljPurchaseStudyImg == null) {
        break missingId;
      }

      id = R.id.life_tlj_purchase_title;
      LeftBackCenterTextTitleView lifeTljPurchaseTitle = rootView.findViewById(id);
      if (lifeTljPurchaseTitle == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, so if both
      // shopping_tlj_rule_desc2 and shopping_tlj_rule_title0 were missing, the message would name
      // only desc2, the earlier of the two.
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

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all twenty-two children have been found.
      return new ShoppingLayoutTljPurchaseBinding((LinearLayout) rootView, bg, lifeTljPurchaseBtn,
          lifeTljPurchaseBuyMoney, lifeTljPurchaseBuyTitle, lifeTljPurchaseDescImg,
          lifeTljPurchaseHeader, lifeTljPurchaseLayout, lifeTljPurchaseMoneyUnit,
          lifeTljPurchaseRawMoney, lifeTljPurchaseSpace, lifeTljPurchaseStudyImg,
          lifeTljPurchaseTitle, shoppingTljRuleDesc0, shoppingTljRuleDesc1, shoppingTljRuleDesc2,
          shoppingTljRuleDesc3, shoppingTljRuleDesc4, shoppingTljRuleTitle0, shoppingTljRuleTitle1,
          shoppingTljRuleTitle2, shoppingTljRuleTitle3, shoppingTljRuleTitle4);
    }
    // getResourceName expands the id left by the break into its package:type/entry form, so a
    // missing space view yields a message ending in id/life_tlj_purchase_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
