/*
 * Describes one full-width button row for an Epoxy list. Setters store the text, colours,
 * paddings, background and click callback on the model, and bind copies them onto a
 * SingleButtonView that buildView creates in code. The attributesSet bits mark which optional
 * values were set: 0 to 3 are left, right, top and bottom padding, and 7, 8 and 9 are background
 * colour, drawable and resource. bind uses these bits to choose between a stored value and the
 * view's no-argument fallback. Epoxy records the hash when the model is added and checks it again
 * at bind time, so every setter must run before addTo.
 */
package com.valvozo.epoxy.view.freeOrder;

import android.graphics.drawable.Drawable;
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

public class SingleButtonViewModel_ extends EpoxyModel<SingleButtonView>
    implements GeneratedModel<SingleButtonView> {
  /**
   * These callbacks run from handlePostBind, unbind and the two visibility hooks. Only whether
   * each one is null takes part in equals and hashCode.
   */
  public OnModelBoundListener<SingleButtonViewModel_, SingleButtonView> boundListener;

  public OnModelUnboundListener<SingleButtonViewModel_, SingleButtonView> unboundListener;

  public OnModelVisibilityStateChangedListener<SingleButtonViewModel_, SingleButtonView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<SingleButtonViewModel_, SingleButtonView> visibilityChangedListener;

  /**
   * Marks attributes that were set explicitly. bind checks these bits rather than the field
   * values, so a padding explicitly set to 0 is still applied as a value.
   */
  public final BitSet attributesSet = new BitSet(12);

  public int leftPadding;

  public int rightPadding;

  public int topPadding;

  public int bottomPadding;

  public int textColor_Int;

  public float textSize_Float;

  @ColorInt
  public int buttonBackgroundColor_Int;

  /**
   * The colour, drawable and resource fields are mutually exclusive. Each background setter clears
   * the other two bits and zeroes or nulls their fields, so at most one of bits 7, 8 and 9 is set.
   */
  public int backgroundColor_Int;

  public Drawable background_Drawable;

  public int backgroundResource_Int;

  /**
   * Holds the label text and is resolved against the view's context at bind time. The object is
   * created once with a null value and is only updated through setMsg.
   */
  public StringAttributeData msg;

  /**
   * Compared only for null versus non-null in equals, hashCode and the diffing bind.
   */
  public View.OnClickListener buttonClickListener_OnClickListener;

  /**
   * Colours, size and background resource start at 0, with no drawable and no click listener.
   * Paddings stay 0 with their bits clear, so bind uses the fallbacks.
   */
  public SingleButtonViewModel_() {
    super();
    this.textColor_Int = 0;
    this.textSize_Float = 0F;
    this.buttonBackgroundColor_Int = 0;
    this.backgroundColor_Int = 0;
    this.background_Drawable = null;
    this.backgroundResource_Int = 0;
    this.msg = new StringAttributeData(null);
    this.buttonClickListener_OnClickListener = null;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the grid; with 3 spans per row this returns 3.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so any request for a layout resource throws instead of
    // returning an id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Besides adding the model, this lets Epoxy remember the current hash, which
    // validateStateHasNotChangedSinceAdded later compares against.
    addWithDebugValidation(controller);
  }

  /**
   * Selects a drawable background by setting bit 8. It also clears the colour and resource
   * choices, so bind only takes the drawable branch.
   */
  public SingleButtonViewModel_ setBackground(Drawable background) {
    this.attributesSet.set(8);
    this.attributesSet.clear(7);
    this.backgroundColor_Int = 0;
    this.attributesSet.clear(9);
    this.backgroundResource_Int = 0;
    // onMutation checks that the model may still be edited before the new value is stored.
    onMutation();
    this.background_Drawable = background;
    return this;
  }

  /**
   * Works like setBackground but selects a resource id, which bind then passes to
   * setBackgroundResource.
   */
  public SingleButtonViewModel_ setBackgroundResource(int backgroundResource) {
    this.attributesSet.set(9);
    this.attributesSet.clear(7);
    this.backgroundColor_Int = 0;
    this.attributesSet.clear(8);
    this.background_Drawable = null;
    onMutation();
    this.backgroundResource_Int = backgroundResource;
    return this;
  }

  @Override
  public void handlePostBind(final SingleButtonView object, int position) {
    // The bound listener runs before the check, so a change made during the listener is caught by
    // the validation below.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleButtonView object,
      final int position) {
    // Throws if any setter changed the model between addTo and binding, by comparing with the hash
    // recorded at addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SingleButtonView object) {
    // A full bind writes every attribute. Each padding uses its stored value when its bit is set
    // and the view's no-argument setter otherwise.
    super.bind(object);
    object.setButtonBackgroundColor(buttonBackgroundColor_Int);
    if (attributesSet.get(3)) {
      object.setPaddingBottom(bottomPadding);
    } else {
      object.setPaddingBottom();
    }
    if (attributesSet.get(1)) {
      object.setPaddingRight(rightPadding);
    } else {
      object.setPaddingRight();
    }
    object.setButtonClickListener(buttonClickListener_OnClickListener);
    // Background priority is colour (bit 7), then drawable (bit 8), then resource (bit 9). With
    // none set, the drawable field, null by default, is passed.
    if (attributesSet.get(7)) {
      object.setBackgroundColor(backgroundColor_Int);
    } else if (attributesSet.get(8)) {
      object.setBackground(background_Drawable);
    } else if (attributesSet.get(9)) {
      object.setBackgroundResource(backgroundResource_Int);
    } else {
      object.setBackground(background_Drawable);
    }
    object.setTextColor(textColor_Int);
    if (attributesSet.get(2)) {
      object.setPaddingTop(topPadding);
    } else {
      object.setPaddingTop();
    }
    if (attributesSet.get(0)) {
      object.setPaddingLeft(leftPadding);
    } else {
      object.setPaddingLeft();
    }
    object.setMsg(msg.toString(object.getContext()));
    object.setTextSize(textSize_Float);
  }

  @Override
  public void bind(final SingleButtonView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof SingleButtonViewModel_)) {
      bind(object);
      return;
    }
    SingleButtonViewModel_ that = (SingleButtonViewModel_) previousModel;
    super.bind(object);
    if (buttonBackgroundColor_Int != that.buttonBackgroundColor_Int) {
      object.setButtonBackgroundColor(buttonBackgroundColor_Int);
    }
    // For each padding: if the bit is set now, write only when the value differs; if it was set
    // only before, call the fallback. Example: previous bottom 16 and current unset calls
    // setPaddingBottom().
    if (this.attributesSet.get(3)) {
      if (bottomPadding != that.bottomPadding) {
        object.setPaddingBottom(bottomPadding);
      }
    } else if (that.attributesSet.get(3)) {
      object.setPaddingBottom();
    }
    if (this.attributesSet.get(1)) {
      if (rightPadding != that.rightPadding) {
        object.setPaddingRight(rightPadding);
      }
    } else if (that.attributesSet.get(1)) {
      object.setPaddingRight();
    }
    // Only a change between having and not having a listener is applied. If both models hold a
    // non-null listener, the view keeps the one it already has.
    if ((buttonClickListener_OnClickListener == null) != (that.buttonClickListener_OnClickListener == null)) {
      object.setButtonClickListener(buttonClickListener_OnClickListener);
    }
    if (this.attributesSet.get(7)) {
      if (backgroundColor_Int != that.backgroundColor_Int) {
        object.setBackgroundColor(backgroundColor_Int);
      }
    } else if (this.attributesSet.get(8)) {
      // The drawable is reapplied when the previous model did not select one, or when exactly one
      // of the two drawables is null. Two non-null drawables count as the same.
      if (!that.attributesSet.get(8)
          || (background_Drawable == null) != (that.background_Drawable == null)) {
        object.setBackground(background_Drawable);
      }
    } else if (this.attributesSet.get(9)) {
      if (backgroundResource_Int != that.backgroundResource_Int) {
        object.setBackgroundResource(backgroundResource_Int);
      }
    } else if (that.attributesSet.get(7)
        || that.attributesSet.get(8)
        || that.attributesSet.get(9)) {
      // No background is chosen now but one was before, so the drawable field (null unless set)
      // replaces the old background.
      object.setBackground(background_Drawable);
    }
    if (textColor_Int != that.textColor_Int) {
      object.setTextColor(textColor_Int);
    }
    if (this.attributesSet.get(2)) {
      if (topPadding != that.topPadding) {
        object.setPaddingTop(topPadding);
      }
    } else if (that.attributesSet.get(2)) {
      object.setPaddingTop();
    }
    if (this.attributesSet.get(0)) {
      if (leftPadding != that.leftPadding) {
        object.setPaddingLeft(leftPadding);
      }
    } else if (that.attributesSet.get(0)) {
      object.setPaddingLeft();
    }
    // StringAttributeData equality decides whether the text is resolved and set again.
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) {
      object.setMsg(msg.toString(object.getContext()));
    }
    // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike ==.
    if (Float.compare(that.textSize_Float, textSize_Float) != 0) {
      object.setTextSize(textSize_Float);
    }
  }

  @Override
  public void unbind(SingleButtonView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Removes the button's listener at unbind so the view stops holding this model's callback.
    object.setButtonClickListener(null);
  }

  @Override
  public SingleButtonViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    // 0 gives no explicit view type; the view is produced by buildView rather than inflated from a
    // layout.
    return 0;
  }

  @Override
  public SingleButtonView buildView(ViewGroup parent) {
    SingleButtonView v = new SingleButtonView(parent.getContext());
    // Full width and content height, using params that support margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleButtonViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleButtonViewModel_ that = (SingleButtonViewModel_) o;
    // Listeners compare by presence only, so any two non-null listeners count as equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (leftPadding != that.leftPadding) {
      return false;
    }
    if (rightPadding != that.rightPadding) {
      return false;
    }
    if (topPadding != that.topPadding) {
      return false;
    }
    if (bottomPadding != that.bottomPadding) {
      return false;
    }
    if (textColor_Int != that.textColor_Int) {
      return false;
    }
    if (Float.compare(that.textSize_Float, textSize_Float) != 0) {
      return false;
    }
    if (buttonBackgroundColor_Int != that.buttonBackgroundColor_Int) {
      return false;
    }
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    // Drawables also compare by presence only, matching hashCode.
    if ((background_Drawable == null) != (that.background_Drawable == null)) {
      return false;
    }
    if (backgroundResource_Int != that.backgroundResource_Int) {
      return false;
    }
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) {
      return false;
    }
    if ((buttonClickListener_OnClickListener == null) != (that.buttonClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + leftPadding;
    result = 31 * result + rightPadding;
    result = 31 * result + topPadding;
    result = 31 * result + bottomPadding;
    result = 31 * result + textColor_Int;
    // A size equal to 0, including -0.0, adds 0; any other size adds its bit pattern. This agrees
    // with the Float.compare check in equals.
    result = 31 * result + (textSize_Float != +0.0f ? Float.floatToIntBits(textSize_Float) : 0);
    result = 31 * result + buttonBackgroundColor_Int;
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + (background_Drawable != null ? 1 : 0);
    result = 31 * result + backgroundResource_Int;
    result = 31 * result + (msg != null ? msg.hashCode() : 0);
    result = 31 * result + (buttonClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The padding labels use setter-style names rather than the field names.
    return "SingleButtonViewModel_{"
        + "updateLeftPadding_Int=" + leftPadding
        + ", updateRightPadding_Int=" + rightPadding
        + ", updateTopPadding_Int=" + topPadding
        + ", updateBottomPadding_Int=" + bottomPadding
        + ", textColor_Int=" + textColor_Int
        + ", textSize_Float=" + textSize_Float
        + ", buttonBackgroundColor_Int=" + buttonBackgroundColor_Int
        + ", backgroundColor_Int=" + backgroundColor_Int
        + ", background_Drawable=" + background_Drawable
        + ", backgroundResource_Int=" + backgroundResource_Int
        + ", msg_StringAttributeData=" + msg
        + ", buttonClickListener_OnClickListener=" + buttonClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Derives the model id from the key text through Epoxy's CharSequence id overload.
   */
  public SingleButtonViewModel_ setKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public SingleButtonViewModel_ setMsg(@Nullable CharSequence updateMsg) {
    onMutation();
    this.msg.setValue(updateMsg);
    return this;
  }

  public SingleButtonViewModel_ setTextColor(int updateTextColor) {
    onMutation();
    this.textColor_Int = updateTextColor;
    return this;
  }

  /**
   * Wraps the model-level listener so a click on the button reaches the callback together with
   * this model and its bound view. Passing null removes it.
   */
  public SingleButtonViewModel_ setButtonClickListener(
      OnModelClickListener<SingleButtonViewModel_, SingleButtonView> onModelClickListener_) {
    onMutation();
    if (onModelClickListener_ == null) {
      this.buttonClickListener_OnClickListener = null;
    } else {
      this.buttonClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onModelClickListener_);
    }
    return this;
  }

  /**
   * Not tracked in attributesSet, so bind always applies this colour, 0 by default.
   */
  public SingleButtonViewModel_ setButtonBackgroundColor(@ColorInt int updateButtonBackgroundResource) {
    onMutation();
    this.buttonBackgroundColor_Int = updateButtonBackgroundResource;
    return this;
  }

  /**
   * Setting bit 2 makes bind use this top padding instead of the fallback, even for 0.
   */
  public SingleButtonViewModel_ setTopPadding(int updateTopPadding) {
    attributesSet.set(2);
    onMutation();
    this.topPadding = updateTopPadding;
    return this;
  }

  /**
   * Setting bit 3 does the same for the bottom padding.
   */
  public SingleButtonViewModel_ setBottomPadding(int updateBottomPadding) {
    attributesSet.set(3);
    onMutation();
    this.bottomPadding = updateBottomPadding;
    return this;
  }

  @Override
  public SingleButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleButtonView object) {
    // The model's listener runs first, then the base class handling.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleButtonView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
