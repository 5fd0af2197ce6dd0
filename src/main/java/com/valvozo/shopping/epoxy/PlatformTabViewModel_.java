/*
 * Describes one platform tab for an Epoxy list, holding an integer select value and a required
 * Kotlin click callback that takes the View and an Integer. addTo rejects the model if
 * onClickListener() was never called. assignedProps tracks whether select was set, so bind can
 * choose between setSelect(select) and the view's no-argument setSelect(). The diffing bind calls
 * the view only for values that changed since the previously bound model, and equals and hashCode
 * count the callback only by presence. shouldSaveViewState asks Epoxy to keep the view's state
 * across recycling.
 */
package com.valvozo.shopping.epoxy;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PlatformTabViewModel_
    extends EpoxyModel<PlatformTabView> implements GeneratedModel<PlatformTabView> {
  // Bit 0: select, bit 1: onClickListener
  public final BitSet assignedProps = new BitSet(2);

  public OnModelBoundListener<PlatformTabViewModel_, PlatformTabView> onBoundListener;

  public OnModelUnboundListener<PlatformTabViewModel_, PlatformTabView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<PlatformTabViewModel_, PlatformTabView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<PlatformTabViewModel_, PlatformTabView> onVisibilityChangedListener;

  /**
   * Applied only when bit 0 is set; it stays 0 until select() is called.
   */
  public int select;

  /**
   * Never null once assigned, because the setter rejects null; it is passed to the view as is.
   */
  public Function2<? super View, ? super Integer, Unit> onClickListener;

  /**
   * Fields keep Java defaults: select is 0 and the callback is null until their setters run.
   */
  public PlatformTabViewModel_() {
    super();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The callback is mandatory: a model added without an onClickListener() call fails here with
    // IllegalStateException.
    if (!assignedProps.get(1)) {
      throw new IllegalStateException("A value is required for setOnClickListener");
    }
  }

  @Override
  public PlatformTabView buildView(ViewGroup parent) {
    PlatformTabView v = new PlatformTabView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(PlatformTabView view) {
    super.bind(view);
    // A full bind always sets the callback; after a successful addTo it is non-null.
    view.setOnClickListener(onClickListener);
    if (assignedProps.get(0)) {
      view.setSelect(select);
    } else {
      // When select was never called, the no-argument overload still runs, so the view is given a
      // value on every full bind.
      view.setSelect();
    }
  }

  @Override
  public void bind(PlatformTabView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof PlatformTabViewModel_)) {
      bind(view);
      return;
    }
    PlatformTabViewModel_ that = (PlatformTabViewModel_) previousModel;
    super.bind(view);
    // Only a change between null and non-null reaches the view, so replacing one callback with
    // another leaves the view holding the earlier one.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      view.setOnClickListener(onClickListener);
    }
    if (assignedProps.get(0)) {
      if (select != that.select) {
        view.setSelect(select);
      }
    } else if (that.assignedProps.get(0)) {
      view.setSelect();
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  public PlatformTabViewModel_ select(int select) {
    assignedProps.set(0);
    onMutation();
    this.select = select;
    return this;
  }

  public PlatformTabViewModel_ onClickListener(Function2<? super View, ? super Integer, Unit> onClickListener) {
    // Null is rejected before any state changes, so a set bit 1 always means a non-null callback.
    if (onClickListener == null) {
      throw new IllegalArgumentException("onClickListener cannot be null");
    }
    assignedProps.set(1);
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy saves and restores this view's state when it is recycled, which requires the model to
    // have an id.
    return true;
  }

  @Override
  public PlatformTabViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlatformTabViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlatformTabViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PlatformTabView view) {
    super.unbind(view);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    // Only select is printed; the callback is left out.
    return "PlatformTabViewModel_{"
        + "select_Int=" + select
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PlatformTabView view, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, view, position);
    }
    // The bound listener runs first, so any change it makes to the model is caught by this
    // validation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlatformTabView view, final int position) {
    // Detects model edits made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final PlatformTabView view) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final PlatformTabView view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * select is compared by value and the callback only by presence, so models that differ only in
   * their callback instance are equal and are not rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PlatformTabViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlatformTabViewModel_ that = (PlatformTabViewModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (select != that.select) {
      return false;
    }
    return (onClickListener == null) == (that.onClickListener == null);
  }

  @Override
  public int hashCode() {
    // Works the same way as equals: select enters as its int value and each listener or callback
    // as 1 or 0, combined with the factor 31.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + select;
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }
}
