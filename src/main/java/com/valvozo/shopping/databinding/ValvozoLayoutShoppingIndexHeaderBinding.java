/*
 * Holds typed references to the views of the shop index header layout. inflate() builds the layout
 * from its resource and hands the root to bind(), which looks up each child by id and throws on
 * the first one it cannot find. The root view is stored twice, as rootView and as layoutHeader,
 * because the header container is the root itself.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valvozo.shopping.R;

@SuppressWarnings("unused")
public final class ValvozoLayoutShoppingIndexHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); layoutHeader refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageHeader;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final Space space;

  @NonNull
  public final SuperTextView tvLevel;

  @NonNull
  public final SuperTextView tvMsg;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views exactly as given; only bind() checks that they exist.
   */
  public ValvozoLayoutShoppingIndexHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageHeader, @NonNull ImageView imageSign,
      @NonNull ConstraintLayout layoutHeader, @NonNull Space space, @NonNull SuperTextView tvLevel,
      @NonNull SuperTextView tvMsg, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.imageSign = imageSign;
    this.layoutHeader = layoutHeader;
    this.space = space;
    this.tvLevel = tvLevel;
    this.tvMsg = tvMsg;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutShoppingIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutShoppingIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attaching is done here with addView instead, so bind()
    // receives the inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.valvozo_layout_shopping_index_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutShoppingIndexHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup. When a lookup returns null, the break leaves id
    // naming that missing view for the message below.
    int id;
    missingId: {
      id = R.id.imageHeader;
      ShapeableImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.imageSign;
      ImageView imageSign = rootView.findViewById(id);
      if (imageSign == null) {
        break missingId;
      }

      // The header container is the root itself, cast rather than looked up, so a root that is not
      // a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      SuperTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      SuperTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ValvozoLayoutShoppingIndexHeaderBinding((ConstraintLayout) rootView, imageHeader,
          imageSign, layoutHeader, space, tvLevel, tvMsg, tvSearch);
    }
    // The resource name of the failed id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
