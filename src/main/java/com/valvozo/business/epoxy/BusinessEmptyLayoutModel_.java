/*
 * Describes a BusinessEmptyLayout row that fills its parent and carries an image, a background, a
 * title and a description. Setters store values in public fields and mark the chosen option in a
 * bit set. bind applies the marked option in each group, or a fallback value when none is marked.
 * Given a previous model of the same class, the two-argument bind touches the view only where the
 * two models differ. Texts are held as StringAttributeData and turned into strings with the view's
 * context at bind time. addTo requires no attribute.
 */
package com.valvozo.business.epoxy;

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
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class BusinessEmptyLayoutModel_ extends EpoxyModel<BusinessEmptyLayout>
    implements GeneratedModel<BusinessEmptyLayout> {
  /**
   * Marks chosen attributes: 0 to 2 are image resource, URL and drawable; 3 to 5 are background
   * drawable, color and resource; 6 is the title text and 7 is the description. Within the image
   * group and within the background group only one bit is meant to be set.
   */
  public final BitSet $set = new BitSet(8);

  public int imageResource_Int;

  public String imageUrl_String;

  public Drawable imageDrawable_Drawable;

  public Drawable background_Drawable;

  public int backgroundColor_Int;

  public int backgroundResource_Int;

  /**
   * Both text holders are created here and never reassigned in the code shown, so the null checks
   * on them in equals, hashCode and bind always reach equals or hashCode on the holder.
   */
  public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  public OnModelBoundListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public void handlePostBind(final BusinessEmptyLayout object, int index) {
    OnModelBoundListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BusinessEmptyLayout object, final int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final BusinessEmptyLayout object) {
    super.bind(object);
    if ($set.get(0)) {
      object.setImageResource(imageResource_Int);
    } else if ($set.get(1)) {
      object.setImageUrl(imageUrl_String);
    } else if ($set.get(2)) {
      object.setImageDrawable(imageDrawable_Drawable);
    } else {
      object.setImageDrawable(imageDrawable_Drawable);
    }
    if ($set.get(3)) {
      object.setBackground(background_Drawable);
    } else if ($set.get(4)) {
      object.setBackgroundColor(backgroundColor_Int);
    } else if ($set.get(5)) {
      object.setBackgroundResource(backgroundResource_Int);
    } else {
      object.setBackground(background_Drawable);
    }
    if ($set.get(6)) {
      // The text is resolved with the view's context only here, so any resource-based value
      // follows the current configuration at each bind.
      object.setTitleText(text_StringAttributeData.toString(object.getContext()));
    } else {
      object.setTitleText();
    }
    if ($set.get(7)) {
      object.setDescText(desc_StringAttributeData.toString(object.getContext()));
    } else {
      object.setDescText();
    }
  }

  @Override
  public void bind(final BusinessEmptyLayout object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BusinessEmptyLayoutModel_)) {
      bind(object);
      return;
    }
    BusinessEmptyLayoutModel_ that = (BusinessEmptyLayoutModel_) previousModel;
    super.bind(object);
    if ($set.get(0)) {
      int imageResourceInt = imageResource_Int;
      if (imageResourceInt != that.imageResource_Int) {
        object.setImageResource(imageResourceInt);
      }
    } else if ($set.get(1)) {
      // The URL is compared only when the previous model also chose a URL; a switch from another
      // image option always loads the URL, even if it equals the stale URL field.
      if (that.$set.get(1)) {
        if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
          object.setImageUrl(imageUrl_String);
        }
      } else {
        object.setImageUrl(imageUrl_String);
      }
    } else if ($set.get(2)) {
      // Image drawables are compared only by null-ness, so swapping one non-null drawable for
      // another while both models use the drawable option does not update the view.
      if (!that.$set.get(2)
          || ((imageDrawable_Drawable == null) != (that.imageDrawable_Drawable == null))) {
        object.setImageDrawable(imageDrawable_Drawable);
      }
    } else if (that.$set.get(0)
        || that.$set.get(1)
        || that.$set.get(2)) {
      object.setImageDrawable(imageDrawable_Drawable);
    }
    if ($set.get(3)) {
      if (!that.$set.get(3)
          || ((background_Drawable == null) != (that.background_Drawable == null))) {
        object.setBackground(background_Drawable);
      }
    } else if ($set.get(4)) {
      int backgroundColorInt = backgroundColor_Int;
      if (backgroundColorInt != that.backgroundColor_Int) {
        object.setBackgroundColor(backgroundColorInt);
      }
    } else if ($set.get(5)) {
      int backgroundResourceInt = backgroundResource_Int;
      if (backgroundResourceInt != that.backgroundResource_Int) {
        object.setBackgroundResource(backgroundResourceInt);
      }
    } else if (that.$set.get(3)
        || that.$set.get(4)
        || that.$set.get(5)) {
      object.setBackground(background_Drawable);
    }
    // Title: equal text data means no call. A title that the previous model lacked is always set.
    // If only the previous model had a title, the no-argument setTitleText restores the view's
    // default.
    if ($set.get(6)) {
      if (that.$set.get(6)) {
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
          object.setTitleText(text_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setTitleText(text_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.$set.get(6)) {
      object.setTitleText();
    }
    // Description follows the same three cases as the title, using bit 7 and setDescText.
    if ($set.get(7)) {
      if (that.$set.get(7)) {
        if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
          object.setDescText(desc_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setDescText(desc_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.$set.get(7)) {
      object.setDescText();
    }
  }

  @Override
  public BusinessEmptyLayout buildView(ViewGroup parent) {
    BusinessEmptyLayout view = new BusinessEmptyLayout(parent.getContext());
    // MarginLayoutParams(-1, -1) is MATCH_PARENT in both directions, so the empty state fills the
    // whole list area.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
    return view;
  }

  @Override
  public BusinessEmptyLayoutModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BusinessEmptyLayoutModel_ key(@Nullable CharSequence key) {
    // Turns the key into the numeric id through the base class, so two models with equal keys get
    // the same id.
    super.id(key);
    return this;
  }

  /**
   * Choosing a resource image clears the URL and drawable bits and nulls their fields, so bind and
   * equals see only the resource option.
   */
  public BusinessEmptyLayoutModel_ imageResource(int imageResource) {
    $set.set(0);
    $set.clear(1);
    imageUrl_String = null;
    $set.clear(2);
    imageDrawable_Drawable = null;
    onMutation();
    imageResource_Int = imageResource;
    return this;
  }

  /**
   * Choosing a background resource clears the drawable and color options and resets them to null
   * and 0 before the new resource is stored.
   */
  public BusinessEmptyLayoutModel_ backgroundResource(int backgroundResource) {
    $set.set(5);
    $set.clear(3);
    this.background_Drawable = null;
    $set.clear(4);
    backgroundColor_Int = 0;
    onMutation();
    backgroundResource_Int = backgroundResource;
    return this;
  }

  /**
   * A null text still sets bit 6, so bind passes the holder's resolved value to setTitleText and
   * does not use the no-argument default.
   */
  public BusinessEmptyLayoutModel_ text(@Nullable CharSequence text) {
    onMutation();
    $set.set(6);
    text_StringAttributeData.setValue(text);
    return this;
  }

  public BusinessEmptyLayoutModel_ desc(@Nullable CharSequence desc) {
    onMutation();
    $set.set(7);
    desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public BusinessEmptyLayoutModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "BusinessEmptyLayoutModel_{"
        + "imageResource_Int=" + imageResource_Int
        + ", imageUrl_String=" + imageUrl_String
        + ", imageDrawable_Drawable=" + imageDrawable_Drawable
        + ", background_Drawable=" + background_Drawable
        + ", backgroundColor_Int=" + backgroundColor_Int
        + ", backgroundResource_Int=" + backgroundResource_Int
        + ", text_StringAttributeData=" + text_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + "}" + super.toString();
  }

  /**
   * Notifies the visibility listener with all four measurements before the base class handles the
   * change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final BusinessEmptyLayout object) {
    OnModelVisibilityChangedListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BusinessEmptyLayout object) {
    OnModelVisibilityStateChangedListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(BusinessEmptyLayout object) {
    super.unbind(object);
    OnModelUnboundListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BusinessEmptyLayoutModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BusinessEmptyLayoutModel_ that = (BusinessEmptyLayoutModel_) o;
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
    if (imageResource_Int != that.imageResource_Int) {
      return false;
    }
    if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
      return false;
    }
    if ((imageDrawable_Drawable == null) != (that.imageDrawable_Drawable == null)) {
      return false;
    }
    if ((background_Drawable == null) != (that.background_Drawable == null)) {
      return false;
    }
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (backgroundResource_Int != that.backgroundResource_Int) {
      return false;
    }
    if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
      return false;
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + imageResource_Int;
    result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
    result = 31 * result + (imageDrawable_Drawable != null ? 1 : 0);
    result = 31 * result + (background_Drawable != null ? 1 : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + backgroundResource_Int;
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }
}
