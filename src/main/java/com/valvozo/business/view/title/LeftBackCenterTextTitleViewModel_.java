/*
 * Describes one row of an Epoxy list: a title bar with a left icon or navigation icon, a centred
 * title, a background and a left click listener. Setters store each attribute in fields and mark
 * it in a bit set. Within each group of alternatives, bind applies the variant that was set, or
 * the view's default when none was. The diffing bind compares against the previous model and
 * pushes only the groups that changed. equals and hashCode compare listeners and drawables only by
 * whether they are null, so the list diff and the mutation checks ignore new instances of those
 * objects.
 */
package com.valvozo.business.view.title;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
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

public class LeftBackCenterTextTitleViewModel_ extends EpoxyModel<LeftBackCenterTextTitleView> implements GeneratedModel<LeftBackCenterTextTitleView> {
    /**
     * Indices 0 to 10 are read: 0 left icon drawable, 1 background drawable, 2 background colour,
     * 3 background resource, 4 left icon, 5 title resource, 6 title text, 7 navigation drawable, 8
     * navigation resource, 9 title colour, 10 title colour resource. Within a group, the bind
     * methods take the first set bit in their order, and the shown setters clear the other bits of
     * their group.
     */
    public final BitSet assignedFlags = new BitSet(12);
    @DrawableRes
    public int leftIcon;
    public Drawable leftIconDrawable_Drawable;
    public Drawable background_Drawable = null;
    public int backgroundColor_Int = 0;
    public int backgroundResource_Int = 0;
    public int title_Int = 0;
    public CharSequence title_CharSequence;
    public Drawable navigationIcon_Drawable;
    public int navigationIcon_Int = 0;
    @ColorInt
    public int titleColor_Int = 0;
    @ColorRes
    public int titleColorRes_Int;
    public View.OnClickListener onLeftClickListener_OnClickListener = null;
    public OnModelBoundListener<LeftBackCenterTextTitleViewModel_, LeftBackCenterTextTitleView> onBoundListener;
    public OnModelUnboundListener<LeftBackCenterTextTitleViewModel_, LeftBackCenterTextTitleView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<LeftBackCenterTextTitleViewModel_, LeftBackCenterTextTitleView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<LeftBackCenterTextTitleViewModel_, LeftBackCenterTextTitleView> onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public LeftBackCenterTextTitleView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated, which is why getDefaultLayout throws; it
        // fills the parent's width and wraps its content's height.
        LeftBackCenterTextTitleView v = new LeftBackCenterTextTitleView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final LeftBackCenterTextTitleView object, int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        // The check runs after the bound listener, so a listener that changes this model during
        // bind is reported against this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LeftBackCenterTextTitleView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final LeftBackCenterTextTitleView object) {
        super.bind(object);
        // A colour int wins over a colour resource; with neither set, the no-argument setter
        // restores the view's default title colour.
        if (assignedFlags.get(9)) {
            object.setTitleColor(titleColor_Int);
        } else if (assignedFlags.get(10)) {
            object.setTitleColorRes(titleColorRes_Int);
        } else {
            object.setTitleColorRes();
        }
        if (assignedFlags.get(1)) {
            object.setBackground(background_Drawable);
        } else if (assignedFlags.get(2)) {
            object.setBackgroundColor(backgroundColor_Int);
        } else if (assignedFlags.get(3)) {
            object.setBackgroundResource(backgroundResource_Int);
        } else {
            // With no background variant assigned, this passes background_Drawable, which stays
            // null unless a drawable was assigned.
            object.setBackground(background_Drawable);
        }
        // Four variants share the left slot and are tried in flag order 0, 4, 7, 8. For example,
        // if flags 4 and 7 were both set, setLeftIcon(leftIcon) is called and the navigation
        // drawable is ignored.
        if (assignedFlags.get(0)) {
            object.setLeftIconDrawable(leftIconDrawable_Drawable);
        } else if (assignedFlags.get(4)) {
            object.setLeftIcon(leftIcon);
        } else if (assignedFlags.get(7)) {
            object.setNavigationIcon(navigationIcon_Drawable);
        } else if (assignedFlags.get(8)) {
            object.setNavigationIcon(navigationIcon_Int);
        } else {
            object.setLeftIcon();
        }
        // This is applied even when null, so a recycled view does not keep the listener of the
        // model it showed before.
        object.setOnLeftClickListener(onLeftClickListener_OnClickListener);
        if (assignedFlags.get(5)) {
            object.setTitle(title_Int);
        } else if (assignedFlags.get(6)) {
            object.setTitle(title_CharSequence);
        } else {
            object.setTitle(title_CharSequence);
        }
    }

    @Override
    public void bind(final LeftBackCenterTextTitleView object, EpoxyModel previousModel) {
        // A previous model of another type gives no values to compare against, so every attribute
        // is applied in full.
        if (!(previousModel instanceof LeftBackCenterTextTitleViewModel_)) {
            bind(object);
            return;
        }
        LeftBackCenterTextTitleViewModel_ that = (LeftBackCenterTextTitleViewModel_) previousModel;
        super.bind(object);
        if (this.assignedFlags.get(9)) {
            if (titleColor_Int != that.titleColor_Int) {
                object.setTitleColor(titleColor_Int);
            }
        } else if (assignedFlags.get(10)) {
            if (titleColorRes_Int != that.titleColorRes_Int) {
                object.setTitleColorRes(titleColorRes_Int);
            }
        } else if (that.assignedFlags.get(9) || that.assignedFlags.get(10)) {
            object.setTitleColorRes();
        }
        if (this.assignedFlags.get(1)) {
            // Drawables are compared only by null-ness. Swapping one non-null drawable for
            // another, when both models set flag 1, makes no call here, which matches how equals
            // treats drawables.
            if (!that.assignedFlags.get(1) || (background_Drawable == null) != (that.background_Drawable == null)) {
                object.setBackground(background_Drawable);
            }
        } else if (this.assignedFlags.get(2)) {
            if (backgroundColor_Int != that.backgroundColor_Int) {
                object.setBackgroundColor(backgroundColor_Int);
            }
        } else if (this.assignedFlags.get(3)) {
            if (backgroundResource_Int != that.backgroundResource_Int) {
                object.setBackgroundResource(backgroundResource_Int);
            }
        } else if (that.assignedFlags.get(1) || that.assignedFlags.get(2) || that.assignedFlags.get(3)) {
            // The previous model set a background and this one sets none, so the view is reset
            // with the unassigned drawable field.
            object.setBackground(background_Drawable);
        }
        if (this.assignedFlags.get(0)) {
            if (!that.assignedFlags.get(0) || (leftIconDrawable_Drawable == null) != (that.leftIconDrawable_Drawable == null)) {
                object.setLeftIconDrawable(leftIconDrawable_Drawable);
            }
        } else if (this.assignedFlags.get(4)) {
            if (leftIcon != that.leftIcon) {
                object.setLeftIcon(leftIcon);
            }
        } else if (this.assignedFlags.get(7)) {
            if (!that.assignedFlags.get(7) || (navigationIcon_Drawable == null) != (that.navigationIcon_Drawable == null)) {
                object.setNavigationIcon(navigationIcon_Drawable);
            }
        } else if (this.assignedFlags.get(8)) {
            if (navigationIcon_Int != that.navigationIcon_Int) {
                object.setNavigationIcon(navigationIcon_Int);
            }
        } else if (that.assignedFlags.get(0) || that.assignedFlags.get(4) || that.assignedFlags.get(7) || that.assignedFlags.get(8)) {
            // The previous model filled the left slot and this one does not, so the slot goes back
            // to the view's default icon.
            object.setLeftIcon();
        }
        // Only a change between null and non-null replaces the view's listener; a new non-null
        // listener over an old non-null one leaves the old one on the view.
        if ((onLeftClickListener_OnClickListener == null) != (that.onLeftClickListener_OnClickListener == null)) {
            object.setOnLeftClickListener(onLeftClickListener_OnClickListener);
        }
        if (this.assignedFlags.get(5)) {
            if (title_Int != that.title_Int) {
                object.setTitle(title_Int);
            }
        } else if (this.assignedFlags.get(6)) {
            // Text is compared with equals, and two nulls count as equal; the text is pushed again
            // when the previous model used the resource variant instead.
            if (!that.assignedFlags.get(6) || !(title_CharSequence != null ? title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence == null)) {
                object.setTitle(title_CharSequence);
            }
        } else if (that.assignedFlags.get(5) || that.assignedFlags
                .get(6)) {
            // The previous model had a title and this one has neither variant, so
            // title_CharSequence is applied, which is null unless setTitle stored a value.
            object.setTitle(title_CharSequence);
        }
    }

    @Override
    public void unbind(LeftBackCenterTextTitleView object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
        // The click listener is removed after the unbound listener runs, so a detached view holds
        // no reference to this model's callback.
        object.setOnLeftClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        // Every field that bind reads takes part, along with the four lifecycle listeners.
        // Listeners and drawables count only by presence, while ints and the title text count by
        // value.
        if (o == this) return true;
        if (!(o instanceof LeftBackCenterTextTitleViewModel_)) return false;
        if (!super.equals(o)) return false;
        LeftBackCenterTextTitleViewModel_ that = (LeftBackCenterTextTitleViewModel_) o;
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
        if ((leftIconDrawable_Drawable == null) != (that.leftIconDrawable_Drawable == null)) {
            return false;
        }
        if ((background_Drawable == null) != (that.background_Drawable == null)) {
            return false;
        }
        if (backgroundColor_Int != that.backgroundColor_Int) {
            return false;
        }
        if (backgroundResource_Int != that.backgroundResource_Int) {
            return false;
        }
        if (leftIcon != that.leftIcon) {
            return false;
        }
        if (title_Int != that.title_Int) {
            return false;
        }
        if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
            return false;
        }
        if ((navigationIcon_Drawable == null) != (that.navigationIcon_Drawable == null)) {
            return false;
        }
        if (navigationIcon_Int != that.navigationIcon_Int) {
            return false;
        }
        if (titleColor_Int != that.titleColor_Int) {
            return false;
        }
        if (titleColorRes_Int != that.titleColorRes_Int) {
            return false;
        }
        if ((onLeftClickListener_OnClickListener == null) != (that.onLeftClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field with the usual 31 multiplier, so equal models hash
        // equally. A present listener or drawable adds 1 and an absent one adds 0, so replacing
        // one instance with another leaves the hash unchanged.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (leftIconDrawable_Drawable != null ? 1 : 0);
        result = 31 * result + (background_Drawable != null ? 1 : 0);
        result = 31 * result + backgroundColor_Int;
        result = 31 * result + backgroundResource_Int;
        result = 31 * result + leftIcon;
        result = 31 * result + title_Int;
        result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
        result = 31 * result + (navigationIcon_Drawable != null ? 1 : 0);
        result = 31 * result + navigationIcon_Int;
        result = 31 * result + titleColor_Int;
        result = 31 * result + titleColorRes_Int;
        result = 31 * result + (onLeftClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base model's description is appended after the closing brace.
        return "LeftBackCenterTextTitleViewModel_{" +
                "leftIconDrawable_Drawable=" + leftIconDrawable_Drawable +
                ", background_Drawable=" + background_Drawable +
                ", backgroundColor_Int=" + backgroundColor_Int +
                ", backgroundResource_Int=" + backgroundResource_Int +
                ", leftIcon_Int=" + leftIcon +
                ", title_Int=" + title_Int +
                ", title_CharSequence=" + title_CharSequence +
                ", navigationIcon_Drawable=" + navigationIcon_Drawable +
                ", navigationIcon_Int=" + navigationIcon_Int +
                ", titleColor_Int=" + titleColor_Int +
                ", titleColorRes_Int=" + titleColorRes_Int +
                ", onLeftClickListener_OnClickListener=" + onLeftClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public LeftBackCenterTextTitleViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the base class's CharSequence id overload, so a text key stands in for a numeric id.
     */
    public LeftBackCenterTextTitleViewModel_ setKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeftBackCenterTextTitleViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come only from buildView, so there is never a layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public LeftBackCenterTextTitleViewModel_ setBackgroundResource(int backgroundResource) {
        // Choosing the resource variant clears the drawable and colour bits and zeroes their
        // values. That way stale values cannot affect equals or hashCode. onMutation runs before
        // the new value is stored so the base class can detect a change made after the model was
        // added.
        assignedFlags.set(3);
        assignedFlags.clear(1);
        background_Drawable = null;
        assignedFlags.clear(2);
        backgroundColor_Int = 0;
        onMutation();
        this.backgroundResource_Int = backgroundResource;
        return this;
    }

    public LeftBackCenterTextTitleViewModel_ setOnLeftClickListener(final OnModelClickListener<LeftBackCenterTextTitleViewModel_, LeftBackCenterTextTitleView> onLeftClickListener) {
        onMutation();
        if (onLeftClickListener == null) {
            this.onLeftClickListener_OnClickListener = null;
        } else {
            // Wraps the model-aware callback as a plain View.OnClickListener for the view; passing
            // null clears it.
            this.onLeftClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onLeftClickListener);
        }
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final LeftBackCenterTextTitleView object) {
        // The caller's listener runs before the base class handles the visibility state.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LeftBackCenterTextTitleView object) {
        // The caller's listener receives the visible percentages and pixel sizes before the base
        // class handles the change.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public LeftBackCenterTextTitleViewModel_ setTitle(CharSequence title) {
        // Choosing text clears the resource variant and zeroes title_Int, so bind uses the text.
        assignedFlags.set(6);
        assignedFlags.clear(5);
        title_Int = 0;
        onMutation();
        this.title_CharSequence = title;
        return this;
    }

    public LeftBackCenterTextTitleViewModel_ setTitleColorRes(@ColorRes int titleColorRes) {
        // A colour resource replaces any colour int: bit 9 is cleared and titleColor_Int is
        // zeroed, so bind's first branch is skipped.
        assignedFlags.set(10);
        assignedFlags.clear(9);
        titleColor_Int = 0;
        onMutation();
        this.titleColorRes_Int = titleColorRes;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full count, so in a grid the title spans every column of its row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns a fixed zero rather than a layout id, because getDefaultLayout would throw.
        return 0;
    }
}
