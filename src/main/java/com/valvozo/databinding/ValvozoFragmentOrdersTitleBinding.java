/*
 * Binds the title bar layout. bind finds five required children, two ImageViews and three
 * TextViews, in a fixed order and uses the root ConstraintLayout itself for the layout field.
 * inflate builds the tree before calling bind. The first missing child aborts binding with a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Binds the title bar. The root ConstraintLayout is also exposed as valvozoOrdersTitleLayout.
 */
public final class ValvozoFragmentOrdersTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView valvozoOrdersBack;

  @NonNull
  public final TextView valvozoOrdersFliterBtn;

  @NonNull
  public final TextView valvozoOrdersHelpFlag;

  @NonNull
  public final ImageView valvozoOrdersSearchFlag;

  @NonNull
  public final TextView valvozoOrdersTitle;

  @NonNull
  public final ConstraintLayout valvozoOrdersTitleLayout;

  public ValvozoFragmentOrdersTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView valvozoOrdersBack, @NonNull TextView valvozoOrdersFliterBtn,
      @NonNull TextView valvozoOrdersHelpFlag, @NonNull ImageView valvozoOrdersSearchFlag,
      @NonNull TextView valvozoOrdersTitle, @NonNull ConstraintLayout valvozoOrdersTitleLayout) {
    this.rootView = rootView;
    this.valvozoOrdersBack = valvozoOrdersBack;
    this.valvozoOrdersFliterBtn = valvozoOrdersFliterBtn;
    this.valvozoOrdersHelpFlag = valvozoOrdersHelpFlag;
    this.valvozoOrdersSearchFlag = valvozoOrdersSearchFlag;
    this.valvozoOrdersTitle = valvozoOrdersTitle;
    this.valvozoOrdersTitleLayout = valvozoOrdersTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the title root, not parent. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the mine or team binding, rootView is the view found under
   * valvozo_orders_title_layout, so these lookups search only within that subtree.
   */
  @NonNull
  public static ValvozoFragmentOrdersTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvozo_orders_back;
      // A view of the wrong type throws ClassCastException at the assignment, not the missing-view
      // exception below.
      ImageView valvozoOrdersBack = rootView.findViewById(id);
      if (valvozoOrdersBack == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_fliter_btn;
      TextView valvozoOrdersFliterBtn = rootView.findViewById(id);
      if (valvozoOrdersFliterBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_help_flag;
      TextView valvozoOrdersHelpFlag = rootView.findViewById(id);
      if (valvozoOrdersHelpFlag == null) {
        break missingId;
      }

      id = R.id.valvozo_orders_search_flag;
      ImageView valvozoOrdersSearchFlag = rootView.findViewById(id);
      if (valvozoOrdersSearchFlag == null) {
        break missingId;
      }

      // valvozo_orders_title is the last lookup, so if it alone is missing, id still holds it when
      // the message is built.
      id = R.id.valvozo_orders_title;
      TextView valvozoOrdersTitle = rootView.findViewById(id);
      if (valvozoOrdersTitle == null) {
        break missingId;
      }

      // The layout field needs no lookup; the root is cast instead. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all five children were found.
      ConstraintLayout valvozoOrdersTitleLayout = (ConstraintLayout) rootView;

      return new ValvozoFragmentOrdersTitleBinding((ConstraintLayout) rootView, valvozoOrdersBack,
          valvozoOrdersFliterBtn, valvozoOrdersHelpFlag, valvozoOrdersSearchFlag, valvozoOrdersTitle,
          valvozoOrdersTitleLayout);
    }
    // Reached only through a break; id then holds the id of the first of the five lookups that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
