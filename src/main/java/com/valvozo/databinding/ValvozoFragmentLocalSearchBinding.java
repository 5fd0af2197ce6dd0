/*
 * Binds the local search screen layout to a typed holder, so callers reach its views through
 * fields rather than through repeated id lookups. Either inflate overload creates the layout and
 * hands its root to bind. Bind looks up the required views in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The holder keeps no other state: its
 * fields are final and are set once by the constructor.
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

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds typed references to the views of the valvozo_fragment_local_search layout. Every one is
 * required, so an instance only comes from bind after all twelve children and the root were found.
 */
public final class ValvozoFragmentLocalSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView valvozoLocalSearchBack;

  @NonNull
  public final ImageView valvozoLocalSearchBarBg;

  @NonNull
  public final ConstraintLayout valvozoLocalSearchBarLayout;

  @NonNull
  public final TextView valvozoLocalSearchBtn;

  @NonNull
  public final ImageView valvozoLocalSearchClear;

  @NonNull
  public final EditText valvozoLocalSearchContent;

  @NonNull
  public final ImageView valvozoLocalSearchEmpty;

  @NonNull
  public final FlowLayout valvozoLocalSearchHistory;

  @NonNull
  public final ConstraintLayout valvozoLocalSearchHistoryContainer;

  @NonNull
  public final LinearLayout valvozoLocalSearchNoData;

  @NonNull
  public final RecyclerView valvozoLocalSearchRecycler;

  @NonNull
  public final SmartRefreshLayout valvozoLocalSearchRefresh;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; bind is the path
   * that checks each one before calling it.
   */
  public ValvozoFragmentLocalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView valvozoLocalSearchBack, @NonNull ImageView valvozoLocalSearchBarBg,
      @NonNull ConstraintLayout valvozoLocalSearchBarLayout, @NonNull TextView valvozoLocalSearchBtn,
      @NonNull ImageView valvozoLocalSearchClear, @NonNull EditText valvozoLocalSearchContent,
      @NonNull ImageView valvozoLocalSearchEmpty, @NonNull FlowLayout valvozoLocalSearchHistory,
      @NonNull ConstraintLayout valvozoLocalSearchHistoryContainer,
      @NonNull LinearLayout valvozoLocalSearchNoData, @NonNull RecyclerView valvozoLocalSearchRecycler,
      @NonNull SmartRefreshLayout valvozoLocalSearchRefresh) {
    this.rootView = rootView;
    this.valvozoLocalSearchBack = valvozoLocalSearchBack;
    this.valvozoLocalSearchBarBg = valvozoLocalSearchBarBg;
    this.valvozoLocalSearchBarLayout = valvozoLocalSearchBarLayout;
    this.valvozoLocalSearchBtn = valvozoLocalSearchBtn;
    this.valvozoLocalSearchClear = valvozoLocalSearchClear;
    this.valvozoLocalSearchContent = valvozoLocalSearchContent;
    this.valvozoLocalSearchEmpty = valvozoLocalSearchEmpty;
    this.valvozoLocalSearchHistory = valvozoLocalSearchHistory;
    this.valvozoLocalSearchHistoryContainer = valvozoLocalSearchHistoryContainer;
    this.valvozoLocalSearchNoData = valvozoLocalSearchNoData;
    this.valvozoLocalSearchRecycler = valvozoLocalSearchRecycler;
    this.valvozoLocalSearchRefresh = valvozoLocalSearchRefresh;
  }

  /**
   * Narrows the View return of ViewBinding to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static ValvozoFragmentLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand afterwards, so the parent only supplies
   * layout parameters during inflation; passing true requires a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ValvozoFragmentLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_local_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs even after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentLocalSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // skipping the return and landing on the throw below; only when all twelve lookups succeed
    // does the return run.
    missingId: {
      // Checks run top to bottom, so if several views are absent the one reported is the earliest
      // in this order, here the back view's id.
      id = R.id.valvozo_local_search_back;
      ImageView valvozoLocalSearchBack = rootView.findViewById(id);
      if (valvozoLocalSearchBack == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_bar_bg;
      ImageView valvozoLocalSearchBarBg = rootView.findViewById(id);
      if (valvozoLocalSearchBarBg == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_bar_layout;
      ConstraintLayout valvozoLocalSearchBarLayout = rootView.findViewById(id);
      if (valvozoLocalSearchBarLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_btn;
      TextView valvozoLocalSearchBtn = rootView.findViewById(id);
      if (valvozoLocalSearchBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_clear;
      ImageView valvozoLocalSearchClear = rootView.findViewById(id);
      if (valvozoLocalSearchClear == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_content;
      EditText valvozoLocalSearchContent = rootView.findViewById(id);
      if (valvozoLocalSearchContent == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_empty;
      ImageView valvozoLocalSearchEmpty = rootView.findViewById(id);
      if (valvozoLocalSearchEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_history;
      FlowLayout valvozoLocalSearchHistory = rootView.findViewById(id);
      if (valvozoLocalSearchHistory == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_history_container;
      ConstraintLayout valvozoLocalSearchHistoryContainer = rootView.findViewById(id);
      if (valvozoLocalSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_no_data;
      LinearLayout valvozoLocalSearchNoData = rootView.findViewById(id);
      if (valvozoLocalSearchNoData == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_recycler;
      RecyclerView valvozoLocalSearchRecycler = rootView.findViewById(id);
      if (valvozoLocalSearchRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_local_search_refresh;
      SmartRefreshLayout valvozoLocalSearchRefresh = rootView.findViewById(id);
      if (valvozoLocalSearchRefresh == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ValvozoFragmentLocalSearchBinding((ConstraintLayout) rootView,
          valvozoLocalSearchBack, valvozoLocalSearchBarBg, valvozoLocalSearchBarLayout,
          valvozoLocalSearchBtn, valvozoLocalSearchClear, valvozoLocalSearchContent,
          valvozoLocalSearchEmpty, valvozoLocalSearchHistory, valvozoLocalSearchHistoryContainer,
          valvozoLocalSearchNoData, valvozoLocalSearchRecycler, valvozoLocalSearchRefresh);
    }
    // The message uses the full resource name in the form package:id/entry, such as
    // ...:id/valvozo_local_search_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name, for example the prefix plus
    // ...:id/valvozo_local_search_refresh when only the refresh layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
