/*
 * Describes one full-width GoodsInfoCouponView row in an Epoxy list. The model holds two margins,
 * an image, three text attributes and a coupon click handler, filled through chained setters
 * before it is added to a controller. On bind, changedBits decides for the margins, image and
 * right text whether to pass the stored value or call the view's no-argument setter. Name and time
 * are always resolved against the view's Context and passed. A diff bind against the previous
 * model pushes only attributes that differ, while equals and hashCode drive Epoxy's rebind
 * decision. Each attribute setter calls onMutation, so changes made after adding are caught at
 * bind.
 */
package com.valvozo.shopping.epoxy.detail;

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

import java.util.BitSet;

public class GoodsInfoCouponViewModel_ extends EpoxyModel<GoodsInfoCouponView> implements GeneratedModel<GoodsInfoCouponView> {
    public OnModelBoundListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> onBoundListener;
    public OnModelUnboundListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> onVisibilityChangedListener;
    // Tracks which optional attributes have been explicitly set
    public final BitSet changedBits = new BitSet(7);
    public int updateTopMargin;
    public int updateBottomMargin;
    public int image;
    /**
     * Each string attribute starts with null content and is turned into text with the view's
     * Context at bind time, so the view receives a char sequence rather than the wrapper.
     */
    public StringAttributeData couponName = new StringAttributeData(null);
    public StringAttributeData couponTime = new StringAttributeData(null);
    public StringAttributeData rightText = new StringAttributeData(null);
    public View.OnClickListener onCouponClickListener = null;

    @Override
    public void bind(final GoodsInfoCouponView object) {
        super.bind(object);
        if (changedBits.get(0)) {
            object.setSpaceTopMargin(updateTopMargin);
        } else {
            object.setSpaceTopMargin();
        }

        if (changedBits.get(1)) {
            object.setSpaceDownMargin(updateBottomMargin);
        } else {
            object.setSpaceDownMargin();
        }

        object.setCouponName(couponName.toString(object.getContext()));
        object.setOnCouponClickListener(onCouponClickListener);
        if (changedBits.get(5)) {
            object.setRightText(rightText.toString(object.getContext()));
        } else {
            object.setRightText();
        }

        object.setCouponTime(couponTime.toString(object.getContext()));
        if (changedBits.get(2)) {
            object.setImage(image);
        } else {
            object.setImage();
        }
    }

    @Override
    public void bind(GoodsInfoCouponView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof GoodsInfoCouponViewModel_)) {
            bind(object);
            return;
        }

        GoodsInfoCouponViewModel_ that = (GoodsInfoCouponViewModel_) previousModel;
        super.bind(object);
        // Example: the previous model set updateTopMargin to 8. If this one also sets 8, nothing
        // is called. If it sets 16, setSpaceTopMargin(16) runs. If it never set the margin, the
        // no-argument form runs.
        if (changedBits.get(0)) {
            if (updateTopMargin != that.updateTopMargin) {
                object.setSpaceTopMargin(updateTopMargin);
            }
        } else if (that.changedBits.get(0)) {
            object.setSpaceTopMargin();
        }

        if (changedBits.get(1)) {
            if (updateBottomMargin != that.updateBottomMargin) {
                object.setSpaceDownMargin(updateBottomMargin);
            }
        } else if (that.changedBits.get(1)) {
            object.setSpaceDownMargin();
        }
        // String attributes are compared by content through StringAttributeData.equals, so a new
        // model carrying the same name causes no view call.
        if (couponName != null ? !couponName.equals(that.couponName) : that.couponName != null) {
            object.setCouponName(couponName.toString(object.getContext()));
        }
        // Only a change between null and non-null is pushed. Two different non-null listeners do
        // not trigger a call here.
        if ((onCouponClickListener == null) != (that.onCouponClickListener == null)) {
            object.setOnCouponClickListener(onCouponClickListener);
        }

        // Right text is compared by content only when both models set it. If only this model set
        // it, the text is pushed without comparing. If only the previous one did, the no-argument
        // setRightText is called.
        if (changedBits.get(5)) {
            if (!that.changedBits.get(5)) {
                object.setRightText(rightText.toString(object.getContext()));
            } else if (rightText != null ? !rightText.equals(that.rightText) : that.rightText != null) {
                object.setRightText(rightText.toString(object.getContext()));
            }
        } else if (that.changedBits.get(5)) {
            object.setRightText();
        }

        if (couponTime != null ? !couponTime.equals(that.couponTime) : that.couponTime != null) {
            object.setCouponTime(couponTime.toString(object.getContext()));
        }

        if (changedBits.get(2)) {
            if (image != that.image) {
                object.setImage(image);
            }
        } else if (that.changedBits.get(2)) {
            object.setImage();
        }
    }

    @Override
    public GoodsInfoCouponView buildView(ViewGroup parent) {
        // Built in code with the parent's Context, so getDefaultLayout has no resource and throws.
        // Width matches the parent and height wraps content.
        GoodsInfoCouponView view = new GoodsInfoCouponView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsInfoCouponViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoodsInfoCouponViewModel_ that = (GoodsInfoCouponViewModel_) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (updateTopMargin != that.updateTopMargin) {
            return false;
        }
        if (updateBottomMargin != that.updateBottomMargin) {
            return false;
        }
        if (image != that.image) {
            return false;
        }
        if (couponName != null ? !couponName.equals(that.couponName) : that.couponName != null) {
            return false;
        }
        if (couponTime != null ? !couponTime.equals(that.couponTime) : that.couponTime != null) {
            return false;
        }

        if (rightText != null ? !rightText.equals(that.rightText) : that.rightText != null) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if ((onCouponClickListener == null) != (that.onCouponClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Ints are added directly and the others as 0/1 or content hashes. Example: with running
        // value r, updateTopMargin 8 gives 31r+8.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + updateTopMargin;
        result = 31 * result + updateBottomMargin;
        result = 31 * result + image;
        result = 31 * result + (couponName != null ? couponName.hashCode() : 0);
        result = 31 * result + (couponTime != null ? couponTime.hashCode() : 0);
        result = 31 * result + (rightText != null ? rightText.hashCode() : 0);
        result = 31 * result + (onCouponClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(GoodsInfoCouponView object, int position) {
        OnModelBoundListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> listener = onBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsInfoCouponView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoodsInfoCouponViewModel_ id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Uses the char sequence as the model id through the base class.
     */
    public GoodsInfoCouponViewModel_ setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Marks bit 0 so bind passes this margin instead of calling the no-argument setSpaceTopMargin.
     */
    public GoodsInfoCouponViewModel_ setUpdateTopMargin(int updateTopMargin) {
        changedBits.set(0);
        onMutation();
        this.updateTopMargin = updateTopMargin;
        return this;
    }

    public GoodsInfoCouponViewModel_ setUpdateBottomMargin(int updateBottomMargin) {
        changedBits.set(1);
        onMutation();
        this.updateBottomMargin = updateBottomMargin;
        return this;
    }

    /**
     * Marks bit 2. A caller that never sets it gets the view's no-argument setImage on bind.
     */
    public GoodsInfoCouponViewModel_ setImage(int image) {
        changedBits.set(2);
        onMutation();
        this.image = image;
        return this;
    }

    /**
     * No bit is set because the name is bound unconditionally. setValue changes the content of
     * this model's own StringAttributeData instance.
     */
    public GoodsInfoCouponViewModel_ setCouponName(@Nullable CharSequence couponName) {
        onMutation();
        this.couponName.setValue(couponName);
        return this;
    }

    public GoodsInfoCouponViewModel_ setCouponTime(@Nullable CharSequence couponTime) {
        onMutation();
        this.couponTime.setValue(couponTime);
        return this;
    }

    /**
     * Marks bit 5 so bind passes the resolved text instead of calling the no-argument
     * setRightText. A null value still counts as set.
     */
    public GoodsInfoCouponViewModel_ setRightText(@Nullable CharSequence rightText) {
        onMutation();
        changedBits.set(5);
        this.rightText.setValue(rightText);
        return this;
    }

    /**
     * Wraps the model-aware listener so the view gets a View.OnClickListener. Null clears the
     * handler.
     */
    public GoodsInfoCouponViewModel_ setOnCouponClickListener(OnModelClickListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> onCouponClickListener) {
        onMutation();
        if (onCouponClickListener == null) {
            this.onCouponClickListener = null;
        } else {
            this.onCouponClickListener = new WrappedEpoxyModelClickListener<>(onCouponClickListener);
        }
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, GoodsInfoCouponView object) {
        OnModelVisibilityChangedListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> listener = onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int previouslyVisible, GoodsInfoCouponView object) {
        OnModelVisibilityStateChangedListener<GoodsInfoCouponViewModel_, GoodsInfoCouponView> listener = onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, previouslyVisible);
        }
        super.onVisibilityStateChanged(previouslyVisible, object);
    }

    @Override
    public GoodsInfoCouponViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback costOverrideCallback) {
        super.spanSizeOverride(costOverrideCallback);
        return this;
    }

    @Override
    public void unbind(GoodsInfoCouponView object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
        object.setOnCouponClickListener(null);
    }

    @Override
    public String toString() {
        return "GoodsInfoCouponViewModel_{" +
                "updateTopMargin_Int=" + updateTopMargin +
                ", updateBottomMargin_Int=" + updateBottomMargin +
                ", image_Int=" + image +
                ", couponName_StringAttributeData=" + couponName +
                ", couponTime_StringAttributeData=" + couponTime +
                ", rightText_StringAttributeData=" + rightText +
                ", onCouponClickListener_OnClickListener=" + onCouponClickListener +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
