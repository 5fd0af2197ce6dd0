/*
 * Binds the link conversion page's view tree, exposing seventeen child views and one nested
 * goods-row binding as final fields. inflate builds the tree from the layout resource, and bind
 * looks up eighteen ids in a fixed order, stopping at the first one that is absent. The goods row
 * is wrapped by its own binding partway through that sequence, between the copy button lookup and
 * the progress bar lookup. An instance is tied to one tree and holds no other state.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_transform, the link conversion page: header and guide images, the link input with clear, status and tips, the converted goods row, and the convert, copy and share buttons.
 */
public final class ValvozoFragmentTransformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout valvozoMeTransformContentLayout;

  @NonNull
  public final TextView valvozoMeTransformConvert;

  @NonNull
  public final TextView valvozoMeTransformCopy;

  /**
   * Binding of the goods row nested in this page's tree; its views are reached through that
   * binding's fields, not through lookups on rootView.
   */
  @NonNull
  public final ValvozoLayoutEpoxyItemGoodsBinding valvozoMeTransformGood;

  @NonNull
  public final ProgressBar valvozoMeTransformLoading;

  @NonNull
  public final TextView valvozoMeTransformShare;

  @NonNull
  public final TextView valvozoTransformNothing;

  @NonNull
  public final TextView valvozoTransformTips;

  @NonNull
  public final ImageView yjzlImage1;

  @NonNull
  public final ImageView yjzlImage2;

  @NonNull
  public final ImageView yjzlImage3;

  @NonNull
  public final ImageView yjzlImage4;

  @NonNull
  public final ImageView yjzlImage5;

  @NonNull
  public final ImageView yjzlImage6;

  public ValvozoFragmentTransformBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearButton, @NonNull ImageView headerImage, @NonNull EditText inputEdit, @NonNull TextView statusText, @NonNull LinearLayout valvozoMeTransformContentLayout, @NonNull TextView valvozoMeTransformConvert, @NonNull TextView valvozoMeTransformCopy, @NonNull ValvozoLayoutEpoxyItemGoodsBinding valvozoMeTransformGood, @NonNull ProgressBar valvozoMeTransformLoading, @NonNull TextView valvozoMeTransformShare, @NonNull TextView valvozoTransformNothing, @NonNull TextView valvozoTransformTips, @NonNull ImageView yjzlImage1, @NonNull ImageView yjzlImage2, @NonNull ImageView yjzlImage3, @NonNull ImageView yjzlImage4, @NonNull ImageView yjzlImage5, @NonNull ImageView yjzlImage6) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.headerImage = headerImage;
    this.inputEdit = inputEdit;
    this.statusText = statusText;
    this.valvozoMeTransformContentLayout = valvozoMeTransformContentLayout;
    this.valvozoMeTransformConvert = valvozoMeTransformConvert;
    this.valvozoMeTransformCopy = valvozoMeTransformCopy;
    this.valvozoMeTransformGood = valvozoMeTransformGood;
    this.valvozoMeTransformLoading = valvozoMeTransformLoading;
    this.valvozoMeTransformShare = valvozoMeTransformShare;
    this.valvozoTransformNothing = valvozoTransformNothing;
    this.valvozoTransformTips = valvozoTransformTips;
    this.yjzlImage1 = yjzlImage1;
    this.yjzlImage2 = yjzlImage2;
    this.yjzlImage3 = yjzlImage3;
    this.yjzlImage4 = yjzlImage4;
    this.yjzlImage5 = yjzlImage5;
    this.yjzlImage6 = yjzlImage6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's own layout size attributes get no layout
   * parameters until the caller attaches it.
   */
  @NonNull
  public static ValvozoFragmentTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching is done separately below, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the constructor's parameter order, and only the first missing id is ever
   * reported, because later lookups are skipped.
   */
  @NonNull
  public static ValvozoFragmentTransformBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.input_edit;
      // The generic findViewById result is cast on assignment, so if the element with id
      // input_edit is not an EditText or subclass, this throws ClassCastException instead of the
      // missing-view error.
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.valvozo_me_transform_content_layout;
      // The same assignment cast applies here: the content element must be a LinearLayout for the
      // lookup to succeed.
      LinearLayout valvozoMeTransformContentLayout = rootView.findViewById(id);
      if (valvozoMeTransformContentLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_me_transform_convert;
      TextView valvozoMeTransformConvert = rootView.findViewById(id);
      if (valvozoMeTransformConvert == null) {
        break missingId;
      }

      id = R.id.valvozo_me_transform_copy;
      TextView valvozoMeTransformCopy = rootView.findViewById(id);
      if (valvozoMeTransformCopy == null) {
        break missingId;
      }

      id = R.id.valvozo_me_transform_good;
      // Kept as a plain View; the goods binding's bind, called next, checks the views inside it.
      View valvozoMeTransformGood = rootView.findViewById(id);
      if (valvozoMeTransformGood == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the goods row surfaces from the
      // nested bind even when loading, share, the texts or the six images are also missing.
      ValvozoLayoutEpoxyItemGoodsBinding binding_valvozoMeTransformGood = ValvozoLayoutEpoxyItemGoodsBinding.bind(valvozoMeTransformGood);

      id = R.id.valvozo_me_transform_loading;
      ProgressBar valvozoMeTransformLoading = rootView.findViewById(id);
      if (valvozoMeTransformLoading == null) {
        break missingId;
      }

      id = R.id.valvozo_me_transform_share;
      TextView valvozoMeTransformShare = rootView.findViewById(id);
      if (valvozoMeTransformShare == null) {
        break missingId;
      }

      id = R.id.valvozo_transform_nothing;
      TextView valvozoTransformNothing = rootView.findViewById(id);
      if (valvozoTransformNothing == null) {
        break missingId;
      }

      id = R.id.valvozo_transform_tips;
      TextView valvozoTransformTips = rootView.findViewById(id);
      if (valvozoTransformTips == null) {
        break missingId;
      }

      id = R.id.yjzl_image1;
      ImageView yjzlImage1 = rootView.findViewById(id);
      if (yjzlImage1 == null) {
        break missingId;
      }

      id = R.id.yjzl_image2;
      ImageView yjzlImage2 = rootView.findViewById(id);
      if (yjzlImage2 == null) {
        break missingId;
      }

      id = R.id.yjzl_image3;
      ImageView yjzlImage3 = rootView.findViewById(id);
      if (yjzlImage3 == null) {
        break missingId;
      }

      id = R.id.yjzl_image4;
      ImageView yjzlImage4 = rootView.findViewById(id);
      if (yjzlImage4 == null) {
        break missingId;
      }

      id = R.id.yjzl_image5;
      ImageView yjzlImage5 = rootView.findViewById(id);
      if (yjzlImage5 == null) {
        break missingId;
      }

      // Example: for a tree missing only yjzl_image6, seventeen lookups succeed and the break here
      // leaves id at R.id.yjzl_image6.
      id = R.id.yjzl_image6;
      ImageView yjzlImage6 = rootView.findViewById(id);
      if (yjzlImage6 == null) {
        break missingId;
      }

      // rootView is cast only after every lookup; a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new ValvozoFragmentTransformBinding((LinearLayout) rootView, clearButton, headerImage, inputEdit, statusText, valvozoMeTransformContentLayout, valvozoMeTransformConvert, valvozoMeTransformCopy, binding_valvozoMeTransformGood, valvozoMeTransformLoading, valvozoMeTransformShare, valvozoTransformNothing, valvozoTransformTips, yjzlImage1, yjzlImage2, yjzlImage3, yjzlImage4, yjzlImage5, yjzlImage6);
    }
    // Converts the int id to its resource name for the message; an id unknown to these resources
    // would make getResourceName itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
