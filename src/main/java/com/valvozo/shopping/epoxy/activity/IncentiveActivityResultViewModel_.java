/*
 * Carries the attributes of one full-width result row and applies them to an
 * IncentiveActivityResultView built in code: an image given either as a drawable resource id or as
 * a URL, title and description text, a panel color, a white-bars flag and a tips string resolved
 * through the view's Context. Each setter marks a bit in assignedAttributes, and the two image
 * setters clear each other, so at most one image bit is set. bind picks the value or a no-argument
 * reset from those bits, and bind with a previous model applies again only what changed. Listener
 * fields, state checks and equals/hashCode support the controller's diffing.
 */
package com.valvozo.shopping.epoxy.activity;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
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

public class IncentiveActivityResultViewModel_ extends EpoxyModel<IncentiveActivityResultView>
    implements GeneratedModel<IncentiveActivityResultView> {
  /**
   * Only whether each callback is null enters equals and hashCode.
   */
  public OnModelBoundListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> onBoundListener_Epoxy_GeneratedModel;
  public OnModelUnboundListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> onUnboundListener_Epoxy_GeneratedModel;
  public OnModelVisibilityStateChangedListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
  public OnModelVisibilityChangedListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> onVisibilityChangedListener_Epoxy_GeneratedModel;

  // Bit i is set once the i-th attribute has been assigned; bits 0 and 1 are the two image variants
  public final BitSet assignedAttributes = new BitSet(7);
  /**
   * Bits: 0 imageResource, 1 imageUrl, 2 title, 3 desc, 4 backgroundColor, 5 spaceVisible, 6 tips.
   * The resource id stays 0 unless set, and the imageUrl setter puts it back to 0.
   */
  @DrawableRes
  public int imageResource = 0;
  public String imageUrl;
  /**
   * title and desc start null and their setters accept null, still marking the attribute as
   * assigned.
   */
  public CharSequence title = null;
  public CharSequence desc = null;
  @ColorInt
  public int backgroundColor;
  public boolean spaceVisible;
  /**
   * Holds the tips text unresolved; bind converts it to a String with the view's Context at bind
   * time.
   */
  public StringAttributeData tips = new StringAttributeData(null);

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public IncentiveActivityResultViewModel_ imageResource(@DrawableRes int imageResource) {
    // Switching to the resource variant clears bit 1 and the URL, so equals and hashCode no longer
    // see the old URL. Example: imageUrl(u) then imageResource(r) leaves only bit 0 set, imageUrl
    // null and imageResource r.
    assignedAttributes.set(0);
    assignedAttributes.clear(1);
    imageUrl = null;
    onMutation();
    this.imageResource = imageResource;
    return this;
  }

  public IncentiveActivityResultViewModel_ imageUrl(String imageUrl) {
    // A null URL is refused before either bit changes; otherwise bit 1 replaces bit 0 and
    // imageResource returns to 0.
    if (imageUrl == null) {
      throw new IllegalArgumentException("image cannot be null");
    }
    assignedAttributes.set(1);
    assignedAttributes.clear(0);
    imageResource = 0;
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public IncentiveActivityResultViewModel_ title(CharSequence title) {
    assignedAttributes.set(2);
    onMutation();
    this.title = title;
    return this;
  }

  public IncentiveActivityResultViewModel_ desc(CharSequence desc) {
    assignedAttributes.set(3);
    onMutation();
    this.desc = desc;
    return this;
  }

  public IncentiveActivityResultViewModel_ backgroundColor(@ColorInt int backgroundColor) {
    assignedAttributes.set(4);
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * spaceVisible drives setWhiteBarsVisible in bind; false still sets bit 5.
   */
  public IncentiveActivityResultViewModel_ spaceVisible(boolean spaceVisible) {
    assignedAttributes.set(5);
    onMutation();
    this.spaceVisible = spaceVisible;
    return this;
  }

  /**
   * Unlike the other setters, onMutation() runs before the bit is set. Null is accepted and handed to
   * tips.setValue, and the tips object itself is kept rather than replaced.
   */
  public IncentiveActivityResultViewModel_ tips(@Nullable CharSequence tips) {
    onMutation();
    assignedAttributes.set(6);
    this.tips.setValue(tips);
    return this;
  }

  @Override
  public void bind(IncentiveActivityResultView object) {
    super.bind(object);
    // With neither image bit set, setImage receives the default imageResource 0 rather than a
    // no-argument reset.
    if (assignedAttributes.get(0)) {
      object.setImage(imageResource);
    } else if (assignedAttributes.get(1)) {
      object.setImage(imageUrl);
    } else  {
      object.setImage(imageResource);
    }
    if (assignedAttributes.get(4)) {
      object.setPanelColor(backgroundColor);
    } else  {
      object.setPanelColor();
    }
    if (assignedAttributes.get(2)) {
      object.setTitle(title);
    } else  {
      object.setTitle();
    }
    if (assignedAttributes.get(3)) {
      object.setDesc(desc);
    } else  {
      object.setDesc();
    }
    if (assignedAttributes.get(6)) {
      // tips is resolved to a String here, using the view's Context, only when bit 6 is set.
      object.setTips(tips.toString(object.getContext()));
    } else  {
      object.setTips();
    }
    if (assignedAttributes.get(5)) {
      object.setWhiteBarsVisible(spaceVisible);
    } else  {
      object.setWhiteBarsVisible();
    }
  }

  @Override
  public void bind(IncentiveActivityResultView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof IncentiveActivityResultViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityResultViewModel_ that = (IncentiveActivityResultViewModel_) previousModel;
    // Reached only for a previous model of this class; other models get the full bind above.
    super.bind(object);
    // For the resource variant only the ids are compared, whichever variant the previous model
    // used; a previous URL model holds imageResource 0.
    if (assignedAttributes.get(0)) {
      if (imageResource != that.imageResource) {
        object.setImage(imageResource);
      }
    } else if (assignedAttributes.get(1)) {
      if (that.assignedAttributes.get(1)) {
        if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
          object.setImage(imageUrl);
        }
      } else {
        object.setImage(imageUrl);
      }
    } else if (that.assignedAttributes.get(0) || that.assignedAttributes.get(1)) {
      object.setImage(imageResource);
    }
    if (assignedAttributes.get(4)) {
      // The color is compared with the previous model's field without checking its bit 4; that
      // field holds its default when never assigned.
      if (backgroundColor != that.backgroundColor) {
        object.setPanelColor(backgroundColor);
      }
    }
    else if (that.assignedAttributes.get(4)) {
      object.setPanelColor();
    }
    if (assignedAttributes.get(2)) {
      if (that.assignedAttributes.get(2)) {
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
          object.setTitle(title);
        }
      } else {
        object.setTitle(title);
      }
    }
    else if (that.assignedAttributes.get(2)) {
      object.setTitle();
    }
    if (assignedAttributes.get(3)) {
      if (that.assignedAttributes.get(3)) {
        if ((desc != null ? !desc.equals(that.desc) : that.desc != null)) {
          object.setDesc(desc);
        }
      } else {
        object.setDesc(desc);
      }
    }
    else if (that.assignedAttributes.get(3)) {
      object.setDesc();
    }
    if (assignedAttributes.get(6)) {
      if (that.assignedAttributes.get(6)) {
        // StringAttributeData is compared before resolving, so the text is rebuilt only when the
        // stored value differs.
        if ((tips != null ? !tips.equals(that.tips) : that.tips != null)) {
          object.setTips(tips.toString(object.getContext()));
        }
      } else {
        object.setTips(tips.toString(object.getContext()));
      }
    }
    else if (that.assignedAttributes.get(6)) {
      object.setTips();
    }
    if (assignedAttributes.get(5)) {
      // Like the color, the flag is compared without checking the previous model's bit 5.
      if (spaceVisible != that.spaceVisible) {
        object.setWhiteBarsVisible(spaceVisible);
      }
    }
    else if (that.assignedAttributes.get(5)) {
      object.setWhiteBarsVisible();
    }
  }

  @Override
  public int getViewType() {
    // 0 instead of a layout id, since there is no layout resource.
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, IncentiveActivityResultView object, int position) {
    // Fails if a setter ran after addTo recorded the state, reporting the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Built in code with full width and wrapped height, which is why getDefaultLayout always throws.
   */
  @Override
  public IncentiveActivityResultView buildView(ViewGroup parent) {
    IncentiveActivityResultView v = new IncentiveActivityResultView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(IncentiveActivityResultView object, int position) {
    // Listener first, then the state check, so a listener that changes the model is caught too.
    OnModelBoundListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> boundListener = onBoundListener_Epoxy_GeneratedModel;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public IncentiveActivityResultViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Combines several numbers into one id through the superclass.
   */
  public IncentiveActivityResultViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, IncentiveActivityResultView object) {
    // The listener is read into a local, called if present, then the superclass handles the event.
    OnModelVisibilityChangedListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> visibilityChangedListener = onVisibilityChangedListener_Epoxy_GeneratedModel;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, IncentiveActivityResultView object) {
    OnModelVisibilityStateChangedListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> visibilityStateChangedListener = onVisibilityStateChangedListener_Epoxy_GeneratedModel;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the row; with 2 spans this returns 2.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Both image fields are compared, which works because each image setter resets the other
    // variant; assignedAttributes itself is not compared, so an unset title equals title(null).
    if (!(o instanceof IncentiveActivityResultViewModel_)) return false;
    if (!super.equals(o)) return false;
    IncentiveActivityResultViewModel_ that = (IncentiveActivityResultViewModel_) o;
    if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if (imageResource != that.imageResource) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (spaceVisible != that.spaceVisible) {
      return false;
    }
    if (tips != null ? !tips.equals(that.tips) : that.tips != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same fields as equals with factor 31; listener presence adds 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + imageResource;
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + (spaceVisible ? 1 : 0);
    result = 31 * result + (tips != null ? tips.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both image variants appear, as image_Int and image_String, whichever is in use.
    return "IncentiveActivityResultViewModel_{"
        + "image_Int=" + imageResource
        + ", image_String=" + imageUrl
        + ", title_CharSequence=" + title
        + ", desc_CharSequence=" + desc
        + ", backgroundColor_Int=" + backgroundColor
        + ", spaceVisible_Boolean=" + spaceVisible
        + ", tips_StringAttributeData=" + tips
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(IncentiveActivityResultView object) {
    // Superclass unbind first, then the unbound listener if one is set.
    super.unbind(object);
    OnModelUnboundListener<IncentiveActivityResultViewModel_, IncentiveActivityResultView> unboundListener = onUnboundListener_Epoxy_GeneratedModel;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public IncentiveActivityResultViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Returns this concrete type so chaining continues.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state after the superclass adds it, for the
    // checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
