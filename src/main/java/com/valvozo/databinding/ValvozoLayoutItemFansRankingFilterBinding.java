/*
 * Binds one ranking filter row to final fields: a ConstraintLayout with a description TextView, a
 * selected-state ImageView and a divider View. The views come either from inflating
 * valvozo_layout_item_fans_ranking_filter or from an existing tree passed to bind. bind finds all
 * three by ID or throws a NullPointerException naming the first one absent.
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

public final class ValvozoLayoutItemFansRankingFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView selected;

  /**
   * A plain View found under toake_ranking_filter_devider, the only ID here with the toake_ prefix
   * rather than valvozo_.
   */
  @NonNull
  public final View devider;

  public ValvozoLayoutItemFansRankingFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView selected, @NonNull View devider) {
    this.rootView = rootView;
    this.desc = desc;
    this.selected = selected;
    this.devider = devider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemFansRankingFilterBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemFansRankingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the ConstraintLayout root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.valvozo_layout_item_fans_ranking_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemFansRankingFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvozo_ranking_filter_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_filter_selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // Checked last: a row that has the description and the selected image but lacks this divider
      // still fails, with the message naming toake_ranking_filter_devider.
      id = R.id.toake_ranking_filter_devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      return new ValvozoLayoutItemFansRankingFilterBinding((ConstraintLayout) rootView, desc,
          selected, devider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
