/*
 * Holds the views of the shopping_fragment_sprint_introduce layout, rooted in a ConstraintLayout:
 * a title, a sign text, a rule button and eight numbered image views. bind resolves eleven
 * children by id in a fixed order and takes introduceLayout from the root rather than from a
 * lookup. It throws on the first id it cannot find. The inflate overloads add only inflation and
 * optional attachment before delegating to bind.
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

import com.coorchice.library.SuperTextView;
import com.valvozo.business.view.title.TitleView;
import com.valvozo.shopping.R;

public final class ShoppingFragmentSprintIntroduceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sign;

  /**
   * introduceImg1 to introduceImg8 map one to one onto the ids ending img1 to img8; bind checks
   * them in ascending order, so when several images are missing the lowest-numbered one is
   * reported.
   */
  @NonNull
  public final ImageView introduceImg1;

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
  public final SuperTextView ruleBtn;

  /**
   * Sprint introduction layout
   */
  @NonNull
  public final ConstraintLayout introduceLayout;

  /**
   * Sprint introduction title
   */
  @NonNull
  public final TitleView introduceTitle;

  /**
   * Copies the thirteen references without checks; bind passes the root view as both rootView and
   * introduceLayout.
   */
  public ShoppingFragmentSprintIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sign, @NonNull ImageView introduceImg1, @NonNull ImageView introduceImg2,
      @NonNull ImageView introduceImg3, @NonNull ImageView introduceImg4,
      @NonNull ImageView introduceImg5, @NonNull ImageView introduceImg6,
      @NonNull ImageView introduceImg7, @NonNull ImageView introduceImg8,
      @NonNull SuperTextView ruleBtn, @NonNull ConstraintLayout introduceLayout,
      @NonNull TitleView introduceTitle) {
    this.root = rootView;
    this.sign = sign;
    this.introduceImg1 = introduceImg1;
    this.introduceImg2 = introduceImg2;
    this.introduceImg3 = introduceImg3;
    this.introduceImg4 = introduceImg4;
    this.introduceImg5 = introduceImg5;
    this.introduceImg6 = introduceImg6;
    this.introduceImg7 = introduceImg7;
    this.introduceImg8 = introduceImg8;
    this.ruleBtn = ruleBtn;
    this.introduceLayout = introduceLayout;
    this.introduceTitle = introduceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingFragmentSprintIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingFragmentSprintIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is left to addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_fragment_sprint_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingFragmentSprintIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return and into the throw, with id still set
    // to the id that failed; for example, a missing introduceImg5 leaves id at
    // shopping_sprint_intruduce_img5 after sign and the first four images have been found.
    missingId: {
      id = R.id.shopping_sprint_introduce_sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_intruduce_img1;
      ImageView introduceImg1 = rootView.findViewById(id);
      if (introduceImg1 == null) {
        break missingId;
      }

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

      id = R.id.shopping_sprint_rule_btn;
      SuperTextView ruleBtn = rootView.findViewById(id);
      if (ruleBtn == null) {
        break missingId;
      }

      // Cast directly from the root with no id, so introduceLayout and root are one object;
      // because the cast sits between the ruleBtn and title lookups, a root of the wrong type
      // fails here with ClassCastException only after the first ten lookups succeed.
      ConstraintLayout introduceLayout = (ConstraintLayout) rootView;

      // The title lookup runs last, so it is the only view whose absence is reported after the
      // root cast has passed.
      id = R.id.sprint_intruduce_title;
      TitleView introduceTitle = rootView.findViewById(id);
      if (introduceTitle == null) {
        break missingId;
      }

      return new ShoppingFragmentSprintIntroduceBinding((ConstraintLayout) rootView, sign,
          introduceImg1, introduceImg2, introduceImg3, introduceImg4, introduceImg5, introduceImg6,
          introduceImg7, introduceImg8, ruleBtn, introduceLayout, introduceTitle);
    }
    // The failing id is turned into its package-qualified resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
