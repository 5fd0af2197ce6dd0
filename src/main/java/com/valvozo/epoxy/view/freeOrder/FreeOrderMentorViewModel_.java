/*
 * Describes one full-width mentor row for an Epoxy list and applies its state to a
 * FreeOrderMentorView. Four paddings and a layout style are optional, and each is marked in
 * setFlags when set: bits 0 to 3 for left, right, top and bottom, and bit 5 for the style. The
 * background color and click listener are always applied. bind copies everything onto a view made
 * by buildView or, given the previous model, only what changed. unbind clears the click listener
 * so a reused view holds none.
 */
package com.valvozo.epoxy.view.freeOrder;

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

public class FreeOrderMentorViewModel_ extends EpoxyModel<FreeOrderMentorView>
        implements GeneratedModel<FreeOrderMentorView> {
    /**
     * Each padding reaches the view only when its setFlags bit is set; otherwise bind calls the
     * view's no-argument setter, so a padding of 0 set on purpose is still passed as 0.
     */
    public int updateLeftPadding;
    public int updateRightPadding;
    public int updateTopPadding;
    public int updateBottomPadding;
    /**
     * No flag guards the color: bind always passes it, and passes 0 when it was never set.
     */
    public int backgroundColor;
    public int layoutStyle;
    /**
     * Holds the wrapper built in setMentorClickListener, or null.
     */
    public View.OnClickListener mentorClickListener;
    @Nullable
    public OnModelBoundListener<FreeOrderMentorViewModel_, FreeOrderMentorView> boundListener;
    public OnModelUnboundListener<FreeOrderMentorViewModel_, FreeOrderMentorView> unboundListener;
    public OnModelVisibilityStateChangedListener<FreeOrderMentorViewModel_, FreeOrderMentorView> visibilityStateListener;
    public OnModelVisibilityChangedListener<FreeOrderMentorViewModel_, FreeOrderMentorView> visibilityListener;

    public FreeOrderMentorViewModel_() {
        // Gives explicit defaults, so bind passes a 0 color and a null listener if those setters
        // are never called.
        backgroundColor = 0;
        mentorClickListener = null;
    }


    @Override
    public void bind(final FreeOrderMentorView object) {
        super.bind(object);
        object.setBackgroundColor(backgroundColor);
        // Example: setUpdateBottomPadding(12) sets bit 3, so the view gets 12; without that call,
        // the no-argument setBottomPadding runs instead.
        if (setFlags.get(3)) {
            object.setBottomPadding(updateBottomPadding);
        } else {
            object.setBottomPadding();
        }
        object.setMentorClickListener(mentorClickListener);
        if (setFlags.get(1)) {
            object.setRightPadding(updateRightPadding);
        } else {
            object.setRightPadding();
        }
        if (setFlags.get(2)) {
            object.setTopPadding(updateTopPadding);
        } else {
            object.setTopPadding();
        }
        if (setFlags.get(0)) {
            object.setLeftPadding(updateLeftPadding);
        } else {
            object.setLeftPadding();
        }
        if (setFlags.get(5)) {
            object.setLayoutStyle(layoutStyle);
        } else {
            object.setLayoutStyle();
        }
    }

    // Bits mark which optional attributes have been set.
    public final BitSet setFlags = new BitSet(7);

    @Override
    public void bind(final FreeOrderMentorView object, EpoxyModel previousModel) {
        // A null or differently typed previous model fails instanceof, so the view gets a full
        // bind.
        if (!(previousModel instanceof FreeOrderMentorViewModel_)) {
            bind(object);
            return;
        }
        FreeOrderMentorViewModel_ that = (FreeOrderMentorViewModel_) previousModel;
        super.bind(object);
        if (backgroundColor != that.backgroundColor) {
            object.setBackgroundColor(backgroundColor);
        }
        // Trace: if the previous and current models both set bottom padding 8, nothing is called;
        // if the current sets 10, setBottomPadding(10) runs; if the current leaves it unset but
        // the previous set it, the no-argument setter runs.
        if (setFlags.get(3)) {
            if (updateBottomPadding != that.updateBottomPadding) {
                object.setBottomPadding(updateBottomPadding);
            }
        } else if (that.setFlags.get(3)) {
            object.setBottomPadding();
        }
        // The listener is re-applied only when it switches between null and non-null, matching
        // equals, which also compares it only by nullness; a non-null listener replaced by another
        // non-null one is not pushed here.
        if ((mentorClickListener == null) != (that.mentorClickListener == null)) {
            object.setMentorClickListener(mentorClickListener);
        }
        if (setFlags.get(1)) {
            if (updateRightPadding != that.updateRightPadding) {
                object.setRightPadding(updateRightPadding);
            }
        } else if (that.setFlags.get(1)) {
            object.setRightPadding();
        }
        if (setFlags.get(2)) {
            if (updateTopPadding != that.updateTopPadding) {
                object.setTopPadding(updateTopPadding);
            }
        } else if (that.setFlags.get(2)) {
            object.setTopPadding();
        }
        if (setFlags.get(0)) {
            if (updateLeftPadding != that.updateLeftPadding) {
                object.setLeftPadding(updateLeftPadding);
            }
        } else if (that.setFlags.get(0)) {
            object.setLeftPadding();
        }
        if (setFlags.get(5)) {
            if (layoutStyle != that.layoutStyle) {
                object.setLayoutStyle(layoutStyle);
            }
        } else if (that.setFlags.get(5)) {
            object.setLayoutStyle();
        }
    }

    @Override
    public FreeOrderMentorView buildView(ViewGroup parent) {
        FreeOrderMentorView view = new FreeOrderMentorView(parent.getContext());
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
        if (!(o instanceof FreeOrderMentorViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FreeOrderMentorViewModel_ that = (FreeOrderMentorViewModel_) o;
        // The bound, unbound and visibility listeners, like the click listener below, count only
        // by nullness; every int attribute compares by value whether or not its setFlags bit is
        // set.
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
        if (updateLeftPadding != that.updateLeftPadding) {
            return false;
        }
        if (updateRightPadding != that.updateRightPadding) {
            return false;
        }
        if (updateTopPadding != that.updateTopPadding) {
            return false;
        }
        if (updateBottomPadding != that.updateBottomPadding) {
            return false;
        }
        if (backgroundColor != that.backgroundColor) {
            return false;
        }
        if (layoutStyle != that.layoutStyle) {
            return false;
        }
        if ((mentorClickListener == null) != (that.mentorClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with 31; six fields follow the left padding, so changing
        // it by 1 moves the result by 31^6 = 887503681, barring int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + updateLeftPadding;
        result = 31 * result + updateRightPadding;
        result = 31 * result + updateTopPadding;
        result = 31 * result + updateBottomPadding;
        result = 31 * result + backgroundColor;
        result = 31 * result + layoutStyle;
        result = 31 * result + (mentorClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FreeOrderMentorViewModel_{" +
                "updateLeftPadding_Int=" + updateLeftPadding +
                ", updateRightPadding_Int=" + updateRightPadding +
                ", updateTopPadding_Int=" + updateTopPadding +
                ", updateBottomPadding_Int=" + updateBottomPadding +
                ", backgroundColor_Int=" + backgroundColor +
                ", layoutStyle_Int=" + layoutStyle +
                ", mentorClickListener_OnClickListener=" + mentorClickListener +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state at add time, which handlePreBind and
        // handlePostBind later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public FreeOrderMentorViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public FreeOrderMentorViewModel_ setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public FreeOrderMentorViewModel_ setUpdateLeftPadding(int updateLeftPadding) {
        // Bit 0 must be set so that bind passes this value rather than calling the no-argument
        // setter; onMutation lets the base class catch changes made after the model was added.
        setFlags.set(0);
        onMutation();
        this.updateLeftPadding = updateLeftPadding;
        return this;
    }

    public FreeOrderMentorViewModel_ setUpdateRightPadding(int updateRightPadding) {
        setFlags.set(1);
        onMutation();
        this.updateRightPadding = updateRightPadding;
        return this;
    }

    public FreeOrderMentorViewModel_ setUpdateTopPadding(int updateTopPadding) {
        setFlags.set(2);
        onMutation();
        this.updateTopPadding = updateTopPadding;
        return this;
    }

    public FreeOrderMentorViewModel_ setUpdateBottomPadding(int updateBottomPadding) {
        setFlags.set(3);
        onMutation();
        this.updateBottomPadding = updateBottomPadding;
        return this;
    }

    public FreeOrderMentorViewModel_ setBackgroundColor(int backgroundColor) {
        // Sets no flag, since bind applies the color unconditionally.
        onMutation();
        this.backgroundColor = backgroundColor;
        return this;
    }

    public FreeOrderMentorViewModel_ setLayoutStyle(int layoutStyle) {
        setFlags.set(5);
        onMutation();
        this.layoutStyle = layoutStyle;
        return this;
    }

    public FreeOrderMentorViewModel_ setMentorClickListener(
            @Nullable OnModelClickListener<FreeOrderMentorViewModel_, FreeOrderMentorView>
                    mentorClickListener) {
        onMutation();
        // A null argument clears the click handler; otherwise the model listener is wrapped as a
        // View.OnClickListener that calls back with this model and its bound view.
        if (mentorClickListener == null) {
            this.mentorClickListener = null;
        } else {
            this.mentorClickListener =
                    new WrappedEpoxyModelClickListener<>(mentorClickListener);
        }
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is always built in buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FreeOrderMentorView object,
                              final int position) {
        // Compares the current state with the state recorded by addWithDebugValidation and reports
        // the position on a mismatch.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound."
                , position);
    }

    @Override
    public void handlePostBind(final FreeOrderMentorView object, int position) {
        // The bound listener runs before the check, so changes it makes to the model are reported
        // too.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span of the grid: in a 2-span grid the row spans 2.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returning 0 keeps the base class from deriving the view type from the layout, which
        // getDefaultLayout refuses.
        return 0;
    }

    @Override
    public FreeOrderMentorViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         final FreeOrderMentorView object) {
        // The listener is called first, then the base class handles the visibility state.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    final FreeOrderMentorView object) {
        // Passes the visible fractions and pixel sizes, height before width, to the listener
        // before the base class sees them.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(FreeOrderMentorView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Cleared after the unbound listener runs, so a recycled view does not keep calling the
        // listener of a model it no longer shows.
        object.setMentorClickListener(null);
    }
}
