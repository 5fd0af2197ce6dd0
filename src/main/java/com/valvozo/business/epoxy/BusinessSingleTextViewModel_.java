/*
 * Describes one text row for an Epoxy list. Setters store values, and setFields marks which
 * optional ones were given; Epoxy then calls buildView and bind to push them onto a
 * BusinessSingleTextView. The two-argument bind compares against the model previously bound to the
 * same view and calls only the setters whose values differ. equals and hashCode cover the same
 * fields, so the controller can tell which rows changed. Setters call onMutation first, and
 * handlePreBind and handlePostBind check that the state recorded in addTo still holds.
 */
package com.valvozo.business.epoxy;

import android.graphics.Typeface;
import android.util.Size;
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
import com.zx.common.utils.AutoSize;

import java.util.BitSet;

public class BusinessSingleTextViewModel_ extends EpoxyModel<BusinessSingleTextView> implements GeneratedModel<BusinessSingleTextView> {
  /**
   * Called from handlePostBind after each bind; equals and hashCode look only at whether it is
   * null, not at which listener it is.
   */
  public OnModelBoundListener<BusinessSingleTextViewModel_, BusinessSingleTextView> boundListener;

  /**
   * Called from unbind after the base unbind runs; compared only by whether it is null.
   */
  public OnModelUnboundListener<BusinessSingleTextViewModel_, BusinessSingleTextView> unboundListener;

  /**
   * Called before the base handling in onVisibilityStateChanged; compared only by whether it is
   * null.
   */
  public OnModelVisibilityStateChangedListener<BusinessSingleTextViewModel_, BusinessSingleTextView> visibilityStateListener;

  public OnModelVisibilityChangedListener<BusinessSingleTextViewModel_, BusinessSingleTextView> visibilityListener;

  // Tracks which optional attributes were explicitly assigned.
  public final BitSet setFields = new BitSet(17);

  /**
   * Full bind always pushes it, while the diff bind pushes it only when Float.compare finds a
   * difference, so 0.0F and -0.0F count as different values.
   */
  public float spaceExtra = 0.0F;

  public float spacingMultiplier = 0.0F;

  /**
   * Used only when setFields bit 2 is set; otherwise bind calls the no-argument setPaddingLeft so
   * the view falls back to its own default.
   */
  public int updateLeftPadding;

  /**
   * Used only when setFields bit 3 is set, otherwise the no-argument setPaddingRight runs.
   */
  public int updateRightPadding;

  public int gravity = 0;

  /**
   * Used only when setFields bit 5 is set, otherwise the no-argument setPaddingTop runs.
   */
  public int updateTopPadding;

  /**
   * Used only when setFields bit 6 is set, otherwise the no-argument setPaddingBottom runs.
   */
  public int updateBottomPadding;

  public int textColor = 0;

  public Typeface typeface = null;

  public float textSize = 0.0F;

  /**
   * Nullable; applied only when setFields bit 10 is set and compared with equals in the diff bind,
   * so null and an unset value are told apart by the bit, not by the field.
   */
  public Integer backgroundColor = null;

  /**
   * Used only when setFields bit 11 is set, otherwise the no-argument setTextGravity runs.
   */
  public int textGravity;

  /**
   * Compared only by whether it is null, so replacing one non-null listener with another neither
   * breaks equality nor rebinds the view.
   */
  public View.OnClickListener onClickListener = null;

  /**
   * Used only when setFields bit 13 is set; compared with equals in the diff bind.
   */
  public AutoSize autoSize;

  /**
   * Used only when setFields bit 14 is set; the view is given it through setMaxLinesIfChanged.
   */
  public int maxLines;

  /**
   * Used only when setFields bit 15 is set; compared with equals in the diff bind.
   */
  public Size updateSize;

  /**
   * Kept as attribute data and turned into a String with the view's Context only at bind time.
   */
  public StringAttributeData msg = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller, then records the current state so handlePreBind and
    // handlePostBind can report later edits.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public BusinessSingleTextView buildView(ViewGroup parent) {
    BusinessSingleTextView v = new BusinessSingleTextView(parent.getContext());
    // Fills the parent's width and wraps its height; no layout resource is involved, which is why
    // getDefaultLayout throws.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "FieldCanBeLocal"})
  public void bind(BusinessSingleTextView object) {
    // Full bind applies every attribute; an optional one whose bit is clear gets its no-argument
    // setter, which resets a recycled view that an earlier model may have changed.
    super.bind(object);
    object.setSpaceExtra(spaceExtra);
    object.setSpacingMultiplier(spacingMultiplier);
    if (setFields.get(10)) {
      object.setOptionalBackgroundColor(backgroundColor);
    } else {
      object.setOptionalBackgroundColor();
    }
    object.setTextColor(textColor);
    object.setTextSize(textSize);
    if (setFields.get(13)) {
      object.setAutoSize(autoSize);
    } else {
      object.setAutoSize();
    }
    object.setOnClickListener(onClickListener);
    object.setTypeface(typeface);
    if (setFields.get(6)) {
      object.setPaddingBottom(updateBottomPadding);
    } else {
      object.setPaddingBottom();
    }
    if (setFields.get(3)) {
      object.setPaddingRight(updateRightPadding);
    } else {
      object.setPaddingRight();
    }
    if (setFields.get(15)) {
      object.setLayoutSize(updateSize);
    } else {
      object.setLayoutSize();
    }
    if (setFields.get(5)) {
      object.setPaddingTop(updateTopPadding);
    } else {
      object.setPaddingTop();
    }
    if (setFields.get(14)) {
      object.setMaxLinesIfChanged(maxLines);
    } else {
      object.setMaxLinesIfChanged();
    }
    if (setFields.get(2)) {
      object.setPaddingLeft(updateLeftPadding);
    } else {
      object.setPaddingLeft();
    }
    object.setGravity(gravity);
    if (setFields.get(11)) {
      object.setTextGravity(textGravity);
    } else {
      object.setTextGravity();
    }
    // The message is set last, resolved with the view's own Context.
    object.setMsg(msg.toString(object.getContext()));
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall", "deprecation"})
  public void bind(BusinessSingleTextView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every attribute is
    // applied.
    if (!(previousModel instanceof BusinessSingleTextViewModel_)) {
      bind(object);
      return;
    }
    BusinessSingleTextViewModel_ that = (BusinessSingleTextViewModel_) previousModel;
    super.bind(object);
    if (Float.compare(that.spaceExtra, spaceExtra) != 0) {
      object.setSpaceExtra(spaceExtra);
    }
    if (Float.compare(that.spacingMultiplier, spacingMultiplier) != 0) {
      object.setSpacingMultiplier(spacingMultiplier);
    }
    // Optional attributes share one pattern: set now and before with an equal value does nothing,
    // set now but not before applies the value, and unset now but set before calls the no-argument
    // setter to reset. Example: previous backgroundColor set, current bit 10 clear, so
    // setOptionalBackgroundColor() runs.
    if (setFields.get(10)) {
      if (that.setFields.get(10)) {
        if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor)
            : that.backgroundColor != null) {
          object.setOptionalBackgroundColor(backgroundColor);
        }
      } else {
        object.setOptionalBackgroundColor(backgroundColor);
      }
    } else {
      if(that.setFields.get(10)) {
        object.setOptionalBackgroundColor();
      }
    }
    if (textColor != that.textColor) {
      object.setTextColor(textColor);
    }
    if (Float.compare(that.textSize, textSize) != 0) {
      object.setTextSize(textSize);
    }
    if (setFields.get(13)) {
      if (that.setFields.get(13)) {
        if (autoSize != null ? !autoSize.equals(that.autoSize) : that.autoSize != null) {
          object.setAutoSize(autoSize);
        }
      } else {
        object.setAutoSize(autoSize);
      }
    } else {
      if(that.setFields.get(13)) {
        object.setAutoSize();
      }
    }
    // Only a change between null and non-null rebinds the listener, matching how equals compares
    // it.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    if (typeface != null ? !typeface.equals(that.typeface) : that.typeface != null) {
      object.setTypeface(typeface);
    }
    if (setFields.get(6)) {
      // Primitive optional values need no null check; an unset previous value forces the setter
      // even when the stored ints happen to match.
      if (!that.setFields.get(6) || updateBottomPadding != that.updateBottomPadding) {
        object.setPaddingBottom(updateBottomPadding);
      }
    } else {
      if(that.setFields.get(6)) {
        object.setPaddingBottom();
      }
    }
    if (setFields.get(3)) {
      if (!that.setFields.get(3) || updateRightPadding != that.updateRightPadding) {
        object.setPaddingRight(updateRightPadding);
      }
    } else {
      if(that.setFields.get(3)) {
        object.setPaddingRight();
      }
    }
    if (setFields.get(15)) {
      if (that.setFields.get(15)) {
        if (updateSize != null ? !updateSize.equals(that.updateSize) : that.updateSize != null) {
          object.setLayoutSize(updateSize);
        }
      } else {
        object.setLayoutSize(updateSize);
      }
    } else {
      if(that.setFields.get(15)) {
        object.setLayoutSize();
      }
    }
    if (setFields.get(5)) {
      if (!that.setFields.get(5) || updateTopPadding != that.updateTopPadding) {
        object.setPaddingTop(updateTopPadding);
      }
    } else {
      if(that.setFields.get(5)) {
        object.setPaddingTop();
      }
    }
    if (setFields.get(14)) {
      if (!that.setFields.get(14) || maxLines != that.maxLines) {
        object.setMaxLinesIfChanged(maxLines);
      }
    } else {
      if(that.setFields.get(14)) {
        object.setMaxLinesIfChanged();
      }
    }
    if (setFields.get(2)) {
      if (!that.setFields.get(2) || updateLeftPadding != that.updateLeftPadding) {
        object.setPaddingLeft(updateLeftPadding);
      }
    } else {
      if(that.setFields.get(2)) {
        object.setPaddingLeft();
      }
    }
    if (gravity != that.gravity) {
      object.setGravity(gravity);
    }
    if (setFields.get(11)) {
      if (!that.setFields.get(11) || textGravity != that.textGravity) {
        object.setTextGravity(textGravity);
      }
    } else {
      if(that.setFields.get(11)) {
        object.setTextGravity();
      }
    }
    // The string is rebuilt with the Context only when the attribute data differs from the
    // previous model's.
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) {
      object.setMsg(msg.toString(object.getContext()));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BusinessSingleTextViewModel_)) return false;
    if (!super.equals(o)) return false;
    BusinessSingleTextViewModel_ that = (BusinessSingleTextViewModel_) o;
    // Listeners compare by presence only and floats through Float.compare, mirroring hashCode so
    // equal models hash alike.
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
    if (Float.compare(that.spaceExtra, spaceExtra) != 0) {
      return false;
    }
    if (Float.compare(that.spacingMultiplier, spacingMultiplier) != 0) {
      return false;
    }
    if (updateLeftPadding != that.updateLeftPadding) {
      return false;
    }
    if (updateRightPadding != that.updateRightPadding) {
      return false;
    }
    if (gravity != that.gravity) {
      return false;
    }
    if (updateTopPadding != that.updateTopPadding) {
      return false;
    }
    if (updateBottomPadding != that.updateBottomPadding) {
      return false;
    }
    if (textColor != that.textColor) {
      return false;
    }
    if (typeface != null ? !typeface.equals(that.typeface) : that.typeface != null) {
      return false;
    }
    if (Float.compare(that.textSize, textSize) != 0) {
      return false;
    }
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
      return false;
    }
    if (textGravity != that.textGravity) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if (autoSize != null ? !autoSize.equals(that.autoSize) : that.autoSize != null) {
      return false;
    }
    if (maxLines != that.maxLines) {
      return false;
    }
    if (updateSize != null ? !updateSize.equals(that.updateSize) : that.updateSize != null) {
      return false;
    }
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getViewType() {
    // No layout resource backs this view, so 0 is returned instead of a layout id.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row of a grid: with 3 spans in total it returns 3.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(BusinessSingleTextView object, int position) {
    if (boundListener != null) {
      // The bound listener runs before validation, so a listener that edits this model is reported
      // with the message below.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after both bind paths, full or diff-based, so it sees the final line spacing values and
    // every other bound attribute.
    object.reapplyLineSpacing();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final BusinessSingleTextView object, final int position) {
    // Checks the state recorded in addTo before Epoxy binds the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 by presence, matching equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // +0.0F adds 0 instead of its bit pattern; -0.0F also equals +0.0F in this test and adds 0, so
    // models equal under Float.compare still hash alike.
    result = 31 * result + (spaceExtra != +0.0f ? Float.floatToIntBits(spaceExtra) : 0);
    result = 31 * result + (spacingMultiplier != +0.0f ? Float.floatToIntBits(spacingMultiplier) : 0);
    result = 31 * result + updateLeftPadding;
    result = 31 * result + updateRightPadding;
    result = 31 * result + gravity;
    result = 31 * result + updateTopPadding;
    result = 31 * result + updateBottomPadding;
    result = 31 * result + textColor;
    result = 31 * result + (typeface != null ? typeface.hashCode() : 0);
    result = 31 * result + (textSize != +0.0f ? Float.floatToIntBits(textSize) : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    result = 31 * result + textGravity;
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (autoSize != null ? autoSize.hashCode() : 0);
    result = 31 * result + maxLines;
    result = 31 * result + (updateSize != null ? updateSize.hashCode() : 0);
    result = 31 * result + (msg != null ? msg.hashCode() : 0);
    return result;
  }

  @Override
  public BusinessSingleTextViewModel_ id(long id) {
    // Returns this so calls can chain.
    super.id(id);
    return this;
  }

  public BusinessSingleTextViewModel_ key(@Nullable CharSequence key) {
    // Sets the model id from a char sequence and returns this for chaining.
    super.id(key);
    return this;
  }

  public BusinessSingleTextViewModel_ msg(@Nullable CharSequence msg) {
    // onMutation runs before the value is stored so the base model can refuse the change; msg has
    // no setFields bit and is always bound.
    onMutation();
    this.msg.setValue(msg);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BusinessSingleTextView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BusinessSingleTextView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }


  public BusinessSingleTextViewModel_ spacingMultiplier(float spacingMultiplier) {
    onMutation();
    this.spacingMultiplier = spacingMultiplier;
    return this;
  }

  @Override
  public BusinessSingleTextViewModel_ spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public BusinessSingleTextViewModel_ textColor(int textColor) {
    onMutation();
    this.textColor = textColor;
    return this;
  }

  public BusinessSingleTextViewModel_ textGravity(int textGravity) {
    // Bit 11 is set first so bind later uses textGravity rather than the view's default.
    setFields.set(11);
    onMutation();
    this.textGravity = textGravity;
    return this;
  }

  public BusinessSingleTextViewModel_ textSize(float textSize) {
    // textSize has no setFields bit, so its value is pushed on every full bind, 0.0F included.
    onMutation();
    this.textSize = textSize;
    return this;
  }

  public BusinessSingleTextViewModel_ typeface(Typeface typeface) {
    onMutation();
    this.typeface = typeface;
    return this;
  }

  @Override
  public void unbind(BusinessSingleTextView object) {
    // The base unbind runs before the unbound listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public BusinessSingleTextViewModel_ updateBottomPadding(int updateBottomPadding) {
    // Bit 6 tells bind to use this padding instead of the view's default.
    setFields.set(6);
    onMutation();
    this.updateBottomPadding = updateBottomPadding;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    // Lists the attribute fields but not the listeners or setFields, then appends the base
    // description.
    return "BusinessSingleTextViewModel_{" +
        "spaceExtra_Float=" + spaceExtra +
        ", spacingMultiplier_Float=" + spacingMultiplier +
        ", updateLeftPadding_Int=" + updateLeftPadding +
        ", updateRightPadding_Int=" + updateRightPadding +
        ", gravity_Int=" + gravity +
        ", updateTopPadding_Int=" + updateTopPadding +
        ", updateBottomPadding_Int=" + updateBottomPadding +
        ", textColor_Int=" + textColor +
        ", typeface_Typeface=" + typeface +
        ", textSize_Float=" + textSize +
        ", backgroundColor_Integer=" + backgroundColor +
        ", textGravity_Int=" + textGravity +
        ", onClickListener_OnClickListener=" + onClickListener +
        ", autoSize_AutoSize=" + autoSize +
        ", maxLines_Int=" + maxLines +
        ", updateSize_Size=" + updateSize +
        ", msg_StringAttributeData=" + msg +
        "}" + super.toString();
  }

  public BusinessSingleTextViewModel_ updateLeftPadding(int updateLeftPadding) {
    // Bit 2 tells bind to use this padding instead of the view's default.
    setFields.set(2);
    onMutation();
    this.updateLeftPadding = updateLeftPadding;
    return this;
  }

  public BusinessSingleTextViewModel_ updateRightPadding(int updateRightPadding) {
    // Bit 3 tells bind to use this padding instead of the view's default.
    setFields.set(3);
    onMutation();
    this.updateRightPadding = updateRightPadding;
    return this;
  }

  public BusinessSingleTextViewModel_ updateTopPadding(int updateTopPadding) {
    // Bit 5 tells bind to use this padding instead of the view's default.
    setFields.set(5);
    onMutation();
    this.updateTopPadding = updateTopPadding;
    return this;
  }
}
