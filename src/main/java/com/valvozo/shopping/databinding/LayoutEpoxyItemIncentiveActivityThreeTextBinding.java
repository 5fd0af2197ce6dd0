/*
 * A view binding for an incentive-activity layout with a title image, two background layers, two
 * spacers and five numbered text views. The static bind finds all ten children by id under the
 * given root, in the order their fields are declared, and builds the holder; getRoot returns the
 * root. The first child that is not found ends the search and is named in a NullPointerException,
 * so a layout missing several views reports only one.
 */
package com.valvozo.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.shopping.R;

public final class LayoutEpoxyItemIncentiveActivityThreeTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final SuperTextView layerInnerBackground;

  @NonNull
  public final SuperTextView layerOuterBackground;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Assigns references only; it checks nothing, so every required view comes from bind's lookups.
   */
  public LayoutEpoxyItemIncentiveActivityThreeTextBinding(@NonNull View rootView,
      @NonNull ImageView imageTitle, @NonNull SuperTextView layerInnerBackground,
      @NonNull SuperTextView layerOuterBackground, @NonNull Space spaceBottom,
      @NonNull Space spaceTop, @NonNull TextView tvFifth, @NonNull TextView tvFirst,
      @NonNull TextView tvForth, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.layerInnerBackground = layerInnerBackground;
    this.layerOuterBackground = layerOuterBackground;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpoxyItemIncentiveActivityThreeTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    // id always holds the view being looked up, so a break leaves it pointing at the one that was
    // not found.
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

      // The text views are checked in name order, not display order: tvFifth comes before tvFirst,
      // so if both are missing the error names tvFifth.
      id = R.id.tvFifth;
      TextView tvFifth = rootView.findViewById(id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvForth;
      TextView tvForth = rootView.findViewById(id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new LayoutEpoxyItemIncentiveActivityThreeTextBinding(rootView, imageTitle,
          layerInnerBackground, layerOuterBackground, spaceBottom, spaceTop, tvFifth, tvFirst,
          tvForth, tvSecond, tvThird);
    }
    // Resolves the failed id to its resource name, so the exception says which entry the layout
    // lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
