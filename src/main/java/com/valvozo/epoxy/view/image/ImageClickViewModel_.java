/*
 * Describes one full-width list item that shows an ImageClickView. Setters store values and mark
 * in a bit set which alternative of each property group was chosen, and binding copies those
 * values onto the view. The full bind pushes every property. The bind that gets the previously
 * bound model pushes only what differs, so the view is touched less on list updates. equals and
 * hashCode cover the same fields so that changed items can be detected. addTo rejects a model that
 * has no padding chosen.
 */
package com.valvozo.epoxy.view.image;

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
import com.valvozo.dto.ClickImageAction;
import com.valvozo.epoxy.Padding;
import com.valvozo.epoxy.PaddingDp;

import java.util.BitSet;
import java.util.List;

public class ImageClickViewModel_ extends EpoxyModel<ImageClickView> implements GeneratedModel<ImageClickView>, ImageClickViewModelBuilder {
  /**
   * These four optional callbacks are called from handlePostBind, unbind and the two visibility
   * methods. Only whether each is set, not which object it is, counts in equals and hashCode.
   */
  public OnModelBoundListener<ImageClickViewModel_, ImageClickView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ImageClickViewModel_, ImageClickView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ImageClickViewModel_, ImageClickView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ImageClickViewModel_, ImageClickView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which setter chose each property. Bits 0, 1 and 5 are the background alternatives
   * (color, resource, drawable), bits 2, 3 and 4 the image alternatives (string, drawable,
   * resource), and bits 6 and 7 the two padding forms. Each setter here sets its bit and clears
   * the others of its group. Bind takes the first set bit of a group in that order.
   */
  public final BitSet assignedFlags = new BitSet(11);

  public int backgroundColorValue = 0;

  public int backgroundResource = 0;

  public String image = null;

  public Drawable imageDrawable = null;

  public int imageRes = 0;

  public Drawable background = null;

  /**
   * Only one of padding and paddingDp is applied, chosen by bit 6 or bit 7.
   */
  public Padding padding;

  public PaddingDp paddingDp;

  public int designHeightValue = 0;

  public int designWidthValue = 0;

  public List<ClickImageAction> imageActionList = null;

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Makes a color the background. It clears the resource and drawable alternatives and their
   * values, so bind takes the color branch and equals sees no leftover values. onMutation runs
   * before the write so the library can check that the model is not changed after being added to a
   * controller.
   */
  @Override
  public ImageClickViewModel_ backgroundColor(int backgroundColor) {
    assignedFlags.set(0);
    assignedFlags.clear(1);
    backgroundResource = 0;
    assignedFlags.clear(5);
    background = null;
    onMutation();
    this.backgroundColorValue = backgroundColor;
    return this;
  }

  /**
   * Full bind, used when there is no comparable previous model. Every property is pushed to the
   * view, with one call per group chosen by the flags.
   */
  @Override
  public void bind(ImageClickView object) {
    super.bind(object);
    object.setDesignWidth(designWidthValue);
    object.setImageAction(imageActionList);
    if (assignedFlags.get(2)) {
      object.setImage(image);
    } else if (assignedFlags.get(3)) {
      object.setImage(imageDrawable);
    } else if (assignedFlags.get(4)) {
      object.setImage(imageRes);
    } else {
      object.setImage(imageDrawable);
    }
    if (assignedFlags.get(6)) {
      object.applyPadding(padding);
    } else {
      // addTo requires bit 6 or bit 7, so for a model that passed addTo this branch means
      // paddingDp was chosen.
      object.applyPaddingDp(paddingDp);
    }
    if (assignedFlags.get(0)) {
      object.setBackgroundColor(backgroundColorValue);
    } else if (assignedFlags.get(1)) {
      object.setBackgroundResource(backgroundResource);
    } else if (assignedFlags.get(5)) {
      object.setBackground(background);
    } else {
      object.setBackground(background);
    }
    object.setDesignHeight(designHeightValue);
  }

  /**
   * Diff bind. When the previous model was also of this class, only properties whose values differ
   * are pushed to the view. Any other previous model falls back to the full bind.
   */
  @Override
  public void bind(ImageClickView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ImageClickViewModel_)) {
      bind(object);
      return;
    }
    ImageClickViewModel_ that = (ImageClickViewModel_) previousModel;
    super.bind(object);
    if (designWidthValue != that.designWidthValue) {
      object.setDesignWidth(designWidthValue);
    }
    if ((imageActionList != null ? !imageActionList.equals(that.imageActionList) : that.imageActionList != null)) {
      object.setImageAction(imageActionList);
    }
    // Example: the previous image is "a" and the new one is "b", with bit 2 set in both. The
    // strings differ, so setImage("b") runs; if both were "a", nothing is called. If the previous
    // model used another image alternative, the string is set regardless.
    if (assignedFlags.get(2)) {
      if (that.assignedFlags.get(2)) {
        if ((image != null ? !image.equals(that.image) : that.image != null)) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    } else if (assignedFlags.get(3)) {
      // Drawables are compared only by whether they are null, matching equals. Switching from one
      // non-null drawable to another therefore does not call setImage.
      if (!that.assignedFlags.get(3)
          || (imageDrawable == null) != (that.imageDrawable == null)) {
        object.setImage(imageDrawable);
      }
    } else if (assignedFlags.get(4)) {
      if (imageRes != that.imageRes) {
        object.setImage(imageRes);
      }
    } else if (that.assignedFlags.get(2) || that.assignedFlags.get(3) || that.assignedFlags.get(4)) {
      // Only the previous model had chosen an image, so the view is reset with the drawable field.
      // If neither model chose one, nothing is called.
      object.setImage(imageDrawable);
    }
    // Unlike the full bind, padding is left untouched here when neither bit 6 nor bit 7 is set.
    if (assignedFlags.get(6)) {
      if (that.assignedFlags.get(6)) {
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
          object.applyPadding(padding);
        }
      } else {
        object.applyPadding(padding);
      }
    } else if (assignedFlags.get(7)) {
      if (that.assignedFlags.get(7)) {
        if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) {
          object.applyPaddingDp(paddingDp);
        }
      } else {
        object.applyPaddingDp(paddingDp);
      }
    }
    // Example: a color of 5 in both models makes no call. A color of 5 before and 7 now calls
    // setBackgroundColor(7).
    if (assignedFlags.get(0)) {
      if (backgroundColorValue != that.backgroundColorValue) {
        object.setBackgroundColor(backgroundColorValue);
      }
    } else if (assignedFlags.get(1)) {
      if (backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else if (assignedFlags.get(5)) {
      if (!that.assignedFlags.get(5)
          || (background == null) != (that.background == null)) {
        object.setBackground(background);
      }
    } else if (that.assignedFlags.get(0) || that.assignedFlags.get(1) || that.assignedFlags.get(5)) {
      // Only the previous model had a background, so the view's background is replaced with the
      // drawable field.
      object.setBackground(background);
    }
    if (designHeightValue != that.designHeightValue) {
      object.setDesignHeight(designHeightValue);
    }
  }

  /**
   * Models are equal when every stored property matches. Listeners are compared only by whether
   * they are set, and drawables only by whether they are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageClickViewModel_)) {
      return false;
    }
    // super.equals covers the base model's own state, such as its id.
    if (!super.equals(o)) {
      return false;
    }
    ImageClickViewModel_ that = (ImageClickViewModel_) o;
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
    if (backgroundColorValue != that.backgroundColorValue) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    if ((imageDrawable == null) != (that.imageDrawable == null)) {
      return false;
    }
    if (imageRes != that.imageRes) {
      return false;
    }
    if ((background == null) != (that.background == null)) {
      return false;
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) {
      return false;
    }
    if (designHeightValue != that.designHeightValue) {
      return false;
    }
    if (designWidthValue != that.designWidthValue) {
      return false;
    }
    if ((imageActionList != null ? !imageActionList.equals(that.imageActionList) : that.imageActionList != null)) {
      return false;
    }
    return true;
  }

  /**
   * Combines the same fields as equals using the usual multiply-by-31 scheme. Listeners and
   * drawables add only 1 or 0 for presence, so models that are equal under equals hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + backgroundColorValue;
    result = 31 * result + backgroundResource;
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (imageDrawable != null ? 1 : 0);
    result = 31 * result + imageRes;
    result = 31 * result + (background != null ? 1 : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (paddingDp != null ? paddingDp.hashCode() : 0);
    result = 31 * result + designHeightValue;
    result = 31 * result + designWidthValue;
    result = 31 * result + (imageActionList != null ? imageActionList.hashCode() : 0);
    return result;
  }

  /**
   * Runs after the view is bound. The bound listener sees the model first, and then the model's
   * state is checked against what was recorded when it was added. A change made during binding is
   * reported with this message.
   */
  @Override
  public void handlePostBind(final ImageClickView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, the same check catches changes made between adding the model and binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ImageClickView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The view is built in code with full width and content height, which is why getDefaultLayout
   * throws instead of naming a layout resource.
   */
  @Override
  public ImageClickView buildView(ViewGroup parent) {
    ImageClickView v = new ImageClickView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public ImageClickViewModel_ designHeight(int designHeight) {
    onMutation();
    this.designHeightValue = designHeight;
    return this;
  }

  @Override
  public ImageClickViewModel_ designWidth(int designWidth) {
    onMutation();
    this.designWidthValue = designWidth;
    return this;
  }

  @Override
  public ImageClickViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Spans the whole row in a grid whatever the column count: with 3 columns it spans 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Passes the character sequence to the base id setter, so key and id set the same identity.
   */
  @Override
  public ImageClickViewModel_ key(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Chooses the string image. It clears the drawable and resource alternatives and their values,
   * so bind and equals see only the string.
   */
  @Override
  public ImageClickViewModel_ image(String image) {
    assignedFlags.set(2);
    assignedFlags.clear(3);
    imageDrawable = null;
    assignedFlags.clear(4);
    imageRes = 0;
    onMutation();
    this.image = image;
    return this;
  }

  /**
   * The list is stored as given and compared with List.equals, both in equals and in the diff
   * bind.
   */
  @Override
  public ImageClickViewModel_ imageAction(List<ClickImageAction> imageAction) {
    onMutation();
    this.imageActionList = imageAction;
    return this;
  }

  /**
   * The listener, if set, is called before the base handling.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImageClickView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageClickView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImageClickViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The listener, if set, is called after the base unbind.
   */
  @Override
  public void unbind(ImageClickView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Chooses dp padding. Null is rejected before any flag changes, so a failed call leaves the
   * model as it was. Clearing bit 6 and the raw padding makes bind apply paddingDp.
   */
  @Override
  public ImageClickViewModel_ updatePadding(PaddingDp updatePadding) {
    if (updatePadding == null) {
      throw new IllegalArgumentException("updatePadding cannot be null");
    }
    assignedFlags.set(7);
    assignedFlags.clear(6);
    this.padding = null;
    onMutation();
    this.paddingDp = updatePadding;
    return this;
  }

  /**
   * Lists every stored value, each with its property and type in the name, followed by the base
   * model's own text.
   */
  @Override
  public String toString() {
    return "ImageClickViewModel_{"
        + "backgroundColor_Int=" + backgroundColorValue
        + ", backgroundResource_Int=" + backgroundResource
        + ", image_String=" + image
        + ", image_Drawable=" + imageDrawable
        + ", image_Int=" + imageRes
        + ", background_Drawable=" + background
        + ", updatePadding_Padding=" + padding
        + ", updatePadding_PaddingDp=" + paddingDp
        + ", designHeight_Int=" + designHeightValue
        + ", designWidth_Int=" + designWidthValue
        + ", imageAction_List=" + imageActionList
        + "}"
        + super.toString();
  }

  /**
   * Registers the model with the controller and then requires a padding choice. A model with
   * neither bit 6 nor bit 7 set throws IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!(assignedFlags.get(6) || assignedFlags.get(7))) {
      throw new IllegalStateException("A value is required for padding");
    }
  }
}
