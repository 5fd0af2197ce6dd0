/*
 * Binds the fans search fragment layout to typed fields. inflate builds the tree from
 * R.layout.valvozo_fragment_fans_search and passes its root to bind, which finds each required
 * view by id, wraps the included title in a ValvozoLayoutItemFragmentTitleBinding and builds the
 * instance. Every field is final and refers to views of that one tree. Lookups run in a fixed
 * order, and the first missing id ends binding with a NullPointerException naming that resource.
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

public final class ValvozoFragmentFansSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchBarBg;

  /**
   * The search bar's own container, a separate ConstraintLayout nested under the one returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final LinearLayout searchEmpty;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final View searchDivider;

  /**
   * Binding for the included title; its inner views are reached through this object.
   */
  @NonNull
  public final ValvozoLayoutItemFragmentTitleBinding searchTitle;

  /**
   * Assigns fields only; bind is what guarantees none of the arguments is null.
   */
  public ValvozoFragmentFansSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchBarBg, @NonNull ConstraintLayout searchBarLayout,
      @NonNull TextView searchBtn, @NonNull ImageView searchClear,
      @NonNull EditText searchContent, @NonNull LinearLayout searchEmpty,
      @NonNull RecyclerView searchRecycler, @NonNull SmartRefreshLayout searchRefresh,
      @NonNull View searchDivider, @NonNull ValvozoLayoutItemFragmentTitleBinding searchTitle) {
    this.rootView = rootView;
    this.searchBarBg = searchBarBg;
    this.searchBarLayout = searchBarLayout;
    this.searchBtn = searchBtn;
    this.searchClear = searchClear;
    this.searchContent = searchContent;
    this.searchEmpty = searchEmpty;
    this.searchRecycler = searchRecycler;
    this.searchRefresh = searchRefresh;
    this.searchDivider = searchDivider;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentFansSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentFansSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive the root's layout params from it, even when the
    // root is not added.
    View root = inflater.inflate(R.layout.valvozo_fragment_fans_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any add, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentFansSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Checked in field order; if both the content field and the recycler are missing, the message
    // names only valvozo_fans_search_content.
    missingId: {
      id = R.id.valvozo_fans_search_bar_bg;
      ImageView searchBarBg = rootView.findViewById(id);
      if (searchBarBg == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_bar_layout;
      ConstraintLayout searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_btn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_content;
      EditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_empty;
      LinearLayout searchEmpty = rootView.findViewById(id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_recycler;
      RecyclerView searchRecycler = rootView.findViewById(id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_fans_search_refresh;
      SmartRefreshLayout searchRefresh = rootView.findViewById(id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_fragment_fans_search_devider;
      View searchDivider = rootView.findViewById(id);
      if (searchDivider == null) {
        break missingId;
      }

      // The title is an include. A missing include is reported with the include's id, while a
      // missing view inside it is reported by ValvozoLayoutItemFragmentTitleBinding.bind.
      id = R.id.valvozo_fragment_fans_search_title;
      View searchTitle = rootView.findViewById(id);
      if (searchTitle == null) {
        break missingId;
      }
      // This is the last lookup, so an error from inside the title can only arise once every other
      // view here has been found.
      ValvozoLayoutItemFragmentTitleBinding binding_searchTitle = ValvozoLayoutItemFragmentTitleBinding.bind(searchTitle);

      // The cast runs after all lookups, so a root of another type throws ClassCastException, not
      // the missing-view error.
      return new ValvozoFragmentFansSearchBinding((ConstraintLayout) rootView, searchBarBg,
          searchBarLayout, searchBtn, searchClear, searchContent, searchEmpty, searchRecycler,
          searchRefresh, searchDivider, binding_searchTitle);
    }
    // id still holds the value set just before the failing break, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
