/*
 * Gives typed, final references to the ten child views of the valvozo_fragment_order_search
 * layout, whose root is a ConstraintLayout, among them a RecyclerView, a SmartRefreshLayout and a
 * LeftBackCenterTextTitleView. The inflate overloads build the view tree and hand its root to
 * bind, which resolves each child by ID and constructs the binding only once none is missing. The
 * fields never change afterwards, so callers reach the same view instances through the binding for
 * as long as they hold it.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

public final class ValvozoFragmentOrderSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View valvozoFragmentOrderSearchDevider;

  @NonNull
  public final LeftBackCenterTextTitleView valvozoFragmentOrderSearchTitle;

  @NonNull
  public final ImageView valvozoOrderSearchBarBg;

  @NonNull
  public final ConstraintLayout valvozoOrderSearchBarLayout;

  @NonNull
  public final TextView valvozoOrderSearchBtn;

  @NonNull
  public final ImageView valvozoOrderSearchClear;

  @NonNull
  public final EditText valvozoOrderSearchContent;

  @NonNull
  public final LinearLayout valvozoOrderSearchEmpty;

  @NonNull
  public final RecyclerView valvozoOrderSearchRecycler;

  @NonNull
  public final SmartRefreshLayout valvozoOrderSearchRefresh;

  /**
   * Only stores what it is given; bind is the path that checks each argument is non-null first.
   */
  public ValvozoFragmentOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View valvozoFragmentOrderSearchDevider,
      @NonNull LeftBackCenterTextTitleView valvozoFragmentOrderSearchTitle,
      @NonNull ImageView valvozoOrderSearchBarBg,
      @NonNull ConstraintLayout valvozoOrderSearchBarLayout, @NonNull TextView valvozoOrderSearchBtn,
      @NonNull ImageView valvozoOrderSearchClear, @NonNull EditText valvozoOrderSearchContent,
      @NonNull LinearLayout valvozoOrderSearchEmpty, @NonNull RecyclerView valvozoOrderSearchRecycler,
      @NonNull SmartRefreshLayout valvozoOrderSearchRefresh) {
    this.rootView = rootView;
    this.valvozoFragmentOrderSearchDevider = valvozoFragmentOrderSearchDevider;
    this.valvozoFragmentOrderSearchTitle = valvozoFragmentOrderSearchTitle;
    this.valvozoOrderSearchBarBg = valvozoOrderSearchBarBg;
    this.valvozoOrderSearchBarLayout = valvozoOrderSearchBarLayout;
    this.valvozoOrderSearchBtn = valvozoOrderSearchBtn;
    this.valvozoOrderSearchClear = valvozoOrderSearchClear;
    this.valvozoOrderSearchContent = valvozoOrderSearchContent;
    this.valvozoOrderSearchEmpty = valvozoOrderSearchEmpty;
    this.valvozoOrderSearchRecycler = valvozoOrderSearchRecycler;
    this.valvozoOrderSearchRefresh = valvozoOrderSearchRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is built with no container layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attachment is done separately so the
    // returned view is the layout root itself.
    View root = inflater.inflate(R.layout.valvozo_fragment_order_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id on the first view not
    // found, checked from the divider down to the refresh layout; later views are then not looked
    // up at all.
    missingId: {
      id = R.id.valvozo_fragment_order_search_devider;
      // Typed as plain View, so this lookup accepts any kind of view with that ID.
      View valvozoFragmentOrderSearchDevider = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchDevider == null) {
        break missingId;
      }

      id = R.id.valvozo_fragment_order_search_title;
      // The generic findViewById result is cast on assignment; a view of another class under this
      // ID would fail with a ClassCastException rather than reach the null check.
      LeftBackCenterTextTitleView valvozoFragmentOrderSearchTitle = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_bar_bg;
      ImageView valvozoOrderSearchBarBg = rootView.findViewById(id);
      if (valvozoOrderSearchBarBg == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_bar_layout;
      ConstraintLayout valvozoOrderSearchBarLayout = rootView.findViewById(id);
      if (valvozoOrderSearchBarLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_btn;
      TextView valvozoOrderSearchBtn = rootView.findViewById(id);
      if (valvozoOrderSearchBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_clear;
      ImageView valvozoOrderSearchClear = rootView.findViewById(id);
      if (valvozoOrderSearchClear == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_content;
      EditText valvozoOrderSearchContent = rootView.findViewById(id);
      if (valvozoOrderSearchContent == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_empty;
      LinearLayout valvozoOrderSearchEmpty = rootView.findViewById(id);
      if (valvozoOrderSearchEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_recycler;
      RecyclerView valvozoOrderSearchRecycler = rootView.findViewById(id);
      if (valvozoOrderSearchRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_refresh;
      SmartRefreshLayout valvozoOrderSearchRefresh = rootView.findViewById(id);
      if (valvozoOrderSearchRefresh == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, the same type getRoot returns; any other type
      // fails this cast.
      return new ValvozoFragmentOrderSearchBinding((ConstraintLayout) rootView,
          valvozoFragmentOrderSearchDevider, valvozoFragmentOrderSearchTitle, valvozoOrderSearchBarBg,
          valvozoOrderSearchBarLayout, valvozoOrderSearchBtn, valvozoOrderSearchClear,
          valvozoOrderSearchContent, valvozoOrderSearchEmpty, valvozoOrderSearchRecycler,
          valvozoOrderSearchRefresh);
    }
    // Only a break reaches here; the ID left in id is turned into its resource name for the
    // exception message, so a layout lacking valvozo_order_search_clear reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
