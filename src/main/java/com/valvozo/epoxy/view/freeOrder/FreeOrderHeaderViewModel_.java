/*
 * Describes one full-width header row for an Epoxy list and applies its state to a
 * FreeOrderHeaderView. The setters store a description text, a tips text and an optional layout
 * style, each calling onMutation; setting the style also sets bit 0 of setFlags. buildView creates
 * the view in code. bind copies the values onto it, either all of them or, given the previously
 * bound model, only those that differ. equals and hashCode cover the same values, and the pre- and
 * post-bind hooks check that the model was not altered after it was added.
 */
package com.valvozo.epoxy.view.freeOrder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class FreeOrderHeaderViewModel_ extends EpoxyModel<FreeOrderHeaderView>
        implements GeneratedModel<FreeOrderHeaderView> {
    /**
     * Reaches the view only when bit 0 of setFlags is set; otherwise bind calls the view's
     * no-argument setLayoutStyle, so a style of 0 set on purpose is still passed as 0.
     */
    public int layoutStyle;
    public StringAttributeData headerDes = new StringAttributeData(null);
    public StringAttributeData headerTips = new StringAttributeData(null);
    /**
     * The four listeners count only by whether they are null in equals and hashCode, so swapping
     * one non-null listener for another does not make the model look changed.
     */
    @Nullable
    public OnModelBoundListener<FreeOrderHeaderViewModel_, FreeOrderHeaderView> boundListener;
    public OnModelUnboundListener<FreeOrderHeaderViewModel_, FreeOrderHeaderView> unboundListener;
    public OnModelVisibilityStateChangedListener<FreeOrderHeaderViewModel_, FreeOrderHeaderView> visibilityStateListener;
    public OnModelVisibilityChangedListener<FreeOrderHeaderViewModel_, FreeOrderHeaderView> visibilityListener;

    public FreeOrderHeaderViewModel_() {
    }


    @Override
    public void bind(final FreeOrderHeaderView object) {
        super.bind(object);
        object.setHeaderTips(headerTips.toString(object.getContext()));
        object.setHeaderDes(headerDes.toString(object.getContext()));
        // Example: after setLayoutStyle(2), bit 0 is set and the view receives 2; a model that
        // never called the setter leaves the bit clear, so the no-argument setter runs instead.
        if (setFlags.get(0)) {
            object.setLayoutStyle(layoutStyle);
        } else {
            object.setLayoutStyle();
        }
    }

    // Bits mark which optional attributes have been set.
    public final BitSet setFlags = new BitSet(3);

    @Override
    public void bind(final FreeOrderHeaderView object, EpoxyModel previousModel) {
        // A null or differently typed previous model fails the instanceof test, so the view is
        // bound from scratch rather than diffed.
        if (!(previousModel instanceof FreeOrderHeaderViewModel_)) {
            bind(object);
            return;
        }
        FreeOrderHeaderViewModel_ that = (FreeOrderHeaderViewModel_) previousModel;
        super.bind(object);
        // Each text is pushed only when it differs from the previous model's, so unchanged views
        // are not reset during list updates.
        if (headerTips != null ? !headerTips.equals(that.headerTips) : that.headerTips != null) {
            object.setHeaderTips(headerTips.toString(object.getContext()));
        }
        if (headerDes != null ? !headerDes.equals(that.headerDes) : that.headerDes != null) {
            object.setHeaderDes(headerDes.toString(object.getContext()));
        }
        if (setFlags.get(0)) {
            if (layoutStyle != that.layoutStyle) {
                object.setLayoutStyle(layoutStyle);
            }
        } else if (that.setFlags.get(0)) {
            // The previous model had set a style but this one has not, so the no-argument setter
            // runs; if neither set it, nothing is called.
            object.setLayoutStyle();
        }
    }

    @Override
    public FreeOrderHeaderView buildView(ViewGroup parent) {
        FreeOrderHeaderView view = new FreeOrderHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FreeOrderHeaderViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FreeOrderHeaderViewModel_ that = (FreeOrderHeaderViewModel_) o;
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
        // The style and both texts compare by value; the setFlags bit itself is not compared here.
        if (layoutStyle != that.layoutStyle) {
            return false;
        }
        if (headerDes != null ? !headerDes.equals(that.headerDes) : that.headerDes != null) {
            return false;
        }
        if (headerTips != null ? !headerTips.equals(that.headerTips) : that.headerTips != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the usual multiply-by-31 step; for example, raising
        // layoutStyle by 1 shifts the final result by 31*31 = 961, barring int overflow, because
        // two more fields are folded in after it.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + layoutStyle;
        result = 31 * result + (headerDes != null ? headerDes.hashCode() : 0);
        result = 31 * result + (headerTips != null ? headerTips.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FreeOrderHeaderViewModel_{" +
                "layoutStyle_Int=" + layoutStyle +
                ", headerDes_StringAttributeData=" + headerDes +
                ", headerTips_StringAttributeData=" + headerTips +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state when it is added, which handlePreBind
        // and handlePostBind later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public FreeOrderHeaderViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public FreeOrderHeaderViewModel_ setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public FreeOrderHeaderViewModel_ setLayoutStyle(int layoutStyle) {
        // The flag makes bind pass this value; onMutation lets the base class detect a change made
        // after the model was added to a controller.
        setFlags.set(0);
        onMutation();
        this.layoutStyle = layoutStyle;
        return this;
    }

    public FreeOrderHeaderViewModel_ setHeaderDes(@Nullable CharSequence headerDes) {
        onMutation();
        this.headerDes.setValue(headerDes);
        return this;
    }

    public FreeOrderHeaderViewModel_ setHeaderTips(@Nullable CharSequence headerTips) {
        onMutation();
        this.headerTips.setValue(headerTips);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is always created in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FreeOrderHeaderView object,
                              final int position) {
        // Fails if the model's state differs from the state recorded when it was added, catching
        // changes made before binding.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound."
                , position);
    }

    @Override
    public void handlePostBind(final FreeOrderHeaderView object, int position) {
        // The bound listener runs before the check, so a listener that changes the model is also
        // reported.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The header always spans the whole row: in a grid of 3 spans it takes all 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // The base view type is derived from the layout, which getDefaultLayout refuses here;
        // returning 0 keeps that path from being used.
        return 0;
    }

    @Override
    public FreeOrderHeaderViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         final FreeOrderHeaderView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    final FreeOrderHeaderView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(FreeOrderHeaderView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
