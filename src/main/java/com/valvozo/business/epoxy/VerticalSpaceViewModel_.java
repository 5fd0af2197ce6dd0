/*
 * Describes one full-width spacer row for an Epoxy list. Setters record a background and a
 * required height, and bind pushes them onto a VerticalSpaceView. A BitSet tracks which background
 * source was chosen, and each background setter clears the other background bits, so bind applies
 * only one source. When a recycled view is rebound, the two-argument bind compares against the
 * previous model and calls only the setters whose values differ. equals and hashCode cover the
 * same fields so Epoxy's diffing can tell when a row must be rebound, and addTo rejects a model
 * whose height was never set.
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

/**
 * A [VerticalSpaceView] for use inside list of Epoxy.
 */
public class VerticalSpaceViewModel_ extends EpoxyModel<VerticalSpaceView> implements GeneratedModel<VerticalSpaceView> {
  public OnModelBoundListener<VerticalSpaceViewModel_, VerticalSpaceView> boundListener;

  public OnModelUnboundListener<VerticalSpaceViewModel_, VerticalSpaceView> unboundListener;

  public OnModelVisibilityStateChangedListener<VerticalSpaceViewModel_, VerticalSpaceView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<VerticalSpaceViewModel_, VerticalSpaceView> visibilityChangedListener;

  /**
   * Bit 0 marks the drawable background as chosen, bit 1 the color, bit 2 the resource, and bit 3
   * that setHeight was called; bind checks bits 0 to 2 in that priority order.
   */
  public final BitSet assignedFlags = new BitSet(4);

  /**
   * These null and 0 defaults are also the values a background setter writes back when it switches
   * to another source.
   */
  public Drawable backgroundDrawable = null;

  public int backgroundColor = 0;

  public int backgroundResource = 0;

  /**
   * Has no default: addTo throws unless setHeight stored a value, and setHeight refuses null.
   */
  public Dimension height;

  /**
   * Set a background color.
   */
  public VerticalSpaceViewModel_ setBackgroundColor(int backgroundColor) {
    // Switching to a color clears the drawable and resource bits and resets their values, so a
    // stale value cannot make equals or hashCode report a difference. For example,
    // setBackgroundResource(r) followed by setBackgroundColor(c) leaves backgroundResource at 0.
    this.assignedFlags.set(1);
    this.assignedFlags.clear(0);
    this.backgroundDrawable = null;
    this.assignedFlags.clear(2);
    this.backgroundResource = 0;
    // onMutation runs before the field is written, so Epoxy's validation can flag a change made
    // after the model was added to a controller.
    this.onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public VerticalSpaceViewModel_ setBackgroundResource(int backgroundResource) {
    // Mirrors setBackgroundColor: the resource becomes the only background source, and the color
    // and drawable are reset to 0 and null.
    this.assignedFlags.set(2);
    this.assignedFlags.clear(0);
    this.backgroundDrawable = null;
    this.assignedFlags.clear(1);
    this.backgroundColor = 0;
    this.onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  @Override
  public void bind(VerticalSpaceView object) {
    super.bind(object);
    // Only the first set background bit is applied. With none set, backgroundDrawable (null by
    // default) is applied, replacing any background a recycled view still carries.
    if (assignedFlags.get(0)) {
      object.setBackground(backgroundDrawable);
    } else if (assignedFlags.get(1)) {
      object.setBackgroundColor(backgroundColor);
    } else if (assignedFlags.get(2)) {
      object.setBackgroundResource(backgroundResource);
    } else {
      object.setBackground(backgroundDrawable);
    }
    object.setHeight(height);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VerticalSpaceViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VerticalSpaceViewModel_ that = (VerticalSpaceViewModel_) o;
    // Listeners and the drawable are compared only by whether they are null. Two models holding
    // different non-null listener instances therefore still count as equal, and the row is not
    // rebound just because a new listener object was passed.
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
    if ((backgroundDrawable == null) != (that.backgroundDrawable == null)) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if (height != null ? !height.equals(that.height) : that.height != null) {
      return false;
    }
    return true;
  }

  @Override
  public void bind(VerticalSpaceView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so a full bind is
    // done.
    if (!(previousModel instanceof VerticalSpaceViewModel_)) {
      bind(object);
      return;
    }
    VerticalSpaceViewModel_ that = (VerticalSpaceViewModel_) previousModel;
    super.bind(object);
    if (this.assignedFlags.get(0)) {
      // The drawable is reapplied when the previous model used another background source, or when
      // one drawable is null and the other is not. Two different non-null drawables are treated as
      // unchanged, matching equals.
      if (!that.assignedFlags.get(0) || ((this.backgroundDrawable == null) != (that.backgroundDrawable == null))) {
        object.setBackground(backgroundDrawable);
      }
    } else if (this.assignedFlags.get(1)) {
      // For example, a previous color of 0xFF000000 and a current 0xFF000000 skip the call, while
      // any other current value sets it.
      if (this.backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else if (this.assignedFlags.get(2)) {
      if (this.backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else if (that.assignedFlags.get(0) || that.assignedFlags.get(1) || that.assignedFlags.get(2)) {
      object.setBackground(backgroundDrawable);
    }
    // Height is only pushed when it differs from the previous model's value.
    if (height != null ? !height.equals(that.height) : that.height != null) {
      object.setHeight(height);
    }
  }

  @Override
  public VerticalSpaceView buildView(ViewGroup parent) {
    VerticalSpaceView v = new VerticalSpaceView(parent.getContext());
    // Width fills the parent and height wraps content; bind then passes the stored Dimension to
    // setHeight.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(VerticalSpaceView object, int position) {
    // The bound listener runs before the check, so a listener that changes this model during
    // binding is reported with the "changed during the bind call" message.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: listeners and the drawable add only 1 or 0 for presence, so models that
    // equals treats as equal get equal hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (backgroundDrawable == null ? 0 : 1);
    result = 31 * result + (backgroundColor);
    result = 31 * result + (backgroundResource);
    result = 31 * result + (height != null ? height.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VerticalSpaceView object, int position) {
    // Verifies the model still matches its state from when it was added to the controller, before
    // any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Height of the view.
   */
  public VerticalSpaceViewModel_ setHeight(Dimension height) {
    // Null is rejected before the bit is set, so a set bit 3 always means height is non-null.
    if (height == null) {
        throw new IllegalArgumentException("height cannot be null");
    }
    this.assignedFlags.set(3);
    this.onMutation();
    this.height = height;
    return this;
  }

  @Override
  public VerticalSpaceViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public VerticalSpaceViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VerticalSpaceView object) {
    // The model-specific listener is called first, then EpoxyModel's own handling runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VerticalSpaceView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VerticalSpaceViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView, so any request for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void unbind(VerticalSpaceView object) {
    // The unbound listener fires only after EpoxyModel's own unbind has run.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    return "VerticalSpaceViewModel_{"
        + "background_Drawable=" + backgroundDrawable
        + ", backgroundColor_Int=" + backgroundColor
        + ", backgroundResource_Int=" + backgroundResource
        + ", height_Dimension=" + height
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the spacer take a whole row in a grid; with 3 spans, for
    // example, it returns 3.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo is called before the height check, so the exception is thrown after the model
    // has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(3)) {
      throw new IllegalStateException("A value is required for setHeight");
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
