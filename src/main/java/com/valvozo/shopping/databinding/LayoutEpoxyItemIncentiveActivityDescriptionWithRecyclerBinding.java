/*
 * A view binding for an incentive-activity description layout that holds a title image, two
 * SuperTextView background layers, a RecyclerView, two spacers and top and bottom text views. The
 * static bind finds each of the eight children by id under the given root and passes them to the
 * constructor, and getRoot hands back that root. Lookups stop at the first child that is not
 * found, so only one missing id is ever reported, even if several are absent.
 */
package com.valvozo.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.shopping.R;

public final class LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final SuperTextView layerInnerBackground;

  @NonNull
  public final SuperTextView layerOuterBackground;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTopDesc;

  /**
   * Assigns references only and does no lookups or checks, so callers that skip bind must pass
   * views that are present.
   */
  public LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding(@NonNull View rootView,
      @NonNull ImageView imageTitle, @NonNull SuperTextView layerInnerBackground,
      @NonNull SuperTextView layerOuterBackground, @NonNull RecyclerView recycler,
      @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull TextView tvBottomDesc,
      @NonNull TextView tvTopDesc) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.layerInnerBackground = layerInnerBackground;
    this.layerOuterBackground = layerOuterBackground;
    this.recycler = recycler;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvBottomDesc = tvBottomDesc;
    this.tvTopDesc = tvTopDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    // Each step sets id first and then looks it up; a null result breaks out with id still naming
    // that view.
    missingId: {
      id = R.id.imageTitle;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.tvBottomDesc;
      TextView tvBottomDesc = rootView.findViewById(id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      TextView tvTopDesc = rootView.findViewById(id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new LayoutEpoxyItemIncentiveActivityDescriptionWithRecyclerBinding(rootView,
          imageTitle, layerInnerBackground, layerOuterBackground, recycler, spaceBottom, spaceTop,
          tvBottomDesc, tvTopDesc);
    }
    // Builds the error from the resource name of the failed id; if recycler and tvTopDesc are both
    // missing, recycler is checked first, so only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
