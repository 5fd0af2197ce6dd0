/*
 * Describes one full-width text row for an Epoxy list. Setters store the text, size, colour, line
 * spacing, gravity, paddings and click listener on the model, and bind copies them onto a
 * SingleTextView that buildView creates. Bits in attributesSet mark optional values that were set:
 * 2 and 3 for left and right padding, 5 and 6 for top and bottom, and 9 for text gravity. Line
 * spacing is pushed as two values during bind, then applyLineSpacing runs once in handlePostBind.
 * Epoxy compares the hash recorded at addTo with the hash at bind time, so every setter must run
 * before the model is added.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class SingleTextViewModel_ extends EpoxyModel<SingleTextView>
    implements GeneratedModel<SingleTextView> {
  public OnModelBoundListener<SingleTextViewModel_, SingleTextView> boundListener;

  public OnModelUnboundListener<SingleTextViewModel_, SingleTextView> unboundListener;

  public OnModelVisibilityStateChangedListener<SingleTextViewModel_, SingleTextView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<SingleTextViewModel_, SingleTextView> visibilityChangedListener;

  /**
   * Marks attributes set explicitly. bind reads the bits, not the values, so an explicit 0 still
   * counts as set.
   */
  public final BitSet attributesSet = new BitSet(12);

  /**
   * Extra spacing and its multiplier are passed to the view on bind. Their defaults, from the
   * constructor, are 0 and 1.
   */
  public float spaceExtra_Float;

  public float spacingMultiplier_Float;

  public int leftPadding;

  public int rightPadding;

  /**
   * Always applied, unlike textGravity_Int, which falls back to the no-argument setter when bit 9
   * is clear.
   */
  public int gravity_Int;

  public int topPadding;

  public int bottomPadding;

  public int textColor_Int;

  public float textSize_Float;

  public int textGravity_Int;

  /**
   * Compared only for null versus non-null in equals, hashCode and the diffing bind.
   */
  public View.OnClickListener clickListener_OnClickListener;

  public StringAttributeData msg;

  /**
   * spacingMultiplier starts at 1 and the other numbers at 0. The text starts from a null value.
   */
  public SingleTextViewModel_() {
    super();
    this.spaceExtra_Float = 0F;
    this.spacingMultiplier_Float = 1F;
    this.gravity_Int = 0;
    this.textColor_Int = 0;
    this.textSize_Float = 0F;
    this.clickListener_OnClickListener = null;
    this.msg = new StringAttributeData(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the grid; with 2 spans per row this returns 2.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Also lets Epoxy record the hash that the pre- and post-bind validations compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final SingleTextView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the validation and after bind has called both spacing setters, so it runs once
    // per bind with both values in place.
    object.applyLineSpacing();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleTextView object,
      final int position) {
    // Throws if a setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SingleTextView object) {
    // A full bind writes every attribute. Paddings and text gravity use stored values when their
    // bits are set and the view's no-argument setters otherwise.
    super.bind(object);
    object.setSpaceExtra(spaceExtra_Float);
    object.setSpacingMultiplier(spacingMultiplier_Float);
    // The listener goes on the view itself; null is passed when none was set.
    object.setOnClickListener(clickListener_OnClickListener);
    if (attributesSet.get(6)) {
      object.setPaddingBottom(bottomPadding);
    } else {
      object.setPaddingBottom();
    }
    if (attributesSet.get(3)) {
      object.setPaddingRight(rightPadding);
    } else {
      object.setPaddingRight();
    }
    object.setTextColor(textColor_Int);
    if (attributesSet.get(5)) {
      object.setPaddingTop(topPadding);
    } else {
      object.setPaddingTop();
    }
    if (attributesSet.get(2)) {
      object.setPaddingLeft(leftPadding);
    } else {
      object.setPaddingLeft();
    }
    object.setGravity(gravity_Int);
    // Bit 9 selects the stored text gravity; when it is clear, the no-argument overload is used.
    if (attributesSet.get(9)) {
      object.setTextGravity(textGravity_Int);
    } else {
      object.setTextGravity();
    }
    // The stored text is resolved here with the view's context.
    object.setMsg(msg.toString(object.getContext()));
    object.setTextSize(textSize_Float);
  }

  @Override
  public void bind(final SingleTextView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof SingleTextViewModel_)) {
      bind(object);
      return;
    }
    SingleTextViewModel_ that = (SingleTextViewModel_) previousModel;
    super.bind(object);
    // Spacing values are passed again only when they differ by Float.compare, but handlePostBind
    // still calls applyLineSpacing after every bind.
    if (Float.compare(that.spaceExtra_Float, spaceExtra_Float) != 0) {
      object.setSpaceExtra(spaceExtra_Float);
    }
    if (Float.compare(that.spacingMultiplier_Float, spacingMultiplier_Float) != 0) {
      object.setSpacingMultiplier(spacingMultiplier_Float);
    }
    // Only a switch between having and not having a listener is applied. A different non-null
    // listener leaves the current one on the view.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setOnClickListener(clickListener_OnClickListener);
    }
    // For each padding: if the bit is set now, write only when the value changed; if it was set
    // only before, call the fallback. Example: previous bottom 8 and current 12 calls
    // setPaddingBottom(12), while 8 and 8 calls nothing.
    if (this.attributesSet.get(6)) {
      if (bottomPadding != that.bottomPadding) {
        object.setPaddingBottom(bottomPadding);
      }
    } else if (that.attributesSet.get(6)) {
      object.setPaddingBottom();
    }
    if (this.attributesSet.get(3)) {
      if (rightPadding != that.rightPadding) {
        object.setPaddingRight(rightPadding);
      }
    } else if (that.attributesSet.get(3)) {
      object.setPaddingRight();
    }
    if (textColor_Int != that.textColor_Int) {
      object.setTextColor(textColor_Int);
    }
    if (this.attributesSet.get(5)) {
      if (topPadding != that.topPadding) {
        object.setPaddingTop(topPadding);
      }
    } else if (that.attributesSet.get(5)) {
      object.setPaddingTop();
    }
    if (this.attributesSet.get(2)) {
      if (leftPadding != that.leftPadding) {
        object.setPaddingLeft(leftPadding);
      }
    } else if (that.attributesSet.get(2)) {
      object.setPaddingLeft();
    }
    if (gravity_Int != that.gravity_Int) {
      object.setGravity(gravity_Int);
    }
    // Text gravity follows the same rule as the paddings, using bit 9.
    if (this.attributesSet.get(9)) {
      if (textGravity_Int != that.textGravity_Int) {
        object.setTextGravity(textGravity_Int);
      }
    } else if (that.attributesSet.get(9)) {
      object.setTextGravity();
    }
    // StringAttributeData equality decides whether the text is resolved and set again.
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) {
      object.setMsg(msg.toString(object.getContext()));
    }
    if (Float.compare(that.textSize_Float, textSize_Float) != 0) {
      object.setTextSize(textSize_Float);
    }
  }

  @Override
  public void unbind(SingleTextView object) {
    super.unbind(object);
    // Only the model's listener runs here; the click listener stays on the view.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SingleTextViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    // 0 gives no explicit view type; the view comes from buildView.
    return 0;
  }

  @Override
  public SingleTextView buildView(ViewGroup parent) {
    SingleTextView v = new SingleTextView(parent.getContext());
    // Full width and content height, using params that support margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleTextViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleTextViewModel_ that = (SingleTextViewModel_) o;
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
    // Float.compare separates 0.0 from -0.0 and treats NaN as equal to itself.
    if (Float.compare(that.spaceExtra_Float, spaceExtra_Float) != 0) {
      return false;
    }
    if (Float.compare(that.spacingMultiplier_Float, spacingMultiplier_Float) != 0) {
      return false;
    }
    if (leftPadding != that.leftPadding) {
      return false;
    }
    if (rightPadding != that.rightPadding) {
      return false;
    }
    if (gravity_Int != that.gravity_Int) {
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
    if (textGravity_Int != that.textGravity_Int) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) {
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
    // A value equal to 0 adds 0 and any other adds its bit pattern. The default multiplier of 1
    // therefore adds Float.floatToIntBits(1f), not 0.
    result = 31 * result + (spaceExtra_Float != +0.0f ? Float.floatToIntBits(spaceExtra_Float) : 0);
    result = 31 * result + (spacingMultiplier_Float != +0.0f ? Float.floatToIntBits(spacingMultiplier_Float) : 0);
    result = 31 * result + leftPadding;
    result = 31 * result + rightPadding;
    result = 31 * result + gravity_Int;
    result = 31 * result + topPadding;
    result = 31 * result + bottomPadding;
    result = 31 * result + textColor_Int;
    result = 31 * result + (textSize_Float != +0.0f ? Float.floatToIntBits(textSize_Float) : 0);
    result = 31 * result + textGravity_Int;
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (msg != null ? msg.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The padding and listener labels use setter-style names rather than the field names.
    return "SingleTextViewModel_{"
        + "spaceExtra_Float=" + spaceExtra_Float
        + ", spacingMultiplier_Float=" + spacingMultiplier_Float
        + ", updateLeftPadding_Int=" + leftPadding
        + ", updateRightPadding_Int=" + rightPadding
        + ", gravity_Int=" + gravity_Int
        + ", updateTopPadding_Int=" + topPadding
        + ", updateBottomPadding_Int=" + bottomPadding
        + ", textColor_Int=" + textColor_Int
        + ", textSize_Float=" + textSize_Float
        + ", textGravity_Int=" + textGravity_Int
        + ", onClickListener_OnClickListener=" + clickListener_OnClickListener
        + ", msg_StringAttributeData=" + msg
        + "}"
        + super.toString();
  }

  /**
   * Derives the model id from the key text through Epoxy's CharSequence id overload.
   */
  public SingleTextViewModel_ setKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * bind passes this value to setSpaceExtra, then handlePostBind calls applyLineSpacing.
   */
  public SingleTextViewModel_ setSpaceExtra(float updateSpaceExtra) {
    onMutation();
    this.spaceExtra_Float = updateSpaceExtra;
    return this;
  }

  public SingleTextViewModel_ setSpacingMultiplier(float updateSpacingMultiplier) {
    onMutation();
    this.spacingMultiplier_Float = updateSpacingMultiplier;
    return this;
  }

  public SingleTextViewModel_ setTextColor(int updateTextColor) {
    onMutation();
    this.textColor_Int = updateTextColor;
    return this;
  }

  public SingleTextViewModel_ setMsg(@Nullable CharSequence updateMsg) {
    onMutation();
    this.msg.setValue(updateMsg);
    return this;
  }

  public SingleTextViewModel_ setTextSize(float updateTextSize) {
    onMutation();
    this.textSize_Float = updateTextSize;
    return this;
  }

  /**
   * Setting bit 2 makes bind use this left padding instead of the fallback, even for 0.
   */
  public SingleTextViewModel_ setLeftPadding(int updateLeftPadding) {
    attributesSet.set(2);
    onMutation();
    this.leftPadding = updateLeftPadding;
    return this;
  }

  /**
   * Bit 3 does the same for the right padding.
   */
  public SingleTextViewModel_ setRightPadding(int updateRightPadding) {
    attributesSet.set(3);
    onMutation();
    this.rightPadding = updateRightPadding;
    return this;
  }

  /**
   * Bit 6 does the same for the bottom padding.
   */
  public SingleTextViewModel_ setBottomPadding(int updateBottomPadding) {
    attributesSet.set(6);
    onMutation();
    this.bottomPadding = updateBottomPadding;
    return this;
  }

  @Override
  public SingleTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleTextView object) {
    if (visibilityChangedListener != null) {
      // The model's listener runs first, then the base class handling.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleTextView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
