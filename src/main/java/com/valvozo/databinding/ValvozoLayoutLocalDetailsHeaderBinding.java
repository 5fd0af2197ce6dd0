/*
 * Gives typed access to the shop header of the local coupon details page, a LinearLayout root with
 * nine children. inflate builds the header and passes the root to bind, which looks up every child
 * by id and fails on the first one not found. Callers can also bind a header already inflated
 * elsewhere. rootView and the constructor are public, so code may also build a binding from views
 * it holds itself.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_layout_local_details_header, the shop header of the local coupon details page: image, name, address, score with its two rating bars, top price, and the coupon and group section headers.
 */
public final class ValvozoLayoutLocalDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView couponHeader;

  @NonNull
  public final TextView groupHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RatingBar ratingHigh;

  @NonNull
  public final RatingBar ratingLow;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView topPrice;

  /**
   * The constructor only stores the views it is given and, unlike bind, checks none of them.
   */
  public ValvozoLayoutLocalDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView address, @NonNull TextView couponHeader, @NonNull TextView groupHeader, @NonNull ImageView image, @NonNull RatingBar ratingHigh, @NonNull RatingBar ratingLow, @NonNull TextView score, @NonNull TextView shopName, @NonNull TextView topPrice) {
    this.rootView = rootView;
    this.address = address;
    this.couponHeader = couponHeader;
    this.groupHeader = groupHeader;
    this.image = image;
    this.ratingHigh = ratingHigh;
    this.ratingLow = ratingLow;
    this.score = score;
    this.shopName = shopName;
    this.topPrice = topPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutLocalDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutLocalDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the header layout params for that parent.
    // It is added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_layout_local_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutLocalDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, from address through top_price. The first null
    // breaks out with id still set, so a header missing both rating bars reports rating_high and
    // never looks for rating_low.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.coupon_header;
      TextView couponHeader = rootView.findViewById(id);
      if (couponHeader == null) {
        break missingId;
      }

      id = R.id.group_header;
      TextView groupHeader = rootView.findViewById(id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rating_high;
      RatingBar ratingHigh = rootView.findViewById(id);
      if (ratingHigh == null) {
        break missingId;
      }

      id = R.id.rating_low;
      RatingBar ratingLow = rootView.findViewById(id);
      if (ratingLow == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.top_price;
      TextView topPrice = rootView.findViewById(id);
      if (topPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two RatingBars, like the
      // TextViews, are told apart by position only, so swapping two neighbours of the same type
      // still compiles.
      return new ValvozoLayoutLocalDetailsHeaderBinding((LinearLayout) rootView, address, couponHeader, groupHeader, image, ratingHigh, ratingLow, score, shopName, topPrice);
    }
    // The message uses the resource name of the id at which the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
