/*
 * Builds a typed holder for one inflated upgrade-condition row, so callers reach its title,
 * progress bar and description without their own lookups. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an existing root straight to bind.
 * bind finds the three children by id and only then calls the constructor.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_layout_item_vip_progress, one upgrade condition row: its title, progress bar and description.
 */
public final class ValvozoLayoutItemVipProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final TextView itemTitle;

  public ValvozoLayoutItemVipProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc, @NonNull ProgressBar itemProgress, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemProgress = itemProgress;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemVipProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemVipProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the parent still supplies layout params,
    // and the view is added by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.valvozo_layout_item_vip_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemVipProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first child not
    // found. For example, without item_progress the lookups stop there and item_title is never
    // searched.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_progress;
      ProgressBar itemProgress = rootView.findViewById(id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's root element to be one.
      return new ValvozoLayoutItemVipProgressBinding((LinearLayout) rootView, itemDesc, itemProgress, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
