/*
 * Describes one full-width product row built in code as a TaoLiJinGoodsItemView. The row holds an
 * image string, an Integer flag, five text attributes (title, original price, gift coupon, coupon,
 * price) and an optional click listener. Text is kept in StringAttributeData holders created in
 * the constructor and is resolved against the view's context at bind time. A full bind pushes
 * every field, while a bind over a previous model of the same class pushes only the fields that
 * differ. Pre- and post-bind hooks check that the model was not changed after it was added to a
 * controller, and unbind removes the click listener and clears the image.
 */
package com.valvozo.shopping.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class TaoLiJinGoodsItemViewModel_ extends EpoxyModel<TaoLiJinGoodsItemView> implements GeneratedModel<TaoLiJinGoodsItemView> {
  public OnModelBoundListener<TaoLiJinGoodsItemViewModel_, TaoLiJinGoodsItemView> boundListener;

  public OnModelUnboundListener<TaoLiJinGoodsItemViewModel_, TaoLiJinGoodsItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<TaoLiJinGoodsItemViewModel_, TaoLiJinGoodsItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<TaoLiJinGoodsItemViewModel_, TaoLiJinGoodsItemView> visibilityListener;

  /**
   * The image is passed to the view as it is and compared with equals when rebinding.
   */
  public String image;

  /**
   * The flag may be null. A null flag still reaches the view on a full bind, while a rebind calls
   * setFlag only when the two flags are not equal.
   */
  public Integer flag;

  public StringAttributeData title;

  public StringAttributeData originalPrice;

  public StringAttributeData giftCoupon;

  public StringAttributeData coupon;

  public StringAttributeData price;

  /**
   * Holds the wrapped listener, or null. Equality checks and rebinding look only at whether it is
   * null.
   */
  public View.OnClickListener onClickListener;

  public TaoLiJinGoodsItemViewModel_() {
    // Each holder starts with a null value so that bind can always call toString on it. The text
    // setters later change the value inside these same holder objects rather than replacing them.
    this.title = new StringAttributeData(null);
    this.originalPrice = new StringAttributeData(null);
    this.giftCoupon = new StringAttributeData(null);
    this.coupon = new StringAttributeData(null);
    this.price = new StringAttributeData(null);
    this.onClickListener = null;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final TaoLiJinGoodsItemView object) {
    super.bind(object);
    // Every field is pushed without any comparison here, including a null listener or a null flag,
    // so no setter is skipped on a full bind.
    object.setOnClickListener(onClickListener);
    object.setFlag(flag);
    // Text is resolved against the view's context at bind time, not when the setter is called.
    object.setOriginalPrice(this.originalPrice.toString(object.getContext()));
    object.setCoupon(this.coupon.toString(object.getContext()));
    object.setTitle(this.title.toString(object.getContext()));
    object.setPrice(this.price.toString(object.getContext()));
    object.setGiftCoupon(this.giftCoupon.toString(object.getContext()));
    object.setImage(image);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final TaoLiJinGoodsItemView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so a full bind
    // runs.
    if (!(previousModel instanceof TaoLiJinGoodsItemViewModel_)) {
      bind(object);
      return;
    }
    TaoLiJinGoodsItemViewModel_ that = (TaoLiJinGoodsItemViewModel_) previousModel;
    super.bind(object);
    // The listener is reapplied only when it changes between null and non-null. Swapping one
    // non-null listener for another makes no call here.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    // Each remaining field is compared null-safely: two nulls count as equal, and one null counts
    // as different. Example: a previous flag of 2 and a current flag of 2 skip setFlag, while a
    // previous null and a current 0 call it.
    if (flag != null ? !flag.equals(that.flag) : that.flag != null) {
      object.setFlag(flag);
    }
    // Text holders are compared with StringAttributeData.equals. When they differ, the text is
    // resolved again with the view's context.
    if (originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null) {
      object.setOriginalPrice(this.originalPrice.toString(object.getContext()));
    }
    if (coupon != null ? !coupon.equals(that.coupon) : that.coupon != null) {
      object.setCoupon(this.coupon.toString(object.getContext()));
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(this.title.toString(object.getContext()));
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      object.setPrice(this.price.toString(object.getContext()));
    }
    if (giftCoupon != null ? !giftCoupon.equals(that.giftCoupon) : that.giftCoupon != null) {
      object.setGiftCoupon(this.giftCoupon.toString(object.getContext()));
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }
  }

  @Override
  public TaoLiJinGoodsItemView buildView(ViewGroup parent) {
    TaoLiJinGoodsItemView v = new TaoLiJinGoodsItemView(parent.getContext());
    // The view takes the full parent width and the height of its content. No layout resource is
    // involved, so getDefaultLayout has nothing to return.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This always throws, so the view must come from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span of a grid line, for example 2 of 2.
    return totalSpanCount;
  }

  public TaoLiJinGoodsItemViewModel_ setImage(String image) {
    // Each setter calls onMutation before writing, and none of them reject null.
    this.onMutation();
    this.image = image;
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setFlag(Integer flag) {
    this.onMutation();
    this.flag = flag;
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setTitle(@Nullable CharSequence title) {
    this.onMutation();
    // setValue changes the value inside the holder created in the constructor; a null title leaves
    // that holder holding null.
    this.title.setValue(title);
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setOriginalPrice(@Nullable CharSequence originalPrice) {
    this.onMutation();
    this.originalPrice.setValue(originalPrice);
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setGiftCoupon(@Nullable CharSequence giftCoupon) {
    this.onMutation();
    this.giftCoupon.setValue(giftCoupon);
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setCoupon(@Nullable CharSequence coupon) {
    this.onMutation();
    this.coupon.setValue(coupon);
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setPrice(@Nullable CharSequence price) {
    this.onMutation();
    this.price.setValue(price);
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setOnClickListener(final OnModelClickListener<TaoLiJinGoodsItemViewModel_, TaoLiJinGoodsItemView> onClickListener) {
    this.onMutation();
    // Null clears the listener. Otherwise the model-aware listener is adapted into a
    // View.OnClickListener, with a new wrapper on each call, which is why comparisons use nullness
    // only.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, the model is recorded for the later checks that it is unchanged since it
    // was added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TaoLiJinGoodsItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TaoLiJinGoodsItemViewModel_ that = (TaoLiJinGoodsItemViewModel_) o;
    // Listeners match on presence alone, and every value field matches on null-safe equals. This
    // mirrors hashCode, so equal models hash alike.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (image != null ? !image.equals(that.image) : that.image != null) return false;
    if (flag != null ? !flag.equals(that.flag) : that.flag != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null) return false;
    if (giftCoupon != null ? !giftCoupon.equals(that.giftCoupon) : that.giftCoupon != null) return false;
    if (coupon != null ? !coupon.equals(that.coupon) : that.coupon != null) return false;
    if (price != null ? !price.equals(that.price) : that.price != null) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0. Eleven more fields follow boundListener, so
    // setting it alone shifts the result by 31^11, which wraps around in int arithmetic.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (flag != null ? flag.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (originalPrice != null ? originalPrice.hashCode() : 0);
    result = 31 * result + (giftCoupon != null ? giftCoupon.hashCode() : 0);
    result = 31 * result + (coupon != null ? coupon.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TaoLiJinGoodsItemViewModel_{" +
        "image_String=" + image +
        ", flag_Integer=" + flag +
        ", title_StringAttributeData=" + title +
        ", originalPrice_StringAttributeData=" + originalPrice +
        ", giftCoupon_StringAttributeData=" + giftCoupon +
        ", coupon_StringAttributeData=" + coupon +
        ", price_StringAttributeData=" + price +
        ", onClickListener_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TaoLiJinGoodsItemView object) {
    if (visibilityStateListener != null) {
      // The model's visibility-state listener hears of the change before the base class does.
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TaoLiJinGoodsItemView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, final TaoLiJinGoodsItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TaoLiJinGoodsItemView object, int position) {
    if(boundListener != null) {
      // The bound listener runs before the post-bind check, so a model changed inside that
      // listener fails the check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TaoLiJinGoodsItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Detaches the click handler and asks the view to clear its image, so the recycled view does
    // not keep this row's listener.
    object.setOnClickListener(null);
    object.clearImage();
  }

  @Override
  public TaoLiJinGoodsItemViewModel_ id(long id) {
    // Returning this type lets id be chained with the setters above.
    super.id(id);
    return this;
  }

  @Override
  public TaoLiJinGoodsItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public TaoLiJinGoodsItemViewModel_ setIds(@Nullable Number... ids) {
    // The numbers are handed to the base varargs id method, which derives a single id from them.
    super.id(ids);
    return this;
  }
}
