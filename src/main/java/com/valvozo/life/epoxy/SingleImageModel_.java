/*
 * Describes one full-width SingleImage row for an Epoxy list: setters record the scale type, the
 * view-bounds flag and the image source, and bind pushes them onto a view that buildView creates
 * in code. A full bind applies every attribute. The diffing bind, given the model last bound to
 * the same view, calls a setter only for attributes that differ from that model's. equals and
 * hashCode cover the same attributes plus whether each listener is present, which is how changed
 * rows are detected. handlePreBind and handlePostBind check that the model has not changed since
 * it was added, so every setter must run before addTo.
 */
package com.valvozo.life.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.BitSet;

/**
 * Model for a SingleImage row. image and imageResId are alternatives: bit 2 of changedFlags marks
 * the string and bit 3 the resource id. Whichever was set last wins when bind(object) or
 * bind(object, lastModel) applies it.
 */
public class SingleImageModel_ extends EpoxyModel<SingleImage> implements GeneratedModel<SingleImage> {

    // Records which of the mutually exclusive image attributes was set last
    public final BitSet changedFlags = new BitSet(4);

    /**
     * Applied on every full bind; the diffing bind calls setAdjustViewBounds only when this
     * differs from the previous model's value.
     */
    public boolean adjustViewBounds = false;
    /**
     * A null value is passed to the view as is on a full bind; the diffing bind compares with
     * equals and treats two nulls as unchanged.
     */
    public ImageView.ScaleType scaleType = null;
    public String image = null;
    public int imageResId = 0;
    /**
     * Listeners count in equals and hashCode only by being null or not, so swapping one non-null
     * listener for another is not seen as a change.
     */
    public OnModelBoundListener<SingleImageModel_, SingleImage> boundListener;
    public OnModelUnboundListener<SingleImageModel_, SingleImage> unboundListener;
    public OnModelVisibilityStateChangedListener<SingleImageModel_, SingleImage> visibilityStateListener;
    public OnModelVisibilityChangedListener<SingleImageModel_, SingleImage> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public SingleImageModel_ setAdjustViewBounds(boolean adjustViewBounds) {
        onMutation();
        this.adjustViewBounds = adjustViewBounds;
        return this;
    }



    @Override
    public void bind(final SingleImage object) {
        // The superclass bind runs first, before any attribute reaches the view.
        super.bind(object);
        object.setScaleType(scaleType);
        // Bit 2 (string) is tested before bit 3 (resource id); with neither set, setImage(image)
        // still runs, so a fresh model passes a null string to the view.
        if (changedFlags.get(2)) {
            object.setImage(image);
        } else if (changedFlags.get(3)) {
            object.setImage(imageResId);
        } else {
            object.setImage(image);
        }
        object.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    public void bind(final SingleImage object, EpoxyModel lastModel) {
        // Without a previous model of this type there is nothing to diff against, so every
        // attribute is applied.
        if (!(lastModel instanceof SingleImageModel_)) {
            bind(object);
            return;
        }
        SingleImageModel_ that = (SingleImageModel_) lastModel;
        super.bind(object);
        if (scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null) {
            object.setScaleType(scaleType);
        }
        // Example: the previous model set "a" through the string setter and this one sets "b";
        // both have bit 2 and the strings differ, so setImage("b") runs, while a second "a" would
        // cause no call.
        if (changedFlags.get(2)) {
            if (that.changedFlags.get(2)) {
                if (image != null ? !image.equals(that.image) : that.image != null) {
                    object.setImage(image);
                }
            } else {
                // The previous model used a resource id or no image source, so the string is
                // applied without comparing values.
                object.setImage(image);
            }
        } else if (changedFlags.get(3)) {
            // Only the two id values are compared here, not the previous model's flags, so an
            // equal id causes no call.
            if (imageResId != that.imageResId) {
                object.setImage(imageResId);
            }
        } else if (that.changedFlags.get(2) || that.changedFlags.get(3)) {
            object.setImage(image);
        }
        if (adjustViewBounds != that.adjustViewBounds) {
            object.setAdjustViewBounds(adjustViewBounds);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SingleImageModel_)) return false;
        if (!super.equals(o)) return false;
        SingleImageModel_ that = (SingleImageModel_) o;
        // Listener presence is compared the same way hashCode folds it in, keeping equals and
        // hashCode consistent.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (adjustViewBounds != that.adjustViewBounds) return false;
        if (scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (imageResId != that.imageResId) {
            return false;
        }
        return true;
    }

    @Override
    public SingleImage buildView(ViewGroup parent) {
        SingleImage view = new SingleImage(parent.getContext());
        // Width fills the parent and height follows the content. getDefaultLayout throws because
        // there is no layout resource to inflate.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(final SingleImage object, int index) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }
        // Runs after the bound listener, so a listener that calls a setter on this model makes
        // this check fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SingleImage object, final int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 instead of its own hash, matching how equals compares them.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (adjustViewBounds ? 1 : 0);
        result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + imageResId;
        return result;
    }

    @Override
    public SingleImageModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SingleImageModel_ setKey(@Nullable CharSequence key) {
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

    /**
     * Clears bit 3 and imageResId so that a resource id set earlier can no longer win over the
     * string in bind(object) or bind(object, lastModel).
     */
    public SingleImageModel_ setImage(String image) {
        changedFlags.set(2);
        changedFlags.clear(3);
        imageResId = 0;
        onMutation();
        this.image = image;
        return this;
    }



    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, final SingleImage object) {
        if (visibilityListener != null) {
            // The custom listener is told first, then the superclass handler runs.
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final SingleImage object) {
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

    public SingleImageModel_ setScaleType(ImageView.ScaleType scaleType) {
        onMutation();
        this.scaleType = scaleType;
        return this;
    }

    @Override
    public SingleImageModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SingleImage object) {
        // The unbound listener is called before clearImage, so it still sees the view with its
        // image.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.clearImage();
    }

    @Override
    public String toString() {
        return "SingleImageModel_{" +
                "adjustViewBounds_Boolean=" + adjustViewBounds +
                ", scaleType_ScaleType=" + scaleType +
                ", image_String=" + image +
                ", image_Int=" + imageResId +
                "}" + super.toString();
    }
}
