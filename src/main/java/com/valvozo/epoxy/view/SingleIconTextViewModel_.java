/*
 * Holds the attributes for one SingleIconTextView row, builds that view in code at wrap-content
 * size, and writes the attributes onto it when Epoxy binds. Each setter marks a bit in
 * assignedFields before storing its value, and both bind paths read those bits: an unassigned
 * optional attribute is reset on the view, and the icon and background sources are chosen by bit
 * priority. bind(object) writes every attribute, while bind(object, previousModel) compares
 * against the model last bound to the same view and only touches attributes that changed or whose
 * assigned state flipped. equals and hashCode cover the same values, which Epoxy uses for diffing
 * and for its check that a model is not changed after addTo.
 */
package com.valvozo.epoxy.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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
import com.valvozo.business.bean.PaddingDimension;
import com.zx.common.utils.Dimension;
import com.zx.common.utils.SizeDimension;

import java.util.BitSet;

/**
 * Epoxy model for a SingleIconTextView that is built in code. Optional attributes are tracked in
 * assignedFields, so binding either applies a value or resets the view to its default. textSize
 * and iconSize must be set before addTo finishes.
 */
public class SingleIconTextViewModel_ extends EpoxyModel<SingleIconTextView>
    implements GeneratedModel<SingleIconTextView> {
  /**
   * Called from handlePostBind after each bind with the model, the view and the adapter position;
   * equals and hashCode count only whether it is set.
   */
  public OnModelBoundListener<SingleIconTextViewModel_, SingleIconTextView> boundListener;

  /**
   * Called from unbind after EpoxyModel.unbind has run.
   */
  public OnModelUnboundListener<SingleIconTextViewModel_, SingleIconTextView> unboundListener;

  /**
   * Receives each visibility state change before EpoxyModel's own handler runs.
   */
  public OnModelVisibilityStateChangedListener<SingleIconTextViewModel_, SingleIconTextView> visibilityStateListener;

  /**
   * Receives visible percentages and pixel sizes before EpoxyModel's own handler runs.
   */
  public OnModelVisibilityChangedListener<SingleIconTextViewModel_, SingleIconTextView> visibilityListener;

  // Bit i is set once the attribute with index i has been assigned
  public final BitSet assignedFields = new BitSet(14);

  /**
   * Bit 0; the setter rejects null, and when the bit is clear both binds call resetViewPadding
   * instead.
   */
  public PaddingDimension padding;

  /**
   * Bit 11; applied on every bind without a bit check.
   */
  public SizeDimension iconSize;

  /**
   * background, backgroundColor and backgroundResource form one group. When more than one of bits
   * 3, 4 and 5 is set, bind(object) and bind use the first in that order.
   */
  public Drawable background = null;

  /**
   * Bit 4; second in the background group, applied with setBackgroundColor.
   */
  public int backgroundColor = 0;

  /**
   * Bit 5; last in the background group, applied with setBackgroundResource.
   */
  public int backgroundResource = 0;

  /**
   * Bit 1; label padding, reset with resetLabelPadding when unassigned.
   */
  public PaddingDimension textPadding;

  /**
   * Bit 2; icon padding, reset with resetIconPadding when unassigned.
   */
  public PaddingDimension imagePadding;

  /**
   * Bit 6; the setter accepts null and still marks the bit, so null is then passed to
   * setLabelColor instead of resetLabelColor being called.
   */
  public Integer textColor = null;

  /**
   * Bit 7; label typeface, reset with resetLabelTypeface when unassigned.
   */
  public Typeface textTypeface;

  /**
   * Bit 8; applied on every bind without a bit check.
   */
  public Dimension textSize;

  /**
   * Bit 12; last icon source, handed to loadIconUrl.
   */
  public String iconText;

  /**
   * Bit 9; first icon source, so it wins over iconDrawable and iconText when more than one bit is
   * set.
   */
  @DrawableRes
  public int iconRes = 0;

  /**
   * Bit 10; second icon source. equals, hashCode and the diff bind compare it only by nullness, so
   * replacing one non-null drawable with another is not seen as a change.
   */
  public Drawable iconDrawable = null;

  /**
   * The text setter does not touch assignedFields. The label is always written in bind(object),
   * and in bind whenever text differs by equals.
   */
  public StringAttributeData text = new StringAttributeData(null);

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created in buildView rather than inflated, so asking for a layout id is an
    // error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state at add time, which handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
    // textSize and iconSize reach the view without a bit check in bind(object) and bind, so a model
    // missing either of them fails here instead.
    if (!assignedFields.get(8)) {
      throw new IllegalStateException("A value is required for textSize");
    }
    if (!assignedFields.get(11)) {
      throw new IllegalStateException("A value is required for iconSize");
    }
  }

  @Override
  public void bind(final SingleIconTextView object) {
    super.bind(object);
    // Each optional attribute either sets its value or resets the view, so a recycled view keeps
    // nothing from the model it showed before.
    if(assignedFields.get(0)) {
      object.setViewPadding(padding);
    } else {
      object.resetViewPadding();
    }
    object.setLabelTextSize(textSize);
    // Background group by priority: drawable, then color, then resource. With none assigned, the
    // background field (null unless set) is passed to the view instead.
    if(assignedFields.get(3)) {
      object.setBackground(background);
    }
    else if (assignedFields.get(4)) {
      object.setBackgroundColor(backgroundColor);
    }
    else if (assignedFields.get(5)) {
      object.setBackgroundResource(backgroundResource);
    }
    else {
      object.setBackground(background);
    }
    // Icon group by priority: resource, then drawable, then URL text. Example: iconRes(5) sets bit
    // 9 and clears bits 10 and 12, so setIconResource(5) runs. With none assigned, iconDrawable
    // (null unless set) is passed.
    if(assignedFields.get(9)) {
      object.setIconResource(iconRes);
    }
    else if (assignedFields.get(10)) {
      object.setIconDrawable(iconDrawable);
    }
    else if (assignedFields.get(12)) {
      object.loadIconUrl(iconText);
    }
    else {
      object.setIconDrawable(iconDrawable);
    }
    object.setIconSize(iconSize);
    if(assignedFields.get(1)) {
      object.setLabelPadding(textPadding);
    } else {
      object.resetLabelPadding();
    }
    // text.toString needs the view's context to turn the stored value into the label string.
    object.setLabel(text.toString(object.getContext()));
    if(assignedFields.get(6)) {
      object.setLabelColor(textColor);
    } else {
      object.resetLabelColor();
    }
    if(assignedFields.get(2)) {
      object.setIconPadding(imagePadding);
    } else {
      object.resetIconPadding();
    }
    if(assignedFields.get(7)) {
      object.setLabelTypeface(textTypeface);
    } else {
      object.resetLabelTypeface();
    }
  }

  @Override
  public void bind(final SingleIconTextView object, EpoxyModel previousModel) {
    // A previous model of another class has no fields to compare with, so the full bind runs
    // instead.
    if (!(previousModel instanceof SingleIconTextViewModel_)) {
      bind(object);
      return;
    }
    SingleIconTextViewModel_ that = (SingleIconTextViewModel_) previousModel;
    // Only super.bind(object) is called here, because the rest of this method re-applies just the
    // attributes that differ from the previous model.
    super.bind(object);
    // Pattern shared by every optional attribute: set when newly assigned, set again when both
    // models assigned it but values differ, reset when only the previous model had it, and nothing
    // when neither had it.
    if(assignedFields.get(0)) {
      if(that.assignedFields.get(0)) {
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
          object.setViewPadding(padding);
        }
      } else {
        object.setViewPadding(padding);
      }
    } else if(that.assignedFields.get(0)) {
      object.resetViewPadding();
    }
    // textSize and iconSize are required by addTo, so no bit check is made; a null-safe equals
    // decides whether to reapply.
    if ((textSize != null ? !textSize.equals(that.textSize) : that.textSize != null)) {
      object.setLabelTextSize(textSize);
    }
    if(assignedFields.get(3)) {
      // Drawables are compared only by nullness: if both models assigned non-null drawables, the
      // new one is not applied even when it is a different object.
      if(!that.assignedFields.get(3) || (background == null) != (that.background == null)) {
        object.setBackground(background);
      }
    }
    else if (assignedFields.get(4)) {
      // Color and resource values are compared directly with the previous model's fields.
      if (backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    }
    else if (assignedFields.get(5)) {
      if (backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    }
    else if (that.assignedFields.get(3) || that.assignedFields.get(4) || that.assignedFields.get(5)) {
      object.setBackground(background);
    }
    if(assignedFields.get(9)) {
      if (iconRes != that.iconRes) {
        object.setIconResource(iconRes);
      }
    }
    else if (assignedFields.get(10)) {
      // As with background, the icon drawable is compared only by nullness.
      if(!that.assignedFields.get(10) || (iconDrawable == null) != (that.iconDrawable == null)) {
        object.setIconDrawable(iconDrawable);
      }
    }
    else if (assignedFields.get(12)) {
      // The URL text is compared with String.equals; loadIconUrl runs when it differs or when the
      // previous model did not use URL text.
      if(that.assignedFields.get(12)) {
        if ((iconText != null ? !iconText.equals(that.iconText) : that.iconText != null)) {
          object.loadIconUrl(iconText);
        }
      } else {
        object.loadIconUrl(iconText);
      }
    }
    else if (that.assignedFields.get(9) || that.assignedFields.get(10) || that.assignedFields.get(12)) {
      object.setIconDrawable(iconDrawable);
    }
    if ((iconSize != null ? !iconSize.equals(that.iconSize) : that.iconSize != null)) {
      object.setIconSize(iconSize);
    }
    if(assignedFields.get(1)) {
      if(that.assignedFields.get(1)) {
        if ((textPadding != null ? !textPadding.equals(that.textPadding) : that.textPadding != null)) {
          object.setLabelPadding(textPadding);
        }
      } else {
        object.setLabelPadding(textPadding);
      }
    } else if(that.assignedFields.get(1)) {
      object.resetLabelPadding();
    }
    // text carries no bit, so StringAttributeData.equals alone decides whether the label is
    // rewritten.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      object.setLabel(text.toString(object.getContext()));
    }
    if(assignedFields.get(6)) {
      if(that.assignedFields.get(6)) {
        if ((textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)) {
          object.setLabelColor(textColor);
        }
      } else {
        object.setLabelColor(textColor);
      }
    } else if(that.assignedFields.get(6)) {
      object.resetLabelColor();
    }
    if(assignedFields.get(2)) {
      if(that.assignedFields.get(2)) {
        if ((imagePadding != null ? !imagePadding.equals(that.imagePadding) : that.imagePadding != null)) {
          object.setIconPadding(imagePadding);
        }
      } else {
        object.setIconPadding(imagePadding);
      }
    } else if(that.assignedFields.get(2)) {
      object.resetIconPadding();
    }
    if(assignedFields.get(7)) {
      if(that.assignedFields.get(7)) {
        if ((textTypeface != null ? !textTypeface.equals(that.textTypeface) : that.textTypeface != null)) {
          object.setLabelTypeface(textTypeface);
        }
      } else {
        object.setLabelTypeface(textTypeface);
      }
    } else if(that.assignedFields.get(7)) {
      object.resetLabelTypeface();
    }
  }

  /**
   * Rejects null, marks bit 0, then calls onMutation before storing, which lets EpoxyModel refuse
   * edits to a model already added while debug validation is on.
   */
  public SingleIconTextViewModel_ padding(PaddingDimension padding) {
    if (padding == null) {
      throw new IllegalArgumentException("padding cannot be null");
    }
    assignedFields.set(0);
    this.onMutation();
    this.padding = padding;
    return this;
  }

  public SingleIconTextViewModel_ iconSize(SizeDimension iconSize) {
    if (iconSize == null) {
      throw new IllegalArgumentException("iconSize cannot be null");
    }
    assignedFields.set(11);
    this.onMutation();
    this.iconSize = iconSize;
    return this;
  }

  public SingleIconTextViewModel_ textPadding(PaddingDimension textPadding) {
    if (textPadding == null) {
      throw new IllegalArgumentException("textPadding cannot be null");
    }
    assignedFields.set(1);
    this.onMutation();
    this.textPadding = textPadding;
    return this;
  }

  /**
   * Unlike the other setters, null is accepted here and still marks bit 6.
   */
  public SingleIconTextViewModel_ textColor(Integer textColor) {
    assignedFields.set(6);
    this.onMutation();
    this.textColor = textColor;
    return this;
  }

  public SingleIconTextViewModel_ textTypeface(Typeface textTypeface) {
    if (textTypeface == null) {
      throw new IllegalArgumentException("textTypeface cannot be null");
    }
    assignedFields.set(7);
    this.onMutation();
    this.textTypeface = textTypeface;
    return this;
  }

  /**
   * Together with iconSize, this must be called before addTo, or addTo throws.
   */
  public SingleIconTextViewModel_ textSize(Dimension textSize) {
    if (textSize == null) {
      throw new IllegalArgumentException("textSize cannot be null");
    }
    assignedFields.set(8);
    this.onMutation();
    this.textSize = textSize;
    return this;
  }

  /**
   * Choosing a resource clears the other two icon sources and their bits, so only iconRes is bound
   * later. Example: after iconRes(7), bits 10 and 12 are clear and iconDrawable and iconText are
   * null.
   */
  public SingleIconTextViewModel_ iconRes(@DrawableRes int iconRes) {
    assignedFields.set(9);
    this.assignedFields.clear(10);
    this.iconDrawable = null;
    this.assignedFields.clear(12);
    this.iconText = null;
    this.onMutation();
    this.iconRes = iconRes;
    return this;
  }

  /**
   * Sets no bit; StringAttributeData stores the value, and null is allowed.
   */
  public SingleIconTextViewModel_ text(@Nullable CharSequence text) {
    this.onMutation();
    this.text.setValue(text);
    return this;
  }

  @Override
  public void unbind(SingleIconTextView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public int getViewType() {
    // Returns a fixed view type rather than one taken from a layout, since getDefaultLayout
    // throws.
    return 0;
  }

  @Override
  public SingleIconTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds one model id from several numbers through EpoxyModel.id(Number...).
   */
  public SingleIconTextViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleIconTextView buildView(ViewGroup parent) {
    // Wrap-content in both directions; set here because the view is not inflated from a layout.
    SingleIconTextView v = new SingleIconTextView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SingleIconTextView object, int position) {
    // The listener runs before the state check, so a change it makes to the model is caught by
    // that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleIconTextView object,
      final int position) {
    // Compares the current state with what addTo recorded, catching edits made between adding and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the full row: with spanCount 3, the item takes all 3 columns.
    return spanCount;
  }

  @Override
  public SingleIconTextViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleIconTextView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleIconTextView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    // icon_Int, icon_Drawable and icon_String label iconRes, iconDrawable and iconText.
    return "SingleIconTextViewModel_{"
        + "padding_PaddingDimension=" + padding
        + ", textPadding_PaddingDimension=" + textPadding
        + ", imagePadding_PaddingDimension=" + imagePadding
        + ", background_Drawable=" + background
        + ", backgroundColor_Int=" + backgroundColor
        + ", backgroundResource_Int=" + backgroundResource
        + ", textColor_Integer=" + textColor
        + ", textTypeface_Typeface=" + textTypeface
        + ", textSize_Dimension=" + textSize
        + ", icon_Int=" + iconRes
        + ", icon_Drawable=" + iconDrawable
        + ", iconSize_SizeDimension=" + iconSize
        + ", icon_String=" + iconText
        + ", text_StringAttributeData=" + text
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SingleIconTextViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleIconTextViewModel_ that = (SingleIconTextViewModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners compare
    // equal.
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
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    if ((textPadding != null ? !textPadding.equals(that.textPadding) : that.textPadding != null)) {
      return false;
    }
    if ((imagePadding != null ? !imagePadding.equals(that.imagePadding) : that.imagePadding != null)) {
      return false;
    }
    // Drawables count only by nullness, matching the diff bind and hashCode.
    if ((background == null) != (that.background == null)) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if ((textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)) {
      return false;
    }
    if ((textTypeface != null ? !textTypeface.equals(that.textTypeface) : that.textTypeface != null)) {
      return false;
    }
    if ((textSize != null ? !textSize.equals(that.textSize) : that.textSize != null)) {
      return false;
    }
    if (iconRes != that.iconRes) {
      return false;
    }
    if ((iconDrawable == null) != (that.iconDrawable == null)) {
      return false;
    }
    if ((iconSize != null ? !iconSize.equals(that.iconSize) : that.iconSize != null)) {
      return false;
    }
    if ((iconText != null ? !iconText.equals(that.iconText) : that.iconText != null)) {
      return false;
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and the same presence-only rules as equals, so equal models hash alike;
    // each step folds in one part as result = 31 * result + part.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (textPadding != null ? textPadding.hashCode() : 0);
    result = 31 * result + (imagePadding != null ? imagePadding.hashCode() : 0);
    result = 31 * result + (background != null ? 1 : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + backgroundResource;
    result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
    result = 31 * result + (textTypeface != null ? textTypeface.hashCode() : 0);
    result = 31 * result + (textSize != null ? textSize.hashCode() : 0);
    result = 31 * result + iconRes;
    result = 31 * result + (iconDrawable != null ? 1 : 0);
    result = 31 * result + (iconSize != null ? iconSize.hashCode() : 0);
    result = 31 * result + (iconText != null ? iconText.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
