/*
 * Holds the data for one full-width product row in an Epoxy list and pushes it into a
 * GoodVpItemView on bind: the row's strings, two flags, a background resource and two click
 * handlers. The chained setters report each change through onMutation, and addTo registers the
 * model with a controller. equals and hashCode fingerprint the state, so the checks before and
 * after binding can catch edits made after the model was added. Rebinding against a previous model
 * of this class writes only the attributes that differ. unbind detaches the click handlers and
 * clears the image, so a recycled view carries nothing over.
 */
package com.valvozo.shopping.epoxy.vp;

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

public class GoodVpItemViewModel_ extends EpoxyModel<GoodVpItemView>
    implements GeneratedModel<GoodVpItemView> {

  /**
   * Optional callbacks fired from handlePostBind, unbind and the two visibility hooks; equals and
   * hashCode look only at whether each one is null.
   */
  public OnModelBoundListener<GoodVpItemViewModel_, GoodVpItemView> boundListener;

  public OnModelUnboundListener<GoodVpItemViewModel_, GoodVpItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<GoodVpItemViewModel_, GoodVpItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<GoodVpItemViewModel_, GoodVpItemView> visibilityListener;

  public boolean isHot;

  public boolean isSelf;

  // Records which optional attributes were explicitly assigned (8 = isHot, 9 = isSelf)
  public final BitSet assignedFlags = new BitSet(14);

  @Nullable
  public String image = null;

  @Nullable
  public String shopName = null;

  @Nullable
  public String title = null;

  @Nullable
  public String platform = null;

  @Nullable
  public String soldCount = null;

  @Nullable
  public String originalPrice = null;

  @Nullable
  public String commission = null;

  @Nullable
  public String updateCommission = null;

  @Nullable
  public String couponEndPrice = null;

  /**
   * Passed straight to the view's setBackgroundResource; it starts at 0 and is compared as a plain
   * int when rebinding.
   */
  public int backgroundResource = 0;

  /**
   * These hold Android click listeners already wrapped by setOnClickListener and setOnShare, or
   * null when none was given.
   */
  public View.OnClickListener onClickListener = null;

  public View.OnClickListener onShare = null;

  /**
   * Writes every attribute into the view unconditionally. isHot and isSelf use the one-argument
   * setter only when their bit in assignedFlags is set, and the no-argument setter otherwise, so a
   * flag never set on this model does not push its false field value.
   */
  @Override
  public void bind(GoodVpItemView object) {
    super.bind(object);
    object.setOriginalPrice(originalPrice);
    object.setPlatform(platform);
    object.setTitle(title);
    if (assignedFlags.get(8)) {
      object.setIsHot(isHot);
    } else {
      object.setIsHot();
    }
    object.setShareClickListener(onShare);
    if (assignedFlags.get(9)) {
      object.setIsSelf(isSelf);
    } else {
      object.setIsSelf();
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

  /**
   * Rebinds a view that last showed previousModel, calling a view setter only for attributes that
   * differ; a previous model of another class falls back to the full bind.
   */
  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(GoodVpItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GoodVpItemViewModel_)) {
      bind(object);
      return;
    }
    GoodVpItemViewModel_ that = (GoodVpItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe string comparison: a previous value of "A" and a new value of null make the
    // condition true, so setOriginalPrice(null) is called; two nulls call nothing.
    if ((originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null)) {
      object.setOriginalPrice(originalPrice);
    }
    if ((platform != null ? !platform.equals(that.platform) : that.platform != null)) {
      object.setPlatform(platform);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    // There are three cases. If this model set the flag, it is written only when its value
    // changed. If only the previous model set it, the no-argument setter runs. If neither set it,
    // the view is left untouched.
    if (assignedFlags.get(8)) {
      if (isHot != that.isHot) {
        object.setIsHot(isHot);
      }
    } else if (that.assignedFlags.get(8)) {
      object.setIsHot();
    }
    // Listeners are compared only by nullness, so only a change between null and non-null reaches
    // the view here.
    if ((onShare == null) != (that.onShare == null)) {
      object.setShareClickListener(onShare);
    }
    if (assignedFlags.get(9)) {
      if (isSelf != that.isSelf) {
        object.setIsSelf(isSelf);
      }
    } else if (that.assignedFlags.get(9)) {
      object.setIsSelf();
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    if ((soldCount != null ? !soldCount.equals(that.soldCount) : that.soldCount != null)) {
      object.setSoldCount(soldCount);
    }
    if (backgroundResource != that.backgroundResource) {
      object.setBackgroundResource(backgroundResource);
    }
    if ((updateCommission != null ? !updateCommission.equals(that.updateCommission) : that.updateCommission != null)) {
      object.setUpdateCommission(updateCommission);
    }
    if ((couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null)) {
      object.setCouponEndPrice(couponEndPrice);
    }
    if ((shopName != null ? !shopName.equals(that.shopName) : that.shopName != null)) {
      object.setShopName(shopName);
    }
    if ((commission != null ? !commission.equals(that.commission) : that.commission != null)) {
      object.setCommission(commission);
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      object.setImage(image);
    }
  }

  /**
   * Creates the view in code with the parent's full width and a content height; no layout is
   * inflated, which is why getDefaultLayout throws.
   */
  @Override
  public GoodVpItemView buildView(ViewGroup parent) {
    GoodVpItemView v = new GoodVpItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Compares the id through super.equals, then every data field by value and the six listeners by
   * nullness only; it checks the same fields as hashCode, so equal models hash alike.
   */
  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodVpItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodVpItemViewModel_ that = (GoodVpItemViewModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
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
    if (isSelf != that.isSelf) {
      return false;
    }
    if ((couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null)) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onShare == null) != (that.onShare == null)) {
      return false;
    }
    return true;
  }

  /**
   * The bound listener runs first, before validateStateHasNotChangedSinceAdded is called with the
   * bind-time message.
   */
  @Override
  public void handlePostBind(GoodVpItemView object, int position) {
    OnModelBoundListener<GoodVpItemViewModel_, GoodVpItemView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and checks that the state recorded when the model was added still holds,
   * reporting any change in between with this message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodVpItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overridden only to return this concrete type, so id calls can be chained with the setters
   * below.
   */
  @Override
  public GoodVpItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes several numbers to super.id, which derives a single id for the model from them.
   */
  public GoodVpItemViewModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Each setter calls onMutation() before writing its field and returns this for chaining.
   */
  public GoodVpItemViewModel_ setImage(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public GoodVpItemViewModel_ setShopName(@Nullable String shopName) {
    onMutation();
    this.shopName = shopName;
    return this;
  }

  public GoodVpItemViewModel_ setTitle(@Nullable String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public GoodVpItemViewModel_ setPlatform(@Nullable String platform) {
    onMutation();
    this.platform = platform;
    return this;
  }

  public GoodVpItemViewModel_ setSoldCount(@Nullable String soldCount) {
    onMutation();
    this.soldCount = soldCount;
    return this;
  }

  public GoodVpItemViewModel_ setOriginalPrice(@Nullable String originalPrice) {
    onMutation();
    this.originalPrice = originalPrice;
    return this;
  }

  public GoodVpItemViewModel_ setCommission(@Nullable String commission) {
    onMutation();
    this.commission = commission;
    return this;
  }

  public GoodVpItemViewModel_ setUpdateCommission(@Nullable String updateCommission) {
    onMutation();
    this.updateCommission = updateCommission;
    return this;
  }

  /**
   * The assigned bit is set before onMutation() and before the field is written. Once it is set, binding
   * uses this value instead of resetting the view.
   */
  public GoodVpItemViewModel_ setIsHot(boolean isHot) {
    this.assignedFlags.set(8);
    onMutation();
    this.isHot = isHot;
    return this;
  }

  public GoodVpItemViewModel_ setIsSelf(boolean isSelf) {
    this.assignedFlags.set(9);
    onMutation();
    this.isSelf = isSelf;
    return this;
  }

  public GoodVpItemViewModel_ setCouponEndPrice(@Nullable String couponEndPrice) {
    onMutation();
    this.couponEndPrice = couponEndPrice;
    return this;
  }

  public GoodVpItemViewModel_ setBackgroundResource(int backgroundResource) {
    onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  /**
   * Wraps the model-aware listener in a WrappedEpoxyModelClickListener, which is itself a
   * View.OnClickListener; null clears the field, so bind hands null to the view.
   */
  public GoodVpItemViewModel_ setOnClickListener(OnModelClickListener<GoodVpItemViewModel_, GoodVpItemView> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  /**
   * Uses the same wrapping as setOnClickListener; the result goes to the view's share click
   * listener on bind.
   */
  public GoodVpItemViewModel_ setOnShare(OnModelClickListener<GoodVpItemViewModel_, GoodVpItemView> onShare) {
    onMutation();
    if (onShare == null) {
      this.onShare = null;
    } else {
      this.onShare = new WrappedEpoxyModelClickListener<>(onShare);
    }
    return this;
  }

  @Override
  public GoodVpItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Returning totalSpanCount makes the row fill a whole grid line: with 2 spans it takes both.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Returning true asks Epoxy to save this view's state when it is unbound and to restore it on
   * the next bind.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * The model's own listener is told first and receives this model and the view; the base class
   * handles the event afterwards.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      GoodVpItemView object) {
    OnModelVisibilityChangedListener<GoodVpItemViewModel_, GoodVpItemView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodVpItemView object) {
    OnModelVisibilityStateChangedListener<GoodVpItemViewModel_, GoodVpItemView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The unbound listener runs after super.unbind but before the click handlers and image are
   * cleared, so it still sees the view as it was bound. Clearing them keeps a recycled view from
   * firing this model's handlers.
   */
  @Override
  public void unbind(GoodVpItemView object) {
    super.unbind(object);
    OnModelUnboundListener<GoodVpItemViewModel_, GoodVpItemView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClickListener(null);
    object.setShareClickListener(null);
    object.clearImage();
  }

  /**
   * After the base class adds the model, addWithDebugValidation records its state for the later
   * validateStateHasNotChangedSinceAdded checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Mixes the fields in the same order as equals with a chain of multiply-by-31 steps, where
   * listeners count only as 1 or 0 and int overflow wraps. For example, a backgroundResource of 5
   * is added and then multiplied by 31 in each of the two listener steps, so it contributes 5 ×
   * 961 = 4805.
   */
  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (platform != null ? platform.hashCode() : 0);
    result = 31 * result + (soldCount != null ? soldCount.hashCode() : 0);
    result = 31 * result + (originalPrice != null ? originalPrice.hashCode() : 0);
    result = 31 * result + (commission != null ? commission.hashCode() : 0);
    result = 31 * result + (updateCommission != null ? updateCommission.hashCode() : 0);
    result = 31 * result + (isHot ? 1 : 0);
    result = 31 * result + (isSelf ? 1 : 0);
    result = 31 * result + (couponEndPrice != null ? couponEndPrice.hashCode() : 0);
    result = 31 * result + backgroundResource;
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onShare != null ? 1 : 0);
    return result;
  }

  /**
   * Key names carry each field's type; the base class's text is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "GoodVpItemViewModel_{"
        + "image_String=" + image
        + ", shopName_String=" + shopName
        + ", title_String=" + title
        + ", platform_String=" + platform
        + ", soldCount_String=" + soldCount
        + ", originalPrice_String=" + originalPrice
        + ", commission_String=" + commission
        + ", updateCommission_String=" + updateCommission
        + ", isHot_Boolean=" + isHot
        + ", isSelf_Boolean=" + isSelf
        + ", couponEndPrice_String=" + couponEndPrice
        + ", backgroundResource_Int=" + backgroundResource
        + ", onClickListener_OnClickListener=" + onClickListener
        + ", onShare_OnClickListener=" + onShare
        + "}"
        + super.toString();
  }
}
