/*
 * Describes a row that shows up to four lines of text, a title image, an ending flag, a background
 * colour and a button with text, gradient and click listener. Each chained setter calls onMutation
 * and, except for the click listener, sets its own bit in changedBits. Bits 0 to 3 track the four
 * texts, 4 the gradient, 5 the button text, 6 the background colour, 7 the title image and 8 the
 * ending flag. bind uses these bits to choose between the model's value and the view's no-argument
 * default. The diffing bind compares bits and values with the previous model so it touches only
 * what changed. equals and hashCode decide when the controller rebinds, and unbind clears the
 * view's button listener.
 */
package com.valvozo.shopping.epoxy.activity;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ extends EpoxyModel<IncentiveActivityVerticalMaxFourTextWithButtonView> implements GeneratedModel<IncentiveActivityVerticalMaxFourTextWithButtonView> {
    /**
     * Called from handlePostBind after the view is bound; may stay null.
     */
    public OnModelBoundListener<IncentiveActivityVerticalMaxFourTextWithButtonViewModel_, IncentiveActivityVerticalMaxFourTextWithButtonView> onModelBoundListener;

    /**
     * Called from unbind before the view's click listener is cleared.
     */
    public OnModelUnboundListener<IncentiveActivityVerticalMaxFourTextWithButtonViewModel_, IncentiveActivityVerticalMaxFourTextWithButtonView> onModelUnboundListener;

    /**
     * Called before the base class handles a visibility state change.
     */
    public OnModelVisibilityStateChangedListener<IncentiveActivityVerticalMaxFourTextWithButtonViewModel_, IncentiveActivityVerticalMaxFourTextWithButtonView> onModelVisibilityStateChangedListener;

    /**
     * Called with visible percentages and pixel sizes before the base class handles the change.
     */
    public OnModelVisibilityChangedListener<IncentiveActivityVerticalMaxFourTextWithButtonViewModel_, IncentiveActivityVerticalMaxFourTextWithButtonView> onModelVisibilityChangedListener;

    /**
     * Tracked by bit 4. setButtonGradient rejects null, so this field is non-null whenever that
     * bit is set.
     */
    public Gradient buttonGradient_Gradient;

    /**
     * Tracked by bit 8. As a primitive it starts as false, so only the bit shows whether it was
     * set.
     */
    public boolean endingFlagVisible_Boolean;

    // Tracks which attributes have been explicitly set on this model.
    public final BitSet changedBits = new BitSet(10);
    /**
     * Bits 0 to 3 track these four texts in the order they are declared here. Null is a valid set
     * value.
     */
    public CharSequence firstText_CharSequence = null;
    public CharSequence secondText_CharSequence = null;
    public CharSequence thirdText_CharSequence = null;
    public CharSequence forthText_CharSequence = null;

    /**
     * Tracked by bit 5.
     */
    public CharSequence buttonText_CharSequence = null;
    /**
     * Tracked by bit 6. A boxed Integer, so it may hold null even after being set.
     */
    @ColorInt
    public Integer backgroundColor_Integer = null;

    /**
     * Tracked by bit 7.
     */
    public String titleImage_String = null;

    /**
     * This field has no bit. bind always hands it to the view, null included, and unbind clears it
     * on the view.
     */
    public View.OnClickListener buttonClickListener_OnClickListener = null;


    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Rows are never inflated from a layout resource because buildView creates them in code,
        // so any call here fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Marks bit 6 even for null. bind then calls applyBackgroundColor(null) rather than the view's
     * no-argument default.
     */
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setBackgroundColor(@ColorInt Integer backgroundColor) {
        changedBits.set(6);
        onMutation();
        this.backgroundColor_Integer = backgroundColor;
        return this;
    }

    @Override
    public void bind(IncentiveActivityVerticalMaxFourTextWithButtonView object) {
        super.bind(object);
        // Each bit-tracked attribute is applied from the model when its bit is set, or reset to
        // the view's default otherwise. A recycled view therefore keeps nothing from another row.
        // The calls follow bit order 1, 5, 6, 0, 8, listener, 3, 2, 4, 7 rather than field order.
        if (changedBits.get(1)) {
            object.setSecond(secondText_CharSequence);
        } else {
            object.setSecond();
        }

        if (changedBits.get(5)) {
            object.setButtonText(buttonText_CharSequence);
        } else {
            object.setButtonText();
        }

        if (changedBits.get(6)) {
            object.applyBackgroundColor(backgroundColor_Integer);
        } else {
            object.applyBackgroundColor();
        }

        if (changedBits.get(0)) {
            object.setFirst(firstText_CharSequence);
        } else {
            object.setFirst();
        }

        if (changedBits.get(8)) {
            object.setLayoutVisible(endingFlagVisible_Boolean);
        } else {
            object.setLayoutVisible();
        }

        // The listener is set on every full bind, including null, so a reused view never keeps the
        // previous row's handler.
        object.setButtonClickListener(buttonClickListener_OnClickListener);
        if (changedBits.get(3)) {
            object.setForth(forthText_CharSequence);
        } else {
            object.setForth();
        }

        if (changedBits.get(2)) {
            object.setThird(thirdText_CharSequence);
        } else {
            object.setThird();
        }

        if (changedBits.get(4)) {
            object.setButtonGradient(buttonGradient_Gradient);
        } else {
            object.setButtonGradient();
        }

        if (changedBits.get(7)) {
            object.setTitleImage(titleImage_String);
        } else {
            object.setTitleImage();
        }

    }

    @Override
    public void bind(IncentiveActivityVerticalMaxFourTextWithButtonView object, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to diff against, so the full bind
        // runs instead.
        if (!(previousModel instanceof IncentiveActivityVerticalMaxFourTextWithButtonViewModel_)) {
            bind(object);
            return;
        }
        IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ that = (IncentiveActivityVerticalMaxFourTextWithButtonViewModel_) previousModel;
        super.bind(object);

        // There are four cases per attribute. If the bit is set in both models with equal values,
        // nothing happens. If it is set in both with different values, or set only now, the new
        // value is pushed. If it is set only before, the default is restored. If it is clear in
        // both, nothing is called. For example, second text "x" before and "y" now leads to
        // setSecond("y").
        if (changedBits.get(1)) {
            if (that.changedBits.get(1)) {
                if ((secondText_CharSequence != null ? !secondText_CharSequence.equals(that.secondText_CharSequence) : that.secondText_CharSequence != null)) {
                    object.setSecond(secondText_CharSequence);
                }
            } else {
                object.setSecond(secondText_CharSequence);
            }
        } else if (that.changedBits.get(1)) {
            object.setSecond();
        }

        if (changedBits.get(5)) {
            if (that.changedBits.get(5)) {
                if ((buttonText_CharSequence != null ? !buttonText_CharSequence.equals(that.buttonText_CharSequence) : that.buttonText_CharSequence != null)) {
                    object.setButtonText(buttonText_CharSequence);
                }
            } else {
                object.setButtonText(buttonText_CharSequence);
            }
        } else if (that.changedBits.get(5)) {
            object.setButtonText();
        }

        // The Integer values are compared with equals, so two boxes holding the same colour count
        // as unchanged.
        if (changedBits.get(6)) {
            if (that.changedBits.get(6)) {
                if ((backgroundColor_Integer != null ? !backgroundColor_Integer.equals(that.backgroundColor_Integer) : that.backgroundColor_Integer != null)) {
                    object.applyBackgroundColor(backgroundColor_Integer);
                }
            } else {
                object.applyBackgroundColor(backgroundColor_Integer);
            }
        } else if (that.changedBits.get(6)) {
            object.applyBackgroundColor();
        }

        if (changedBits.get(0)) {
            if (that.changedBits.get(0)) {
                if ((firstText_CharSequence != null ? !firstText_CharSequence.equals(that.firstText_CharSequence) : that.firstText_CharSequence != null)) {
                    object.setFirst(firstText_CharSequence);
                }
            } else {
                object.setFirst(firstText_CharSequence);
            }
        } else if (that.changedBits.get(0)) {
            object.setFirst();
        }

        // Like the other attributes, this checks the previous bit as well as the value, so an
        // explicit false reaches the view when the previous model never set the bit.
        if (changedBits.get(8)) {
            // For example, if the previous model set true and this one sets false, the bit is set
            // in both and the values differ, so the view receives false.
            if (!that.changedBits.get(8) || endingFlagVisible_Boolean != that.endingFlagVisible_Boolean) {
                object.setLayoutVisible(endingFlagVisible_Boolean);
            }
        } else if (that.changedBits.get(8)) {
            object.setLayoutVisible();
        }

        // Only a switch between null and non-null is pushed here. Two non-null listeners are
        // treated as the same, which matches how equals compares them.
        if ((buttonClickListener_OnClickListener == null) != (that.buttonClickListener_OnClickListener == null)) {
            object.setButtonClickListener(buttonClickListener_OnClickListener);
        }
        if (changedBits.get(3)) {
            if (that.changedBits.get(3)) {
                if ((forthText_CharSequence != null ? !forthText_CharSequence.equals(that.forthText_CharSequence) : that.forthText_CharSequence != null)) {
                    object.setForth(forthText_CharSequence);
                }
            } else {
                object.setForth(forthText_CharSequence);
            }
        } else if (that.changedBits.get(3)) {
            object.setForth();
        }

        if (changedBits.get(2)) {
            if (that.changedBits.get(2)) {
                if ((thirdText_CharSequence != null ? !thirdText_CharSequence.equals(that.thirdText_CharSequence) : that.thirdText_CharSequence != null)) {
                    object.setThird(thirdText_CharSequence);
                }
            } else {
                object.setThird(thirdText_CharSequence);
            }
        } else if (that.changedBits.get(2)) {
            object.setThird();
        }

        // Whether the button gradient changed is decided by Gradient.equals.
        if (changedBits.get(4)) {
            if (that.changedBits.get(4)) {
                if ((buttonGradient_Gradient != null ? !buttonGradient_Gradient.equals(that.buttonGradient_Gradient) : that.buttonGradient_Gradient != null)) {
                    object.setButtonGradient(buttonGradient_Gradient);
                }
            } else {
                object.setButtonGradient(buttonGradient_Gradient);
            }
        } else if (that.changedBits.get(4)) {
            object.setButtonGradient();
        }

        if (changedBits.get(7)) {
            if (that.changedBits.get(7)) {
                if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
                    object.setTitleImage(titleImage_String);
                }
            } else {
                object.setTitleImage(titleImage_String);
            }
        } else if (that.changedBits.get(7)) {
            object.setTitleImage();
        }

    }

    @Override
    public IncentiveActivityVerticalMaxFourTextWithButtonView buildView(ViewGroup parent) {
        IncentiveActivityVerticalMaxFourTextWithButtonView v = new IncentiveActivityVerticalMaxFourTextWithButtonView(parent.getContext());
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
        if (!(o instanceof IncentiveActivityVerticalMaxFourTextWithButtonViewModel_)) {
            return false;
        }
        // The base model's own state is compared before the fields here.
        if (!super.equals(o)) {
            return false;
        }
        IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ that = (IncentiveActivityVerticalMaxFourTextWithButtonViewModel_) o;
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
        if (firstText_CharSequence != null ? !firstText_CharSequence.equals(that.firstText_CharSequence) : that.firstText_CharSequence != null) {
            return false;
        }
        if (secondText_CharSequence != null ? !secondText_CharSequence.equals(that.secondText_CharSequence) : that.secondText_CharSequence != null) {
            return false;
        }
        if (thirdText_CharSequence != null ? !thirdText_CharSequence.equals(that.thirdText_CharSequence) : that.thirdText_CharSequence != null) {
            return false;
        }
        if (forthText_CharSequence != null ? !forthText_CharSequence.equals(that.forthText_CharSequence) : that.forthText_CharSequence != null) {
            return false;
        }
        if (buttonGradient_Gradient != null ? !buttonGradient_Gradient.equals(that.buttonGradient_Gradient) : that.buttonGradient_Gradient != null) {
            return false;
        }
        if (buttonText_CharSequence != null ? !buttonText_CharSequence.equals(that.buttonText_CharSequence) : that.buttonText_CharSequence != null) {
            return false;
        }
        if (backgroundColor_Integer != null ? !backgroundColor_Integer.equals(that.backgroundColor_Integer) : that.backgroundColor_Integer != null) {
            return false;
        }
        if (titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null) {
            return false;
        }
        // The flag is compared by value only; whether bit 8 is set plays no part in equality.
        if (endingFlagVisible_Boolean != that.endingFlagVisible_Boolean) {
            return false;
        }
        // The click listener is also compared only by presence.
        if ((buttonClickListener_OnClickListener == null) != (that.buttonClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Sets no bit and accepts null. The value reaches the view on the next full bind, or in a
     * diffing bind when its nullness changed.
     */
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setButtonClickListener(View.OnClickListener buttonClickListener) {
        onMutation();
        this.buttonClickListener_OnClickListener = buttonClickListener;
        return this;
    }

    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setButtonGradient(Gradient buttonGradient) {
        // A null gradient throws before the bit or field changes, so the model stays as it was.
        if (buttonGradient == null) {
            throw new IllegalArgumentException("buttonGradient cannot be null");
        }
        changedBits.set(4);
        onMutation();
        this.buttonGradient_Gradient = buttonGradient;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence hashes as 1 or 0, which keeps the hash consistent with equals.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (firstText_CharSequence != null ? firstText_CharSequence.hashCode() : 0);
        result = 31 * result + (secondText_CharSequence != null ? secondText_CharSequence.hashCode() : 0);
        result = 31 * result + (thirdText_CharSequence != null ? thirdText_CharSequence.hashCode() : 0);
        result = 31 * result + (forthText_CharSequence != null ? forthText_CharSequence.hashCode() : 0);
        result = 31 * result + (buttonGradient_Gradient != null ? buttonGradient_Gradient.hashCode() : 0);
        result = 31 * result + (buttonText_CharSequence != null ? buttonText_CharSequence.hashCode() : 0);
        result = 31 * result + (backgroundColor_Integer != null ? backgroundColor_Integer.hashCode() : 0);
        result = 31 * result + (titleImage_String != null ? titleImage_String.hashCode() : 0);
        // The flag adds 1 or 0, and the click listener adds only its presence, matching equals.
        result = 31 * result + (endingFlagVisible_Boolean ? 1 : 0);
        result = 31 * result + (buttonClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Marks bit 5 even for null, so bind then passes null rather than the view's default button
     * text.
     */
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setButtonText(CharSequence buttonText) {
        changedBits.set(5);
        onMutation();
        this.buttonText_CharSequence = buttonText;
        return this;
    }

    /**
     * Marks bit 8 even for false, so bind then passes false rather than calling setLayoutVisible()
     * with no argument.
     */
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setEndingFlagVisible(boolean myBoolean) {
        changedBits.set(8);
        onMutation();
        this.endingFlagVisible_Boolean = myBoolean;
        return this;
    }

    /**
     * Marks bit 0 even for null. The same holds for setSecond, setThird and setForth with bits 1,
     * 2 and 3.
     */
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setFirst(CharSequence first) {
        changedBits.set(0);
        onMutation();
        this.firstText_CharSequence = first;
        return this;
    }

    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setForth(CharSequence forth) {
        changedBits.set(3);
        onMutation();
        this.forthText_CharSequence = forth;
        return this;
    }

    @Override
    public void handlePostBind(IncentiveActivityVerticalMaxFourTextWithButtonView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // The bound listener runs first, so this check also catches changes the listener made to
        // the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final IncentiveActivityVerticalMaxFourTextWithButtonView object, final int position) {
        // Catches changes made after the model was added to the controller but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setIds(@Nullable Number... apply) {
        // The base class derives a single id from all the numbers given.
        super.id(apply);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IncentiveActivityVerticalMaxFourTextWithButtonView object) {
        if (onModelVisibilityChangedListener != null) {
            // The listener sees the change before the base class handles it.
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IncentiveActivityVerticalMaxFourTextWithButtonView object) {
        if (onModelVisibilityStateChangedListener != null) {
            // The listener sees the new state before the base class handles it.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setSecond(CharSequence second) {
        changedBits.set(1);
        onMutation();
        this.secondText_CharSequence = second;
        return this;
    }

    @Override
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        // The labels for the four texts read first_CharSequence through forth_CharSequence rather
        // than the field names.
        return "IncentiveActivityVerticalMaxFourTextWithButtonViewModel_{" + "first_CharSequence=" + firstText_CharSequence + ", second_CharSequence=" + secondText_CharSequence + ", third_CharSequence=" + thirdText_CharSequence + ", forth_CharSequence=" + forthText_CharSequence + ", buttonGradient_Gradient=" + buttonGradient_Gradient + ", buttonText_CharSequence=" + buttonText_CharSequence + ", backgroundColor_Integer=" + backgroundColor_Integer + ", titleImage_String=" + titleImage_String + ", endingFlagVisible_Boolean=" + endingFlagVisible_Boolean + ", buttonClickListener_OnClickListener=" + buttonClickListener_OnClickListener + "}" + super.toString();
    }

    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setThird(CharSequence third) {
        changedBits.set(2);
        onMutation();
        this.thirdText_CharSequence = third;
        return this;
    }

    /**
     * Marks bit 7 even for null, so bind then passes null rather than calling setTitleImage() with
     * no argument.
     */
    public IncentiveActivityVerticalMaxFourTextWithButtonViewModel_ setTitleImage(String titleImage) {
        changedBits.set(7);
        onMutation();
        this.titleImage_String = titleImage;
        return this;
    }

    @Override
    public void unbind(IncentiveActivityVerticalMaxFourTextWithButtonView object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Clearing the click listener after the unbound callback leaves an unbound view with no
        // handler from this row.
        object.setButtonClickListener(null);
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
