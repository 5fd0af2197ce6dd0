/*
 * Holds the data for a full-width header row in an Epoxy list and carries a single nullable image
 * string into a VpHeaderView. setImage reports changes through onMutation, and addTo registers the
 * model with a controller. equals and hashCode cover the image and whether each listener is null,
 * which lets the checks before and after binding catch edits made after the model was added.
 * Rebinding against a previous header writes the image only when it changed, and unbind only
 * notifies the unbound listener.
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

public class VpHeaderViewModel_ extends EpoxyModel<VpHeaderView>
    implements GeneratedModel<VpHeaderView> {

  public OnModelBoundListener<VpHeaderViewModel_, VpHeaderView> boundListener;

  public OnModelUnboundListener<VpHeaderViewModel_, VpHeaderView> unboundListener;

  public OnModelVisibilityStateChangedListener<VpHeaderViewModel_, VpHeaderView> visibilityStateListener;

  public OnModelVisibilityChangedListener<VpHeaderViewModel_, VpHeaderView> visibilityListener;

  @Nullable
  public String image = null;

  /**
   * Full bind: pushes the image even when it is null. Unlike the product row model, unbind here
   * clears nothing, so binding is the only place the view's image is replaced.
   */
  @Override
  public void bind(VpHeaderView object) {
    super.bind(object);
    object.setImage(image);
  }

  /**
   * Compares the image with null-safe equals: a change from "a" to "b" calls setImage("b"), while
   * null to null calls nothing. A previous model of another class gets the full bind instead.
   */
  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(VpHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof VpHeaderViewModel_)) {
      bind(object);
      return;
    }
    VpHeaderViewModel_ that = (VpHeaderViewModel_) previousModel;
    super.bind(object);
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      object.setImage(image);
    }
  }

  /**
   * Full width and wrap-content height. No layout resource is used, which is why
   * getDefaultLayout throws.
   */
  @Override
  public VpHeaderView buildView(ViewGroup parent) {
    VpHeaderView v = new VpHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Equality requires the same id via super.equals, the same image, and the same nullness for each
   * of the four listeners.
   */
  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VpHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VpHeaderViewModel_ that = (VpHeaderViewModel_) o;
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
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(VpHeaderView object, int position) {
    OnModelBoundListener<VpHeaderViewModel_, VpHeaderView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks before binding that the model's state still matches what was recorded when it was
   * added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, VpHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VpHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Identifies this model by a CharSequence key passed to super.id.
   */
  public VpHeaderViewModel_ setId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write, so a change made after the model was added is reported;
   * returns this for chaining.
   */
  public VpHeaderViewModel_ setImage(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Override
  public VpHeaderViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Spanning totalSpanCount means the header takes a full grid row, for example 3 of 3 spans.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Forwards to the model's own listener with this model and the view before the base class
   * handles the event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      VpHeaderView object) {
    OnModelVisibilityChangedListener<VpHeaderViewModel_, VpHeaderView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VpHeaderView object) {
    OnModelVisibilityStateChangedListener<VpHeaderViewModel_, VpHeaderView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Notifies the unbound listener after the base class; no view state is cleared here.
   */
  @Override
  public void unbind(VpHeaderView object) {
    super.unbind(object);
    OnModelUnboundListener<VpHeaderViewModel_, VpHeaderView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * After the base class adds the model to the controller, addWithDebugValidation records its
   * state for the later validation checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Uses the same field order as equals. For example, with every listener and the image null, each
   * of the five steps multiplies by 31 and adds 0, giving super.hashCode() times 28,629,151,
   * wrapping on int overflow.
   */
  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    return result;
  }

  /**
   * Shows the image field, then appends the base class's text after the closing brace.
   */
  @Override
  public String toString() {
    return "VpHeaderViewModel_{"
        + "image_String=" + image
        + "}"
        + super.toString();
  }
}
