/*
 * Holds the attributes for one GoodsVerticalView row shown by an Epoxy controller: chained setters
 * store images, colors, texts and a click callback, the bind methods copy them onto a view that
 * buildView creates in code, and unbind clears the view again. Each setter marks a bit in
 * changedFlags, and binding uses those bits to choose between a value setter on the view and that
 * setter's no-argument reset. When the previous model for the same view is of this class, the
 * second bind touches only attributes that differ. equals and hashCode cover the same attributes,
 * so the checks in handlePreBind and handlePostBind can notice a model changed after it was added.
 */
package com.valvozo.shopping.epoxy.goods;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

public class GoodsVerticalViewModel_ extends EpoxyModel<GoodsVerticalView> implements GeneratedModel<GoodsVerticalView> {

    // Marks which attributes were explicitly assigned; unassigned ones are reset on the view when bound.
    public final BitSet changedFlags = new BitSet(12);
    /**
     * Color ints stay 0 until their setter runs; bind reads them only when the matching bit (1 to
     * 4) is set, but equals and hashCode use them either way.
     */
    @ColorInt
    public int shareButtonTextColor;
    @ColorInt
    public int shareButtonStrokeColor;
    @ColorInt
    public int commissionTextColor;
    @ColorInt
    public int commissionBackgroundColor;
    /**
     * Called by handlePostBind once the view is bound; this class has no setter for it, so it can
     * only be assigned through the public field.
     */
    public OnModelBoundListener<GoodsVerticalViewModel_, GoodsVerticalView> boundListener;
    /**
     * Called by unbind after the superclass unbind and before the view's click handler is cleared.
     */
    public OnModelUnboundListener<GoodsVerticalViewModel_, GoodsVerticalView> unboundListener;
    /**
     * Receives each visibility state change before the superclass handles it.
     */
    public OnModelVisibilityStateChangedListener<GoodsVerticalViewModel_, GoodsVerticalView> visibilityStateListener;
    /**
     * Receives visibility percentages and pixel sizes before the superclass handles them.
     */
    public OnModelVisibilityChangedListener<GoodsVerticalViewModel_, GoodsVerticalView> visibilityListener;
    /**
     * image and couponBackground go to the view unchanged; null is a storable value, and equals
     * treats two nulls as equal.
     */
    public String image;
    public String couponBackground;
    /**
     * Text holders are turned into strings only at bind time through toString(context), so
     * comparisons work on the holders, not on resolved text.
     */
    public StringAttributeData title;
    public StringAttributeData priceText;
    public StringAttributeData soldCountText;
    public StringAttributeData couponText;
    public StringAttributeData commissionText;
    /**
     * Either null or the wrapper built by onClickListener(...); bind hands it to the view as a
     * plain View.OnClickListener.
     */
    public View.OnClickListener onClickListener;

    /**
     * Text attributes start as non-null holders, so the null branches in equals, hashCode and
     * bind(object, previousModel) only apply if a field is reassigned directly.
     */
    public GoodsVerticalViewModel_() {
        this.title = new StringAttributeData(null);
        this.priceText = new StringAttributeData(null);
        this.soldCountText = new StringAttributeData(null);
        this.couponText = new StringAttributeData(null);
        this.commissionText = new StringAttributeData(null);
        this.onClickListener = null;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws because buildView creates the view in code, so there is no layout id to report;
        // nothing in this class calls it.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Sets bit 0 so both bind methods pass this value to setImage instead of the no-argument
     * reset; passing null still counts as set.
     */
    public GoodsVerticalViewModel_ image(String image) {
        changedFlags.set(0);
        onMutation();
        this.image = image;
        return this;
    }

    /**
     * Colors use bits 1 to 4; once a bit is set, bind passes the int even when it is 0, for
     * example 0x00000000.
     */
    public GoodsVerticalViewModel_ shareButtonTextColor(@ColorInt int shareButtonTextColor) {
        changedFlags.set(1);
        onMutation();
        this.shareButtonTextColor = shareButtonTextColor;
        return this;
    }

    public GoodsVerticalViewModel_ shareButtonStrokeColor(@ColorInt int shareButtonStrokeColor) {
        changedFlags.set(2);
        onMutation();
        this.shareButtonStrokeColor = shareButtonStrokeColor;
        return this;
    }

    public GoodsVerticalViewModel_ commissionTextColor(@ColorInt int commissionTextColor) {
        changedFlags.set(3);
        onMutation();
        this.commissionTextColor = commissionTextColor;
        return this;
    }

    public GoodsVerticalViewModel_ commissionBackgroundColor(@ColorInt int commissionBackgroundColor) {
        changedFlags.set(4);
        onMutation();
        this.commissionBackgroundColor = commissionBackgroundColor;
        return this;
    }

    /**
     * Bit 5 marks couponBackground; like image, a null value still selects the value setter rather
     * than the reset.
     */
    public GoodsVerticalViewModel_ couponBackground(String couponBackground) {
        changedFlags.set(5);
        onMutation();
        this.couponBackground = couponBackground;
        return this;
    }

    /**
     * Text setters store the value in the existing holder through setValue rather than replacing
     * the field.
     */
    public GoodsVerticalViewModel_ title(@Nullable CharSequence title) {
        // Bits 6 to 10 mark the texts; a null CharSequence still sets the bit, so bind calls
        // setTitle with whatever the holder resolves to rather than setTitle().
        onMutation();
        changedFlags.set(6);
        this.title.setValue(title);
        return this;
    }

    public GoodsVerticalViewModel_ priceText(@Nullable CharSequence priceText) {
        onMutation();
        changedFlags.set(7);
        this.priceText.setValue(priceText);
        return this;
    }

    public GoodsVerticalViewModel_ soldCountText(@Nullable CharSequence soldCountText) {
        onMutation();
        changedFlags.set(8);
        this.soldCountText.setValue(soldCountText);
        return this;
    }

    public GoodsVerticalViewModel_ couponText(@Nullable CharSequence couponText) {
        onMutation();
        changedFlags.set(9);
        this.couponText.setValue(couponText);
        return this;
    }

    public GoodsVerticalViewModel_ commissionText(@Nullable CharSequence commissionText) {
        onMutation();
        changedFlags.set(10);
        this.commissionText.setValue(commissionText);
        return this;
    }

    /**
     * Sets no bit in changedFlags: bind always applies onClickListener, null included, so this
     * attribute has no reset branch.
     */
    public GoodsVerticalViewModel_ onClickListener(
            final OnModelClickListener<GoodsVerticalViewModel_, GoodsVerticalView> onClickListener) {
        onMutation();
        if (onClickListener == null) {
            this.onClickListener = null;
        } else {
            // A new wrapper is made on each call, so two models given the same callback still hold
            // different objects in this field.
            this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        }
        return this;
    }

    /**
     * Calls the superclass first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the state recorded here is the one the later validate calls
        // in handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    /**
     * Runs before bind, so a setter called on this model after it was added but before binding is
     * reported here together with the item's position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsVerticalView object, int position) {
        // Passes position and a fixed message to validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before validateStateHasNotChangedSinceAdded. Anything the listener
     * changes on this model falls within that call.
     */
    @Override
    public void handlePostBind(GoodsVerticalView object, int position) {
        // Reading the field into a local lets one null check cover the call even if the field is
        // reassigned meanwhile.
        OnModelBoundListener<GoodsVerticalViewModel_, GoodsVerticalView> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(GoodsVerticalView object) {
        super.unbind(object);
        OnModelUnboundListener<GoodsVerticalViewModel_, GoodsVerticalView> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Cleared after the unbound listener runs, so the listener still sees the view with its
        // handler and a recycled view is left with none.
        object.setOnClickListener(null);
    }

    @Override
    public GoodsVerticalView buildView(ViewGroup parent) {
        // A new view for each call, as wide as the parent and as tall as its own content.
        GoodsVerticalView view = new GoodsVerticalView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Overridden only to return this type, so id can sit in the same chain as the attribute
     * setters.
     */
    @Override
    public GoodsVerticalViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Accepts several numbers and passes them to super.id. Nulls are permitted by the annotation.
     */
    public GoodsVerticalViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Always takes every span, for example 2 in a two-column grid, so the item fills its row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Hands the callback to the superclass and returns this for chaining; getSpanSize itself still
     * returns totalSpanCount.
     */
    @Override
    public GoodsVerticalViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Returns 0 rather than deriving a type from a layout resource, since this class has none and
     * getDefaultLayout throws.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Full bind: every attribute gets its stored value or its reset. Example: a model that only
     * called title("A") has bit 6 set and the rest clear, so setTitle gets the resolved text and
     * the other ten attribute setters run their no-argument form.
     */
    @Override
    public void bind(GoodsVerticalView object) {
        super.bind(object);
        if (changedFlags.get(5)) {
            object.setCouponBackground(couponBackground);
        } else {
            object.setCouponBackground();
        }
        // Applied unconditionally, so a null listener replaces whatever handler the view had.
        object.setOnClickListener(onClickListener);
        if (changedFlags.get(4)) {
            object.setCommissionBackgroundColor(commissionBackgroundColor);
        } else {
            object.setCommissionBackgroundColor();
        }
        if (changedFlags.get(10)) {
            // The holder needs the view's Context to produce its string, so resolution happens
            // here and not in the setter.
            object.setCommissionText(commissionText.toString(object.getContext()));
        } else {
            object.setCommissionText();
        }
        if (changedFlags.get(1)) {
            object.setShareButtonTextColor(shareButtonTextColor);
        } else {
            object.setShareButtonTextColor();
        }
        if (changedFlags.get(7)) {
            object.setPriceText(priceText.toString(object.getContext()));
        } else {
            object.setPriceText();
        }
        if (changedFlags.get(6)) {
            object.setTitle(title.toString(object.getContext()));
        } else {
            object.setTitle();
        }
        if (changedFlags.get(2)) {
            object.setShareButtonStrokeColor(shareButtonStrokeColor);
        } else {
            object.setShareButtonStrokeColor();
        }
        if (changedFlags.get(8)) {
            object.setSoldCountText(soldCountText.toString(object.getContext()));
        } else {
            object.setSoldCountText();
        }
        if (changedFlags.get(9)) {
            object.setCouponText(couponText.toString(object.getContext()));
        } else {
            object.setCouponText();
        }
        if (changedFlags.get(0)) {
            object.setImage(image);
        } else {
            object.setImage();
        }
        if (changedFlags.get(3)) {
            object.setCommissionTextColor(commissionTextColor);
        } else {
            object.setCommissionTextColor();
        }
    }

    /**
     * Diffing bind. Per attribute: set on both and different means the value setter runs; set only
     * here means the value setter runs; set only on the previous model means the reset runs; set
     * on neither leaves the view as the previous binding left it.
     */
    @Override
    public void bind(GoodsVerticalView object, EpoxyModel previousModel) {
        // A null or differently typed previous model gives no flags to compare, so the full bind
        // runs instead.
        if (!(previousModel instanceof GoodsVerticalViewModel_)) {
            bind(object);
            return;
        }
        GoodsVerticalViewModel_ that = (GoodsVerticalViewModel_) previousModel;
        // Calls super.bind(object) rather than this.bind(object), so only the attributes that differ
        // below are touched on the view.
        super.bind(object);
        if (changedFlags.get(5)) {
            if (that.changedFlags.get(5)) {
                // Example: previous couponBackground "a" and this one "b" calls the setter; both
                // "a" makes no call.
                if (couponBackground != null ? !couponBackground.equals(that.couponBackground) : that.couponBackground != null) {
                    object.setCouponBackground(couponBackground);
                }
            } else {
                object.setCouponBackground(couponBackground);
            }
        } else if (that.changedFlags.get(5)) {
            object.setCouponBackground();
        }
        // The listener is re-applied only when its presence differs between the two models, the
        // same presence test equals uses.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClickListener(onClickListener);
        }
        if (changedFlags.get(4)) {
            // Colors compare only the stored ints, for example 0xFFFF0000 here against 0xFF00FF00
            // there calls the setter, while equal ints make no call.
            if (commissionBackgroundColor != that.commissionBackgroundColor) {
                object.setCommissionBackgroundColor(commissionBackgroundColor);
            }
        } else if (that.changedFlags.get(4)) {
            object.setCommissionBackgroundColor();
        }
        if (changedFlags.get(10)) {
            if (that.changedFlags.get(10)) {
                // StringAttributeData.equals decides this comparison, so it is the holders, not
                // resolved strings, that must differ.
                if (commissionText != null ? !commissionText.equals(that.commissionText) : that.commissionText != null) {
                    object.setCommissionText(commissionText.toString(object.getContext()));
                }
            } else {
                object.setCommissionText(commissionText.toString(object.getContext()));
            }
        } else if (that.changedFlags.get(10)) {
            object.setCommissionText();
        }
        if (changedFlags.get(1)) {
            if (shareButtonTextColor != that.shareButtonTextColor) {
                object.setShareButtonTextColor(shareButtonTextColor);
            }
        } else if (that.changedFlags.get(1)) {
            object.setShareButtonTextColor();
        }
        if (changedFlags.get(7)) {
            if (that.changedFlags.get(7)) {
                if (priceText != null ? !priceText.equals(that.priceText) : that.priceText != null) {
                    object.setPriceText(priceText.toString(object.getContext()));
                }
            } else {
                object.setPriceText(priceText.toString(object.getContext()));
            }
        } else if (that.changedFlags.get(7)) {
            object.setPriceText();
        }
        if (changedFlags.get(6)) {
            if (that.changedFlags.get(6)) {
                if (title != null ? !title.equals(that.title) : that.title != null) {
                    object.setTitle(title.toString(object.getContext()));
                }
            } else {
                object.setTitle(title.toString(object.getContext()));
            }
        } else if (that.changedFlags.get(6)) {
            object.setTitle();
        }
        if (changedFlags.get(2)) {
            if (shareButtonStrokeColor != that.shareButtonStrokeColor) {
                object.setShareButtonStrokeColor(shareButtonStrokeColor);
            }
        } else if (that.changedFlags.get(2)) {
            object.setShareButtonStrokeColor();
        }
        if (changedFlags.get(8)) {
            if (that.changedFlags.get(8)) {
                if (soldCountText != null ? !soldCountText.equals(that.soldCountText) : that.soldCountText != null) {
                    object.setSoldCountText(soldCountText.toString(object.getContext()));
                }
            } else {
                object.setSoldCountText(soldCountText.toString(object.getContext()));
            }
        } else if (that.changedFlags.get(8)) {
            object.setSoldCountText();
        }
        if (changedFlags.get(9)) {
            if (that.changedFlags.get(9)) {
                if (couponText != null ? !couponText.equals(that.couponText) : that.couponText != null) {
                    object.setCouponText(couponText.toString(object.getContext()));
                }
            } else {
                object.setCouponText(couponText.toString(object.getContext()));
            }
        } else if (that.changedFlags.get(9)) {
            object.setCouponText();
        }
        if (changedFlags.get(0)) {
            if (that.changedFlags.get(0)) {
                if (image != null ? !image.equals(that.image) : that.image != null) {
                    object.setImage(image);
                }
            } else {
                object.setImage(image);
            }
        } else if (that.changedFlags.get(0)) {
            object.setImage();
        }
        if (changedFlags.get(3)) {
            if (commissionTextColor != that.commissionTextColor) {
                object.setCommissionTextColor(commissionTextColor);
            }
        } else if (that.changedFlags.get(3)) {
            object.setCommissionTextColor();
        }
    }

    /**
     * Forwards all four measurements unchanged, with this model and the view, to the listener
     * before the superclass call.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsVerticalView view) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * The visibility state listener is called before the superclass handling, as in
     * onVisibilityChanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsVerticalView view) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Listeners count only by whether they are present, matching the check in
     * bind(object, previousModel). changedFlags itself takes no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        // The identity and type tests come first, so the cast below cannot fail and super.equals
        // only sees models of this class.
        if (o == this) return true;
        if (!(o instanceof GoodsVerticalViewModel_)) return false;
        // The base model state must match as well before any attribute here is compared.
        if (!super.equals(o)) return false;
        GoodsVerticalViewModel_ that = (GoodsVerticalViewModel_) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (shareButtonTextColor != that.shareButtonTextColor) return false;
        if (shareButtonStrokeColor != that.shareButtonStrokeColor) return false;
        if (commissionTextColor != that.commissionTextColor) return false;
        if (commissionBackgroundColor != that.commissionBackgroundColor) return false;
        if (couponBackground != null ? !couponBackground.equals(that.couponBackground) : that.couponBackground != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (priceText != null ? !priceText.equals(that.priceText) : that.priceText != null) return false;
        if (soldCountText != null ? !soldCountText.equals(that.soldCountText) : that.soldCountText != null) return false;
        if (couponText != null ? !couponText.equals(that.couponText) : that.couponText != null) return false;
        if (commissionText != null ? !commissionText.equals(that.commissionText) : that.commissionText != null) return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with super.hashCode and folds each field with multiplier 31 in the same order as
        // equals; listeners add only 1 or 0, e.g. only boundListener set contributes 1 at the
        // first step.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        // Colors are added as raw ints, so negative ARGB values such as 0xFF000000 simply wrap the
        // int sum, as any overflow here does.
        result = 31 * result + shareButtonTextColor;
        result = 31 * result + shareButtonStrokeColor;
        result = 31 * result + commissionTextColor;
        result = 31 * result + commissionBackgroundColor;
        result = 31 * result + (couponBackground != null ? couponBackground.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (priceText != null ? priceText.hashCode() : 0);
        result = 31 * result + (soldCountText != null ? soldCountText.hashCode() : 0);
        result = 31 * result + (couponText != null ? couponText.hashCode() : 0);
        result = 31 * result + (commissionText != null ? commissionText.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels each attribute with its type, then appends super.toString(); the four model
        // listeners and changedFlags are left out.
        return "GoodsVerticalViewModel_{" +
            "image_String=" + image +
            ", shareButtonTextColor_Int=" + shareButtonTextColor +
            ", shareButtonStrokeColor_Int=" + shareButtonStrokeColor +
            ", commissionTextColor_Int=" + commissionTextColor +
            ", commissionBackgroundColor_Int=" + commissionBackgroundColor +
            ", couponBackground_String=" + couponBackground +
            ", title_StringAttributeData=" + title +
            ", priceText_StringAttributeData=" + priceText +
            ", soldCountText_StringAttributeData=" + soldCountText +
            ", couponText_StringAttributeData=" + couponText +
            ", commissionText_StringAttributeData=" + commissionText +
            ", onClickListener_OnClickListener=" + onClickListener +
            "}" + super.toString();
    }
}
