/*
 * Holds the display state for an IncentiveActivityVerticalTextWithMaxFourView as an Epoxy model
 * and pushes that state onto the view when it is bound. Chained setters store five text values, a
 * title image string, an optional background color and an ending flag, and record each assignment
 * in a bit set. Binding reads the bit set to pick, per property, either the stored value or the
 * view's no-argument default setter. When a previous model is supplied, only properties whose
 * assignment or value changed are pushed to the view. Optional listeners are notified on bind,
 * unbind and visibility changes, and equals and hashCode decide when the model counts as changed.
 */
package com.valvozo.shopping.epoxy.activity;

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

/**
 * The view is created in code by buildView rather than inflated from a layout, so every instance
 * has view type 0 and spans the full row.
 */
public class IncentiveActivityVerticalTextWithMaxFourViewModel_ extends EpoxyModel<IncentiveActivityVerticalTextWithMaxFourView> implements GeneratedModel<IncentiveActivityVerticalTextWithMaxFourView> {
  public OnModelBoundListener<IncentiveActivityVerticalTextWithMaxFourViewModel_, IncentiveActivityVerticalTextWithMaxFourView> boundListener;

  public OnModelUnboundListener<IncentiveActivityVerticalTextWithMaxFourViewModel_, IncentiveActivityVerticalTextWithMaxFourView> unboundListener;

  public OnModelVisibilityStateChangedListener<IncentiveActivityVerticalTextWithMaxFourViewModel_, IncentiveActivityVerticalTextWithMaxFourView> visibilityStateListener;

  public OnModelVisibilityChangedListener<IncentiveActivityVerticalTextWithMaxFourViewModel_, IncentiveActivityVerticalTextWithMaxFourView> visibilityListener;

  /**
   * Records which setters have been called, one bit per property: 0 first, 1 second, 2 third, 3
   * fourth, 4 fifth, 5 titleImage, 6 backgroundColor, 7 endingFlagVisible. A set bit means the
   * stored value is pushed to the view, even when that value is null. A clear bit means the view's
   * default setter is used instead.
   */
  public final BitSet assignedFields = new BitSet(8);

  public CharSequence first = null;

  public CharSequence second = null;

  public CharSequence third = null;

  public CharSequence fourth = null;

  public CharSequence fifth = null;

  public String titleImage = null;

  /**
   * Null together with bit 6 set is passed through to applyBackgroundColor(Integer) unchanged.
   * This is different from leaving the color unassigned, which calls the no-argument variant.
   */
  @ColorInt
  public Integer backgroundColor = null;

  public boolean endingFlagVisible;

  /**
   * Always throws, because this model has no layout resource. The view comes from buildView
   * instead.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs first, and then the model is registered with the controller's
    // debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Set background color
   * @param backgroundColor Parameter specifying alpha, red, green, and blue
   */
  public IncentiveActivityVerticalTextWithMaxFourViewModel_ setBackgroundColor(@ColorInt
      Integer backgroundColor) {
    // Every setter sets its bit and calls onMutation before it writes the field. This lets the
    // base class react to the change while the old value is still in place.
    this.assignedFields.set(6);
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * Full bind: each of the eight properties is applied, so a recycled view gets no state left over
   * from an earlier model. For example, if only first and backgroundColor were assigned,
   * setFirst(first) and applyBackgroundColor(backgroundColor) run, and the six no-argument
   * defaults run for the rest.
   */
  @Override
  public void bind(IncentiveActivityVerticalTextWithMaxFourView object) {
    super.bind(object);
    if (assignedFields.get(1)) {
      object.setSecond(second);
    } else {
      object.setSecond();
    }
    if (assignedFields.get(3)) {
      object.setFourth(fourth);
    } else {
      object.setFourth();
    }
    if (assignedFields.get(6)) {
      object.applyBackgroundColor(backgroundColor);
    } else {
      object.applyBackgroundColor();
    }
    if (assignedFields.get(0)) {
      object.setFirst(first);
    } else {
      object.setFirst();
    }
    if (assignedFields.get(7)) {
      object.setLayoutVisible(endingFlagVisible);
    } else {
      object.setLayoutVisible();
    }
    if (assignedFields.get(2)) {
      object.setThird(third);
    } else {
      object.setThird();
    }
    if (assignedFields.get(5)) {
      object.setTitleImage(titleImage);
    } else {
      object.setTitleImage();
    }
    if (assignedFields.get(4)) {
      object.setFifth(fifth);
    } else {
      object.setFifth();
    }
  }

  /**
   * Diff bind against the model that was bound to this view before. If the previous model is of
   * another type, nothing can be compared and the full bind runs. Otherwise each property is
   * handled in one of four ways. If it is assigned in both models with equal values, there is no
   * call. If it is assigned now with a different value, or was unassigned before, the value is
   * pushed. If it was assigned before but not now, the view is reset with the default setter. If
   * it is unassigned in both models, the view is not touched.
   */
  @Override
  public void bind(IncentiveActivityVerticalTextWithMaxFourView object,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof IncentiveActivityVerticalTextWithMaxFourViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityVerticalTextWithMaxFourViewModel_ that = (IncentiveActivityVerticalTextWithMaxFourViewModel_) previousModel;
    super.bind(object);
    if (assignedFields.get(1)) {
      if (that.assignedFields.get(1)) {
        // Null-safe comparison: a null value differs from any non-null one, and two nulls count as
        // equal. For example, second "A" against a previous "A" skips setSecond, while "A" against
        // null calls it.
        if ((second != null ? !second.equals(that.second) : that.second != null)) {
          object.setSecond(second);
        }
      } else {
        object.setSecond(second);
      }
    } else if (that.assignedFields.get(1)) {
      object.setSecond();
    }
    if (assignedFields.get(3)) {
      if (that.assignedFields.get(3)) {
        if ((fourth != null ? !fourth.equals(that.fourth) : that.fourth != null)) {
          object.setFourth(fourth);
        }
      } else {
        object.setFourth(fourth);
      }
    } else if (that.assignedFields.get(3)) {
      object.setFourth();
    }
    if (assignedFields.get(6)) {
      if (that.assignedFields.get(6)) {
        if ((backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)) {
          object.applyBackgroundColor(backgroundColor);
        }
      } else {
        object.applyBackgroundColor(backgroundColor);
      }
    } else if (that.assignedFields.get(6)) {
      object.applyBackgroundColor();
    }
    if (assignedFields.get(0)) {
      if (that.assignedFields.get(0)) {
        if ((first != null ? !first.equals(that.first) : that.first != null)) {
          object.setFirst(first);
        }
      } else {
        object.setFirst(first);
      }
    } else if (that.assignedFields.get(0)) {
      object.setFirst();
    }
    if (assignedFields.get(7)) {
      // For the boolean flag, the value is pushed only when it differs from the previous model's
      // field, whether or not that model had assigned bit 7. For example, false against a previous
      // false makes no call.
      if (endingFlagVisible != that.endingFlagVisible) {
        object.setLayoutVisible(endingFlagVisible);
      }
    } else if (that.assignedFields.get(7)) {
      object.setLayoutVisible();
    }
    if (assignedFields.get(2)) {
      if (that.assignedFields.get(2)) {
        if ((third != null ? !third.equals(that.third) : that.third != null)) {
          object.setThird(third);
        }
      } else {
        object.setThird(third);
      }
    } else if (that.assignedFields.get(2)) {
      object.setThird();
    }
    if (assignedFields.get(5)) {
      if (that.assignedFields.get(5)) {
        if ((titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null)) {
          object.setTitleImage(titleImage);
        }
      } else {
        object.setTitleImage(titleImage);
      }
    } else if (that.assignedFields.get(5)) {
      object.setTitleImage();
    }
    if (assignedFields.get(4)) {
      if (that.assignedFields.get(4)) {
        if ((fifth != null ? !fifth.equals(that.fifth) : that.fifth != null)) {
          object.setFifth(fifth);
        }
      } else {
        object.setFifth(fifth);
      }
    } else if (that.assignedFields.get(4)) {
      object.setFifth();
    }
  }

  /**
   * The bound listener is notified before the state check. The check therefore also covers changes
   * made while binding or inside the listener.
   */
  @Override
  public void handlePostBind(final IncentiveActivityVerticalTextWithMaxFourView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final IncentiveActivityVerticalTextWithMaxFourView object, final int position) {
    // Catches changes to the model made after it was added to the controller but before the view
    // was bound to it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public IncentiveActivityVerticalTextWithMaxFourViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds the id from several numbers and returns this concrete type so that calls can be
   * chained.
   */
  public IncentiveActivityVerticalTextWithMaxFourViewModel_ id(@Nullable Number... _epoxyIdValues) {
    super.id(_epoxyIdValues);
    return this;
  }

  /**
   * Creates the view in code and gives it margin layout params that fill the parent's width and
   * wrap the content's height.
   */
  @Override
  public IncentiveActivityVerticalTextWithMaxFourView buildView(ViewGroup parent) {
    IncentiveActivityVerticalTextWithMaxFourView v = new IncentiveActivityVerticalTextWithMaxFourView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      IncentiveActivityVerticalTextWithMaxFourView object) {
    // The property listener, if one is set, is told before the base class handles the visibility
    // state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IncentiveActivityVerticalTextWithMaxFourView object) {
    // The listener receives the same percentages and pixel sizes that are then passed on to the
    // base class.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Stores the flag that bind passes to setLayoutVisible. Bit 7 makes bind use this value instead
   * of the view's default.
   */
  public IncentiveActivityVerticalTextWithMaxFourViewModel_ endingFlagVisible(boolean endingFlagVisible) {
    this.assignedFields.set(7);
    onMutation();
    this.endingFlagVisible = endingFlagVisible;
    return this;
  }

  public IncentiveActivityVerticalTextWithMaxFourViewModel_ fifth(CharSequence fifth) {
    this.assignedFields.set(4);
    onMutation();
    this.fifth = fifth;
    return this;
  }

  public IncentiveActivityVerticalTextWithMaxFourViewModel_ first(CharSequence first) {
    this.assignedFields.set(0);
    onMutation();
    this.first = first;
    return this;
  }

  public IncentiveActivityVerticalTextWithMaxFourViewModel_ fourth(CharSequence fourth) {
    this.assignedFields.set(3);
    onMutation();
    this.fourth = fourth;
    return this;
  }

  @Override
  public IncentiveActivityVerticalTextWithMaxFourViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public IncentiveActivityVerticalTextWithMaxFourViewModel_ second(CharSequence second) {
    this.assignedFields.set(1);
    onMutation();
    this.second = second;
    return this;
  }

  public IncentiveActivityVerticalTextWithMaxFourViewModel_ third(CharSequence third) {
    this.assignedFields.set(2);
    onMutation();
    this.third = third;
    return this;
  }

  /**
   * The image is kept as a String and passed as-is to setTitleImage on bind.
   */
  public IncentiveActivityVerticalTextWithMaxFourViewModel_ titleImage(String titleImage) {
    this.assignedFields.set(5);
    onMutation();
    this.titleImage = titleImage;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener is notified.
   */
  @Override
  public void unbind(IncentiveActivityVerticalTextWithMaxFourView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Lists every stored property value, including unassigned ones still at their defaults, followed
   * by the base class's description.
   */
  @Override
  public String toString() {
    return "IncentiveActivityVerticalTextWithMaxFourViewModel_{"
        + "first_CharSequence=" + first
        + ", second_CharSequence=" + second
        + ", third_CharSequence=" + third
        + ", fourth_CharSequence=" + fourth
        + ", fifth_CharSequence=" + fifth
        + ", titleImage_String=" + titleImage
        + ", backgroundColor_Integer=" + backgroundColor
        + ", endingFlagVisible_Boolean=" + endingFlagVisible
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Always returns the full span count, so the item fills its row. For example, in a 3-column grid
   * it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Listeners are compared only by whether each one is present, not by identity. Properties are
   * compared by value, with null handling. The assignedFields bit set is not compared, so a model
   * with first set to null equals one where first was never set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IncentiveActivityVerticalTextWithMaxFourViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    IncentiveActivityVerticalTextWithMaxFourViewModel_ that = (IncentiveActivityVerticalTextWithMaxFourViewModel_) o;
    if (((boundListener == null) != (that.boundListener == null))) {
      return false;
    }
    if (((unboundListener == null) != (that.unboundListener == null))) {
      return false;
    }
    if (((visibilityStateListener == null) != (that.visibilityStateListener == null))) {
      return false;
    }
    if (((visibilityListener == null) != (that.visibilityListener == null))) {
      return false;
    }
    if ((first != null ? !first.equals(that.first) : that.first != null)) {
      return false;
    }
    if ((second != null ? !second.equals(that.second) : that.second != null)) {
      return false;
    }
    if ((third != null ? !third.equals(that.third) : that.third != null)) {
      return false;
    }
    if ((fourth != null ? !fourth.equals(that.fourth) : that.fourth != null)) {
      return false;
    }
    if ((fifth != null ? !fifth.equals(that.fifth) : that.fifth != null)) {
      return false;
    }
    if ((titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null)) {
      return false;
    }
    if ((backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)) {
      return false;
    }
    return endingFlagVisible == that.endingFlagVisible;
  }

  @Override
  public int hashCode() {
    // Mixes each part into the hash with the multiplier 31, in the same order that equals compares
    // them. Each listener adds only 1 or 0 depending on whether it is present, which keeps the
    // hash consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (first != null ? first.hashCode() : 0);
    result = 31 * result + (second != null ? second.hashCode() : 0);
    result = 31 * result + (third != null ? third.hashCode() : 0);
    result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
    result = 31 * result + (fifth != null ? fifth.hashCode() : 0);
    result = 31 * result + (titleImage != null ? titleImage.hashCode() : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    result = 31 * result + (endingFlagVisible ? 1 : 0);
    return result;
  }
}
