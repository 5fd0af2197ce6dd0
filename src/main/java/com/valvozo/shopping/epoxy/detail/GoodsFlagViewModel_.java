/*
 * Describes one full-width GoodsFlagView row in an Epoxy RecyclerView list. Callers chain the
 * setters to fill three boolean flags and a click handler, then add the model to a controller.
 * Epoxy then builds the view, binds it, and reports bind, unbind and visibility events back
 * through the optional listeners. changedBits records which flags a caller set, so binding can
 * pass the stored value or fall back to the view's no-argument setter. Each flag and click setter
 * calls onMutation before writing, and the pre- and post-bind checks catch changes made after
 * addTo.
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class GoodsFlagViewModel_ extends EpoxyModel<GoodsFlagView> implements GeneratedModel<GoodsFlagView> {
    /**
     * Optional callbacks fired from handlePostBind, unbind, onVisibilityStateChanged and
     * onVisibilityChanged. Only whether each one is present counts toward equals and hashCode.
     */
    public OnModelBoundListener<GoodsFlagViewModel_, GoodsFlagView> onBoundListener;
    public OnModelUnboundListener<GoodsFlagViewModel_, GoodsFlagView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<GoodsFlagViewModel_, GoodsFlagView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<GoodsFlagViewModel_, GoodsFlagView> onVisibilityChangedListener;
    // Bit 0: textVisible, bit 1: isWarmUp, bit 2: isSubsidy have been explicitly set
    public final BitSet changedBits = new BitSet(4);
    public boolean textVisible;
    public boolean isWarmUp;
    public boolean isSubsidy;
    /**
     * Holds the caller's listener wrapped as a plain View.OnClickListener, or null. It is passed
     * to the view on bind and replaced by null on unbind.
     */
    public View.OnClickListener textViewClick = null;

    @Override
    public void bind(GoodsFlagView object) {
        super.bind(object);
        if (changedBits.get(1)) {
            object.setNoticeCouponVisible(isWarmUp);
        } else {
            object.setNoticeCouponVisible();
        }

        object.setTextViewClick(textViewClick);
        if (changedBits.get(0)) {
            object.setTextVisible(textVisible);
        } else {
            object.setTextVisible();
        }

        if (changedBits.get(2)) {
            object.setSubsidyVisible(isSubsidy);
        } else {
            object.setSubsidyVisible();
        }
    }

    @Override
    public void bind(GoodsFlagView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof GoodsFlagViewModel_)) {
            bind(object);
            return;
        }

        GoodsFlagViewModel_ that = (GoodsFlagViewModel_) previousModel;
        super.bind(object);
        // Example: the previous model set isWarmUp=true and this one never set it. Bit 1 is clear
        // here but set in that, so the no-argument setter is called to drop the earlier explicit
        // value. If neither set it, nothing is called.
        if (changedBits.get(1)) {
            if (isWarmUp != that.isWarmUp) {
                object.setNoticeCouponVisible(isWarmUp);
            }
        } else if (that.changedBits.get(1)) {
            object.setNoticeCouponVisible();
        }
        // Listeners are compared only by nullness, so a new non-null listener replacing an old
        // non-null one is not pushed by this path.
        if ((textViewClick == null) != (that.textViewClick == null)) {
            object.setTextViewClick(textViewClick);
        }

        if (changedBits.get(0)) {
            if (textVisible != that.textVisible) {
                object.setTextVisible(textVisible);
            }
        } else if (that.changedBits.get(0)) {
            object.setTextVisible();
        }

        if (changedBits.get(2)) {
            if (isSubsidy != that.isSubsidy) {
                object.setSubsidyVisible(isSubsidy);
            }
        } else if (that.changedBits.get(2)) {
            object.setSubsidyVisible();
        }
    }

    @Override
    public GoodsFlagView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated, which is why getDefaultLayout throws.
        // Its width matches the parent and its height wraps content.
        GoodsFlagView view = new GoodsFlagView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Epoxy's diffing uses equals and hashCode to decide whether a row must rebind, so both cover
     * every bound attribute. Listeners count only by presence.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsFlagViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoodsFlagViewModel_ that = (GoodsFlagViewModel_) o;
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
        if (textVisible != that.textVisible) {
            return false;
        }
        if (isWarmUp != that.isWarmUp) {
            return false;
        }
        if (isSubsidy != that.isSubsidy) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if ((textViewClick == null) != (that.textViewClick == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each attribute into the running value with the 31 multiplier, with booleans and
        // listener presence counted as 1 or 0. Example: from value r after the listener steps,
        // textVisible=true, isWarmUp=false and isSubsidy=false give (31r+1)*31*31 before
        // textViewClick is added.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (textVisible ? 1 : 0);
        result = 31 * result + (isWarmUp ? 1 : 0);
        result = 31 * result + (isSubsidy ? 1 : 0);
        result = 31 * result + (textViewClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(GoodsFlagView object, int position) {
        OnModelBoundListener<GoodsFlagViewModel_, GoodsFlagView> listener = onBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsFlagView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoodsFlagViewModel_ id(long id) {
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
     * Sets the model id from a char sequence key through the base class and returns this for
     * chaining.
     */
    public GoodsFlagViewModel_ setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Marks bit 2 so that bind passes isSubsidy instead of calling the view's no-argument
     * setSubsidyVisible.
     */
    public GoodsFlagViewModel_ setSubsidy(boolean subsidy) {
        changedBits.set(2);
        onMutation();
        isSubsidy = subsidy;
        return this;
    }

    public GoodsFlagViewModel_ setWarmUp(boolean warmUp) {
        changedBits.set(1);
        onMutation();
        isWarmUp = warmUp;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, GoodsFlagView object) {
        OnModelVisibilityChangedListener<GoodsFlagViewModel_, GoodsFlagView> listener = onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int previouslyVisible, GoodsFlagView object) {
        OnModelVisibilityStateChangedListener<GoodsFlagViewModel_, GoodsFlagView> listener = onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, previouslyVisible);
        }
        super.onVisibilityStateChanged(previouslyVisible, object);
    }

    /**
     * Wraps the model-aware listener in a View.OnClickListener the view can take. Null clears the
     * handler instead of wrapping.
     */
    public GoodsFlagViewModel_ setTextViewClick(OnModelClickListener<GoodsFlagViewModel_, GoodsFlagView> textViewClick) {
        onMutation();
        if (textViewClick == null) {
            this.textViewClick = null;
        } else {
            this.textViewClick = new WrappedEpoxyModelClickListener<>(textViewClick);
        }
        return this;
    }

    public GoodsFlagViewModel_ setTextVisible(boolean textVisible) {
        changedBits.set(0);
        onMutation();
        this.textVisible = textVisible;
        return this;
    }

    @Override
    public GoodsFlagViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback costOverrideCallback) {
        super.spanSizeOverride(costOverrideCallback);
        return this;
    }

    @Override
    public void unbind(GoodsFlagView object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
        object.setTextViewClick(null);
    }

    @Override
    public String toString() {
        return "GoodsFlagViewModel_{" +
                "textVisible_Boolean=" + textVisible +
                ", isWarmUp_Boolean=" + isWarmUp +
                ", isSubsidy_Boolean=" + isSubsidy +
                ", textViewClick_OnClickListener=" + textViewClick +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
