/*
 * Holds the settings for one SingleImage, builds that view in code at full width and wrap-content
 * height, and applies the settings when Epoxy binds it. The image comes either from a string (bit
 * 2) or from a resource id (bit 3) tracked in assignedFields, while scaleType and adjustViewBounds
 * have no bits and are written directly. bind(object) writes everything, bind(object,
 * previousModel) writes only what differs from the model last shown in the view, and unbind clears
 * the image. equals and hashCode drive Epoxy's diffing and its check that the model is not changed
 * after addTo.
 */
package com.valvozo.epoxy.view;

import android.view.ViewGroup;
import android.widget.ImageView;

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

public class SingleImageModel_ extends EpoxyModel<SingleImage>
    implements GeneratedModel<SingleImage> {
  public OnModelBoundListener<SingleImageModel_, SingleImage> boundListener;

  public OnModelUnboundListener<SingleImageModel_, SingleImage> unboundListener;

  public OnModelVisibilityStateChangedListener<SingleImageModel_, SingleImage> visibilityStateListener;

  public OnModelVisibilityChangedListener<SingleImageModel_, SingleImage> visibilityListener;

  // Bit i is set once the attribute with index i has been assigned
  public final BitSet assignedFields = new BitSet(4);

  /**
   * Its setter sets no bit, and bind(object) writes it on every full bind.
   */
  public boolean adjustViewBounds = false;

  /**
   * Has no bit; passed to setScaleType on every full bind, null included.
   */
  public ImageView.ScaleType scaleType = null;

  /**
   * Bit 2; takes priority over imageRes when both bits are set.
   */
  public String image = null;

  /**
   * Bit 3; used only when bit 2 is clear.
   */
  public int imageRes = 0;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No attribute is required, so nothing is checked after the add is recorded.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(final SingleImage object) {
    super.bind(object);
    object.setScaleType(scaleType);
    // The string source comes first, then the resource; with neither assigned, image (null unless
    // set) is passed to setImage.
    if(assignedFields.get(2)) {
      object.setImage(image);
    }
    else if (assignedFields.get(3)) {
      object.setImage(imageRes);
    }
    else {
      object.setImage(image);
    }
    object.setAdjustViewBounds(adjustViewBounds);
  }

  @Override
  public void bind(final SingleImage object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SingleImageModel_)) {
      bind(object);
      return;
    }
    SingleImageModel_ that = (SingleImageModel_) previousModel;
    super.bind(object);
    // scaleType has no bit, so a null-safe equals alone decides whether to reapply it.
    if ((scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null)) {
      object.setScaleType(scaleType);
    }
    // The string branch also reapplies when the previous model did not use a string, even if the
    // values match.
    if(assignedFields.get(2)) {
      if(that.assignedFields.get(2)) {
        if ((image != null ? !image.equals(that.image) : that.image != null)) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    }
    else if (assignedFields.get(3)) {
      if (imageRes != that.imageRes) {
        object.setImage(imageRes);
      }
    }
    else if (that.assignedFields.get(2) || that.assignedFields.get(3)) {
      object.setImage(image);
    }
    if (adjustViewBounds != that.adjustViewBounds) {
      object.setAdjustViewBounds(adjustViewBounds);
    }
  }

  /**
   * Sets no bit, so the field's default false and an explicit false bind the same way.
   */
  public SingleImageModel_ adjustViewBounds(boolean adjustViewBounds) {
    this.onMutation();
    this.adjustViewBounds = adjustViewBounds;
    return this;
  }

  /**
   * Choosing a string clears the resource bit and resets imageRes to 0, so only the string is
   * bound. Example: imageRes 42 with bit 3 set, then image(s) leaves bit 3 clear, imageRes 0 and
   * bit 2 set.
   */
  public SingleImageModel_ image(String image) {
    assignedFields.set(2);
    this.assignedFields.clear(3);
    this.imageRes = 0;
    this.onMutation();
    this.image = image;
    return this;
  }

  @Override
  public void unbind(SingleImage object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // clearImage runs after the listener, so the listener still sees the image that was shown.
    object.clearImage();
  }

  @Override
  public int getViewType() {
    // Returns a fixed view type rather than one taken from a layout, since getDefaultLayout
    // throws.
    return 0;
  }

  @Override
  public SingleImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses a CharSequence as the model id through EpoxyModel.id(CharSequence).
   */
  public SingleImageModel_ setKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleImage buildView(ViewGroup parent) {
    SingleImage v = new SingleImage(parent.getContext());
    // Full parent width, with height taken from the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SingleImage object, int position) {
    // The listener runs before the state check, so a change it makes to the model is caught by
    // that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleImage object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the full row, whatever spanCount is.
    return spanCount;
  }

  @Override
  public SingleImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleImage object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleImage object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    return "SingleImageModel_{"
        + "adjustViewBounds_Boolean=" + adjustViewBounds
        + ", scaleType_ScaleType=" + scaleType
        + ", image_String=" + image
        + ", image_Int=" + imageRes
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SingleImageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleImageModel_ that = (SingleImageModel_) o;
    // Listeners count only by presence, so models with different non-null listeners compare equal.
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
    if (adjustViewBounds != that.adjustViewBounds) {
      return false;
    }
    if ((scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null)) {
      return false;
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    if (imageRes != that.imageRes) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, with listeners counted by presence, so equal models hash
    // alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (adjustViewBounds ? 1 : 0);
    result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + imageRes;
    return result;
  }
}
