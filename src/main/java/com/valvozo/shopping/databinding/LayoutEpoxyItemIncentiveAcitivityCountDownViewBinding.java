/*
 * A view binding for an incentive-activity count-down item layout. bind looks up six required
 * child views by id under the given root and wraps them, together with the root, in a holder whose
 * fields never change. getRoot returns that root. The lookups run in a fixed order and stop at the
 * first missing view, whose resource name goes into a NullPointerException.
 */
package com.valvozo.shopping.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.shopping.R;

public final class LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SuperTextView layerInnerBackground;

  @NonNull
  public final SuperTextView layerOuterBackground;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores the given views as they are; null checks happen in bind, not here.
   */
  public LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding(@NonNull View rootView,
      @NonNull SuperTextView layerInnerBackground, @NonNull SuperTextView layerOuterBackground,
      @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull TextView tvDesc,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.layerInnerBackground = layerInnerBackground;
    this.layerOuterBackground = layerOuterBackground;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvDesc = tvDesc;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    // Lookups run in this fixed order, and id is reassigned before each one, so on a break it
    // names the view that was not found.
    missingId: {
      id = R.id.layerInnerBackground;
      SuperTextView layerInnerBackground = rootView.findViewById(id);
      if (layerInnerBackground == null) {
        break missingId;
      }

      id = R.id.layerOuterBackground;
      SuperTextView layerOuterBackground = rootView.findViewById(id);
      if (layerOuterBackground == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new LayoutEpoxyItemIncentiveAcitivityCountDownViewBinding(rootView,
          layerInnerBackground, layerOuterBackground, spaceBottom, spaceTop, tvDesc, tvTimer);
    }
    // Turns the numeric id into its resource name for the message; if spaceTop is missing, id
    // still holds R.id.spaceTop and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
