/*
 * Carries a HomeTaobaoType and a TabTypeClickListener into a ShoppingIndexTaoBaoTypeView that the
 * model builds in code for an Epoxy list. There is no assignedProps, so a full bind always pushes
 * both values, null included. The diffing bind pushes the type only when equals reports a change,
 * and the listener only when its nullness changes. equals and hashCode follow the same rules so
 * Epoxy can skip rebinding unchanged rows, and shouldSaveViewState keeps the view's state when it
 * is recycled.
 */
package com.valvozo.shopping.epoxy;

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
import com.valvozo.shopping.module.index.HomeTaobaoType;

public class ShoppingIndexTaoBaoTypeViewModel_
    extends EpoxyModel<ShoppingIndexTaoBaoTypeView> implements GeneratedModel<ShoppingIndexTaoBaoTypeView> {
  public OnModelBoundListener<ShoppingIndexTaoBaoTypeViewModel_, ShoppingIndexTaoBaoTypeView> onBoundListener;

  public OnModelUnboundListener<ShoppingIndexTaoBaoTypeViewModel_, ShoppingIndexTaoBaoTypeView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<ShoppingIndexTaoBaoTypeViewModel_, ShoppingIndexTaoBaoTypeView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ShoppingIndexTaoBaoTypeViewModel_, ShoppingIndexTaoBaoTypeView> onVisibilityChangedListener;

  /**
   * Null by default. The diffing bind compares it with equals, so HomeTaobaoType's equals decides
   * whether the view is updated.
   */
  public HomeTaobaoType currentTaoBaoType;

  /**
   * Null by default; only its presence matters to equals, hashCode and the diffing bind.
   */
  public TabTypeClickListener tabClickListener;

  public ShoppingIndexTaoBaoTypeViewModel_() {
    super();
    this.currentTaoBaoType = null;
    this.tabClickListener = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so asking for a layout resource fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers debug validation so that a later change to this model is reported at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public ShoppingIndexTaoBaoTypeView buildView(ViewGroup parent) {
    ShoppingIndexTaoBaoTypeView v = new ShoppingIndexTaoBaoTypeView(parent.getContext());
    // Full width and wrapped height are set because a view built in code has no layout params yet.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(ShoppingIndexTaoBaoTypeView view) {
    super.bind(view);
    // On every full bind the listener is set before the type, even when either is null.
    view.setTabClickListener(tabClickListener);
    view.setCurrentTaoBaoType(currentTaoBaoType);
  }

  @Override
  public void bind(ShoppingIndexTaoBaoTypeView view, EpoxyModel previousModel) {
    // Fallback for when the view last showed a different model class.
    if (!(previousModel instanceof ShoppingIndexTaoBaoTypeViewModel_)) {
      bind(view);
      return;
    }
    ShoppingIndexTaoBaoTypeViewModel_ that = (ShoppingIndexTaoBaoTypeViewModel_) previousModel;
    super.bind(view);
    // Swapping one non-null listener for another is not pushed to the view; only null/non-null
    // changes are.
    if ((tabClickListener == null) != (that.tabClickListener == null)) {
      view.setTabClickListener(tabClickListener);
    }
    // The comparison handles null: two null types count as equal, so the setter is skipped.
    if (currentTaoBaoType != null ? !currentTaoBaoType.equals(that.currentTaoBaoType) : that.currentTaoBaoType != null) {
      view.setCurrentTaoBaoType(currentTaoBaoType);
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

  /**
   * No assignedProps bit is kept; null is accepted and later bound as null.
   */
  public ShoppingIndexTaoBaoTypeViewModel_ currentTaoBaoType(HomeTaobaoType currentTaoBaoType) {
    onMutation();
    this.currentTaoBaoType = currentTaoBaoType;
    return this;
  }

  /**
   * onMutation runs first, so changing the listener after addTo is caught by validation.
   */
  public ShoppingIndexTaoBaoTypeViewModel_ tabClickListener(TabTypeClickListener tabClickListener) {
    onMutation();
    this.tabClickListener = tabClickListener;
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy saves and restores the view's state across recycling; the model needs an id for that.
    return true;
  }

  @Override
  public ShoppingIndexTaoBaoTypeViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingIndexTaoBaoTypeViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShoppingIndexTaoBaoTypeViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * unbind leaves both the listener and the type set on the view.
   */
  @Override
  public void unbind(ShoppingIndexTaoBaoTypeView view) {
    super.unbind(view);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    // Both fields are printed, the listener through its own toString.
    return "ShoppingIndexTaoBaoTypeViewModel_{"
        + "currentTaoBaoType_HomeTaobaoType=" + currentTaoBaoType
        + ", tabClickListener_TabTypeClickListener=" + tabClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final ShoppingIndexTaoBaoTypeView view, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, view, position);
    }
    // The validation follows the bound listener, so any change it makes to the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ShoppingIndexTaoBaoTypeView view, final int position) {
    // Detects model edits made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ShoppingIndexTaoBaoTypeView view) {
    // The listener callback runs first, then Epoxy's base handling.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final ShoppingIndexTaoBaoTypeView view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Listeners are compared by presence and the type by equals: two models with equal types and
   * non-null tab listeners are equal, so Epoxy skips rebinding them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShoppingIndexTaoBaoTypeViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShoppingIndexTaoBaoTypeViewModel_ that = (ShoppingIndexTaoBaoTypeViewModel_) o;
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
    if (currentTaoBaoType != null ? !currentTaoBaoType.equals(that.currentTaoBaoType) : that.currentTaoBaoType != null) {
      return false;
    }
    return (tabClickListener == null) == (that.tabClickListener == null);
  }

  @Override
  public int hashCode() {
    // Works the same way as equals: the type contributes its hashCode or 0, and each listener
    // contributes 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (currentTaoBaoType != null ? currentTaoBaoType.hashCode() : 0);
    result = 31 * result + (tabClickListener != null ? 1 : 0);
    return result;
  }
}
