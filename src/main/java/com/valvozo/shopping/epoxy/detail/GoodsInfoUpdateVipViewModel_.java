/*
 * Describes one full-width list row that shows two cash-back texts and a click action, and pushes
 * them into a GoodsInfoUpdateVipView. Callers chain setMaxCashBack, setOrderCashBack and
 * setUpdateVipClickListener, then addTo hands the model to an EpoxyController, which later builds
 * the view, binds it fully or against the previous model, and unbinds it. Every setter runs
 * onMutation before changing a field, and equals and hashCode cover the bound values, so the pre-
 * and post-bind checks can detect changes made after the model was added. unbind removes the click
 * listener from the view, so a view that is reused does not keep this model's action.
 */
package com.valvozo.shopping.epoxy.detail;

import android.view.View;
import android.view.ViewGroup;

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

public class GoodsInfoUpdateVipViewModel_ extends EpoxyModel<GoodsInfoUpdateVipView> implements GeneratedModel<GoodsInfoUpdateVipView> {
  /**
   * Both texts start empty and are always passed to the view by the full bind, even if they were
   * never set.
   */
  public StringAttributeData orderCashBack = new StringAttributeData(null);

  public StringAttributeData maxCashBack = new StringAttributeData(null);

  public OnModelBoundListener<GoodsInfoUpdateVipViewModel_, GoodsInfoUpdateVipView> boundListener;

  public OnModelUnboundListener<GoodsInfoUpdateVipViewModel_, GoodsInfoUpdateVipView> unboundListener;

  public OnModelVisibilityStateChangedListener<GoodsInfoUpdateVipViewModel_, GoodsInfoUpdateVipView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<GoodsInfoUpdateVipViewModel_, GoodsInfoUpdateVipView> visibilityChangedListener;

  /**
   * Holds the wrapped form of the model-level click listener, or null; within this class only
   * setUpdateVipClickListener assigns it.
   */
  public View.OnClickListener updateVipClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model first, then records its state so the bind checks can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsInfoUpdateVipView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsInfoUpdateVipView object, int position) {
    // The bound listener runs before the check, so a listener that changes this model is caught by
    // the check right after it.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(GoodsInfoUpdateVipView object) {
    super.bind(object);
    // The click listener reaches the view on every full bind, null included, so a view reused from
    // another model drops any old listener.
    object.setUpdateVipClickListener(updateVipClickListener_OnClickListener);
    object.setMaxCashBack(maxCashBack.toString(object.getContext()));
    object.setOrderCashBack(orderCashBack.toString(object.getContext()));
  }

  @Override
  public void bind(GoodsInfoUpdateVipView object, EpoxyModel<?> previousModel) {
    // A null previous model or one of another class gets a full bind, since there is nothing to
    // diff against.
    if (!(previousModel instanceof GoodsInfoUpdateVipViewModel_)) {
      bind(object);
      return;
    }
    GoodsInfoUpdateVipViewModel_ that = (GoodsInfoUpdateVipViewModel_) previousModel;
    super.bind(object);
    // The click listener is compared only by presence: it is set again only when one model has it
    // and the other does not, so non-null before and non-null now leaves the view's current
    // listener in place.
    if ((updateVipClickListener_OnClickListener == null) != (that.updateVipClickListener_OnClickListener == null)) {
      object.setUpdateVipClickListener(updateVipClickListener_OnClickListener);
    }
    // Each text is sent again only when it differs from the previous model's value.
    if ((maxCashBack != null ? !maxCashBack.equals(that.maxCashBack) : that.maxCashBack != null)) {
      object.setMaxCashBack(maxCashBack.toString(object.getContext()));
    }
    if ((orderCashBack != null ? !orderCashBack.equals(that.orderCashBack) : that.orderCashBack != null)) {
      object.setOrderCashBack(orderCashBack.toString(object.getContext()));
    }
  }

  @Override
  public GoodsInfoUpdateVipView buildView(ViewGroup parent) {
    GoodsInfoUpdateVipView v = new GoodsInfoUpdateVipView(parent.getContext());
    // Width fills the parent and height wraps the content; the view is built in code, which is why
    // getDefaultLayout throws.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsInfoUpdateVipViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsInfoUpdateVipViewModel_ that = (GoodsInfoUpdateVipViewModel_) o;
    // The listeners, the click wrapper included, count only by being present or absent, while the
    // two texts are compared by value.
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
    if ((orderCashBack != null ? !orderCashBack.equals(that.orderCashBack) : that.orderCashBack != null)) {
      return false;
    }
    if ((maxCashBack != null ? !maxCashBack.equals(that.maxCashBack) : that.maxCashBack != null)) {
      return false;
    }
    if ((updateVipClickListener_OnClickListener == null) != (that.updateVipClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same fields as equals with the 31 multiplier, so equal models hash alike; each
    // present listener adds 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (orderCashBack != null ? orderCashBack.hashCode() : 0);
    result = 31 * result + (maxCashBack != null ? maxCashBack.hashCode() : 0);
    result = 31 * result + (updateVipClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public GoodsInfoUpdateVipViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public GoodsInfoUpdateVipViewModel_ setKey(@Nullable CharSequence key) {
    // The base id(CharSequence) overload turns the key into the model's id; returning this keeps
    // the chain going.
    super.id(key);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the whole row: with spanCount 2 this returns 2 for every position.
    return spanCount;
  }

  @Override
  public GoodsInfoUpdateVipViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public GoodsInfoUpdateVipViewModel_ setMaxCashBack(@Nullable CharSequence maxCashBack) {
    // onMutation runs before the value changes, so the base class can check the change against a
    // model already added.
    onMutation();
    this.maxCashBack.setValue(maxCashBack);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsInfoUpdateVipView view) {
    if (visibilityChangedListener != null) {
      // The visibility listener sees the change before the base class handles it.
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int state, GoodsInfoUpdateVipView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, state);
    }
    super.onVisibilityStateChanged(state, view);
  }

  public GoodsInfoUpdateVipViewModel_ setOrderCashBack(@Nullable CharSequence orderCashBack) {
    onMutation();
    this.orderCashBack.setValue(orderCashBack);
    return this;
  }

  @Override
  public void unbind(GoodsInfoUpdateVipView object) {
    // The unbound listener runs after the base unbind, and the click listener is cleared last so
    // the unbound view holds no action from this model.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setUpdateVipClickListener(null);
  }

  public GoodsInfoUpdateVipViewModel_ setUpdateVipClickListener(
      OnModelClickListener<GoodsInfoUpdateVipViewModel_, GoodsInfoUpdateVipView> updateVipClickListener) {
    onMutation();
    // A null argument clears the field; otherwise the model-level listener is wrapped so the view
    // can take it as a plain View.OnClickListener.
    if (updateVipClickListener == null) {
      this.updateVipClickListener_OnClickListener = null;
    } else {
      this.updateVipClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(updateVipClickListener);
    }
    return this;
  }

  @Override
  public String toString() {
    // Lists each attribute and the click wrapper, then appends the base class's own text.
    return "GoodsInfoUpdateVipViewModel_{" +
        "orderCashBack_StringAttributeData=" + orderCashBack +
        ", maxCashBack_StringAttributeData=" + maxCashBack +
        ", updateVipClickListener_OnClickListener=" + updateVipClickListener_OnClickListener +
        "}" + super.toString();
  }
}
