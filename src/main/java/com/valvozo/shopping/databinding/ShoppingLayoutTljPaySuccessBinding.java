/*
 * Keeps direct references to the views of the shopping_layout_tlj_pay_success layout, so callers
 * need no lookups of their own. Both inflate overloads inflate that layout and pass its root to
 * bind, and bind also accepts a root that was inflated elsewhere. bind checks five child ids in a
 * fixed order and builds the binding only when it finds all five; otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.valvozo.shopping.R;

public final class ShoppingLayoutTljPaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView lifeTljAreaBtn;

  @NonNull
  public final ImageView lifeTljPayLogo;

  @NonNull
  public final TextView lifeTljPaySuccessDesc;

  @NonNull
  public final LeftBackCenterTextTitleView lifeTljPaySuccessTitle;

  @NonNull
  public final SuperTextView lifeTljReturnBtn;

  /**
   * Stores the views exactly as passed and does no lookup or null check of its own; bind is what
   * guarantees they were found.
   */
  public ShoppingLayoutTljPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lifeTljAreaBtn, @NonNull ImageView lifeTljPayLogo,
      @NonNull TextView lifeTljPaySuccessDesc,
      @NonNull LeftBackCenterTextTitleView lifeTljPaySuccessTitle,
      @NonNull SuperTextView lifeTljReturnBtn) {
    this.rootView = rootView;
    this.lifeTljAreaBtn = lifeTljAreaBtn;
    this.lifeTljPayLogo = lifeTljPayLogo;
    this.lifeTljPaySuccessDesc = lifeTljPaySuccessDesc;
    this.lifeTljPaySuccessTitle = lifeTljPaySuccessTitle;
    this.lifeTljReturnBtn = lifeTljReturnBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutTljPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutTljPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that fit
    // the parent, while the add happens below; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.shopping_layout_tlj_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutTljPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.life_tlj_area_btn;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // TextView here, so a view of another type under this id throws ClassCastException instead
      // of taking the missing-view path.
      TextView lifeTljAreaBtn = rootView.findViewById(id);
      if (lifeTljAreaBtn == null) {
        break missingId;
      }

      id = R.id.life_tlj_pay_logo;
      ImageView lifeTljPayLogo = rootView.findViewById(id);
      if (lifeTljPayLogo == null) {
        break missingId;
      }

      id = R.id.life_tlj_pay_success_desc;
      TextView lifeTljPaySuccessDesc = rootView.findViewById(id);
      if (lifeTljPaySuccessDesc == null) {
        break missingId;
      }

      id = R.id.life_tlj_pay_success_title;
      LeftBackCenterTextTitleView lifeTljPaySuccessTitle = rootView.findViewById(id);
      if (lifeTljPaySuccessTitle == null) {
        break missingId;
      }

      id = R.id.life_tlj_return_btn;
      SuperTextView lifeTljReturnBtn = rootView.findViewById(id);
      if (lifeTljReturnBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ShoppingLayoutTljPaySuccessBinding((ConstraintLayout) rootView, lifeTljAreaBtn,
          lifeTljPayLogo, lifeTljPaySuccessDesc, lifeTljPaySuccessTitle, lifeTljReturnBtn);
    }
    // id still holds the constant set just before the break, so a missing logo gives a message
    // ending in id/life_tlj_pay_logo; this missingId variable and the block label can share a name
    // because Java keeps labels separate from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
