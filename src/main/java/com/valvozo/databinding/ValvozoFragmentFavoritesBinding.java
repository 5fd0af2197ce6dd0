/*
 * Binds the favorites fragment layout, whose root is a LinearLayout. inflate builds
 * R.layout.valvozo_fragment_favorites and bind finds the delete controls, the empty view, the
 * list, the refresh layout and the included title, then builds the instance. The title include is
 * wrapped in ValvozoLayoutItemFragmentTitleBinding, the same type the fans search binding uses for
 * its title. The first missing id ends binding with a NullPointerException naming it.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

public final class ValvozoFragmentFavoritesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperTextView deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView deleteAllFlag;

  @NonNull
  public final LinearLayout favoritesEmpty;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final SmartRefreshLayout favoritesRefresh;

  /**
   * Found under R.id.valvozo_layout_item_fragment_title rather than a favorites-specific id,
   * unlike the fans search screen's title include.
   */
  @NonNull
  public final ValvozoLayoutItemFragmentTitleBinding title;

  /**
   * Stores the views as given; the null checks live in bind.
   */
  public ValvozoFragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView deleteBtn, @NonNull LinearLayout deleteLayout,
      @NonNull ImageView deleteAllFlag, @NonNull LinearLayout favoritesEmpty,
      @NonNull RecyclerView favoritesRecycler, @NonNull SmartRefreshLayout favoritesRefresh,
      @NonNull ValvozoLayoutItemFragmentTitleBinding title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.deleteAllFlag = deleteAllFlag;
    this.favoritesEmpty = favoritesEmpty;
    this.favoritesRecycler = favoritesRecycler;
    this.favoritesRefresh = favoritesRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add, if any, is done just below.
    View root = inflater.inflate(R.layout.valvozo_fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any add, so a lookup error leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentFavoritesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups follow field order; with the delete button and the list both missing, only
    // valvozo_favorites_delete_btn is reported.
    missingId: {
      id = R.id.valvozo_favorites_delete_btn;
      SuperTextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_favorites_delete_layout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_favorites_deleteall_flag;
      ImageView deleteAllFlag = rootView.findViewById(id);
      if (deleteAllFlag == null) {
        break missingId;
      }

      id = R.id.valvozo_favorites_empty;
      LinearLayout favoritesEmpty = rootView.findViewById(id);
      if (favoritesEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_favorites_recycler;
      RecyclerView favoritesRecycler = rootView.findViewById(id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_favorites_refresh;
      SmartRefreshLayout favoritesRefresh = rootView.findViewById(id);
      if (favoritesRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_layout_item_fragment_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is checked last, so an error from inside it arises only after every other view
      // here was found.
      ValvozoLayoutItemFragmentTitleBinding binding_title = ValvozoLayoutItemFragmentTitleBinding.bind(title);

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException instead.
      return new ValvozoFragmentFavoritesBinding((LinearLayout) rootView, deleteBtn, deleteLayout,
          deleteAllFlag, favoritesEmpty, favoritesRecycler, favoritesRefresh, binding_title);
    }
    // Reached only by a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
