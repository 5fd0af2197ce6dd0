/*
 * Finds the five views of the life home's page-group layout by id and keeps them in final fields.
 * inflate adds the merge layout to the parent and passes that parent to bind. bind looks up each
 * view under it in a fixed order. It returns a binding only when all five are found; otherwise it
 * throws, naming the first id that was missing.
 */
package com.valvozo.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valvozo.life.R;

/**
 * Holds the life home's page group: the top list, the left type list and the right card with its
 * title and list. The layout is a merge, so the root is the parent it was inflated into.
 */
public final class LifeLayoutIndexEpoxyGroupItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EpoxyRecyclerView topRecyclerView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RecyclerView rightRecyclerView;

  private LifeLayoutIndexEpoxyGroupItemBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView topRecyclerView, @NonNull RecyclerView leftRecyclerView,
      @NonNull CardView cardView, @NonNull TextView rightTitle,
      @NonNull RecyclerView rightRecyclerView) {
    this.rootView = rootView;
    this.topRecyclerView = topRecyclerView;
    this.leftRecyclerView = leftRecyclerView;
    this.cardView = cardView;
    this.rightTitle = rightTitle;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutIndexEpoxyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into its parent.
    inflater.inflate(R.layout.life_layout_index_epoxy_group_item, parent);
    // The lookup starts at the parent. If the parent already holds an earlier view with one of
    // these ids, findViewById returns that earlier view.
    return bind(parent);
  }

  @NonNull
  public static LifeLayoutIndexEpoxyGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after the labeled block exits early, id still names
    // the view that was not found.
    int id;
    // A null lookup breaks out of this block and skips the constructor. Only when all five lookups
    // succeed does the return inside run.
    missingId: {
      id = R.id.topRecyclerView;
      EpoxyRecyclerView topRecyclerView = rootView.findViewById(id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      return new LifeLayoutIndexEpoxyGroupItemBinding(rootView, topRecyclerView, leftRecyclerView,
          cardView, rightTitle, rightRecyclerView);
    }
    // getResourceName turns the int id into its qualified name, such as package:id/entry, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
