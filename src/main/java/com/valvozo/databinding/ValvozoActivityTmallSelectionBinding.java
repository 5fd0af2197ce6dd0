/*
 * Gives typed access to the views of the selection screen layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required view by id, wraps the
 * included title bar in its own binding and hands them all to the constructor. A missing view
 * makes bind throw, so a binding it returns has every field filled with a found view.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_activity_tmall_selection: the title bar, the goods title and TMall code with their copy buttons, and six guide images.
 */
public final class ValvozoActivityTmallSelectionBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyCodeButton;

  @NonNull
  public final TextView copyTitleButton;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  /**
   * Binding of the included title layout, not a raw view; the title bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  @NonNull
  public final TextView tmallCodeText;

  public ValvozoActivityTmallSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView copyCodeButton, @NonNull TextView copyTitleButton, @NonNull TextView goodsTitleText, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar, @NonNull TextView tmallCodeText) {
    this.rootView = rootView;
    this.copyCodeButton = copyCodeButton;
    this.copyTitleButton = copyTitleButton;
    this.goodsTitleText = goodsTitleText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.titleBar = titleBar;
    this.tmallCodeText = tmallCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoActivityTmallSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoActivityTmallSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is this layout's own root. With true the
    // inflater would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.valvozo_activity_tmall_selection, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoActivityTmallSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and the return at its end runs
    // only when every lookup succeeded.
    missingId: {
      id = R.id.copy_code_button;
      TextView copyCodeButton = rootView.findViewById(id);
      if (copyCodeButton == null) {
        break missingId;
      }

      id = R.id.copy_title_button;
      TextView copyTitleButton = rootView.findViewById(id);
      if (copyTitleButton == null) {
        break missingId;
      }

      // Example: if goods_title_text is absent, id still holds R.id.goods_title_text at the break.
      // image1 to image6 are never looked up, and the exception names goods_title_text.
      id = R.id.goods_title_text;
      TextView goodsTitleText = rootView.findViewById(id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included layout is found as a plain View and checked for null before it is wrapped in
      // its binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      id = R.id.tmall_code_text;
      TextView tmallCodeText = rootView.findViewById(id);
      if (tmallCodeText == null) {
        break missingId;
      }

      return new ValvozoActivityTmallSelectionBinding((LinearLayout) rootView, copyCodeButton, copyTitleButton, goodsTitleText, image1, image2, image3, image4, image5, image6, binding_titleBar, tmallCodeText);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
