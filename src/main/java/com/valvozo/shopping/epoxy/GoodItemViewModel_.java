/*
 * Describes one row of a shopping goods list in an Epoxy RecyclerView. It holds display strings, a
 * background resource, a hot flag and a click listener, and copies them onto a GoodItemView that
 * it builds in code rather than inflating from a layout. Setters record the mutation and return
 * the model for chaining. Once the model is added to a controller, its hashCode is checked again
 * before and after binding to catch later changes. When the view is rebound, the two-argument bind
 * compares against the previous model and calls only the setters whose values differ; unbind
 * clears the click listener and the image.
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class GoodItemViewModel_ extends EpoxyModel<GoodItemView> implements GeneratedModel<GoodItemView> {
  /**
   * Invoked from handlePostBind. In equals and hashCode only whether this listener is null counts,
   * so swapping one non-null listener for another keeps two models equal.
   */
  public OnModelBoundListener<GoodItemViewModel_, GoodItemView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoodItemViewModel_, GoodItemView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoodItemViewModel_, GoodItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoodItemViewModel_, GoodItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 9 is set or read here, and it marks that isHot(boolean) was called. The 13 is an
   * initial capacity, since a BitSet grows as needed.
   */
  public final BitSet assignedFields = new BitSet(13);

  public String image;

  public String shopName;

  public String title;

  public String platform;

  public String couponAmount;

  public String soldCount;

  public String originalPrice;

  public String commission;

  public String updateCommission;

  public String couponEndPrice;

  public int backgroundResource;

  public View.OnClickListener onClickListener;

  /**
   * A primitive that defaults to false. Without bit 9, bind calls the view's no-argument setIsHot
   * instead of passing this false value.
   */
  public boolean isHot;

  /**
   * String fields start null and backgroundResource starts at 0. isHot stays false with bit 9
   * clear, so the view's own default is used until isHot(boolean) is called.
   */
  public GoodItemViewModel_() {
    super();
    this.image = null;
    this.shopName = null;
    this.title = null;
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
    // The controller add comes first, then the debug validation records the model's state. The
    // later validateStateHasNotChangedSinceAdded calls compare against that recorded state.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created by buildView, so any path that asks for a layout resource fails at once
    // instead of inflating the wrong layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(final GoodItemView object, int position) {
    // Runs after bind. The bound listener goes first so the validation that follows also catches
    // changes the listener makes to the model. refreshShopName runs last, after every setter has
    // been applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refreshShopName();
  }

  @Override
  public void unbind(GoodItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches the listener and image before the recycled view is reused by another model.
    object.setOnClickListener(null);
    object.clearImage();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GoodItemView object, final int position) {
    // Fails if any setter ran between the model being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GoodItemView object) {
    // User listeners are notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, final GoodItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void bind(final GoodItemView object, EpoxyModel previousModel) {
    // With no comparable previous model, every property is set through the full bind.
    if (!(previousModel instanceof GoodItemViewModel_)) {
      bind(object);
      return;
    }
    GoodItemViewModel_ that = (GoodItemViewModel_) previousModel;
    // Calls super.bind directly because bind(object) here would apply every setter, which would
    // defeat the diff below.
    super.bind(object);
    // Null-safe comparison. For example, if this is null and the previous model held "9.90", they
    // differ, so setOriginalPrice(null) is called and the old price is overwritten.
    if ((this.originalPrice != null ? !this.originalPrice.equals(that.originalPrice) : that.originalPrice != null)) {
      object.setOriginalPrice(originalPrice);
    }
    if ((this.platform != null ? !this.platform.equals(that.platform) : that.platform != null)) {
      object.setPlatform(platform);
    }
    if ((this.couponAmount != null ? !this.couponAmount.equals(that.couponAmount) : that.couponAmount != null)) {
      object.setCouponAmount(couponAmount);
    }
    if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    // Bit 9 records whether isHot was set explicitly on the model.
    if (assignedFields.get(9)) {
      if (this.isHot != that.isHot) {
        object.setIsHot(isHot);
      }
    } else if (that.assignedFields.get(9)) {
      // This model never set isHot but the previous one did, so the view's no-argument default is
      // restored. If neither model set it, nothing is called.
      object.setIsHot();
    }
    // Only the presence of a listener is compared. Going from null to non-null, or the reverse,
    // updates the view, while replacing one non-null listener with another calls nothing.
    if ((this.onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    if ((this.soldCount != null ? !this.soldCount.equals(that.soldCount) : that.soldCount != null)) {
      object.setSoldCount(soldCount);
    }
    // Compared as plain ints. A change from, say, 0 to a drawable id calls setBackgroundResource,
    // and equal ids skip it.
    if (this.backgroundResource != that.backgroundResource) {
      object.setBackgroundResource(backgroundResource);
    }
    if ((this.updateCommission != null ? !this.updateCommission.equals(that.updateCommission) : that.updateCommission != null)) {
      object.setUpdateCommission(updateCommission);
    }
    if ((this.couponEndPrice != null ? !this.couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null)) {
      object.setCouponEndPrice(couponEndPrice);
    }
    if ((this.shopName != null ? !this.shopName.equals(that.shopName) : that.shopName != null)) {
      object.setShopName(shopName);
    }
    if ((this.commission != null ? !this.commission.equals(that.commission) : that.commission != null)) {
      object.setCommission(commission);
    }
    if ((this.image != null ? !this.image.equals(that.image) : that.image != null)) {
      object.setImage(image);
    }
  }

  @Override
  public void bind(final GoodItemView object) {
    super.bind(object);
    // Sets every property, nulls included, so no value left over from a recycled view survives.
    object.setOriginalPrice(originalPrice);
    object.setPlatform(platform);
    object.setCouponAmount(couponAmount);
    object.setTitle(title);
    // Same rule as the diffing bind: the explicit value is used only when isHot(boolean) was
    // called.
    if (assignedFields.get(9)) {
      object.setIsHot(isHot);
    } else {
      object.setIsHot();
    }
    object.setOnClickListener(onClickListener);
    object.setSoldCount(soldCount);
    object.setBackgroundResource(backgroundResource);
    object.setUpdateCommission(updateCommission);
    object.setCouponEndPrice(couponEndPrice);
    object.setShopName(shopName);
    object.setCommission(commission);
    object.setImage(image);
  }

  @Override
  public boolean equals(Object o) {
    // Equality covers the base model's state plus every field below. isHot is compared by value
    // while bit 9 is not, so a model given isHot(false) equals one that never set it.
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodItemViewModel_ that = (GoodItemViewModel_) o;
    // Listeners take part only through null checks, matching hashCode, which adds 1 or 0 for each.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    if ((shopName != null ? !shopName.equals(that.shopName) : that.shopName != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((platform != null ? !platform.equals(that.platform) : that.platform != null)) {
      return false;
    }
    if ((couponAmount != null ? !couponAmount.equals(that.couponAmount) : that.couponAmount != null)) {
      return false;
    }
    if ((soldCount != null ? !soldCount.equals(that.soldCount) : that.soldCount != null)) {
      return false;
    }
    if ((originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null)) {
      return false;
    }
    if ((commission != null ? !commission.equals(that.commission) : that.commission != null)) {
      return false;
    }
    if ((updateCommission != null ? !updateCommission.equals(that.updateCommission) : that.updateCommission != null)) {
      return false;
    }
    if (isHot != that.isHot) {
      return false;
    }
    if ((couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null)) {
      return false;
    }
    // An int comparison that includes the default 0.
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, each folded in as 31 * result + part. With base hash h and
    // only the bound listener set, the first step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (platform != null ? platform.hashCode() : 0);
    result = 31 * result + (couponAmount != null ? couponAmount.hashCode() : 0);
    result = 31 * result + (soldCount != null ? soldCount.hashCode() : 0);
    result = 31 * result + (originalPrice != null ? originalPrice.hashCode() : 0);
    result = 31 * result + (commission != null ? commission.hashCode() : 0);
    result = 31 * result + (updateCommission != null ? updateCommission.hashCode() : 0);
    result = 31 * result + (isHot ? 1 : 0);
    result = 31 * result + (couponEndPrice != null ? couponEndPrice.hashCode() : 0);
    result = 31 * result + backgroundResource;
    result = 31 * result + (onClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's fields, then appends the base model's string.
    return "GoodItemViewModel_{" +
        "image_String=" + image +
        ", shopName_String=" + shopName +
        ", title_String=" + title +
        ", platform_String=" + platform +
        ", couponAmount_String=" + couponAmount +
        ", soldCount_String=" + soldCount +
        ", originalPrice_String=" + originalPrice +
        ", commission_String=" + commission +
        ", updateCommission_String=" + updateCommission +
        ", isHot_Boolean=" + isHot +
        ", couponEndPrice_String=" + couponEndPrice +
        ", backgroundResource_Int=" + backgroundResource +
        ", onClickListener_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    // Every instance returns the same value, 0.
    return 0;
  }

  @Override
  public GoodItemView buildView(ViewGroup parent) {
    // Built from the parent's context rather than inflated. The layout params give full width and
    // content height, and as MarginLayoutParams they can carry margins.
    GoodItemView v = new GoodItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public GoodItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public GoodItemViewModel_ image(String image) {
    // onMutation runs before the field changes, so a change to a model already added to a
    // controller is reported at the point it happens.
    onMutation();
    this.image = image;
    return this;
  }

  /**
   * The only getter in the class; the other properties are read directly from their public fields.
   */
  public String getImage() {
    return image;
  }

  public GoodItemViewModel_ shopName(String shopName) {
    onMutation();
    this.shopName = shopName;
    return this;
  }

  public GoodItemViewModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public GoodItemViewModel_ platform(String platform) {
    onMutation();
    this.platform = platform;
    return this;
  }

  public GoodItemViewModel_ couponAmount(String couponAmount) {
    onMutation();
    this.couponAmount = couponAmount;
    return this;
  }

  public GoodItemViewModel_ soldCount(String soldCount) {
    onMutation();
    this.soldCount = soldCount;
    return this;
  }

  public GoodItemViewModel_ originalPrice(String originalPrice) {
    onMutation();
    this.originalPrice = originalPrice;
    return this;
  }

  public GoodItemViewModel_ commission(String commission) {
    onMutation();
    this.commission = commission;
    return this;
  }

  public GoodItemViewModel_ updateCommission(String updateCommission) {
    onMutation();
    this.updateCommission = updateCommission;
    return this;
  }

  public GoodItemViewModel_ isHot(boolean isHot) {
    // Marks isHot as explicitly set, which is what makes both bind methods pass this value instead
    // of the view's default.
    assignedFields.set(9);
    onMutation();
    this.isHot = isHot;
    return this;
  }

  public GoodItemViewModel_ couponEndPrice(String couponEndPrice) {
    onMutation();
    this.couponEndPrice = couponEndPrice;
    return this;
  }

  public GoodItemViewModel_ backgroundResource(int backgroundResource) {
    onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  public GoodItemViewModel_ onClickListener(
      final OnModelClickListener<GoodItemViewModel_, GoodItemView> listener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the model-level listener is wrapped as a
    // View.OnClickListener that the view can hold.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state, which it keys by the model id, so ids must
    // stay stable across rebuilds.
    return true;
  }

  @Override
  public GoodItemViewModel_ id(long id) {
    // Overridden only to return this type, so id calls can be chained with the property setters.
    super.id(id);
    return this;
  }

  public GoodItemViewModel_ withId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Forwards several numbers to the base id method, which combines them into one id.
   */
  public GoodItemViewModel_ withIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid. With totalSpanCount 2, it returns 2 for every
    // position.
    return totalSpanCount;
  }
}
