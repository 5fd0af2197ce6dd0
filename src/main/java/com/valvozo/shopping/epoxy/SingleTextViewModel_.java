/*
 * Describes one SingleTextView row: text, click handling, background, text colour and size,
 * padding, height, typeface, gravity and line spacing. Each setter calls onMutation, marks a bit
 * in changedFields and stores the value. The one-argument bind pushes marked values and calls each
 * attribute's no-argument view method for unmarked ones. The two-argument bind compares against
 * the previous model and calls only what changed. textColor and textColorRes exclude each other.
 * Text and the click listener use no bits: text is compared by value and the listener only by
 * presence. handlePreBind, bind and handlePostBind run in that order around every bind.
 */
package com.valvozo.shopping.epoxy;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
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
import com.zx.common.utils.LineSpace;
import com.zx.common.utils.Padding;

import java.util.BitSet;

public class SingleTextViewModel_ extends EpoxyModel<SingleTextView> implements GeneratedModel<SingleTextView> {
  /**
   * Optional callback run from handlePostBind before the post-bind validation.
   */
  public OnModelBoundListener<SingleTextViewModel_, SingleTextView> boundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<SingleTextViewModel_, SingleTextView> unboundListener_epoxyGeneratedModel;

  /**
   * Optional callback invoked before the base class handles the visibility state change.
   */
  public OnModelVisibilityStateChangedListener<SingleTextViewModel_, SingleTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<SingleTextViewModel_, SingleTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Marks which attributes were explicitly set on this model
  public final BitSet changedFields = new BitSet(11);

  /**
   * Resolved against the view's Context only at bind time. It is never null after construction,
   * because setText updates it in place.
   */
  public StringAttributeData text = new StringAttributeData(null);

  /**
   * Holds the wrapped OnModelClickListener, or null. Equality and the diff bind look only at
   * whether it is present.
   */
  public View.OnClickListener onClickListener = null;

  /**
   * Bit 3. Stays 0 whenever the resource colour is chosen.
   */
  @ColorInt
  public int textColor = 0;

  /**
   * Bit 4. Stays 0 whenever a literal colour is chosen.
   */
  @ColorRes
  public int textColorRes = 0;

  /**
   * Bit 5. Float.compare treats 0.0 and -0.0 as different, and NaN as equal to itself.
   */
  public float textSize;

  /**
   * Bit 2. Boxed so null can be stored and passed on.
   */
  public Integer backgroundColor = null;

  /**
   * Bit 0. The setter rejects null.
   */
  public Padding padding;

  /**
   * Bit 1. Compared as a plain int in the diff bind.
   */
  public int height;

  /**
   * Bit 6. While unmarked, binding calls setTypefaceValue with no argument.
   */
  public Typeface typeface = null;

  /**
   * Bit 7.
   */
  public int textGravity;

  /**
   * Bit 8.
   */
  public LineSpace lineSpace;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in code by buildView, so asking for a layout id fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public SingleTextViewModel_ setBackgroundColor(Integer backgroundColor) {
    this.changedFields.set(2);
    this.onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public SingleTextViewModel_ setTextColor(@ColorInt int textColor) {
    this.changedFields.set(3);
    // A literal colour clears the resource choice, so at most one of bits 3 and 4 is set.
    this.changedFields.clear(4);
    this.textColorRes = 0;
    this.onMutation();
    this.textColor = textColor;
    return this;
  }

  public SingleTextViewModel_ setTextColorRes(@ColorRes int textColorRes) {
    this.changedFields.set(4);
    // The mirror of setTextColor: the literal colour and its bit are cleared.
    this.changedFields.clear(3);
    this.textColor = 0;
    this.onMutation();
    this.textColorRes = textColorRes;
    return this;
  }

  public SingleTextViewModel_ setTextSize(float textSize) {
    this.changedFields.set(5);
    this.onMutation();
    this.textSize = textSize;
    return this;
  }

  public SingleTextViewModel_ setPadding(Padding updatePadding) {
    // The check runs before any bit is marked, so a rejected call leaves the model unchanged.
    if (updatePadding == null) {
      throw new IllegalArgumentException("updatePadding cannot be null");
    }
    this.changedFields.set(0);
    this.onMutation();
    this.padding = updatePadding;
    return this;
  }

  public SingleTextViewModel_ setTypeface(Typeface typeface) {
    this.changedFields.set(6);
    this.onMutation();
    this.typeface = typeface;
    return this;
  }

  public SingleTextViewModel_ setTextGravity(int textGravity) {
    this.changedFields.set(7);
    this.onMutation();
    this.textGravity = textGravity;
    return this;
  }

  public SingleTextViewModel_ setText(@Nullable CharSequence text) {
    // No bit is set: the full bind always sends text, and the diff bind compares it by value.
    this.onMutation();
    this.text.setValue(text);
    return this;
  }

  public SingleTextViewModel_ setOnClickListener(final OnModelClickListener<SingleTextViewModel_, SingleTextView> onClickListener) {
    this.onMutation();
    // Null removes the listener. Otherwise the callback is wrapped so it can be set as a plain
    // View.OnClickListener.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public SingleTextView buildView(ViewGroup parent) {
    SingleTextView v = new SingleTextView(parent.getContext());
    // The row fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleTextView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SingleTextView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so everything is
    // applied in full.
    if (!(previousModel instanceof SingleTextViewModel_)) {
      bind(object);
      return;
    }
    SingleTextViewModel_ that = (SingleTextViewModel_) previousModel;
    super.bind(object);
    // The view's listener is replaced only when presence differs between the two models.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    // Same rule for each attribute. If it is set now and was unset before, or differs in value, it
    // is pushed. If it is unset now but was set before, the no-argument method resets it. If it is
    // unset in both, nothing is called.
    if (changedFields.get(2)) {
      if (that.changedFields.get(2)) {
        if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
          object.applyBackgroundColor(backgroundColor);
        }
      } else {
        object.applyBackgroundColor(backgroundColor);
      }
    } else if (that.changedFields.get(2)) {
      // The no-argument call restores the view's default background.
      object.applyBackgroundColor();
    }
    if (changedFields.get(5)) {
      // Only values are compared here. A size newly set to the previous model's stored value makes
      // no call.
      if (Float.compare(that.textSize, textSize) != 0) {
        object.setTextSizeValue(textSize);
      }
    } else if (that.changedFields.get(5)) {
      object.setTextSizeValue();
    }
    if (changedFields.get(1)) {
      if (height != that.height) {
        object.setTextHeight(height);
      }
    } else if (that.changedFields.get(1)) {
      object.setTextHeight();
    }
    if (changedFields.get(8)) {
      if (that.changedFields.get(8)) {
        if (lineSpace != null ? !lineSpace.equals(that.lineSpace) : that.lineSpace != null) {
          object.setLineSpace(lineSpace);
        }
      } else {
        object.setLineSpace(lineSpace);
      }
    } else if (that.changedFields.get(8)) {
      object.setLineSpace();
    }
    if (changedFields.get(7)) {
      if (textGravity != that.textGravity) {
        object.setTextGravity(textGravity);
      }
    } else if (that.changedFields.get(7)) {
      object.setTextGravity();
    }
    if (changedFields.get(0)) {
      if (that.changedFields.get(0)) {
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
          object.applyPadding(padding);
        }
      } else {
        object.applyPadding(padding);
      }
    } else if (that.changedFields.get(0)) {
      object.applyPadding();
    }
    // Bits 3 and 4 act as one group. If neither is set now but one was before,
    // setTextColor(textColor) runs with textColor, which the setters leave at 0 unless bit 3 is
    // set.
    if (changedFields.get(3)) {
      if (textColor != that.textColor) {
        object.setTextColor(textColor);
      }
    } else if (changedFields.get(4)) {
      if (textColorRes != that.textColorRes) {
        object.setTextColorRes(textColorRes);
      }
    } else if (that.changedFields.get(3) || that.changedFields.get(4)) {
      object.setTextColor(textColor);
    }
    if (changedFields.get(6)) {
      if (that.changedFields.get(6)) {
        if (typeface != null ? !typeface.equals(that.typeface) : that.typeface != null) {
          object.setTypefaceValue(typeface);
        }
      } else {
        object.setTypefaceValue(typeface);
      }
    } else if (that.changedFields.get(6)) {
      object.setTypefaceValue();
    }
    // StringAttributeData is compared by value. For example, "Sale" in both models skips setText.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      object.setText(text.toString(object.getContext()));
    }
  }

  @Override
  public void bind(final SingleTextView object) {
    super.bind(object);
    // Setting the listener even when it is null clears one left on a recycled view.
    object.setOnClickListener(onClickListener);
    if (changedFields.get(2)) {
      object.applyBackgroundColor(backgroundColor);
    } else {
      object.applyBackgroundColor();
    }
    if (changedFields.get(5)) {
      object.setTextSizeValue(textSize);
    } else {
      object.setTextSizeValue();
    }
    if (changedFields.get(1)) {
      object.setTextHeight(height);
    } else {
      object.setTextHeight();
    }
    if (changedFields.get(8)) {
      object.setLineSpace(lineSpace);
    } else {
      object.setLineSpace();
    }
    if (changedFields.get(7)) {
      object.setTextGravity(textGravity);
    } else {
      object.setTextGravity();
    }
    if (changedFields.get(0)) {
      object.applyPadding(padding);
    } else {
      object.applyPadding();
    }
    if (changedFields.get(3)) {
      object.setTextColor(textColor);
    } else if (changedFields.get(4)) {
      object.setTextColorRes(textColorRes);
    } else {
      // Neither colour bit is set, so textColor, 0 unless assigned directly, is sent.
      object.setTextColor(textColor);
    }
    if (changedFields.get(6)) {
      object.setTypefaceValue(typeface);
    } else {
      object.setTypefaceValue();
    }
    // Text is always resolved with the view's Context and set, whether or not setText was called.
    object.setText(text.toString(object.getContext()));
  }

  @Override
  public void handlePostBind(final SingleTextView object, int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches changes made to the model while bind ran.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SingleTextView object) {
    super.unbind(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling back into this model.
    object.setOnClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleTextView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final SingleTextView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleTextViewModel_ id(long id) {
    // Overridden only to return this type, so chained setters keep working.
    super.id(id);
    return this;
  }

  public SingleTextViewModel_ id(@Nullable Number... ids) {
    // Several numbers are combined by the base class into one id.
    super.id(ids);
    return this;
  }

  @Override
  public SingleTextViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model, then runs Epoxy's debug checks that later mutations are caught.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the total span count, so the row spans the whole grid width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SingleTextViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleTextViewModel_ that = (SingleTextViewModel_) o;
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) return false;
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Every stored attribute is compared, bits aside, so equal models imply identical bind calls.
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) return false;
    if (height != that.height) return false;
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) return false;
    if (textColor != that.textColor) return false;
    if (textColorRes != that.textColorRes) return false;
    if (Float.compare(that.textSize, textSize) != 0) return false;
    if (typeface != null ? !typeface.equals(that.typeface) : that.typeface != null) return false;
    if (textGravity != that.textGravity) return false;
    if (lineSpace != null ? !lineSpace.equals(that.lineSpace) : that.lineSpace != null) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    // Click listeners count only by presence, matching the diff bind, so a new lambda each rebuild
    // does not force a rebind.
    return (onClickListener == null) == (that.onClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners hash as 1 or 0 to stay consistent with equals.
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + height;
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    result = 31 * result + textColor;
    result = 31 * result + textColorRes;
    // +0.0f and -0.0f both hash to 0, and other sizes hash to their bit pattern. Equal models,
    // which pass Float.compare, therefore always hash alike.
    result = 31 * result + (textSize != +0.0f ? Float.floatToIntBits(textSize) : 0);
    result = 31 * result + (typeface != null ? typeface.hashCode() : 0);
    result = 31 * result + textGravity;
    result = 31 * result + (lineSpace != null ? lineSpace.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels pair each field with its type, and the base class's description follows.
    return "SingleTextViewModel_{" +
        "updatePadding_Padding=" + padding +
        ", updateHeight_Int=" + height +
        ", backgroundColor_Integer=" + backgroundColor +
        ", textColor_Int=" + textColor +
        ", textColorRes_Int=" + textColorRes +
        ", textSize_Float=" + textSize +
        ", typeface_Typeface=" + typeface +
        ", textGravity_Int=" + textGravity +
        ", lineSpace_LineSpace=" + lineSpace +
        ", text_StringAttributeData=" + text +
        ", onClickListener_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
