/*
 * Describes one full-width banner image item for an Epoxy list: callers configure it through
 * chained setters, buildView creates a BusinessBannerSingleImage in code, and bind pushes the
 * stored values onto that view. Each shown setter calls onMutation before storing its value, and
 * the flagged ones also record a bit in changedFlags; some clear sibling bits so only one image
 * source and one background source stay selected. bind(object) applies every property, while
 * bind(object, previousModel) compares against the earlier model and calls only the setters whose
 * value or chosen source differs. After either bind, handlePostBind notifies the bound listener,
 * validates the model and then loads the image.
 */
package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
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
import com.valvozo.business.bean.Corner;
import com.valvozo.business.bean.CornerDp;
import com.valvozo.business.bean.DesignImageLayoutOptionBean;
import com.valvozo.business.bean.ImageViewActionBean;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! */
public class BusinessBannerSingleImageModel_ extends EpoxyModel<BusinessBannerSingleImage>
    implements GeneratedModel<BusinessBannerSingleImage> {
  /**
   * The four listeners count in equals and hashCode only by whether they are set, so swapping one
   * non-null listener for another leaves the model equal.
   */
  public OnModelBoundListener<BusinessBannerSingleImageModel_, BusinessBannerSingleImage> onBoundListener;
  public OnModelUnboundListener<BusinessBannerSingleImageModel_, BusinessBannerSingleImage> onUnboundListener;
  public OnModelVisibilityStateChangedListener<BusinessBannerSingleImageModel_, BusinessBannerSingleImage> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<BusinessBannerSingleImageModel_, BusinessBannerSingleImage> onVisibilityChangedListener;
  /**
   * One bit per property. backgroundColor=0, scaleType=1, imageWithBackground=2,
   * backgroundResource=3, image=4, imageResource=5, background=7, cornerDp=9, corner=10.
   * bind(object) and bind(object, previousModel) read these bits to decide which setter runs.
   */
  public final BitSet changedFlags = new BitSet(12);

  /**
   * backgroundColor, backgroundResource and background are alternative background sources; bind
   * picks one by bits 0, 3 and 7, in that order.
   */
  public int backgroundColor;
  public ImageView.ScaleType scaleType;
  public boolean imageWithBackground;
  public int backgroundResource;
  /**
   * image and imageResource are alternative image sources chosen by bits 4 and 5; image(String)
   * zeroes imageResource.
   */
  public String image;
  public int imageResource;
  /**
   * elevation, layout and imageAction have no bit, so bind(object) always applies them and the
   * diff bind compares their values directly.
   */
  public float elevation;
  /**
   * The drawable is compared only by null or non-null in equals, hashCode and the diff bind.
   */
  public Drawable background;
  public DesignImageLayoutOptionBean layout;
  public CornerDp cornerDp;
  public Corner corner;
  public List<ImageViewActionBean> imageAction;

  /**
   * scaleType and imageWithBackground keep Java defaults, null and false; with their bits unset,
   * bind uses the no-argument setters instead of these values.
   */
  public BusinessBannerSingleImageModel_() {
    super();
    this.backgroundColor = 0;
    this.backgroundResource = 0;
    this.image = null;
    this.imageResource = 0;
    this.elevation = 0.0F;
    this.background = null;
    this.layout = null;
    this.cornerDp = null;
    this.corner = null;
    this.imageAction = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Selects color as the background source by clearing bits 3 and 7 and resetting their fields.
   * Example: with bit 7 set and a drawable stored, backgroundColor(0xFF000000) leaves only bit 0,
   * background is null, and bind calls setBackgroundColor.
   */
  public BusinessBannerSingleImageModel_ backgroundColor(int backgroundColor) {
    changedFlags.set(0);
    changedFlags.clear(3);
    backgroundResource = 0;
    changedFlags.clear(7);
    background = null;
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * Null is rejected before any bit or field changes, so a failed call leaves the model as it was.
   */
  public BusinessBannerSingleImageModel_ scaleType(ImageView.ScaleType scaleType) {
    if (scaleType == null) {
      throw new IllegalArgumentException("scaleType cannot be null");
    }
    changedFlags.set(1);
    onMutation();
    this.scaleType = scaleType;
    return this;
  }

  public BusinessBannerSingleImageModel_ imageWithBackground(boolean imageWithBackground) {
    changedFlags.set(2);
    onMutation();
    this.imageWithBackground = imageWithBackground;
    return this;
  }

  /**
   * The diff bind compares lists with equals, so passing the same list instance the previous model
   * held counts as unchanged.
   */
  public BusinessBannerSingleImageModel_ imageAction(List<ImageViewActionBean> imageAction) {
    onMutation();
    this.imageAction = imageAction;
    return this;
  }

  /**
   * A null string still sets bit 4, so bind calls setImage(null) rather than the resource branch.
   */
  public BusinessBannerSingleImageModel_ image(String image) {
    changedFlags.set(4);
    changedFlags.clear(5);
    imageResource = 0;
    onMutation();
    this.image = image;
    return this;
  }

  public BusinessBannerSingleImageModel_ layout(DesignImageLayoutOptionBean layout) {
    onMutation();
    this.layout = layout;
    return this;
  }

  @Override
  public void bind(BusinessBannerSingleImage object) {
    super.bind(object);
    if (changedFlags.get(1)) {
      object.setScaleType(scaleType);
    } else {
      object.setScaleType();
    }
    object.setImageAction(imageAction);
    if (changedFlags.get(4)) {
      object.setImage(image);
    } else if (changedFlags.get(5)) {
      object.setImage(imageResource);
    } else {
      object.setImage(image);
    }
    // cornerDp takes precedence over corner when both bits are set.
    if (changedFlags.get(9)) {
      object.setCornerDp(cornerDp);
    } else if (changedFlags.get(10)) {
      object.setCorner(corner);
    } else {
      object.setCorner(corner);
    }
    object.setElevation(elevation);
    if (changedFlags.get(0)) {
      object.setBackgroundColor(backgroundColor);
    } else if (changedFlags.get(3)) {
      object.setBackgroundResource(backgroundResource);
    } else if (changedFlags.get(7)) {
      object.setBackground(background);
    } else {
      object.setBackground(background);
    }
    object.setLayout(layout);
    if (changedFlags.get(2)) {
      object.setImageWithBackground(imageWithBackground);
    } else {
      object.setImageWithBackground();
    }
  }

  // Only pushes the properties that differ from the previously bound model.
  @Override
  public void bind(BusinessBannerSingleImage object, EpoxyModel previousModel) {
    // Any other model type, and null, falls back to a full bind.
    if (!(previousModel instanceof BusinessBannerSingleImageModel_)) {
      bind(object);
      return;
    }
    BusinessBannerSingleImageModel_ that = (BusinessBannerSingleImageModel_) previousModel;
    // This calls super.bind(object) and not this class's bind(object), so only the setters chosen
    // by the diff below touch the view.
    super.bind(object);
    // Each flagged property follows one pattern: both models set it, call only if values differ;
    // only this one set it, always call; only the previous one did, reset with the default setter.
    if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
        if ((scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null)) {
          object.setScaleType(scaleType);
        }
      } else {
        object.setScaleType(scaleType);
      }
    } else {
      if (that.changedFlags.get(1)) {
        object.setScaleType();
      }
    }
    if ((imageAction != null ? !imageAction.equals(that.imageAction) : that.imageAction != null)) {
      object.setImageAction(imageAction);
    }
    if (changedFlags.get(4)) {
      if (that.changedFlags.get(4)) {
        if ((image != null ? !image.equals(that.image) : that.image != null)) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    } else if (changedFlags.get(5)) {
      // Reached only when bit 4 is off here; the resource ids are compared as plain ints.
      if (imageResource != that.imageResource) {
        object.setImage(imageResource);
      }
    } else {
      // Example: the previous model called image("a") and this one set no image, so bit 4 is on
      // only there and setImage(null) clears the earlier image.
      if (that.changedFlags.get(4) || that.changedFlags.get(5)) {
        object.setImage(image);
      }
    }
    if (changedFlags.get(9)) {
      if (that.changedFlags.get(9)) {
        if ((cornerDp != null ? !cornerDp.equals(that.cornerDp) : that.cornerDp != null)) {
          object.setCornerDp(cornerDp);
        }
      } else {
        object.setCornerDp(cornerDp);
      }
    } else if (changedFlags.get(10)) {
      if (that.changedFlags.get(10)) {
        if ((corner != null ? !corner.equals(that.corner) : that.corner != null)) {
          object.setCorner(corner);
        }
      } else {
        object.setCorner(corner);
      }
    } else {
      if (that.changedFlags.get(9) || that.changedFlags.get(10)) {
        object.setCorner(corner);
      }
    }
    // Float.compare counts 0.0f and -0.0f as different and NaN as equal to itself.
    if (Float.compare(that.elevation, elevation) != 0) {
      object.setElevation(elevation);
    }
    if (changedFlags.get(0)) {
      if (backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else if (changedFlags.get(3)) {
      if (backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else if (changedFlags.get(7)) {
      // Two different non-null drawables count as unchanged here, so a new drawable reaches the
      // view only if the previous model had not selected bit 7 or the null-ness differs.
      if (!that.changedFlags.get(7) || (background == null) != (that.background == null)) {
        object.setBackground(background);
      }
    } else {
      // Example: the previous model set backgroundColor and this one set no background, so bit 0
      // is on only there and setBackground(null) drops the earlier color.
      if (that.changedFlags.get(0) || that.changedFlags.get(3) || that.changedFlags.get(7)) {
        object.setBackground(background);
      }
    }
    if ((layout != null ? !layout.equals(that.layout) : that.layout != null)) {
      object.setLayout(layout);
    }
    if (changedFlags.get(2)) {
      if (imageWithBackground != that.imageWithBackground) {
        object.setImageWithBackground(imageWithBackground);
      }
    } else {
      if (that.changedFlags.get(2)) {
        object.setImageWithBackground();
      }
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BusinessBannerSingleImage object, int position) {
    // Fails with this message if the model's state changed after it was added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BusinessBannerSingleImage object, int position) {
    // The listener runs before the check below, so a listener that changes the model during
    // binding is caught.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // loadImage runs after the bound listener and after every setter from bind(object) or
    // bind(object, previousModel) has been applied.
    object.loadImage();
  }

  @Override
  public void unbind(BusinessBannerSingleImage object) {
    // The unbound listener runs after the base unbind has finished.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public BusinessBannerSingleImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the CharSequence as the model's id and returns this for chaining.
   */
  public BusinessBannerSingleImageModel_ key(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BusinessBannerSingleImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BusinessBannerSingleImage buildView(ViewGroup parent) {
    BusinessBannerSingleImage v = new BusinessBannerSingleImage(parent.getContext());
    // The view fills its parent in both directions. getDefaultLayout throws because the view is
    // built here in code.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    // changedFlags is not compared, so a model that called image(null) equals one that never set
    // an image, although their binds differ.
    if (o == this) return true;
    if (!(o instanceof BusinessBannerSingleImageModel_)) return false;
    if (!super.equals(o)) return false;
    BusinessBannerSingleImageModel_ that = (BusinessBannerSingleImageModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if (backgroundColor != that.backgroundColor) return false;
    if ((scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null)) return false;
    if (imageWithBackground != that.imageWithBackground) return false;
    if (backgroundResource != that.backgroundResource) return false;
    if ((image != null ? !image.equals(that.image) : that.image != null)) return false;
    if (imageResource != that.imageResource) return false;
    if (Float.compare(that.elevation, elevation) != 0) return false;
    if ((background == null) != (that.background == null)) return false;
    if ((layout != null ? !layout.equals(that.layout) : that.layout != null)) return false;
    if ((cornerDp != null ? !cornerDp.equals(that.cornerDp) : that.cornerDp != null)) return false;
    if ((corner != null ? !corner.equals(that.corner) : that.corner != null)) return false;
    if ((imageAction != null ? !imageAction.equals(that.imageAction) : that.imageAction != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
    result = 31 * result + (imageWithBackground ? 1 : 0);
    result = 31 * result + backgroundResource;
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + imageResource;
    // The != test treats -0.0f as equal to +0.0f, so both hash to 0 while equals separates them;
    // unequal models may share a hash.
    result = 31 * result + (elevation != +0.0f ? Float.floatToIntBits(elevation) : 0);
    result = 31 * result + (background != null ? 1 : 0);
    result = 31 * result + (layout != null ? layout.hashCode() : 0);
    result = 31 * result + (cornerDp != null ? cornerDp.hashCode() : 0);
    result = 31 * result + (corner != null ? corner.hashCode() : 0);
    result = 31 * result + (imageAction != null ? imageAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and changedFlags are left out; the base model's text follows the closing brace.
    return "BusinessBannerSingleImageModel_{" +
        "backgroundColor_Int=" + backgroundColor +
        ", scaleType_ScaleType=" + scaleType +
        ", imageWithBackground_Boolean=" + imageWithBackground +
        ", backgroundResource_Int=" + backgroundResource +
        ", image_String=" + image +
        ", image_Int=" + imageResource +
        ", elevation_Float=" + elevation +
        ", background_Drawable=" + background +
        ", layout_DesignImageLayoutOptionBean=" + layout +
        ", cornerDp_CornerDp=" + cornerDp +
        ", corner_Corner=" + corner +
        ", imageAction_List=" + imageAction +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after adding it so the later validation calls can detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public int getViewType() {
    // Every instance reports view type 0, so views can be reused among these models.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row in a grid, whatever the position.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      BusinessBannerSingleImage object) {
    // The model's own listener runs before the base class handles the visibility change.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BusinessBannerSingleImage object) {
    if (onVisibilityStateChangedListener != null) {
      // As above, the listener is notified before the base class sees the new state.
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
