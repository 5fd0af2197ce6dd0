/*
 * Holds the attribute values for one BusinessSingleImage row in an Epoxy-driven RecyclerView,
 * builds that view in code at full width, and copies the values into it on bind. Setters record in
 * assignedFields which variant of the background (color, resource, drawable), image (string,
 * drawable, int) and corner (dp or plain) was picked, and reset the rival variants. bind(object)
 * applies every attribute, while bind(object, previousModel) compares with the model last bound to
 * the same view and calls only the setters whose values differ. equals and hashCode feed Epoxy's
 * diffing and the checks that a model stays unchanged after being added to a controller.
 */
package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.valvozo.business.bean.Corner;
import com.valvozo.business.bean.CornerDp;
import com.valvozo.business.bean.DesignImageLayoutOptionBean;
import com.valvozo.business.bean.ImageViewActionBean;

import java.util.BitSet;
import java.util.List;

/**
 * Chained setters return the same instance, so a controller can configure and add the model in one
 * expression; the attribute fields are public and are read directly by the bind methods.
 */
public class BusinessSingleImageModel_
    extends EpoxyModel<BusinessSingleImage>
    implements GeneratedModel<BusinessSingleImage>  {
  /**
   * Optional callbacks; only their presence, not their identity, takes part in equals and
   * hashCode, so swapping one non-null listener for another does not count as a model change.
   */
  public OnModelBoundListener<BusinessSingleImageModel_, BusinessSingleImage> boundListener;
  public OnModelUnboundListener<BusinessSingleImageModel_, BusinessSingleImage> unboundListener;
  public OnModelVisibilityStateChangedListener<BusinessSingleImageModel_, BusinessSingleImage> visibilityStateListener;
  public OnModelVisibilityChangedListener<BusinessSingleImageModel_, BusinessSingleImage> visibilityListener;
  // Records which attributes were set, so bind can pick the matching setter overload.
  public final BitSet assignedFields = new BitSet(12);
  /**
   * A setter of one variant resets the fields of the rivals it clears; for example,
   * setBackgroundColor zeroes backgroundResource_Int and nulls background_Drawable.
   */
  public int backgroundColor_Int = 0;
  public int backgroundResource_Int = 0;
  public String image_String = null;
  public Drawable image_Drawable = null;
  public DesignImageLayoutOptionBean layout_DesignImageLayoutOptionBean = null;
  public float elevation_Float = 0.0f;
  public int image_Int = 0;
  public Drawable background_Drawable = null;
  public CornerDp cornerDp_CornerDp = null;
  public Corner corner_Corner = null;
  public List<ImageViewActionBean> imageAction_List = null;
  public View.OnClickListener onClickListener_OnClickListener = null;

  /**
   * Bit 0 marks the color as chosen, and bits 1 and 7 are cleared so bind takes the
   * setBackgroundColor branch. For example, setBackgroundColor(c) after a drawable was set leaves
   * only bit 0, and the next bind calls setBackgroundColor(c) instead of setBackground.
   */
  public BusinessSingleImageModel_ setBackgroundColor(int backgroundColor_Int) {
    this.assignedFields.set(0);
    this.assignedFields.clear(1);
    this.backgroundResource_Int = 0;
    this.assignedFields.clear(7);
    this.background_Drawable = null;
    // onMutation runs before the new value is stored so the base model can check that the model
    // may still be changed.
    this.onMutation();
    this.backgroundColor_Int = backgroundColor_Int;
    return this;
  }

  /**
   * Bit 2 selects the string image, and the drawable (bit 3) and int (bit 6) variants are cleared
   * with their fields reset, so bind calls setImage(String).
   */
  public BusinessSingleImageModel_ setImage(String image_String) {
    this.assignedFields.set(2);
    this.assignedFields.clear(3);
    this.image_Drawable = null;
    this.assignedFields.clear(6);
    this.image_Int = 0;
    this.onMutation();
    this.image_String = image_String;
    return this;
  }

  /**
   * Layout and elevation keep no assigned bit: bind always passes them, with null and 0.0f as the
   * values when never set.
   */
  public BusinessSingleImageModel_ setLayout(
      DesignImageLayoutOptionBean layout_DesignImageLayoutOptionBean) {
    this.onMutation();
    this.layout_DesignImageLayoutOptionBean = layout_DesignImageLayoutOptionBean;
    return this;
  }

  public BusinessSingleImageModel_ setElevation(float elevation_Float) {
    this.onMutation();
    this.elevation_Float = elevation_Float;
    return this;
  }

  /**
   * Bit 9 selects Corner, and bit 8 (CornerDp) is cleared with its field nulled; since bind tests
   * bit 8 first, clearing it is what lets this value win.
   */
  public BusinessSingleImageModel_ setCorner(Corner corner_Corner) {
    this.assignedFields.set(9);
    this.assignedFields.clear(8);
    this.cornerDp_CornerDp = null;
    this.onMutation();
    this.corner_Corner = corner_Corner;
    return this;
  }

  /**
   * Bit 10 lets bind tell a list given here, even null, from no list at all; in the latter case
   * the no-argument setImageAction() is called.
   */
  public BusinessSingleImageModel_ setImageAction(List<ImageViewActionBean> imageAction_List) {
    this.assignedFields.set(10);
    this.onMutation();
    this.imageAction_List = imageAction_List;
    return this;
  }

  /**
   * Wraps the model click listener so that it receives this model and the view on each click.
   * Passing null clears the listener.
   */
  public BusinessSingleImageModel_ setOnClickListener(
      final OnModelClickListener<BusinessSingleImageModel_, BusinessSingleImage> onClickListener) {
    this.onMutation();
    if (onClickListener == null) {
      this.onClickListener_OnClickListener = null;
    } else {
      // A new wrapper is created on each call; equals and hashCode look only at whether this field
      // is null, so two models with different click handlers still compare equal.
      this.onClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller, and addWithDebugValidation then records
    // its state so handlePreBind and handlePostBind can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BusinessSingleImage object,
      final int position) {
    // Throws if the model's state differs from when it was added, for example because a setter was
    // called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BusinessSingleImage object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // binding is caught too.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(final BusinessSingleImage object) {
    // Attributes are applied in a fixed order: actions, image, click listener, corner, elevation,
    // background, layout. Each variant group takes the first assigned bit it finds.
    super.bind(object);
    // Without bit 10, the no-argument setImageAction() is used rather than passing the null field.
    if (assignedFields.get(10)) {
      object.setImageAction(imageAction_List);
      } else {
      object.setImageAction();
    }
    // Image variants are tested string, then drawable, then int; with none assigned the view
    // receives image_Drawable, which is null by default.
    if (assignedFields.get(2)) {
      object.setImage(image_String);
      } else if (assignedFields.get(3)) {
      object.setImage(image_Drawable);
      } else if (assignedFields.get(6)) {
      object.setImage(image_Int);
      } else {
      object.setImage(image_Drawable);
    }
    object.setOnClickListener(onClickListener_OnClickListener);
    // CornerDp wins over Corner, and the last two branches make the same call, so an unassigned
    // corner passes corner_Corner, which is null by default.
    if (assignedFields.get(8)) {
      object.setCornerDp(cornerDp_CornerDp);
      } else if (assignedFields.get(9)) {
      object.setCorner(corner_Corner);
      } else {
      object.setCorner(corner_Corner);
    }
    object.setElevation(elevation_Float);
    // Background order is color, resource, drawable: bit 0 set gives setBackgroundColor, and no
    // bit set gives setBackground(background_Drawable), which is null by default.
    if (assignedFields.get(0)) {
      object.setBackgroundColor(backgroundColor_Int);
      } else if (assignedFields.get(1)) {
      object.setBackgroundResource(backgroundResource_Int);
      } else if (assignedFields.get(7)) {
      object.setBackground(background_Drawable);
      } else {
      object.setBackground(background_Drawable);
    }
    object.setLayout(layout_DesignImageLayoutOptionBean);
  }

  @Override
  public void bind(final BusinessSingleImage object, EpoxyModel previousModel) {
    // A previous model of another class offers no state to compare, so everything is applied from
    // scratch.
    if (!(previousModel instanceof BusinessSingleImageModel_)) {
      bind(object);
      return;
    }
    BusinessSingleImageModel_ that = (BusinessSingleImageModel_) previousModel;
    super.bind(object);
    // Each group follows the same pattern. If this model assigned the value, it is set when the
    // previous model did not assign it or held a different value; if only the previous model
    // assigned it, the view is reset with the default setter.
    if (assignedFields.get(10)) {
      if (that.assignedFields.get(10)) {
        if (!(imageAction_List != null ? imageAction_List.equals(that.imageAction_List) : that.imageAction_List == null)) {
          object.setImageAction(imageAction_List);
        }
      } else {
        object.setImageAction(imageAction_List);
      }
    } else if (that.assignedFields.get(10)) {
      // The previous model had actions and this one has none, so the view is reset with
      // setImageAction().
      object.setImageAction();
    }
    if (assignedFields.get(2)) {
      if (that.assignedFields.get(2)) {
        if (!(image_String != null ? image_String.equals(that.image_String) : that.image_String == null)) {
          object.setImage(image_String);
        }
      } else {
        object.setImage(image_String);
      }
    } else if (assignedFields.get(3)) {
      // Drawables are compared only by nullness, so a switch from one non-null Drawable to
      // another, with both assigned, is not re-applied.
      if (!that.assignedFields.get(3) || ((image_Drawable == null) != (that.image_Drawable == null))) {
        object.setImage(image_Drawable);
      }
    } else if (assignedFields.get(6)) {
      if (image_Int != that.image_Int) {
        object.setImage(image_Int);
      }
    } else if (that.assignedFields.get(2) || that.assignedFields.get(3) || that.assignedFields.get(6)) {
      object.setImage(image_Drawable);
    }
    // The click listener is set again only when it appears or disappears.
    if (((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null))) {
      object.setOnClickListener(onClickListener_OnClickListener);
    }
    if (assignedFields.get(8)) {
      if (that.assignedFields.get(8)) {
        if (!(cornerDp_CornerDp != null ? cornerDp_CornerDp.equals(that.cornerDp_CornerDp) : that.cornerDp_CornerDp == null)) {
          object.setCornerDp(cornerDp_CornerDp);
        }
      } else {
        object.setCornerDp(cornerDp_CornerDp);
      }
    } else if (assignedFields.get(9)) {
      if (that.assignedFields.get(9)) {
        if (!(corner_Corner != null ? corner_Corner.equals(that.corner_Corner) : that.corner_Corner == null)) {
          object.setCorner(corner_Corner);
        }
      } else {
        object.setCorner(corner_Corner);
      }
    } else if (that.assignedFields.get(8) || that.assignedFields.get(9)) {
      object.setCorner(corner_Corner);
    }
    // Float.compare treats 0.0f and -0.0f as different, so a sign change alone re-applies the
    // elevation.
    if (Float.compare(that.elevation_Float, elevation_Float) != 0) {
      object.setElevation(elevation_Float);
    }
    if (assignedFields.get(0)) {
      if (backgroundColor_Int != that.backgroundColor_Int) {
        object.setBackgroundColor(backgroundColor_Int);
      }
    } else if (assignedFields.get(1)) {
      if (backgroundResource_Int != that.backgroundResource_Int) {
        object.setBackgroundResource(backgroundResource_Int);
      }
    } else if (assignedFields.get(7)) {
      if (!that.assignedFields.get(7) || ((background_Drawable == null) != (that.background_Drawable == null))) {
        object.setBackground(background_Drawable);
      }
    } else if (that.assignedFields.get(0) || that.assignedFields.get(1) || that.assignedFields.get(7)) {
      object.setBackground(background_Drawable);
    }
    // Layout has no assigned bit, so it is compared directly, with null equal only to null.
    if (!(layout_DesignImageLayoutOptionBean != null ? layout_DesignImageLayoutOptionBean.equals(that.layout_DesignImageLayoutOptionBean) : that.layout_DesignImageLayoutOptionBean == null)) {
      object.setLayout(layout_DesignImageLayoutOptionBean);
    }
  }

  @Override
  public void unbind(BusinessSingleImage object) {
    // The unbound listener sees the view before its click listener is removed; clearing it keeps a
    // recycled view from firing this model's handler.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every item fills the whole row in a grid, for example all 3 spans when totalSpanCount is 3.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BusinessSingleImageModel_)) {
      return false;
    }
    // super.equals compares the base model's state, such as its id.
    if (!super.equals(o)) {
      return false;
    }

    BusinessSingleImageModel_ that = (BusinessSingleImageModel_) o;

    // Listeners and drawables are compared by presence only, and their hash terms below are 1 or 0
    // to stay consistent with this.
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
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (backgroundResource_Int != that.backgroundResource_Int) {
      return false;
    }
    if (!(image_String != null ? image_String.equals(that.image_String) : that.image_String == null)) {
      return false;
    }
    if ((image_Drawable == null) != (that.image_Drawable == null)) {
      return false;
    }
    if (!(layout_DesignImageLayoutOptionBean != null ? layout_DesignImageLayoutOptionBean.equals(that.layout_DesignImageLayoutOptionBean) : that.layout_DesignImageLayoutOptionBean == null)) {
      return false;
    }
    // Float.compare makes NaN equal NaN and keeps 0.0f and -0.0f apart.
    if (Float.compare(that.elevation_Float, elevation_Float) != 0) {
      return false;
    }
    if (image_Int != that.image_Int) {
      return false;
    }
    if ((background_Drawable == null) != (that.background_Drawable == null)) {
      return false;
    }
    if (!(cornerDp_CornerDp != null ? cornerDp_CornerDp.equals(that.cornerDp_CornerDp) : that.cornerDp_CornerDp == null)) {
      return false;
    }
    if (!(corner_Corner != null ? corner_Corner.equals(that.corner_Corner) : that.corner_Corner == null)) {
      return false;
    }
    if (!(imageAction_List != null ? imageAction_List.equals(that.imageAction_List) : that.imageAction_List == null)) {
      return false;
    }
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + backgroundResource_Int;
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (image_Drawable != null ? 1 : 0);
    result = 31 * result + (layout_DesignImageLayoutOptionBean != null ? layout_DesignImageLayoutOptionBean.hashCode() : 0);
    // 0.0f and -0.0f both add 0, because -0.0f != +0.0f is false. Models equal under Float.compare
    // have identical bits, so they still hash alike.
    result = 31 * result + (elevation_Float != +0.0f ? Float.floatToIntBits(elevation_Float) : 0);
    result = 31 * result + image_Int;
    result = 31 * result + (background_Drawable != null ? 1 : 0);
    result = 31 * result + (cornerDp_CornerDp != null ? cornerDp_CornerDp.hashCode() : 0);
    result = 31 * result + (corner_Corner != null ? corner_Corner.hashCode() : 0);
    result = 31 * result + (imageAction_List != null ? imageAction_List.hashCode() : 0);
    result = 31 * result + (onClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Drawables and the listener print through their own toString, and the base model's fields
    // follow after the closing brace.
    return "BusinessSingleImageModel_{"
        + "backgroundColor_Int=" + backgroundColor_Int
        + ", backgroundResource_Int=" + backgroundResource_Int
        + ", image_String=" + image_String
        + ", image_Drawable=" + image_Drawable
        + ", layout_DesignImageLayoutOptionBean=" + layout_DesignImageLayoutOptionBean
        + ", elevation_Float=" + elevation_Float
        + ", image_Int=" + image_Int
        + ", background_Drawable=" + background_Drawable
        + ", cornerDp_CornerDp=" + cornerDp_CornerDp
        + ", corner_Corner=" + corner_Corner
        + ", imageAction_List=" + imageAction_List
        + ", onClickListener_OnClickListener=" + onClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BusinessSingleImage object) {
    // The model's listener is told first, then the base model handles the event.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BusinessSingleImage object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    // Returns 0 because no layout resource exists to identify the view type; getDefaultLayout
    // throws.
    return 0;
  }

  @Override
  public BusinessSingleImage buildView(ViewGroup parent) {
    BusinessSingleImage v = new BusinessSingleImage(parent.getContext());
    // Match-parent width and wrap-content height give each item the full list width and the height
    // of its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BusinessSingleImageModel_ id(long id) {
    // These overrides only return this subclass type so that calls can be chained.
    super.id(id);
    return this;
  }

  public BusinessSingleImageModel_ setKey(@Nullable CharSequence key) {
    // The base model turns the key, or the numbers below, into the model's long id.
    super.id(key);
    return this;
  }

  public BusinessSingleImageModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BusinessSingleImageModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
