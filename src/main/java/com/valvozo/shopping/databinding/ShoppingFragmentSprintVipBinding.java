/*
 * Binds the views of the shopping_fragment_sprint_vip layout to typed final fields. inflate loads
 * the layout, adds it to a parent when asked, and hands the root to bind, which looks up each
 * required id under that root and builds the object. One field is itself a binding: the view found
 * at shopping_layout_sprint_service is passed to ShoppingLayoutSprintServiceBinding.bind, so its
 * four children are resolved as well. Any view that is not found ends binding with a
 * NullPointerException that names its id.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.business.view.title.TitleView;
import com.valvozo.shopping.R;

public final class ShoppingFragmentSprintVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the nested service section, so its getRoot() is the view with id
   * shopping_layout_sprint_service inside rootView, not rootView itself.
   */
  @NonNull
  public final ShoppingLayoutSprintServiceBinding sprintServiceBinding;

  @NonNull
  public final SuperTextView sprintRuleButton;

  @NonNull
  public final TextView sprintVipDate;

  @NonNull
  public final ImageView sprintVipImage1;

  @NonNull
  public final ImageView sprintVipImage2;

  @NonNull
  public final LinearLayout sprintVipProgressList;

  @NonNull
  public final TitleView sprintVipTitle;

  @NonNull
  public final TextView sprintVipUpgradeButton;

  @NonNull
  public final TextView sprintVipUpgradeTitle;

  /**
   * Stores the given references without any lookup; bind is the path that first checks that each
   * view exists.
   */
  public ShoppingFragmentSprintVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShoppingLayoutSprintServiceBinding sprintServiceBinding,
      @NonNull SuperTextView sprintRuleButton, @NonNull TextView sprintVipDate,
      @NonNull ImageView sprintVipImage1, @NonNull ImageView sprintVipImage2,
      @NonNull LinearLayout sprintVipProgressList, @NonNull TitleView sprintVipTitle,
      @NonNull TextView sprintVipUpgradeButton, @NonNull TextView sprintVipUpgradeTitle) {
    this.rootView = rootView;
    this.sprintServiceBinding = sprintServiceBinding;
    this.sprintRuleButton = sprintRuleButton;
    this.sprintVipDate = sprintVipDate;
    this.sprintVipImage1 = sprintVipImage1;
    this.sprintVipImage2 = sprintVipImage2;
    this.sprintVipProgressList = sprintVipProgressList;
    this.sprintVipTitle = sprintVipTitle;
    this.sprintVipUpgradeButton = sprintVipUpgradeButton;
    this.sprintVipUpgradeTitle = sprintVipUpgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingFragmentSprintVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the inflated root gets no layout
    // params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingFragmentSprintVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.shopping_fragment_sprint_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShoppingFragmentSprintVipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the first missing view can be reported.
    int id;
    // Each lookup sets id before calling findViewById and breaks out of this block on null, so the
    // code after the block runs only on a miss, with id holding the failing lookup. Order matters:
    // if both sprint_vip_date and sprint_vip_img1 are absent, the error names sprint_vip_date.
    missingId: {
      id = R.id.shopping_layout_sprint_service;
      View shoppingLayoutSprintService = rootView.findViewById(id);
      if (shoppingLayoutSprintService == null) {
        break missingId;
      }
      // The nested bind checks its own four ids, so a missing child there throws from that method,
      // naming the child's id, before any lookup below runs.
      ShoppingLayoutSprintServiceBinding binding_shoppingLayoutSprintService = ShoppingLayoutSprintServiceBinding.bind(shoppingLayoutSprintService);

      id = R.id.shopping_sprint_rule_btn;
      SuperTextView sprintRuleButton = rootView.findViewById(id);
      if (sprintRuleButton == null) {
        break missingId;
      }

      id = R.id.sprint_vip_date;
      TextView sprintVipDate = rootView.findViewById(id);
      if (sprintVipDate == null) {
        break missingId;
      }

      id = R.id.sprint_vip_img1;
      ImageView sprintVipImage1 = rootView.findViewById(id);
      if (sprintVipImage1 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_img2;
      ImageView sprintVipImage2 = rootView.findViewById(id);
      if (sprintVipImage2 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_progress_list;
      LinearLayout sprintVipProgressList = rootView.findViewById(id);
      if (sprintVipProgressList == null) {
        break missingId;
      }

      id = R.id.sprint_vip_title;
      TitleView sprintVipTitle = rootView.findViewById(id);
      if (sprintVipTitle == null) {
        break missingId;
      }

      id = R.id.sprint_vip_upgrade_btn;
      TextView sprintVipUpgradeButton = rootView.findViewById(id);
      if (sprintVipUpgradeButton == null) {
        break missingId;
      }

      id = R.id.sprint_vip_upgrade_title;
      TextView sprintVipUpgradeTitle = rootView.findViewById(id);
      if (sprintVipUpgradeTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException is thrown
      // even though every id was found.
      return new ShoppingFragmentSprintVipBinding((ConstraintLayout) rootView,
          binding_shoppingLayoutSprintService, sprintRuleButton, sprintVipDate, sprintVipImage1,
          sprintVipImage2, sprintVipProgressList, sprintVipTitle, sprintVipUpgradeButton,
          sprintVipUpgradeTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/sprint_vip_title when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
