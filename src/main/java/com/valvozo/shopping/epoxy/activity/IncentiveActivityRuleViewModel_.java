/*
 * Describes one full-width rule row in a list built by an EpoxyController. Callers set a title
 * image string and content text through chained setters, and each setter records that its
 * attribute was set in changedBits. The base class then gets an IncentiveActivityRuleView from
 * buildView and binds it. The full bind pushes both attributes, calling the view's no-argument
 * setter for any attribute never set. The diffing bind touches only attributes whose set-state or
 * value differs from the previous model. equals and hashCode cover the attribute values but only
 * the presence of listeners, which lets the controller decide whether a row needs rebinding.
 */
package com.valvozo.shopping.epoxy.activity;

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

public class IncentiveActivityRuleViewModel_ extends EpoxyModel<IncentiveActivityRuleView> implements GeneratedModel<IncentiveActivityRuleView> {
    /**
     * Called from handlePostBind after the view is bound, with the adapter position; may stay
     * null.
     */
    public OnModelBoundListener<IncentiveActivityRuleViewModel_, IncentiveActivityRuleView> onModelBoundListener;

    /**
     * Called from unbind, after the base class has unbound the view.
     */
    public OnModelUnboundListener<IncentiveActivityRuleViewModel_, IncentiveActivityRuleView> onModelUnboundListener;

    /**
     * Called before the base class handles a visibility state change.
     */
    public OnModelVisibilityStateChangedListener<IncentiveActivityRuleViewModel_, IncentiveActivityRuleView> onModelVisibilityStateChangedListener;

    /**
     * Called with the visible percentages and pixel sizes before the base class handles the
     * change.
     */
    public OnModelVisibilityChangedListener<IncentiveActivityRuleViewModel_, IncentiveActivityRuleView> onModelVisibilityChangedListener;

    // Tracks which attributes have been explicitly set on this model.
    public final BitSet changedBits = new BitSet(2);
    /**
     * Tracked by bit 0 of changedBits. While that bit is clear, bind falls back to the view's
     * setTitleImage() with no argument.
     */
    public String titleImage_String = null;
    /**
     * Tracked by bit 1. The holder is created up front and setContent only replaces its value.
     * bind resolves it to a string with the view's Context.
     */
    public StringAttributeData content_StringAttributeData = new StringAttributeData(null);


    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Rows are never inflated from a layout resource because buildView creates them in code,
        // so any call here fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(IncentiveActivityRuleView object) {
        super.bind(object);
        // Each attribute is applied either from the model or, when its bit is clear, from the
        // view's default. This means a recycled view never keeps another row's content or image.
        if (changedBits.get(1)) {
            object.setContent(content_StringAttributeData.toString(object.getContext()));
        } else {
            object.setContent();
        }

        if (changedBits.get(0)) {
            object.setTitleImage(titleImage_String);
        } else {
            object.setTitleImage();
        }
    }

    @Override
    public void bind(IncentiveActivityRuleView object, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to diff against, so the full bind
        // runs instead.
        if (!(previousModel instanceof IncentiveActivityRuleViewModel_)) {
            bind(object);
            return;
        }
        IncentiveActivityRuleViewModel_ that = (IncentiveActivityRuleViewModel_) previousModel;
        super.bind(object);

        // There are four cases per attribute. If the bit is set now and before with equal values,
        // nothing happens; for example, "A" then "A". If it is set in both with different values
        // ("A" then "B"), or set now but not before, the new value is pushed. If it is clear now
        // but set before, the default is restored. If it is clear in both, nothing is called
        // because the view already shows the default.
        if (changedBits.get(1)) {
            if (that.changedBits.get(1)) {
                if ((content_StringAttributeData != null ? !content_StringAttributeData.equals(that.content_StringAttributeData) : that.content_StringAttributeData != null)) {
                    object.setContent(content_StringAttributeData.toString(object.getContext()));
                }
            } else {
                object.setContent(content_StringAttributeData.toString(object.getContext()));
            }
        } else if (that.changedBits.get(1)) {
            object.setContent();
        }

        // The same four cases apply to the title image, tracked by bit 0.
        if (changedBits.get(0)) {
            if (that.changedBits.get(0)) {
                if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
                    object.setTitleImage(titleImage_String);
                }
            } else {
                object.setTitleImage(titleImage_String);
            }
        } else if (that.changedBits.get(0)) {
            object.setTitleImage();
        }

    }

    @Override
    public IncentiveActivityRuleView buildView(ViewGroup parent) {
        IncentiveActivityRuleView v = new IncentiveActivityRuleView(parent.getContext());
        // Width matches the parent and height wraps the content. Margin-capable params let the
        // parent apply margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IncentiveActivityRuleViewModel_)) {
            return false;
        }
        // The base model's own state is compared before the fields here.
        if (!super.equals(o)) {
            return false;
        }
        IncentiveActivityRuleViewModel_ that = (IncentiveActivityRuleViewModel_) o;
        // Listeners count only by presence, so two models holding different listener instances
        // still compare equal.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null) {
            return false;
        }
        if (content_StringAttributeData != null ? !content_StringAttributeData.equals(that.content_StringAttributeData) : that.content_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    /**
     * Marks bit 1 and stores the text in the holder. A null value is accepted and still counts as
     * set.
     */
    public IncentiveActivityRuleViewModel_ setContent(@Nullable CharSequence content) {
        onMutation();
        changedBits.set(1);
        this.content_StringAttributeData.setValue(content);
        return this;
    }

    @Override
    public void handlePostBind(IncentiveActivityRuleView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // The bound listener runs first, so this check also catches changes the listener made to
        // the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final IncentiveActivityRuleView object, final int position) {
        // Catches changes made after the model was added to the controller but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence hashes as 1 or 0, which keeps the hash consistent with equals.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (titleImage_String != null ? titleImage_String.hashCode() : 0);
        result = 31 * result + (content_StringAttributeData != null ? content_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public IncentiveActivityRuleViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public IncentiveActivityRuleViewModel_ setIds(@Nullable Number... apply) {
        // The base class derives a single id from all the numbers given.
        super.id(apply);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IncentiveActivityRuleView object) {
        if (onModelVisibilityChangedListener != null) {
            // The listener sees the change before the base class handles it.
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IncentiveActivityRuleView object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public IncentiveActivityRuleViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * The bit is set even for null, so bind then passes null to the view rather than calling
     * setTitleImage().
     */
    public IncentiveActivityRuleViewModel_ setTitleImage(String titleImage) {
        changedBits.set(0);
        onMutation();
        this.titleImage_String = titleImage;
        return this;
    }

    @Override
    public void unbind(IncentiveActivityRuleView object) {
        // The base class unbinds first, and then the listener is told.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public String toString() {
        return "IncentiveActivityRuleViewModel_{" + "titleImage_String=" + titleImage_String + ", content_StringAttributeData=" + content_StringAttributeData + "}" + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adding also runs the base class's debug validation on this model.
        addWithDebugValidation(controller);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row span every column of a grid.
        return totalSpanCount;
    }
}
