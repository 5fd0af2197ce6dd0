/*
 * Describes one full-width list row for a PromoteMaterialGoodsView, holding an image string, a
 * title and a button action. Setters store values and call onMutation. equals and hashCode decide
 * whether the row changed, and they compare the button listener and lifecycle listeners only by
 * nullness. The full bind pushes all three values, while bind with a previous model pushes only
 * those that differ. unbind removes the button action from the view. Lifecycle listeners sit in
 * public fields and are called from the bind, unbind and visibility hooks when set.
 */
package com.valvozo.epoxy.view.material;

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

public class PromoteMaterialGoodsViewModel_ extends EpoxyModel<PromoteMaterialGoodsView>
    implements GeneratedModel<PromoteMaterialGoodsView> {
  /**
   * Lifecycle callbacks, called only when non-null. equals and hashCode see only whether each one
   * is set.
   */
  public OnModelBoundListener<PromoteMaterialGoodsViewModel_, PromoteMaterialGoodsView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PromoteMaterialGoodsViewModel_, PromoteMaterialGoodsView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PromoteMaterialGoodsViewModel_, PromoteMaterialGoodsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PromoteMaterialGoodsViewModel_, PromoteMaterialGoodsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * There is no assigned-bit tracking here, so every field is pushed on a full bind. The defaults
   * are a null image and an empty title holder.
   */
  public String image_String = null;
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  /**
   * Wrapped button listener. A change from one non-null listener to another is invisible to equals
   * and to the diff bind.
   */
  public View.OnClickListener onButtonAction_OnClickListener = null;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PromoteMaterialGoodsView buildView(ViewGroup parent) {
    PromoteMaterialGoodsView view = new PromoteMaterialGoodsView(parent.getContext());
    // Fills the parent's width and wraps its content height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy check later, in handlePreBind and handlePostBind, that the model did not change
    // after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromoteMaterialGoodsViewModel_)) {
      return false;
    }
    // Base state such as the id is compared first.
    if (!super.equals(o)) {
      return false;
    }
    PromoteMaterialGoodsViewModel_ that = (PromoteMaterialGoodsViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((onButtonAction_OnClickListener == null) != (that.onButtonAction_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields in the same order as equals, each folded in with factor 31. Listeners
    // contribute only 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onButtonAction_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PromoteMaterialGoodsView object, final int position) {
    // Throws if a setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PromoteMaterialGoodsView object, int position) {
    // The bound listener runs before the post-bind check, so its changes are caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(final PromoteMaterialGoodsView object) {
    super.bind(object);
    // Title text is resolved against the view's context at bind time.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setOnButtonAction(onButtonAction_OnClickListener);
    object.setImage(image_String);
  }

  @Override
  public void bind(final PromoteMaterialGoodsView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so this does the full bind.
    if (!(previousModel instanceof PromoteMaterialGoodsViewModel_)) {
      bind(object);
      return;
    }
    PromoteMaterialGoodsViewModel_ that = (PromoteMaterialGoodsViewModel_) previousModel;
    super.bind(object);
    // Example: if only the title changed, only setTitle runs, and the recycled view keeps its
    // button action and image.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // The action is updated only when it switches between null and non-null.
    if ((onButtonAction_OnClickListener == null) != (that.onButtonAction_OnClickListener == null)) {
      object.setOnButtonAction(onButtonAction_OnClickListener);
    }
    // Null-safe comparison: null to null skips the call, while null to a value, or back, pushes
    // it.
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public void unbind(PromoteMaterialGoodsView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the button action so the reused view keeps no callback from this model.
    object.setOnButtonAction(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column of a grid.
    return totalSpanCount;
  }

  @Override
  public PromoteMaterialGoodsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public PromoteMaterialGoodsViewModel_ key(@Nullable CharSequence key) {
    // The base class converts the text key into an id.
    super.id(key);
    return this;
  }

  public PromoteMaterialGoodsViewModel_ image(String image) {
    // onMutation runs before each write, so the base model can refuse changes made after the model
    // was added.
    onMutation();
    this.image_String = image;
    return this;
  }

  public PromoteMaterialGoodsViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    title_StringAttributeData.setValue(title);
    return this;
  }

  public PromoteMaterialGoodsViewModel_ onButtonAction(
      final OnModelClickListener<PromoteMaterialGoodsViewModel_, PromoteMaterialGoodsView> onButtonAction) {
    onMutation();
    if (onButtonAction == null) {
      this.onButtonAction_OnClickListener = null;
    } else {
      // Wraps the model click listener in a View.OnClickListener, which is what the view receives.
      this.onButtonAction_OnClickListener = new WrappedEpoxyModelClickListener<>(onButtonAction);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromoteMaterialGoodsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener runs first, then the base handler.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromoteMaterialGoodsView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromoteMaterialGoodsViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, matching getDefaultLayout having none.
    return 0;
  }

  @Override
  public String toString() {
    // Lists the data fields and the button listener, then the base description. The lifecycle
    // listeners are left out.
    return "PromoteMaterialGoodsViewModel_{"
        + "image_String=" + image_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", onButtonAction_OnClickListener=" + onButtonAction_OnClickListener
        + "}"
        + super.toString();
  }
}
