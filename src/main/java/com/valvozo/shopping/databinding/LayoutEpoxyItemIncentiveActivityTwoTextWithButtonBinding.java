/*
 * A view binding for an incentive-activity layout with a SuperTextView button, a title image, two
 * background layers, two spacers and four numbered text views. The static bind looks up all ten
 * children by id under the given root, in declared field order, and passes them to the
 * constructor; getRoot returns that root. A missing child stops the search at once, and its
 * resource name is put into a NullPointerException, so only the first absent view is ever named.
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

public final class LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The button is a SuperTextView, like the two background layers, not an Android Button widget.
   */
  @NonNull
  public final SuperTextView button;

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
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Assigns references only; all null checks happen in bind.
   */
  public LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding(@NonNull View rootView,
      @NonNull SuperTextView button, @NonNull ImageView imageTitle,
      @NonNull SuperTextView layerInnerBackground, @NonNull SuperTextView layerOuterBackground,
      @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull TextView tvFirst,
      @NonNull TextView tvForth, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.button = button;
    this.imageTitle = imageTitle;
    this.layerInnerBackground = layerInnerBackground;
    this.layerOuterBackground = layerOuterBackground;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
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
  public static LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    // Lookups start with button; each sets id before searching, so a break leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.button;
      SuperTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.tvFirst;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      // tvForth is checked before tvSecond and tvThird because the order follows the names; with
      // tvForth and tvThird both missing, tvForth is reported.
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

      // Reached only after all ten views have been found.
      return new LayoutEpoxyItemIncentiveActivityTwoTextWithButtonBinding(rootView, button,
          imageTitle, layerInnerBackground, layerOuterBackground, spaceBottom, spaceTop, tvFirst,
          tvForth, tvSecond, tvThird);
    }
    // Converts the failed id into its resource name so the exception identifies the missing entry;
    // for example, a missing button gives the name for R.id.button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
