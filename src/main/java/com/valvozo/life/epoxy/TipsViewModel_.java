/*
 * Describes a full-width TipsView row for an Epoxy list: two texts, a click listener, one of three
 * background kinds and one of two padding kinds. Setters call onMutation, and the setters for the
 * alternative groups also update changedFlags. A full bind applies everything, while the diffing
 * bind compares against the model last bound to the same view and calls only the setters whose
 * attribute changed. equals and hashCode drive that change detection, and handlePreBind and
 * handlePostBind check the model is not changed once added to a controller, so all setters must
 * run before addTo.
 */
package com.valvozo.life.epoxy;

import android.graphics.drawable.Drawable;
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
import com.valvozo.business.bean.Padding;
import com.valvozo.business.bean.PaddingDp;

import java.util.BitSet;

/**
 * Model for a TipsView. Background has three alternatives, Drawable, color and resource, marked by
 * bits 0, 1 and 2 of changedFlags. Padding has two, Padding and PaddingDp, marked by bits 3 and 4.
 * In each group, the last setter called wins when bind(object) or bind(object, lastModel) applies
 * it.
 */
public class TipsViewModel_ extends EpoxyModel<TipsView> implements GeneratedModel<TipsView> {

    // Records which of the mutually exclusive background and padding attributes were set last
    public final BitSet changedFlags = new BitSet(8);

    /**
     * The drawable counts only by being null or not in equals, hashCode and the diffing bind.
     */
    public Drawable background = null;
    public int backgroundColor = 0;
    public int backgroundResource = 0;
    /**
     * Has no initializer, so it starts null; setPaddingDp sets it back to null.
     */
    public Padding padding;
    public PaddingDp paddingDp = null;
    /**
     * Texts are held as StringAttributeData and turned into text with the view's Context only at
     * bind time.
     */
    public StringAttributeData lText = new StringAttributeData((CharSequence) null);
    public StringAttributeData rText = new StringAttributeData((CharSequence) null);
    /**
     * Holds the wrapped listener built by setOnClickListener; only its presence is compared in
     * equals and the diffing bind.
     */
    public View.OnClickListener onClickListener = null;
    /**
     * Listeners take part in equals and hashCode only by being null or not.
     */
    public OnModelBoundListener<TipsViewModel_, TipsView> boundListener;
    public OnModelUnboundListener<TipsViewModel_, TipsView> unboundListener;
    public OnModelVisibilityStateChangedListener<TipsViewModel_, TipsView> visibilityStateListener;
    public OnModelVisibilityChangedListener<TipsViewModel_, TipsView> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Sets bit 1 and clears bits 0 and 2 along with their values, so a color set after a drawable
     * or resource replaces it in bind(object) and bind(object, lastModel).
     */
    public TipsViewModel_ setBackgroundColor(int backgroundColor) {
        changedFlags.set(1);
        changedFlags.clear(0);
        background = null;
        changedFlags.clear(2);
        backgroundResource = 0;
        onMutation();
        this.backgroundColor = backgroundColor;
        return this;
    }



    @Override
    public void bind(final TipsView object) {
        super.bind(object);
        // With neither padding bit set, the view's applyCurrentPadding runs instead of a setter.
        if (changedFlags.get(3)) {
            object.setPadding(padding);
        } else if (changedFlags.get(4)) {
            object.setPaddingDp(paddingDp);
        } else {
            object.applyCurrentPadding();
        }
        object.setOnClickListener(onClickListener);
        // toString(context) resolves each text against the bound view's Context each time a full
        // bind runs.
        object.setLText(lText.toString(object.getContext()));
        object.setRText(rText.toString(object.getContext()));
        // Bits are tested in the order 0, 1, 2; with none set the view gets
        // setBackground(background), which is null on a fresh model.
        if (changedFlags.get(0)) {
            object.setBackground(background);
        } else if (changedFlags.get(1)) {
            object.setBackgroundColor(backgroundColor);
        } else if (changedFlags.get(2)) {
            object.setBackgroundResource(backgroundResource);
        } else {
            object.setBackground(background);
        }
    }

    @Override
    public void bind(final TipsView object, EpoxyModel lastModel) {
        // Without a previous model of this type there is nothing to diff against, so every
        // attribute is applied.
        if (!(lastModel instanceof TipsViewModel_)) {
            bind(object);
            return;
        }
        TipsViewModel_ that = (TipsViewModel_) lastModel;
        super.bind(object);
        // Example: both models set Padding through bit 3 and the two values are equal, so no call
        // is made; if the previous model used PaddingDp instead, setPadding runs without
        // comparing.
        if (changedFlags.get(3)) {
            if (that.changedFlags.get(3)) {
                if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (changedFlags.get(4)) {
            if (that.changedFlags.get(4)) {
                if (paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null) {
                    object.setPaddingDp(paddingDp);
                }
            } else {
                object.setPaddingDp(paddingDp);
            }
        } else if (that.changedFlags.get(3) || that.changedFlags.get(4)) {
            object.applyCurrentPadding();
        }
        // Only a change between null and non-null triggers a call, matching how equals compares
        // the listener.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClickListener(onClickListener);
        }
        // StringAttributeData equality decides whether the text is resolved again and pushed to
        // the view.
        if (lText != null ? !lText.equals(that.lText) : that.lText != null) {
            object.setLText(lText.toString(object.getContext()));
        }
        if (rText != null ? !rText.equals(that.rText) : that.rText != null) {
            object.setRText(rText.toString(object.getContext()));
        }
        if (changedFlags.get(0)) {
            // The drawable is applied when the previous model used another background kind, or
            // when exactly one of the two drawables is null.
            if (!that.changedFlags.get(0) || (background == null) != (that.background == null)) {
                object.setBackground(background);
            }
        } else if (changedFlags.get(1)) {
            // Only the values are compared, not the previous model's flags; for example 0xFF000000
            // before and 0xFFFFFFFF now triggers setBackgroundColor, while the same value does
            // not.
            if (backgroundColor != that.backgroundColor) {
                object.setBackgroundColor(backgroundColor);
            }
        } else if (changedFlags.get(2)) {
            if (backgroundResource != that.backgroundResource) {
                object.setBackgroundResource(backgroundResource);
            }
        } else if (that.changedFlags.get(0) || that.changedFlags.get(1) || that.changedFlags.get(2)) {
            object.setBackground(background);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TipsViewModel_)) return false;
        if (!super.equals(o)) return false;
        TipsViewModel_ that = (TipsViewModel_) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Drawables are compared by presence only, consistent with hashCode adding 1 or 0 for it.
        if ((background == null) != (that.background == null)) return false;
        if (backgroundColor != that.backgroundColor) {
            return false;
        }
        if (backgroundResource != that.backgroundResource) {
            return false;
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) return false;
        if (paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null) return false;
        if (lText != null ? !lText.equals(that.lText) : that.lText != null) return false;
        if (rText != null ? !rText.equals(that.rText) : that.rText != null) return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        return true;
    }

    @Override
    public TipsView buildView(ViewGroup parent) {
        TipsView view = new TipsView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(final TipsView object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TipsView object, final int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // The drawable adds 1 or 0 like the listeners, while the colors and resource ids add their
        // raw int values.
        result = 31 * result + (background != null ? 1 : 0);
        result = 31 * result + backgroundColor;
        result = 31 * result + backgroundResource;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (paddingDp != null ? paddingDp.hashCode() : 0);
        result = 31 * result + (lText != null ? lText.hashCode() : 0);
        result = 31 * result + (rText != null ? rText.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public TipsViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public TipsViewModel_ setKey(@Nullable CharSequence key) {
        // Hands the key to the CharSequence overload of id, so a row can be identified by text
        // instead of a long.
        super.id(key);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public TipsViewModel_ setLText(@Nullable CharSequence lText) {
        onMutation();
        this.lText.setValue(lText);
        return this;
    }

    /**
     * A null listener clears the field, so bind leaves the view with no listener. Otherwise it is
     * wrapped in WrappedEpoxyModelClickListener so it can be stored and set as a
     * View.OnClickListener.
     */
    public TipsViewModel_ setOnClickListener(final OnModelClickListener<TipsViewModel_, TipsView> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }



    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, final TipsView object) {
        if (visibilityListener != null) {
            // The custom listener is told first, then the superclass handler runs.
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TipsView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row take the whole width when the list uses a
        // grid layout.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public TipsViewModel_ setPaddingDp(PaddingDp paddingDp) {
        // Does for padding what setBackgroundColor does for backgrounds: bit 4 wins, and bit 3 and
        // padding are cleared so an earlier Padding no longer applies.
        changedFlags.set(4);
        changedFlags.clear(3);
        padding = null;
        onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    public TipsViewModel_ setRText(@Nullable CharSequence rText) {
        onMutation();
        this.rText.setValue(rText);
        return this;
    }

    @Override
    public TipsViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(TipsView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Removing the click listener on unbind means a recycled view no longer calls this model's
        // listener.
        object.setOnClickListener(null);
    }

    @Override
    public String toString() {
        return "TipsViewModel_{" +
                "background_Drawable=" + background +
                ", backgroundColor_Int=" + backgroundColor +
                ", backgroundResource_Int=" + backgroundResource +
                ", padding_Padding=" + padding +
                ", paddingDp_PaddingDp=" + paddingDp +
                ", lText_StringAttributeData=" + lText +
                ", rText_StringAttributeData=" + rText +
                ", onClickListener_OnClickListener=" + onClickListener +
                "}" + super.toString();
    }
}
