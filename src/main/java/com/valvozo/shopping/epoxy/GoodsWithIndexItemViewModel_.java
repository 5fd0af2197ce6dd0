/*
 * Describes one goods row in an Epoxy list. It holds the text, image and click values for a
 * GoodsWithIndexItemView, builds that view in code and pushes the values into it. Values are set
 * through chained setters, and each setter calls onMutation first so Epoxy can catch changes made
 * after the model was added to a controller. A full bind copies every field. A bind against a
 * previous model of the same class reapplies only the values that differ. equals and hashCode
 * compare the content fields and check only whether listeners are present, and Epoxy's diffing
 * uses them to decide whether the row changed.
 */
package com.valvozo.shopping.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class GoodsWithIndexItemViewModel_ extends EpoxyModel<GoodsWithIndexItemView> implements GeneratedModel<GoodsWithIndexItemView> {
  /**
   * Optional hooks used by handlePostBind, unbind and the two visibility callbacks; null means no
   * callback. Only whether each hook is set, not which object it is, counts in equals and
   * hashCode.
   */
  public OnModelBoundListener<GoodsWithIndexItemViewModel_, GoodsWithIndexItemView> boundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoodsWithIndexItemViewModel_, GoodsWithIndexItemView> unboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoodsWithIndexItemViewModel_, GoodsWithIndexItemView> visibilityStateListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoodsWithIndexItemViewModel_, GoodsWithIndexItemView> visibilityListener_epoxyGeneratedModel;

  public String image;

  public String shopName;

  public String title;

  /**
   * Drawable resource id handed unchanged to setIndexImage; it starts at 0.
   */
  @DrawableRes
  public int indexImage;

  public String index;

  public String platform;

  public String couponAmount;

  public String soldCount;

  public String originalPrice;

  public String commission;

  public String updateCommission;

  public String couponEndPrice;

  /**
   * Handed unchanged to the view's setBackgroundResource on bind; it starts at 0.
   */
  public int backgroundResource;

  /**
   * Holds the wrapped listener built by onClickListener(OnModelClickListener), so the view
   * receives a plain View.OnClickListener.
   */
  public View.OnClickListener onClickListener;

  /**
   * Every value starts as null or 0, so binding a model with no setter calls pushes nulls and
   * zeros into the view.
   */
  public GoodsWithIndexItemViewModel_() {
    this.image = null;
    this.shopName = null;
    this.title = null;
    this.indexImage = 0;
    this.index = null;
    this.platform = null;
    this.couponAmount = null;
    this.soldCount = null;
    this.originalPrice = null;
    this.commission = null;
    this.updateCommission = null;
    this.couponEndPrice = null;
    this.backgroundResource = 0;
    this.onClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Turns on the controller's debug checks. The model's hash is recorded here and compared again
    // in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public GoodsWithIndexItemView buildView(ViewGroup parent) {
    GoodsWithIndexItemView v = new GoodsWithIndexItemView(parent.getContext());
    // Takes the full width of the parent and wraps its height to the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout id to return and any caller asking for
    // one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(final GoodsWithIndexItemView object, int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      // The bound hook runs before the check below, so a hook that changes this model during the
      // bind is reported.
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has set every field, so the shop name is refreshed from final values.
    object.refreshShopName();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GoodsWithIndexItemView object, final int position) {
    // Fails if any setter changed the model between addTo and this bind, judged by a change in
    // hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final GoodsWithIndexItemView object) {
    // Full bind: each field is pushed without comparison, nulls included, in a fixed order.
    super.bind(object);
    object.setOriginalPrice(originalPrice);
    object.setPlatform(platform);
    object.setCouponAmount(couponAmount);
    object.setTitle(title);
    object.setOnClickListener(onClickListener);
    object.setSoldCount(soldCount);
    object.setBackgroundResource(backgroundResource);
    object.setUpdateCommission(updateCommission);
    object.setIndex(index);
    object.setCouponEndPrice(couponEndPrice);
    object.setShopName(shopName);
    object.setCommission(commission);
    object.setImage(image);
    object.setIndexImage(indexImage);
  }

  @Override
  public void bind(final GoodsWithIndexItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so every value is applied.
    if (!(previousModel instanceof GoodsWithIndexItemViewModel_)) {
      bind(object);
      return;
    }
    GoodsWithIndexItemViewModel_ that = (GoodsWithIndexItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe diff, used for each String field. For example, "9.9" against "9.9" skips the call,
    // "9.9" against null sets it, and null against null skips it.
    if (originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null) {
      object.setOriginalPrice(originalPrice);
    }
    if (platform != null ? !platform.equals(that.platform) : that.platform != null) {
      object.setPlatform(platform);
    }
    if (couponAmount != null ? !couponAmount.equals(that.couponAmount) : that.couponAmount != null) {
      object.setCouponAmount(couponAmount);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    // Listeners are compared by presence only. Replacing one non-null listener with another does
    // not call setOnClickListener here, which matches equals.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    if (soldCount != null ? !soldCount.equals(that.soldCount) : that.soldCount != null) {
      object.setSoldCount(soldCount);
    }
    // Plain int comparison; the same applies to indexImage below.
    if (backgroundResource != that.backgroundResource) {
      object.setBackgroundResource(backgroundResource);
    }
    if (updateCommission != null ? !updateCommission.equals(that.updateCommission) : that.updateCommission != null) {
      object.setUpdateCommission(updateCommission);
    }
    if (index != null ? !index.equals(that.index) : that.index != null) {
      object.setIndex(index);
    }
    if (couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null) {
      object.setCouponEndPrice(couponEndPrice);
    }
    if (shopName != null ? !shopName.equals(that.shopName) : that.shopName != null) {
      object.setShopName(shopName);
    }
    if (commission != null ? !commission.equals(that.commission) : that.commission != null) {
      object.setCommission(commission);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }
    if (indexImage != that.indexImage) {
      object.setIndexImage(indexImage);
    }
  }

  @Override
  public void unbind(GoodsWithIndexItemView object) {
    // The unbound hook runs after the base unbind and before the view is cleared, so it still sees
    // the bound click listener and image.
    super.unbind(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener and image stops a recycled view from keeping this row's click action
    // or picture.
    object.setOnClickListener(null);
    object.clearImage();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GoodsWithIndexItemView object) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      // The hook runs before the base class handles the state change.
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final GoodsWithIndexItemView object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      // Forwards the visible fractions and pixel sizes unchanged, then lets the base class handle
      // them.
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state, which is keyed by the model id.
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills a whole grid row; with totalSpanCount 2 it returns 2.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // A value of 0 lets Epoxy derive the view type from the model class, because no layout id
    // exists.
    return 0;
  }

  @Override
  public GoodsWithIndexItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds one id from several numbers through the base id(Number...).
   */
  public GoodsWithIndexItemViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public GoodsWithIndexItemViewModel_ image(String image) {
    // onMutation runs before the assignment so a change after addTo is detected; every setter
    // below follows this order and returns this for chaining.
    this.onMutation();
    this.image = image;
    return this;
  }

  public GoodsWithIndexItemViewModel_ shopName(String shopName) {
    this.onMutation();
    this.shopName = shopName;
    return this;
  }

  public GoodsWithIndexItemViewModel_ title(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  /**
   * Expects a drawable resource id; 0 is the value the model starts with.
   */
  public GoodsWithIndexItemViewModel_ indexImage(@DrawableRes int indexImage) {
    this.onMutation();
    this.indexImage = indexImage;
    return this;
  }

  public GoodsWithIndexItemViewModel_ index(String index) {
    this.onMutation();
    this.index = index;
    return this;
  }

  public GoodsWithIndexItemViewModel_ platform(String platform) {
    this.onMutation();
    this.platform = platform;
    return this;
  }

  public GoodsWithIndexItemViewModel_ couponAmount(String couponAmount) {
    this.onMutation();
    this.couponAmount = couponAmount;
    return this;
  }

  public GoodsWithIndexItemViewModel_ soldCount(String soldCount) {
    this.onMutation();
    this.soldCount = soldCount;
    return this;
  }

  public GoodsWithIndexItemViewModel_ originalPrice(String originalPrice) {
    this.onMutation();
    this.originalPrice = originalPrice;
    return this;
  }

  public GoodsWithIndexItemViewModel_ commission(String commission) {
    this.onMutation();
    this.commission = commission;
    return this;
  }

  public GoodsWithIndexItemViewModel_ updateCommission(String updateCommission) {
    this.onMutation();
    this.updateCommission = updateCommission;
    return this;
  }

  public GoodsWithIndexItemViewModel_ couponEndPrice(String couponEndPrice) {
    this.onMutation();
    this.couponEndPrice = couponEndPrice;
    return this;
  }

  public GoodsWithIndexItemViewModel_ backgroundResource(int backgroundResource) {
    this.onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  public GoodsWithIndexItemViewModel_ onClickListener(final OnModelClickListener<GoodsWithIndexItemViewModel_, GoodsWithIndexItemView> onClickListener) {
    this.onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<GoodsWithIndexItemViewModel_, GoodsWithIndexItemView>(onClickListener);
    }
    return this;
  }

  @Override
  public GoodsWithIndexItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // Lists every field value, then appends the base model's text.
    return "GoodsWithIndexItemViewModel_{" +
        "image_String=" + image +
        ", shopName_String=" + shopName +
        ", title_String=" + title +
        ", indexImage_Int=" + indexImage +
        ", index_String=" + index +
        ", platform_String=" + platform +
        ", couponAmount_String=" + couponAmount +
        ", soldCount_String=" + soldCount +
        ", originalPrice_String=" + originalPrice +
        ", commission_String=" + commission +
        ", updateCommission_String=" + updateCommission +
        ", couponEndPrice_String=" + couponEndPrice +
        ", backgroundResource_Int=" + backgroundResource +
        ", onClickListener_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // Builds on the base hash with the usual 31-multiplier chain. Listeners add 1 or 0 by
    // presence, null strings add 0 and int fields are added as they are. Any setter change
    // therefore usually shifts the result, which is what the debug validation compares.
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + indexImage;
    result = 31 * result + (index != null ? index.hashCode() : 0);
    result = 31 * result + (platform != null ? platform.hashCode() : 0);
    result = 31 * result + (couponAmount != null ? couponAmount.hashCode() : 0);
    result = 31 * result + (soldCount != null ? soldCount.hashCode() : 0);
    result = 31 * result + (originalPrice != null ? originalPrice.hashCode() : 0);
    result = 31 * result + (commission != null ? commission.hashCode() : 0);
    result = 31 * result + (updateCommission != null ? updateCommission.hashCode() : 0);
    result = 31 * result + (couponEndPrice != null ? couponEndPrice.hashCode() : 0);
    result = 31 * result + backgroundResource;
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsWithIndexItemViewModel_)) return false;
    // The base class compares its own state, such as the id, before the fields below are checked.
    if (!super.equals(o)) return false;

    GoodsWithIndexItemViewModel_ that = (GoodsWithIndexItemViewModel_) o;

    // Listener hooks are equal when both are set or both are null, whatever their identity.
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (shopName != null ? !shopName.equals(that.shopName) : that.shopName != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (indexImage != that.indexImage) {
      return false;
    }
    if (index != null ? !index.equals(that.index) : that.index != null) {
      return false;
    }
    if (platform != null ? !platform.equals(that.platform) : that.platform != null) {
      return false;
    }
    if (couponAmount != null ? !couponAmount.equals(that.couponAmount) : that.couponAmount != null) {
      return false;
    }
    if (soldCount != null ? !soldCount.equals(that.soldCount) : that.soldCount != null) {
      return false;
    }
    if (originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null) {
      return false;
    }
    if (commission != null ? !commission.equals(that.commission) : that.commission != null) {
      return false;
    }
    if (updateCommission != null ? !updateCommission.equals(that.updateCommission) : that.updateCommission != null) {
      return false;
    }
    if (couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    // The click listener is compared by presence only, in line with hashCode.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }
}
