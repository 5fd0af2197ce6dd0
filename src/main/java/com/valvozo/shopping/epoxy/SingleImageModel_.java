/*
 * Describes one SingleImage row in an Epoxy list. Each setter calls onMutation, then marks a bit
 * in changedFields and stores the value. During binding, marked values are pushed to the view, and
 * unmarked ones are reset to the view's defaults. Epoxy runs handlePreBind, then bind, then
 * handlePostBind. When it passes the previous model bound to the same view, the two-argument bind
 * compares bits and values and touches only what differs. equals and hashCode cover every
 * attribute value and whether each listener is present, and the controller's diffing uses them to
 * decide whether a row must be rebound.
 */
package com.valvozo.shopping.epoxy;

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

public class SingleImageModel_ extends EpoxyModel<SingleImage> implements GeneratedModel<SingleImage> {
  /**
   * Optional callback run from handlePostBind after every bind and before the post-bind
   * validation.
   */
  public OnModelBoundListener<SingleImageModel_, SingleImage> boundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the base unbind and before the view's onUnbound.
   */
  public OnModelUnboundListener<SingleImageModel_, SingleImage> unboundListener_epoxyGeneratedModel;

  /**
   * Optional callback invoked before the base class handles the visibility state change.
   */
  public OnModelVisibilityStateChangedListener<SingleImageModel_, SingleImage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<SingleImageModel_, SingleImage> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Marks which attributes were explicitly set on this model
  public final BitSet changedFields = new BitSet(4);

  /**
   * Bit 0. The bit separates an explicit false from a field that was never set, since both read as
   * false.
   */
  public boolean adjustViewBounds;

  /**
   * Bit 1. While unmarked, binding calls resetScaleType instead of passing null.
   */
  public ImageView.ScaleType scaleType = null;

  /**
   * Bit 2. This is one of two image sources; setImage clears bit 3 and zeroes imageRes, so at most
   * one source is marked.
   */
  public String image = null;

  /**
   * Bit 3, the resource-id image source; 0 when unset.
   */
  public int imageRes = 0;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in code by buildView, so asking for a layout id fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public SingleImageModel_ setAdjustViewBounds(boolean adjustViewBounds) {
    this.changedFields.set(0);
    this.onMutation();
    this.adjustViewBounds = adjustViewBounds;
    return this;
  }

  public SingleImageModel_ setScaleType(ImageView.ScaleType scaleType) {
    this.changedFields.set(1);
    this.onMutation();
    this.scaleType = scaleType;
    return this;
  }

  public SingleImageModel_ setImage(String image) {
    this.changedFields.set(2);
    // Clearing the other source keeps bind on the string branch and stops equals from seeing a
    // stale resource id.
    this.changedFields.clear(3);
    this.imageRes = 0;
    this.onMutation();
    this.image = image;
    return this;
  }

  public String getImage() {
    return image;
  }

  @Override
  public SingleImage buildView(ViewGroup parent) {
    SingleImage v = new SingleImage(parent.getContext());
    // The row fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleImage object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SingleImage object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so every attribute
    // is applied in full.
    if (!(previousModel instanceof SingleImageModel_)) {
      bind(object);
      return;
    }
    SingleImageModel_ that = (SingleImageModel_) previousModel;
    super.bind(object);
    // Each attribute follows the same rule. If it is set now and was unset before, or set in both
    // with different values, the value is pushed. If it is unset now but was set before, the view
    // is reset. If it is unset in both, nothing is called. Example: CENTER marked in both models
    // makes no call.
    if (changedFields.get(1)) {
      if (that.changedFields.get(1)) {
        if (scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null) {
          object.setScaleType(scaleType);
        }
      } else {
        object.setScaleType(scaleType);
      }
    } else if (that.changedFields.get(1)) {
      object.resetScaleType();
    }
    // Bits 2 and 3 act as one group. If neither is set now but either was before, setImage(image)
    // clears the old picture with the current image field.
    if (changedFields.get(2)) {
      if (that.changedFields.get(2)) {
        if (image != null ? !image.equals(that.image) : that.image != null) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    } else if (changedFields.get(3)) {
      // that.imageRes is 0 when the previous model used the string source, so a nonzero id here
      // still triggers setImage.
      if (imageRes != that.imageRes) {
        object.setImage(imageRes);
      }
    } else if (that.changedFields.get(2) || that.changedFields.get(3)) {
      object.setImage(image);
    }
    if (changedFields.get(0)) {
      if (adjustViewBounds != that.adjustViewBounds) {
        object.setAdjustViewBounds(adjustViewBounds);
      }
    } else if (that.changedFields.get(0)) {
      object.resetAdjustViewBounds();
    }
  }

  @Override
  public void bind(final SingleImage object) {
    // The full bind calls a setter or reset for every attribute, because a recycled view may still
    // carry another row's values.
    super.bind(object);
    if (changedFields.get(1)) {
      object.setScaleType(scaleType);
    } else {
      object.resetScaleType();
    }
    if (changedFields.get(2)) {
      object.setImage(image);
    } else if (changedFields.get(3)) {
      object.setImage(imageRes);
    } else {
      // Neither source is marked, so image, null unless the field was assigned directly, goes to
      // the view.
      object.setImage(image);
    }
    if (changedFields.get(0)) {
      object.setAdjustViewBounds(adjustViewBounds);
    } else {
      object.resetAdjustViewBounds();
    }
  }

  @Override
  public void handlePostBind(final SingleImage object, int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called once per bind, after all property calls and the bound listener.
    object.afterPropsSet();
  }

  @Override
  public void unbind(SingleImage object) {
    super.unbind(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's own cleanup runs last, after the unbound listener.
    object.onUnbound();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleImage object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final SingleImage object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SingleImageModel_ id(long id) {
    // Overridden only to return this type, so chained setters keep working.
    super.id(id);
    return this;
  }

  public SingleImageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleImageModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model, then runs Epoxy's debug checks that later mutations are caught.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the total span count, so the row spans the whole grid width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SingleImageModel_)) return false;
    if (!super.equals(o)) return false;
    SingleImageModel_ that = (SingleImageModel_) o;
    // Listeners count only by presence, so swapping one non-null listener for another does not
    // make models unequal.
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) return false;
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (adjustViewBounds != that.adjustViewBounds) return false;
    if (scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null) return false;
    if (image != null ? !image.equals(that.image) : that.image != null) return false;
    return imageRes == that.imageRes;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners hash as 1 or 0 to stay consistent with equals.
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (adjustViewBounds ? 1 : 0);
    result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + imageRes;
    return result;
  }

  @Override
  public String toString() {
    return "SingleImageModel_{" +
        "adjustViewBounds_Boolean=" + adjustViewBounds +
        ", scaleType_ScaleType=" + scaleType +
        ", image_String=" + image +
        ", image_Int=" + imageRes +
        "}" + super.toString();
  }
}
