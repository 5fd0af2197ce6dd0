/*
 * Holds the settings for one full-width icon item in an Epoxy list and pushes them onto a
 * BusinessIconItemView: an image given as a string or a resource id, width, padding, margins,
 * caption text and its visibility, an icon width percent and a click listener. Each chained setter
 * marks a bit in changedFlags. Binding applies a value only if its bit is set, and otherwise calls
 * the view's no-argument default setter. When a view previously showed another model of this
 * class, the two-argument bind touches only the attributes whose value or set-state differs.
 * equals and hashCode cover the same attributes, so Epoxy diffing and the post-add mutation checks
 * see them.
 */
package com.valvozo.business.epoxy;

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

import java.util.BitSet;

public class BusinessIconItemViewModel_ extends EpoxyModel<BusinessIconItemView>
    implements GeneratedModel<BusinessIconItemView> {
  public OnModelBoundListener<BusinessIconItemViewModel_, BusinessIconItemView> boundListener;

  public OnModelUnboundListener<BusinessIconItemViewModel_, BusinessIconItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<BusinessIconItemViewModel_, BusinessIconItemView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<BusinessIconItemViewModel_, BusinessIconItemView> visibilityChangedListener;

  // Each bit marks an attribute that was explicitly assigned on this model.
  public final BitSet changedFlags = new BitSet(10);

  @Nullable
  public Float iconWidthPercent = null;

  /**
   * Read only when bit 1 is set. Otherwise bind calls setWidth() with no argument and ignores this
   * value.
   */
  public int updateWidth;

  @Nullable
  public String image = null;

  /**
   * Used only while bit 2 is clear. setImage resets this to 0, so a string image overrides a
   * resource id.
   */
  public int imageRes = 0;

  public int paddingDp;

  public int marginBottomDp;

  public int marginTopDp;

  public boolean titleVisible;

  /**
   * The caption is kept unresolved and turned into a String against the view's Context at bind
   * time. It is tracked by bit 8.
   */
  public StringAttributeData text = new StringAttributeData(null);

  @Nullable
  public View.OnClickListener iconClickListener = null;

  @Override
  public void bind(BusinessIconItemView object) {
    super.bind(object);
    // The full bind always applies the listener. The diffing bind re-applies it only when it
    // switches between null and non-null.
    object.setIconClickListener(iconClickListener);
    if (changedFlags.get(1)) {
      object.setWidth(updateWidth);
    } else {
      object.setWidth();
    }
    // Image precedence: an explicit string (bit 2) wins, then a resource id (bit 3). With neither
    // set, the view receives the default null string.
    if (changedFlags.get(2)) {
      object.setImage(image);
    } else if (changedFlags.get(3)) {
      object.setImageRes(imageRes);
    } else {
      object.setImage(image);
    }
    if (changedFlags.get(5)) {
      object.setMarginBottomDp(marginBottomDp);
    } else {
      object.setMarginBottomDp();
    }
    if (changedFlags.get(6)) {
      object.setMarginTopDp(marginTopDp);
    } else {
      object.setMarginTopDp();
    }
    if (changedFlags.get(4)) {
      object.setPaddingDp(paddingDp);
    } else {
      object.setPaddingDp();
    }
    if (changedFlags.get(7)) {
      object.setTextVisible(titleVisible);
    } else {
      object.setTextVisible();
    }
    // This attribute has no change bit, so a null value is passed straight to the view.
    object.setIconWidthPercent(iconWidthPercent);
    if (changedFlags.get(8)) {
      object.setText(text.toString(object.getContext()));
    } else {
      object.setText();
    }
  }

  @Override
  public void bind(BusinessIconItemView object, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to compare against, so a full bind is
    // done.
    if (!(previousModel instanceof BusinessIconItemViewModel_)) {
      bind(object);
      return;
    }
    BusinessIconItemViewModel_ that = (BusinessIconItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by presence. Swapping one non-null listener for another leaves
    // the view's current listener in place.
    if ((iconClickListener == null) != (that.iconClickListener == null)) {
      object.setIconClickListener(iconClickListener);
    }
    // Each flagged attribute follows the same pattern. If this model set it, push it only when the
    // value differs. If only the previous model set it, restore the view default. If neither set
    // it, leave the view alone. For example, previous width 120 and new width 120 skips setWidth.
    if (changedFlags.get(1)) {
      if (updateWidth != that.updateWidth) {
        object.setWidth(updateWidth);
      }
    } else if (that.changedFlags.get(1)) {
      object.setWidth();
    }
    if (changedFlags.get(2)) {
      if (that.changedFlags.get(2)) {
        if ((image != null) ? !image.equals(that.image) : that.image != null) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    } else if (changedFlags.get(3)) {
      if (imageRes != that.imageRes) {
        object.setImageRes(imageRes);
      }
    } else if (that.changedFlags.get(2) || that.changedFlags.get(3)) {
      object.setImage(image);
    }
    if (changedFlags.get(5)) {
      if (marginBottomDp != that.marginBottomDp) {
        object.setMarginBottomDp(marginBottomDp);
      }
    } else if (that.changedFlags.get(5)) {
      object.setMarginBottomDp();
    }
    if (changedFlags.get(6)) {
      if (marginTopDp != that.marginTopDp) {
        object.setMarginTopDp(marginTopDp);
      }
    } else if (that.changedFlags.get(6)) {
      object.setMarginTopDp();
    }
    if (changedFlags.get(4)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    } else if (that.changedFlags.get(4)) {
      object.setPaddingDp();
    }
    if (changedFlags.get(7)) {
      if (titleVisible != that.titleVisible) {
        object.setTextVisible(titleVisible);
      }
    } else if (that.changedFlags.get(7)) {
      object.setTextVisible();
    }
    if ((iconWidthPercent != null) ? !iconWidthPercent.equals(that.iconWidthPercent) : that.iconWidthPercent != null) {
      object.setIconWidthPercent(iconWidthPercent);
    }
    if (changedFlags.get(8)) {
      if (that.changedFlags.get(8)) {
        // The unresolved attribute data is compared, so an unchanged caption avoids resolving text
        // against the Context.
        if ((text != null) ? !text.equals(that.text) : that.text != null) {
          object.setText(text.toString(object.getContext()));
        }
      } else {
        object.setText(text.toString(object.getContext()));
      }
    } else if (that.changedFlags.get(8)) {
      object.setText();
    }
  }

  @Override
  public BusinessIconItemView buildView(ViewGroup parent) {
    BusinessIconItemView view = new BusinessIconItemView(parent.getContext());
    // Width fills the parent and height wraps the content, so each item spans the full row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created in code by buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(BusinessIconItemView object, int position) {
    OnModelBoundListener<BusinessIconItemViewModel_, BusinessIconItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that modifies the model during binding is
    // also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BusinessIconItemView object, int position) {
    // Catches setters called after the model was added to a controller but before Epoxy binds it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public BusinessIconItemViewModel_ setIconClickListener(
      OnModelClickListener<BusinessIconItemViewModel_, BusinessIconItemView> iconClickListener) {
    onMutation();
    if (iconClickListener == null) {
      this.iconClickListener = null;
    } else {
      // The Epoxy-style listener is wrapped into a plain View.OnClickListener for the view.
      // Passing null removes the listener.
      this.iconClickListener = new WrappedEpoxyModelClickListener<BusinessIconItemViewModel_, BusinessIconItemView>(iconClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BusinessIconItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BusinessIconItemViewModel_ that = (BusinessIconItemViewModel_) o;
    // Listeners take part in equality only by presence, so models that differ only in which
    // listener instance they carry compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((iconWidthPercent != null) ? !iconWidthPercent.equals(that.iconWidthPercent) : that.iconWidthPercent != null) {
      return false;
    }
    if (updateWidth != that.updateWidth) {
      return false;
    }
    if ((image != null) ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (imageRes != that.imageRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (marginBottomDp != that.marginBottomDp) {
      return false;
    }
    if (marginTopDp != that.marginTopDp) {
      return false;
    }
    if (titleVisible != that.titleVisible) {
      return false;
    }
    if ((text != null) ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return (iconClickListener == null) == (that.iconClickListener == null);
  }

  @Override
  public int hashCode() {
    // Fields are combined with the usual multiplier of 31, in the same order as equals. If only
    // titleVisible differs, the result changes by 961, because two more multiplications by 31
    // follow its term.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (iconWidthPercent != null ? iconWidthPercent.hashCode() : 0);
    result = 31 * result + updateWidth;
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + imageRes;
    result = 31 * result + paddingDp;
    result = 31 * result + marginBottomDp;
    result = 31 * result + marginTopDp;
    result = 31 * result + (titleVisible ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (iconClickListener != null ? 1 : 0);
    return result;
  }

  public BusinessIconItemViewModel_ setIconWidthPercent(@Nullable Float iconWidthPercent) {
    onMutation();
    this.iconWidthPercent = iconWidthPercent;
    return this;
  }

  @Override
  public BusinessIconItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BusinessIconItemViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public BusinessIconItemViewModel_ setImage(String image) {
    // Choosing a string image clears the resource bit and zeroes imageRes, so only one image
    // source is ever flagged.
    this.changedFlags.set(2);
    this.changedFlags.clear(3);
    imageRes = 0;
    // onMutation runs before each field write. Epoxy uses it to reject changes to a model that is
    // already added to a controller.
    onMutation();
    this.image = image;
    return this;
  }

  public BusinessIconItemViewModel_ setMarginBottomDp(int marginBottomDp) {
    this.changedFlags.set(5);
    onMutation();
    this.marginBottomDp = marginBottomDp;
    return this;
  }

  public BusinessIconItemViewModel_ setMarginTopDp(int marginTopDp) {
    this.changedFlags.set(6);
    onMutation();
    this.marginTopDp = marginTopDp;
    return this;
  }

  @Override
  public BusinessIconItemViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BusinessIconItemView object) {
    OnModelVisibilityChangedListener<BusinessIconItemViewModel_, BusinessIconItemView> visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      // The user listener sees the visibility numbers first, then the base class handles them.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BusinessIconItemView object) {
    OnModelVisibilityStateChangedListener<BusinessIconItemViewModel_, BusinessIconItemView> visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      // The user listener is notified before the base class handles the state change.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    // Returns 0 because no layout id exists to serve as this model's view type.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item claims every span, so in a grid of 3 spans it takes a whole row.
    return totalSpanCount;
  }

  public BusinessIconItemViewModel_ setPaddingDp(int paddingDp) {
    this.changedFlags.set(4);
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  public BusinessIconItemViewModel_ setText(@Nullable CharSequence text) {
    onMutation();
    // The value goes into the existing StringAttributeData instance instead of replacing it, so
    // the field is never null after setText.
    this.changedFlags.set(8);
    this.text.setValue(text);
    return this;
  }

  public BusinessIconItemViewModel_ setTitleVisible(boolean titleVisible) {
    this.changedFlags.set(7);
    onMutation();
    this.titleVisible = titleVisible;
    return this;
  }

  public BusinessIconItemViewModel_ setUpdateWidth(int updateWidth) {
    this.changedFlags.set(1);
    onMutation();
    this.updateWidth = updateWidth;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the normal add, Epoxy's debug validation hooks are installed for this model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy saves and restores this view's state when it is recycled.
    return true;
  }

  @Override
  public void unbind(BusinessIconItemView object) {
    super.unbind(object);
    OnModelUnboundListener<BusinessIconItemViewModel_, BusinessIconItemView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing the listener stops a recycled view from firing this model's click handler for
    // another item.
    object.setIconClickListener(null);
  }

  @Override
  public String toString() {
    // Lists every attribute with its type suffix, followed by the base model's description.
    return "BusinessIconItemViewModel_{"
        + "iconWidthPercent_Float=" + iconWidthPercent
        + ", updateWidth_Int=" + updateWidth
        + ", image_String=" + image
        + ", imageRes_Int=" + imageRes
        + ", paddingDp_Int=" + paddingDp
        + ", marginBottomDp_Int=" + marginBottomDp
        + ", marginTopDp_Int=" + marginTopDp
        + ", titleVisible_Boolean=" + titleVisible
        + ", text_StringAttributeData=" + text
        + ", iconClickListener_OnClickListener=" + iconClickListener
        + "}" + super.toString();
  }
}
