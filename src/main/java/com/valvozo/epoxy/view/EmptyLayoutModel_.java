/*
 * Epoxy model that creates an EmptyLayout in code, filling its parent, and shows an image, a
 * background and a text on it. The image comes from a resource, URL or drawable, and the
 * background from a drawable, color or resource. changedFlags records the source chosen in each
 * group, and bind applies that source, or the drawable field when the group has no flag.
 * imageResource and backgroundResource keep their group to one flag by clearing the others. A
 * diffing bind against the previous model of the same class reapplies only changed values.
 */
package com.valvozo.epoxy.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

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
public class EmptyLayoutModel_ extends EpoxyModel<EmptyLayout> implements GeneratedModel<EmptyLayout>, EmptyLayoutModelBuilder {
  /**
   * Text resolved against the view's Context at bind time; set through textRes and not tracked in
   * changedFlags.
   */
  public StringAttributeData text;

  /**
   * Image resource id, flag 0, first in the image group's priority.
   */
  public int imageResource;

  /**
   * Image URL, flag 1; starts null and is nulled by imageResource.
   */
  public String imageUrl;

  /**
   * Image drawable, flag 2; also passed when no image flag is set, and compared only by whether it
   * is null.
   */
  public Drawable imageDrawable;

  /**
   * Background resource id, flag 5, last in the background group's priority.
   */
  public int backgroundResource;

  /**
   * Background color, flag 4; backgroundResource resets it to 0.
   */
  public int backgroundColor;

  /**
   * Background drawable, flag 3, first in the background priority and also the fallback when no
   * background flag is set.
   */
  public Drawable background;

  /** Which attributes were set, indexed in the order shown by toString(). */
  public final BitSet changedFlags = new BitSet(7);

  /**
   * Optional callback run in handlePostBind; only its presence counts in equals and hashCode.
   */
  public OnModelBoundListener<EmptyLayoutModel_, EmptyLayout> boundListener;

  /**
   * Optional callback run after superclass unbind; only its presence counts in equals.
   */
  public OnModelUnboundListener<EmptyLayoutModel_, EmptyLayout> unboundListener;

  /**
   * Optional visibility-state callback run before the superclass handling.
   */
  public OnModelVisibilityStateChangedListener<EmptyLayoutModel_, EmptyLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional visibility callback run before the superclass handling.
   */
  public OnModelVisibilityChangedListener<EmptyLayoutModel_, EmptyLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts the optional image and background sources at null and text at a null-default
   * StringAttributeData, which bind dereferences without a check.
   */
  public EmptyLayoutModel_() {
    super();
    this.imageUrl = null;
    this.imageDrawable = null;
    this.background = null;
    this.text = new StringAttributeData(null);
  }

  /**
   * No attribute is required here; the model is only added with debug validation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws because buildView constructs the view in code.
   */
  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Picks one image source in the order imageResource, imageUrl, imageDrawable, then one
   * background in the order background, backgroundColor, backgroundResource. A group with no flag
   * gets the drawable field, which is null unless assigned directly. Example: only
   * backgroundResource was called, so flag 5 alone is set and setBackgroundResource runs. Text is
   * always set.
   */
  @Override
  public void bind(EmptyLayout object) {
    super.bind(object);
    if (changedFlags.get(0)) {
      object.setImageResource(imageResource);
    } else if (changedFlags.get(1)) {
      object.setImageUrl(imageUrl);
    } else if (changedFlags.get(2)) {
      object.setImageDrawable(imageDrawable);
    } else {
      object.setImageDrawable(imageDrawable);
    }
    if (changedFlags.get(3)) {
      object.setBackground(background);
    } else if (changedFlags.get(4)) {
      object.setBackgroundColor(backgroundColor);
    } else if (changedFlags.get(5)) {
      object.setBackgroundResource(backgroundResource);
    } else {
      object.setBackground(background);
    }
    object.setText(text.toString(object.getContext()));
  }

  /**
   * Diffs against the previous model of the same class and reapplies only changed values; any
   * other previous model gets a full bind.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(EmptyLayout object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptyLayoutModel_)) {
      bind(object);
      return;
    }
    EmptyLayoutModel_ that = (EmptyLayoutModel_) previousModel;
    super.bind(object);
    // An image resource is reapplied only when it differs from the previous model's number; a URL
    // is applied when the previous model lacked flag 1 or the strings differ.
    if (changedFlags.get(0)) {
      if (imageResource != that.imageResource) {
        object.setImageResource(imageResource);
      }
    } else if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
          if((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
            object.setImageUrl(imageUrl);
          }
      } else {
        object.setImageUrl(imageUrl);
      }
    } else if (changedFlags.get(2)) {
      // Drawables are compared only by nullness: applied when the previous model lacked flag 2 or
      // exactly one of the two is null.
      if (!that.changedFlags.get(2) || (imageDrawable == null) != (that.imageDrawable == null)) {
        object.setImageDrawable(imageDrawable);
      }
    } else if (that.changedFlags.get(0) || that.changedFlags.get(1) || that.changedFlags.get(2)) {
      object.setImageDrawable(imageDrawable);
    }
    if (changedFlags.get(3)) {
      // The background drawable uses the same nullness rule as the image drawable; color and
      // resource are compared by value.
      if (!that.changedFlags.get(3) || (background == null) != (that.background == null)) {
        object.setBackground(background);
      }
    } else if (changedFlags.get(4)) {
      if (backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else if (changedFlags.get(5)) {
      if (backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else if (that.changedFlags.get(3) || that.changedFlags.get(4) || that.changedFlags.get(5)) {
      object.setBackground(background);
    }
    // Text is compared with equals and reapplied only on a change.
    if((text != null ? !text.equals(that.text) : that.text != null)) {
      object.setText(text.toString(object.getContext()));
    }
  }

  /**
   * Builds the view in code with MATCH_PARENT in both directions, so it fills its parent.
   */
  @Override
  public EmptyLayout buildView(ViewGroup parent) {
    EmptyLayout v = new EmptyLayout(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * Runs the bound listener first, then checks that nothing changed the model during bind, the
   * listener included.
   */
  @Override
  public void handlePostBind(final EmptyLayout object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks before binding that nothing changed the model after it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyLayout object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overridden only to return this type for chaining.
   */
  @Override
  @SuppressWarnings("unchecked")
  public EmptyLayoutModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the CharSequence as the model id through super.id.
   */
  @Override
  @SuppressWarnings("unchecked")
  public EmptyLayoutModel_ key(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Makes the resource the only image source: sets flag 0, clears flags 1 and 2 and nulls imageUrl
   * and imageDrawable, then calls onMutation and stores the id.
   */
  @Override
  public EmptyLayoutModel_ imageResource(int imageResource) {
    changedFlags.set(0);
    changedFlags.clear(1);
    imageUrl = null;
    changedFlags.clear(2);
    imageDrawable = null;
    onMutation();
    this.imageResource = imageResource;
    return this;
  }

  /**
   * Sets flag 5 and clears flags 3 and 4, nulling background and zeroing backgroundColor; without
   * this, an earlier background drawable (flag 3) would still win in bind. Example: after a color
   * was chosen, calling this makes bind use the resource.
   */
  @Override
  @SuppressWarnings("unchecked")
  public EmptyLayoutModel_ backgroundResource(int backgroundResource) {
    changedFlags.set(5);
    changedFlags.clear(3);
    background = null;
    changedFlags.clear(4);
    backgroundColor = 0;
    onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  /**
   * Stores a string resource id in text without a flag; the string is looked up from the view's
   * Context at bind time.
   */
  @Override
  public EmptyLayoutModel_ textRes(@StringRes int textRes) {
    onMutation();
    text.setValue(textRes);
    return this;
  }

  /**
   * Notifies the optional listener before the superclass handling.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptyLayout object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Notifies the optional state listener before the superclass handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyLayout object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Overridden only to return this type for chaining.
   */
  @Override
  @SuppressWarnings("unchecked")
  public EmptyLayoutModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Superclass unbind runs before the optional unbound listener.
   */
  @Override
  public void unbind(EmptyLayout object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Compares listeners by presence, drawables by nullness and other attributes by value;
   * changedFlags is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyLayoutModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyLayoutModel_ that = (EmptyLayoutModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (imageResource != that.imageResource) {
      return false;
    }
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((imageDrawable == null) != (that.imageDrawable == null)) {
      return false;
    }
    if ((background == null) != (that.background == null)) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: listeners and drawables add 1 or 0 by presence, other fields their own hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + imageResource;
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (imageDrawable != null ? 1 : 0);
    result = 31 * result + (background != null ? 1 : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + backgroundResource;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  /**
   * Returns a fixed 0 rather than a layout id, since getDefaultLayout throws.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Always takes the full span, so in a grid the empty layout fills its row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Lists the six flag-backed attributes in flag order, then text, then the superclass text.
   */
  @Override
  public String toString() {
    return "EmptyLayoutModel_{"
        + "imageResource_Int=" + imageResource
        + ", imageUrl_String=" + imageUrl
        + ", imageDrawable_Drawable=" + imageDrawable
        + ", background_Drawable=" + background
        + ", backgroundColor_Int=" + backgroundColor
        + ", backgroundResource_Int=" + backgroundResource
        + ", text_StringAttributeData=" + text
        + "}"
        + super.toString();
  }
}
