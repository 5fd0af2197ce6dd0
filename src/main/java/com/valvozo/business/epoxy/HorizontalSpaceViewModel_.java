/*
 * Describes a view that wraps a required width and fills its parent's height, with at most one of
 * three background choices, pushed onto a HorizontalSpaceView by bind. Bits 0 to 2 of setFields
 * mark the active background kind and bit 3 records that width was given; addTo rejects the model
 * when it was not. The two-argument bind redoes only what differs from the previously bound model,
 * and equals and hashCode use the same fields so the controller can tell which rows changed.
 */
package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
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
import com.zx.common.utils.Dimension;

import java.util.BitSet;

public class HorizontalSpaceViewModel_ extends EpoxyModel<HorizontalSpaceView> implements GeneratedModel<HorizontalSpaceView> {
  /**
   * Called from handlePostBind after each bind; equals and hashCode look only at whether it is
   * null.
   */
  public OnModelBoundListener<HorizontalSpaceViewModel_, HorizontalSpaceView> boundListener;

  public OnModelUnboundListener<HorizontalSpaceViewModel_, HorizontalSpaceView> unboundListener;

  public OnModelVisibilityStateChangedListener<HorizontalSpaceViewModel_, HorizontalSpaceView> visibilityStateListener;

  public OnModelVisibilityChangedListener<HorizontalSpaceViewModel_, HorizontalSpaceView> visibilityListener;

  // Tracks which attributes were explicitly assigned; bits 0-2 are the mutually exclusive background options.
  public final BitSet setFields = new BitSet(4);

  /**
   * Required: the width setter rejects null, and addTo throws if it was never called.
   */
  public Dimension width;

  /**
   * Compared only by whether it is null in equals, hashCode and the diff bind, so swapping one
   * drawable for another is not seen as a change.
   */
  public Drawable background = null;

  /**
   * Used by bind only when setFields bit 1 is set.
   */
  public int backgroundColor = 0;

  /**
   * Used by bind only when setFields bit 2 is set; the backgroundResource setter clears the other
   * two choices.
   */
  public int backgroundResource = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after registering, so a model built without a width throws as soon as the controller
    // adds it.
    if (!setFields.get(3)) {
      throw new IllegalStateException("A value is required for setWidth");
    }
  }

  @Override
  public HorizontalSpaceView buildView(ViewGroup parent) {
    HorizontalSpaceView v = new HorizontalSpaceView(parent.getContext());
    // Wraps its width and fills the parent's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "FieldCanBeLocal"})
  public void bind(HorizontalSpaceView object) {
    super.bind(object);
    // Background choices are checked in bit order 0, 1, 2; with none set, the background field,
    // null by default, is applied.
    if (setFields.get(0)) {
      object.setBackground(background);
    } else if (setFields.get(1)) {
      object.setBackgroundColor(backgroundColor);
    } else if (setFields.get(2)) {
      object.setBackgroundResource(backgroundResource);
    } else {
      object.setBackground(background);
    }
    // Width is applied on every full bind.
    object.setWidth(width);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall", "deprecation"})
  public void bind(HorizontalSpaceView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HorizontalSpaceViewModel_)) {
      bind(object);
      return;
    }
    HorizontalSpaceViewModel_ that = (HorizontalSpaceViewModel_) previousModel;
    super.bind(object);
    // Mirrors the full bind's order, but each branch applies its value only when it differs from
    // the previous model's.
    if (this.setFields.get(0)) {
      if (!that.setFields.get(0) || (background == null) != (that.background == null)) {
        object.setBackground(background);
      }
    } else if (this.setFields.get(1)) {
      if (backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else if (this.setFields.get(2)) {
      if (backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else {
      // No choice now but one before: the background field is applied so the old choice is
      // cleared.
      if (that.setFields.get(0) || that.setFields.get(1) || that.setFields.get(2)) {
        object.setBackground(background);
      }
    }
    // Width is compared with equals and reapplied only on a change.
    if (width != null ? !width.equals(that.width) : that.width != null) {
      object.setWidth(width);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HorizontalSpaceViewModel_)) return false;
    if (!super.equals(o)) return false;
    HorizontalSpaceViewModel_ that = (HorizontalSpaceViewModel_) o;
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
    // The background drawable counts only by presence, consistent with hashCode.
    if ((background == null) != (that.background == null)) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if (width != null ? !width.equals(that.width) : that.width != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row of a grid: with 2 spans in total it returns 2.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(HorizontalSpaceView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Reports if the bound listener or anything else changed the model during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final HorizontalSpaceView object, final int position) {
    // Checks the state recorded in addTo before Epoxy binds the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // The drawable adds 1 or 0 by presence, matching equals.
    result = 31 * result + (background != null ? 1 : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + backgroundResource;
    result = 31 * result + (width != null ? width.hashCode() : 0);
    return result;
  }

  @Override
  public HorizontalSpaceViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HorizontalSpaceViewModel_ key(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalSpaceView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalSpaceView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HorizontalSpaceViewModel_ spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(HorizontalSpaceView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public HorizontalSpaceViewModel_ width(Dimension width) {
    // Rejects null before any state changes, so setFields bit 3 is never set without a width.
    if (width == null) {
      throw new IllegalArgumentException("width cannot be null");
    }
    // Marks width as given, which is what addTo checks.
    setFields.set(3);
    onMutation();
    this.width = width;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public HorizontalSpaceViewModel_ backgroundResource(int backgroundResource) {
    setFields.set(2);
    // Choosing a resource clears the other two choices and their fields, so bind and equals see
    // one active background.
    setFields.clear(0);
    background = null;
    setFields.clear(1);
    backgroundColor = 0;
    onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  @Override
  public String toString() {
    // Lists the attribute fields but not the listeners or setFields, then appends the base
    // description.
    return "HorizontalSpaceViewModel_{" +
        "background_Drawable=" + background +
        ", backgroundColor_Int=" + backgroundColor +
        ", backgroundResource_Int=" + backgroundResource +
        ", width_Dimension=" + width +
        "}" + super.toString();
  }
}
