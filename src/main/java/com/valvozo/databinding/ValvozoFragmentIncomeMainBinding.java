/*
 * Exposes the income views through one object. inflate builds the layout and passes its root to
 * bind, which finds five required children by ID, including the list, and casts the root to
 * ConstraintLayout before building the binding. Any absent ID stops the lookups and raises an
 * exception that names it, so a returned binding always holds every view.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_income_main: the header image, back button, total income and its title, and the income sections list.
 */
public final class ValvozoFragmentIncomeMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView headerImg;

  /**
   * Income list; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView valvozoIncomeMainTotal;

  @NonNull
  public final TextView valvozoIncomeMainTotalTitle;

  public ValvozoFragmentIncomeMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView headerImg, @NonNull RecyclerView recyclerView, @NonNull TextView valvozoIncomeMainTotal, @NonNull TextView valvozoIncomeMainTotalTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerImg = headerImg;
    this.recyclerView = recyclerView;
    this.valvozoIncomeMainTotal = valvozoIncomeMainTotal;
    this.valvozoIncomeMainTotalTitle = valvozoIncomeMainTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type lets callers use the ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentIncomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentIncomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the new root for bind, while parent, if any,
    // supplies layout parameters; addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_income_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentIncomeMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the failing ID in place for the error
    // message.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = rootView.findViewById(id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.valvozo_income_main_total;
      TextView valvozoIncomeMainTotal = rootView.findViewById(id);
      if (valvozoIncomeMainTotal == null) {
        break missingId;
      }

      id = R.id.valvozo_income_main_total_title;
      TextView valvozoIncomeMainTotalTitle = rootView.findViewById(id);
      if (valvozoIncomeMainTotalTitle == null) {
        break missingId;
      }

      // All five views were found; the root cast fails with ClassCastException if bind was given a
      // view that is not a ConstraintLayout.
      return new ValvozoFragmentIncomeMainBinding((ConstraintLayout) rootView, backBtn, headerImg, recyclerView, valvozoIncomeMainTotal, valvozoIncomeMainTotalTitle);
    }
    // For example, if recycler_view is missing, the lookups for the two total text views never run
    // and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
