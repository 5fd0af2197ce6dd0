/*
 * Binds a goods card, rooted at a CardView, to typed fields. These are a product image, a hot
 * badge, commission and up-money SuperTextViews, a coupon label, and TextViews for prices, shop
 * name, sold count and title. inflate builds the tree from valvozo_layout_epoxy_item_goods, and
 * bind resolves the ten views by ID, throwing a NullPointerException for the first one missing.
 * There are no nested bindings, so every field is a view found in rootView's tree.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valvozo.R;

public final class ValvozoLayoutEpoxyItemGoodsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageHot;

  /**
   * Found under ID tvCommission; the IDs' tv prefix is dropped in these field names, so search the
   * layout for the ID, not the field name.
   */
  @NonNull
  public final SuperTextView commission;

  @NonNull
  public final AppCompatTextView coupon;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView soldCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final SuperTextView upMoney;

  public ValvozoLayoutEpoxyItemGoodsBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView image, @NonNull ImageView imageHot,
      @NonNull SuperTextView commission, @NonNull AppCompatTextView coupon,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull TextView shopName,
      @NonNull TextView soldCount, @NonNull TextView title, @NonNull SuperTextView upMoney) {
    this.rootView = rootView;
    this.image = image;
    this.imageHot = imageHot;
    this.commission = commission;
    this.coupon = coupon;
    this.originalPrice = originalPrice;
    this.price = price;
    this.shopName = shopName;
    this.soldCount = soldCount;
    this.title = title;
    this.upMoney = upMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutEpoxyItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the CardView's XML layout attributes are then
    // dropped, since LayoutInflater needs a parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutEpoxyItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is the CardView
    // itself and not parent.
    View root = inflater.inflate(R.layout.valvozo_layout_epoxy_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutEpoxyItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView and returns the first match, so these
      // short, unprefixed IDs must be unique within the card.
      id = R.id.image;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageHot;
      ImageView imageHot = rootView.findViewById(id);
      if (imageHot == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      SuperTextView commission = rootView.findViewById(id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView soldCount = rootView.findViewById(id);
      if (soldCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUpMoney;
      SuperTextView upMoney = rootView.findViewById(id);
      if (upMoney == null) {
        break missingId;
      }

      // Passes the ten views in the order they were looked up; the cast requires the layout's root
      // element to be a CardView.
      return new ValvozoLayoutEpoxyItemGoodsBinding((CardView) rootView, image, imageHot, commission,
          coupon, originalPrice, price, shopName, soldCount, title, upMoney);
    }
    // Reached only through a break, with id holding the failed lookup's ID; for example, a card
    // without tvSoldCount reports that name after image through tvShopName were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
