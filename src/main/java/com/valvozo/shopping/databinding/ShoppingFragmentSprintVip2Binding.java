/*
 * Holds the views of the shopping_fragment_sprint_vip2 layout, rooted in a ConstraintLayout. These
 * are three condition texts, seven numbered images, a VIP image, a progress background with two
 * progress lists, a title, and an upgrade button, spacer and title. bind looks up all eighteen
 * children by id in field order and throws naming the first one it cannot find, so a returned
 * instance never holds null. No field other than root is taken from the root view itself.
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

import com.valvozo.business.view.title.TitleView;
import com.valvozo.shopping.R;

public final class ShoppingFragmentSprintVip2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView conditionDesc;

  @NonNull
  public final TextView conditionTitle1;

  @NonNull
  public final TextView conditionTitle2;

  /**
   * introduceImg2 to introduceImg8 use the same id names as the images in the sprint introduce
   * binding, but findViewById searches only this binding's root and its descendants, so the two
   * bindings never reach each other's views.
   */
  @NonNull
  public final ImageView introduceImg2;

  @NonNull
  public final ImageView introduceImg3;

  @NonNull
  public final ImageView introduceImg4;

  @NonNull
  public final ImageView introduceImg5;

  @NonNull
  public final ImageView introduceImg6;

  @NonNull
  public final ImageView introduceImg7;

  @NonNull
  public final ImageView introduceImg8;

  @NonNull
  public final ImageView vipImg1;

  @NonNull
  public final ImageView vipProgressBg;

  /**
   * bind only checks that the two progress lists exist; their children are not looked up or held
   * here.
   */
  @NonNull
  public final LinearLayout vipProgressList1;

  @NonNull
  public final LinearLayout vipProgressList2;

  @NonNull
  public final TitleView vipTitle;

  @NonNull
  public final TextView vipUpgradeBtn;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout makes
   * binding throw even though nothing visible changes.
   */
  @NonNull
  public final Space vipUpgradeSpace1;

  @NonNull
  public final TextView vipUpgradeTitle;

  /**
   * Copies the nineteen references without checks; bind is the path that guarantees each is
   * non-null.
   */
  public ShoppingFragmentSprintVip2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionDesc, @NonNull TextView conditionTitle1,
      @NonNull TextView conditionTitle2, @NonNull ImageView introduceImg2,
      @NonNull ImageView introduceImg3, @NonNull ImageView introduceImg4,
      @NonNull ImageView introduceImg5, @NonNull ImageView introduceImg6,
      @NonNull ImageView introduceImg7, @NonNull ImageView introduceImg8,
      @NonNull ImageView vipImg1, @NonNull ImageView vipProgressBg,
      @NonNull LinearLayout vipProgressList1, @NonNull LinearLayout vipProgressList2,
      @NonNull TitleView vipTitle, @NonNull TextView vipUpgradeBtn,
      @NonNull Space vipUpgradeSpace1, @NonNull TextView vipUpgradeTitle) {
    this.root = rootView;
    this.conditionDesc = conditionDesc;
    this.conditionTitle1 = conditionTitle1;
    this.conditionTitle2 = conditionTitle2;
    this.introduceImg2 = introduceImg2;
    this.introduceImg3 = introduceImg3;
    this.introduceImg4 = introduceImg4;
    this.introduceImg5 = introduceImg5;
    this.introduceImg6 = introduceImg6;
    this.introduceImg7 = introduceImg7;
    this.introduceImg8 = introduceImg8;
    this.vipImg1 = vipImg1;
    this.vipProgressBg = vipProgressBg;
    this.vipProgressList1 = vipProgressList1;
    this.vipProgressList2 = vipProgressList2;
    this.vipTitle = vipTitle;
    this.vipUpgradeBtn = vipUpgradeBtn;
    this.vipUpgradeSpace1 = vipUpgradeSpace1;
    this.vipUpgradeTitle = vipUpgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingFragmentSprintVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingFragmentSprintVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams; attaching is done by addView,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_fragment_sprint_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingFragmentSprintVip2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out past the return to the throw, leaving id at the failed lookup;
    // for example, if vipTitle is missing, the fourteen lookups before it succeed and the message
    // names sprint_vip_title.
    missingId: {
      id = R.id.shopping_sprint_condition_desc;
      TextView conditionDesc = rootView.findViewById(id);
      if (conditionDesc == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_condition_title1;
      TextView conditionTitle1 = rootView.findViewById(id);
      if (conditionTitle1 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_condition_title2;
      TextView conditionTitle2 = rootView.findViewById(id);
      if (conditionTitle2 == null) {
        break missingId;
      }

      // The seven image lookups run in ascending number, so when several are missing the one with
      // the lowest number is reported.
      id = R.id.shopping_sprint_intruduce_img2;
      ImageView introduceImg2 = rootView.findViewById(id);
      if (introduceImg2 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img3;
      ImageView introduceImg3 = rootView.findViewById(id);
      if (introduceImg3 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img4;
      ImageView introduceImg4 = rootView.findViewById(id);
      if (introduceImg4 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img5;
      ImageView introduceImg5 = rootView.findViewById(id);
      if (introduceImg5 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img6;
      ImageView introduceImg6 = rootView.findViewById(id);
      if (introduceImg6 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img7;
      ImageView introduceImg7 = rootView.findViewById(id);
      if (introduceImg7 == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img8;
      ImageView introduceImg8 = rootView.findViewById(id);
      if (introduceImg8 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_img1;
      ImageView vipImg1 = rootView.findViewById(id);
      if (vipImg1 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_progress_bg;
      ImageView vipProgressBg = rootView.findViewById(id);
      if (vipProgressBg == null) {
        break missingId;
      }

      id = R.id.sprint_vip_progress_list1;
      LinearLayout vipProgressList1 = rootView.findViewById(id);
      if (vipProgressList1 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_progress_list2;
      LinearLayout vipProgressList2 = rootView.findViewById(id);
      if (vipProgressList2 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_title;
      TitleView vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.sprint_vip_upgrade_btn;
      TextView vipUpgradeBtn = rootView.findViewById(id);
      if (vipUpgradeBtn == null) {
        break missingId;
      }

      // The spacer is checked like every other view; a missing one throws before vipUpgradeTitle
      // is even looked up.
      id = R.id.sprint_vip_upgrade_space1;
      Space vipUpgradeSpace1 = rootView.findViewById(id);
      if (vipUpgradeSpace1 == null) {
        break missingId;
      }

      id = R.id.sprint_vip_upgrade_title;
      TextView vipUpgradeTitle = rootView.findViewById(id);
      if (vipUpgradeTitle == null) {
        break missingId;
      }

      // The cast is the only place the root's type is checked; a root that is not a
      // ConstraintLayout fails here with ClassCastException, after all eighteen lookups have
      // succeeded.
      return new ShoppingFragmentSprintVip2Binding((ConstraintLayout) rootView, conditionDesc,
          conditionTitle1, conditionTitle2, introduceImg2, introduceImg3, introduceImg4,
          introduceImg5, introduceImg6, introduceImg7, introduceImg8, vipImg1, vipProgressBg,
          vipProgressList1, vipProgressList2, vipTitle, vipUpgradeBtn, vipUpgradeSpace1,
          vipUpgradeTitle);
    }
    // getResourceName converts the failing numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
