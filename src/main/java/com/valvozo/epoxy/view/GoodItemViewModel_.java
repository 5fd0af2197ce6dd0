/*
 * An Epoxy model holding the display values for one GoodItemView row and pushing them onto that
 * view. Fluent setters record values after onMutation. bind copies every value, or only the ones
 * that differ when the previous model of this class is given. Pre-bind and post-bind checks ensure
 * the model was not changed after it was added to a controller. equals and hashCode compare the
 * same values, plus whether each listener is present, so the controller's diffing can tell when a
 * row needs rebinding. Bit 9 of changedFields decides whether isHot is pushed as a value or left
 * to the view's no-argument setIsHot.
 */
package com.valvozo.epoxy.view;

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

/**
 * The view is always built in code rather than inflated, is given a full grid span, and reports
 * view type 0.
 */
public class GoodItemViewModel_ extends EpoxyModel<GoodItemView> implements GeneratedModel<GoodItemView> {


    // Bit 9 records that isHot was set explicitly.
    public final BitSet changedFields = new BitSet(13);

    /**
     * The four listeners are only null-checked in equals and hashCode, so replacing one non-null
     * listener with another does not count as a model change.
     */
    public OnModelBoundListener<GoodItemViewModel_, GoodItemView> boundListener;
    public OnModelUnboundListener<GoodItemViewModel_, GoodItemView> unboundListener;
    public OnModelVisibilityStateChangedListener<GoodItemViewModel_, GoodItemView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<GoodItemViewModel_, GoodItemView> visibilityChangedListener;
    /**
     * Every string starts as null, and bind hands nulls to the view setters unchanged.
     */
    public String image = null;
    public String shopName = null;
    public String title = null;
    public String platform = null;
    public String couponAmount = null;
    public String soldCount = null;
    public String originalPrice = null;
    public String commission = null;
    public String updateCommission = null;
    /**
     * isHot is only pushed to the view when bit 9 is set, yet equals and hashCode always compare
     * it, whether or not bit 9 is set.
     */
    public boolean isHot;
    public String couponEndPrice = null;
    public int backgroundResource = 0;
    /**
     * Holds the wrapped listener built by setOnClickListener; elsewhere only whether it is null
     * matters.
     */
    public View.OnClickListener onClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time, so the validateStateHasNotChangedSinceAdded calls
        // in handlePreBind and handlePostBind have something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public GoodItemView buildView(ViewGroup parent) {
        GoodItemView v = new GoodItemView(parent.getContext());
        // Full width and content height, matching getSpanSize, which makes the row fill every
        // span.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GoodItemView object, final int position) {
        // Fails when a setter changed this model after addTo, since its current hash no longer
        // matches the one recorded then.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(GoodItemView object, EpoxyModel previousModel) {
        // A null previous model or one of another class gives no values to diff against, so every
        // property is set.
        if (!(previousModel instanceof GoodItemViewModel_)) {
            bind(object);
            return;
        }
        GoodItemViewModel_ that = (GoodItemViewModel_) previousModel;

        // Only the base bind runs here, so the view setters below fire just for properties whose
        // values differ from the previous model.
        super.bind(object);
        // Null-safe comparison: two nulls count as equal, while null against "12" or "12" against
        // "13" triggers the setter.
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
        // Three cases. If this model set isHot and the value differs, the value is pushed. If only
        // the previous model set it, setIsHot() with no argument restores the view's own default.
        // If neither set it, nothing is called. For example, previous setIsHot(true) and current
        // never set leads to setIsHot().
        if (changedFields.get(9)) {
            if (isHot != that.isHot) {
                object.setIsHot(isHot);
            }
        } else if (that.changedFields.get(9)) {
            object.setIsHot();
        }
        // As in equals, only the presence of a listener is compared, so a view whose previous and
        // current models both have a listener keeps the one it already holds.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClickListener(onClickListener);
        }
        if (soldCount != null ? !soldCount.equals(that.soldCount) : that.soldCount != null) {
            object.setSoldCount(soldCount);
        }
        // Resource ids are compared as plain ints.
        if (backgroundResource != that.backgroundResource) {
            object.setBackgroundResource(backgroundResource);
        }
        if (updateCommission != null ? !updateCommission.equals(that.updateCommission) : that.updateCommission != null) {
            object.setUpdateCommission(updateCommission);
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
    }

    @Override
    public void bind(final GoodItemView object) {
        // The full bind applies every property in the same order as the diffing bind, so both
        // paths leave the view in the same state.
        super.bind(object);
        object.setOriginalPrice(originalPrice);
        object.setPlatform(platform);
        object.setCouponAmount(couponAmount);
        object.setTitle(title);
        // Without bit 9 the field's value is ignored and the view's no-argument setter is used
        // instead.
        if (changedFields.get(9)) {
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
    public void handlePostBind(final GoodItemView object, int position) {
        // Runs after either bind path: the user's bound listener is called first, then the
        // mutation check, then bindShopName, after all setters have been applied.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called on every bind, including diffing binds where shopName did not change.
        object.bindShopName();
    }

    @Override
    public void unbind(GoodItemView object) {
        // Clearing the click listener and image on unbind keeps a recycled view from carrying the
        // previous row's listener and image into its next bind.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnClickListener(null);
        object.clearImage();
    }

    public GoodItemViewModel_ setImage(String image) {
        // onMutation runs before each assignment, which lets Epoxy reject changes to a model that
        // has already been added to a controller.
        onMutation();
        this.image = image;
        return this;
    }

    public GoodItemViewModel_ setShopName(String shopName) {
        onMutation();
        this.shopName = shopName;
        return this;
    }

    public GoodItemViewModel_ setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public GoodItemViewModel_ setPlatform(String platform) {
        onMutation();
        this.platform = platform;
        return this;
    }

    public GoodItemViewModel_ setCouponAmount(String couponAmount) {
        onMutation();
        this.couponAmount = couponAmount;
        return this;
    }

    public GoodItemViewModel_ setSoldCount(String soldCount) {
        onMutation();
        this.soldCount = soldCount;
        return this;
    }

    public GoodItemViewModel_ setOriginalPrice(String originalPrice) {
        onMutation();
        this.originalPrice = originalPrice;
        return this;
    }

    public GoodItemViewModel_ setCommission(String commission) {
        onMutation();
        this.commission = commission;
        return this;
    }

    public GoodItemViewModel_ setUpdateCommission(String updateCommission) {
        onMutation();
        this.updateCommission = updateCommission;
        return this;
    }

    public GoodItemViewModel_ setIsHot(boolean isHot) {
        // Setting bit 9 marks isHot as explicit, so bind uses setIsHot(boolean) instead of the
        // view's default. The bit is never cleared in the code shown.
        changedFields.set(9);
        onMutation();
        this.isHot = isHot;
        return this;
    }

    public GoodItemViewModel_ setCouponEndPrice(String couponEndPrice) {
        onMutation();
        this.couponEndPrice = couponEndPrice;
        return this;
    }

    public GoodItemViewModel_ setBackgroundResource(int backgroundResource) {
        onMutation();
        this.backgroundResource = backgroundResource;
        return this;
    }

    public GoodItemViewModel_ setOnClickListener(final OnModelClickListener<GoodItemViewModel_, GoodItemView> onClickListener) {
        onMutation();
        // Passing null stores null, and bind then sets a null listener on the view. Any other
        // listener is wrapped into a View.OnClickListener.
        if (onClickListener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        }
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // buildView creates the view programmatically, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state when it is recycled.
        return true;
    }

    @Override
    public GoodItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public GoodItemViewModel_ setKey(@Nullable CharSequence key) {
        // Delegates to the base id(CharSequence), which derives the model's numeric id from the
        // key.
        super.id(key);
        return this;
    }

    @Override
    public GoodItemViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final GoodItemView object) {
        // The user's listener is notified before the base class handles the new visibility state.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final GoodItemView object) {
        // Forwards all four measurements unchanged before calling the base implementation.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column, so in a grid with totalSpanCount 3 it returns 3 and no other
        // item shares its row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoodItemViewModel_)) {
            return false;
        }
        // The base comparison of id and other inherited state comes first, so two models with
        // different ids are never equal even if every field matches.
        if (!super.equals(o)) {
            return false;
        }

        GoodItemViewModel_ that = (GoodItemViewModel_) o;

        // Listeners are matched by presence only, in line with the diffing bind.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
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
        // Two models that never set isHot both hold false and compare equal here, because bit 9 is
        // not part of equality.
        if (isHot != that.isHot) {
            return false;
        }
        if (couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null) {
            return false;
        }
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
        // Mirrors equals field for field, so equal models always hash alike. Listeners contribute
        // only 1 or 0, and each step multiplies by 31 before adding the next field's hash.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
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
        // The resource id is added directly, so ids 0 and 1 in otherwise identical models give
        // hashes that differ by exactly 1.
        result = 31 * result + backgroundResource;
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the value fields and the click listener, then appends the base model's
        // description. The four bind and visibility listeners are left out.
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
}
