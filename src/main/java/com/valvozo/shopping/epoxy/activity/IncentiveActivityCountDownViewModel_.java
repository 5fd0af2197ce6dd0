/*
 * Describes one IncentiveActivityCountDownView for an Epoxy controller and builds it in code.
 * Setters record in setFlags which of backgroundColor, countDownHandle and desc were given. The
 * full bind applies set values and calls the view's no-argument defaults for the rest, and the
 * diffing bind calls only the setters whose value or set-state changed since the previous model.
 * desc is held as StringAttributeData and resolved to text with the view's context at bind time.
 * countDownHandle is compared only by presence, both when diffing and in equals and hashCode.
 */
package com.valvozo.shopping.epoxy.activity;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

/**
 * Generated file. Do not modify! 
 */
public class IncentiveActivityCountDownViewModel_ extends EpoxyModel<IncentiveActivityCountDownView> implements GeneratedModel<IncentiveActivityCountDownView> {
  /**
   * Bits: 0 backgroundColor, 1 countDownHandle, 2 desc. A clear bit makes bind use the view's
   * default.
   */
  public final BitSet setFlags = new BitSet(3);

  public OnModelBoundListener<IncentiveActivityCountDownViewModel_, IncentiveActivityCountDownView> onBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<IncentiveActivityCountDownViewModel_, IncentiveActivityCountDownView> onUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<IncentiveActivityCountDownViewModel_, IncentiveActivityCountDownView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<IncentiveActivityCountDownViewModel_, IncentiveActivityCountDownView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * A nullable Integer: bit 0 can be set while the value is still null, and that null is passed to
   * the view as given.
   */
  @ColorInt
  public Integer backgroundColor = null;

  /**
   * Compared by whether it is null, never by contents.
   */
  public CountDown countDownHandle = null;

  /**
   * Starts as a non-null holder, and desc() updates its value in place instead of replacing it.
   */
  public StringAttributeData desc = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // desc is the only required attribute, so a model added without it fails here.
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setDesc");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final IncentiveActivityCountDownView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(IncentiveActivityCountDownView object) {
    super.bind(object);
    if (setFlags.get(0)) {
      // Called only when bit 0 is set. A null color can reach the view this way.
      object.applyBackgroundColor(backgroundColor);
    } else  {
      object.applyBackgroundColor();
    }
    if (setFlags.get(1)) {
      object.setCountDownHandle(countDownHandle);
    } else  {
      object.setCountDownHandle();
    }
    // The text is resolved against the view's context on every full bind.
    object.setDesc(desc.toString(object.getContext()));
  }

  @Override
  public void bind(IncentiveActivityCountDownView object, EpoxyModel previousModel) {
    // Without a previous model of this type, every attribute is pushed.
    if (!(previousModel instanceof IncentiveActivityCountDownViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityCountDownViewModel_ that = (IncentiveActivityCountDownViewModel_) previousModel;
    super.bind(object);
    if (setFlags.get(0)) {
      if (that.setFlags.get(0)) {
        // Null-safe compare of the boxed colors, so two null colors count as unchanged.
        if ((backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)) {
          object.applyBackgroundColor(backgroundColor);
        }
      } else  {
        object.applyBackgroundColor(backgroundColor);
      }
    } else if (that.setFlags.get(0)) {
      object.applyBackgroundColor();
    }
    if (setFlags.get(1)) {
      // Example: the previous model held one CountDown and this one holds a different non-null
      // one. Both bits are set and both are non-null, so setCountDownHandle is not called again.
      if (!that.setFlags.get(1) || (countDownHandle == null) != (that.countDownHandle == null)) {
        object.setCountDownHandle(countDownHandle);
      }
    } else if (that.setFlags.get(1)) {
      object.setCountDownHandle();
    }
    // Compared through StringAttributeData equality, and the text is re-resolved with the view's
    // context only when it differs.
    if ((desc != null ? !desc.equals(that.desc) : that.desc != null)) {
      object.setDesc(desc.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final IncentiveActivityCountDownView object, int position) {
    // The listener runs before validation, so changes it makes to this model are reported as an
    // exception.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(IncentiveActivityCountDownView object) {
    // The superclass unbind runs first, and then the listener is told.
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final IncentiveActivityCountDownView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final IncentiveActivityCountDownView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IncentiveActivityCountDownView buildView(ViewGroup parent) {
    IncentiveActivityCountDownView v = new IncentiveActivityCountDownView(parent.getContext());
    // Full parent width and content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public IncentiveActivityCountDownViewModel_ backgroundColor(@ColorInt Integer backgroundColor) {
    setFlags.set(0);
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * Accepts null: the bit is set and a null handle is stored.
   */
  public IncentiveActivityCountDownViewModel_ countDownHandle(CountDown countDownHandle) {
    setFlags.set(1);
    onMutation();
    this.countDownHandle = countDownHandle;
    return this;
  }

  /**
   * Stores the text into the existing holder through setValue, so the desc field keeps the same
   * object.
   */
  public IncentiveActivityCountDownViewModel_ desc(@NonNull CharSequence desc) {
    onMutation();
    setFlags.set(2);
    if (desc == null) {
      throw new IllegalArgumentException("desc cannot be null");
    }
    this.desc.setValue(desc);
    return this;
  }

  @Override
  public IncentiveActivityCountDownViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IncentiveActivityCountDownViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IncentiveActivityCountDownViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IncentiveActivityCountDownViewModel_)) return false;
    if (!super.equals(o)) return false;
    IncentiveActivityCountDownViewModel_ that = (IncentiveActivityCountDownViewModel_) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)) return false;
    // Any two non-null handles count as equal, matching the presence-only check in the diffing
    // bind.
    if ((countDownHandle == null) != (that.countDownHandle == null)) return false;
    if ((desc != null ? !desc.equals(that.desc) : that.desc != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: the handle and listeners contribute only 1 or 0 for presence.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    result = 31 * result + (countDownHandle != null ? 1 : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IncentiveActivityCountDownViewModel_{" +
        "backgroundColor_Integer=" + backgroundColor +
        ", countDownHandle_CountDown=" + countDownHandle +
        ", desc_StringAttributeData=" + desc +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the countdown always fills a full grid row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
