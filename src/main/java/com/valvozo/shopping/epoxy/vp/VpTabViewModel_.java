/*
 * Epoxy model that builds a VpTabView in code and pushes a selected tab index and a tab-change
 * listener into it. Setters record values through onMutation, and addTo registers the model with a
 * controller and then insists a listener was set. The full bind applies both values, while the
 * diffing bind reapplies only what changed from the previous model. The pre- and post-bind hooks
 * check that the model was not altered after being added. Optional bound, unbound and visibility
 * listeners are invoked around the matching base calls.
 */
package com.valvozo.shopping.epoxy.vp;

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

public class VpTabViewModel_ extends EpoxyModel<VpTabView> implements GeneratedModel<VpTabView> {
  /**
   * Tracks required attributes: setListener sets bit 1, and addTo throws unless it is set.
   */
  public final BitSet assignedFlags = new BitSet(2);
  public OnModelBoundListener<VpTabViewModel_, VpTabView> boundListener;

  public OnModelUnboundListener<VpTabViewModel_, VpTabView> unboundListener;

  public OnModelVisibilityStateChangedListener<VpTabViewModel_, VpTabView> visibilityStateListener;

  public OnModelVisibilityChangedListener<VpTabViewModel_, VpTabView> visibilityListener;

  /**
   * Tab index given to selectTab; it stays 0 unless setSelect is called, so the first bind then
   * selects index 0.
   */
  public int select_Int = 0;

  public VpTabView.OnTabChangeListener listener_OnTabChangeListener;

  @Override
  public void bind(final VpTabView object) {
    super.bind(object);
    object.selectTab(select_Int);
    object.setListener(listener_OnTabChangeListener);
  }

  @Override
  public void bind(final VpTabView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof VpTabViewModel_)) {
      bind(object);
      return;
    }
    VpTabViewModel_ that = (VpTabViewModel_) previousModel;
    super.bind(object);
    // Skips selectTab when the index is unchanged, e.g. 2 after 2, avoiding a redundant view
    // update.
    if (select_Int != that.select_Int) {
      object.selectTab(select_Int);
    }
    // Only a change in whether a listener is present reaches the view here. equals and hashCode
    // likewise look only at null-ness, so two models with different non-null listeners count as
    // equal.
    if ((listener_OnTabChangeListener == null) != (that.listener_OnTabChangeListener == null)) {
      object.setListener(listener_OnTabChangeListener);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public VpTabView buildView(ViewGroup parent) {
    VpTabView view = new VpTabView(parent.getContext());
    // Width fills the parent and height wraps the tab content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VpTabView object, final int position) {
    // Fails with this message if the model's state no longer matches what it had when added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePostBind(final VpTabView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during bind is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(VpTabView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final VpTabView object) {
    // The external listener is told before the base class handles the new visibility state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final VpTabView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public VpTabViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VpTabViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public VpTabViewModel_ setSelect(int select) {
    // onMutation comes before the write so Epoxy can detect changes made after the model was
    // added.
    this.onMutation();
    select_Int = select;
    return this;
  }

  public VpTabViewModel_ setListener(VpTabView.OnTabChangeListener listener) {
    // Null is rejected outright, so a set flag always means a non-null listener is stored.
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    assignedFlags.set(1);
    this.onMutation();
    listener_OnTabChangeListener = listener;
    return this;
  }

  @Override
  public VpTabViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, so a missing listener raises IllegalStateException only after
    // registration.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setListener");
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, e.g. 4 of 4 in a four-column grid, so the tabs fill the whole row.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    return "VpTabViewModel_{" +
        "select_Int=" + select_Int +
        ", listener_OnTabChangeListener=" + listener_OnTabChangeListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VpTabViewModel_)) return false;
    if (!super.equals(o)) return false;
    VpTabViewModel_ that = (VpTabViewModel_) o;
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
    if (select_Int != that.select_Int) {
      return false;
    }
    if ((listener_OnTabChangeListener == null) != (that.listener_OnTabChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if not, while select_Int is added raw. Indices 2 and 3
    // therefore shift the final hash by 31, since one more multiply step follows.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + select_Int;
    result = 31 * result + (listener_OnTabChangeListener != null ? 1 : 0);
    return result;
  }
}
