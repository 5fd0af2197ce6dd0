/*
 * Binds the three views of the sprint progress item layout, a progress bar and two text views, to
 * final fields. inflate loads shopping_layout_item_sprint_progress and passes its root to bind,
 * which looks up each id under that root. A NullPointerException naming the first id not found
 * ends binding.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.shopping.R;

public final class ShoppingLayoutItemSprintProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar sprintVipProgressbar;

  @NonNull
  public final TextView sprintVipPromote;

  @NonNull
  public final TextView sprintVipPromoteNum;

  public ShoppingLayoutItemSprintProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar sprintVipProgressbar, @NonNull TextView sprintVipPromote,
      @NonNull TextView sprintVipPromoteNum) {
    this.rootView = rootView;
    this.sprintVipProgressbar = sprintVipProgressbar;
    this.sprintVipPromote = sprintVipPromote;
    this.sprintVipPromoteNum = sprintVipPromoteNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingLayoutItemSprintProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the item detached; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingLayoutItemSprintProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root. parent, when given, only
    // supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.shopping_layout_item_sprint_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingLayoutItemSprintProgressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the first missing view can be reported.
    int id;
    // Lookups run in the order progressbar, promote, promote_num. The first null leaves id at that
    // entry and jumps past the return to the error below.
    missingId: {
      id = R.id.sprint_vip_progressbar;
      ProgressBar sprintVipProgressbar = rootView.findViewById(id);
      if (sprintVipProgressbar == null) {
        break missingId;
      }

      id = R.id.sprint_vip_promote;
      TextView sprintVipPromote = rootView.findViewById(id);
      if (sprintVipPromote == null) {
        break missingId;
      }

      id = R.id.sprint_vip_promote_num;
      TextView sprintVipPromoteNum = rootView.findViewById(id);
      if (sprintVipPromoteNum == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ShoppingLayoutItemSprintProgressBinding((ConstraintLayout) rootView,
          sprintVipProgressbar, sprintVipPromote, sprintVipPromoteNum);
    }
    // For example, a layout lacking sprint_vip_promote gives a message ending in
    // id/sprint_vip_promote, and promote_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
