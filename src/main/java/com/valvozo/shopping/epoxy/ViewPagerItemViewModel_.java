/*
 * Describes one ViewPagerItemView for an Epoxy controller and builds that view in code, not from a
 * layout. Each setter records its attribute in setFlags, calls onMutation and stores the value.
 * The full bind pushes every attribute to the view, and attributes that were never set fall back
 * to the view's no-argument setters. The diffing bind compares against the previous model and
 * calls only the setters whose value or set-state changed. Padding and paddingDp form one
 * either-or group, and so do backgroundColor and backgroundResource. equals and hashCode compare
 * the attributes, but only whether each listener is present.
 */
package com.valvozo.shopping.epoxy;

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
import com.valvozo.business.bean.Padding;
import com.valvozo.business.bean.PaddingDp;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class ViewPagerItemViewModel_ extends EpoxyModel<ViewPagerItemView> implements GeneratedModel<ViewPagerItemView> {
  /**
   * One bit per attribute: 0 viewOrientation, 1 models, 2 indicatorVisible, 3 backgroundColor, 4
   * backgroundResource, 5 padding, 6 paddingDp. A clear bit tells bind to use the view's default
   * setter.
   */
  public final BitSet setFlags = new BitSet(7);

  /**
   * Called from handlePostBind after each bind. equals and hashCode see only whether it is null.
   */
  public OnModelBoundListener<ViewPagerItemViewModel_, ViewPagerItemView> onBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass unbind.
   */
  public OnModelUnboundListener<ViewPagerItemViewModel_, ViewPagerItemView> onUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ViewPagerItemViewModel_, ViewPagerItemView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ViewPagerItemViewModel_, ViewPagerItemView> onVisibilityChangedListener_epoxyGeneratedModel;

  public int viewOrientation;

  public List<? extends EpoxyModel<?>> models;

  public boolean indicatorVisible;

  /**
   * With neither bit 3 nor bit 4 set, bind applies this value, which starts at 0, as the color.
   */
  public int backgroundColor = 0;

  public int backgroundResource = 0;

  public Padding padding;

  public PaddingDp paddingDp;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model, and the debug validation then watches it for later changes,
    // so the required-value check runs on a model that is already added.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // models is the only required attribute. Its setter rejects null, so a set bit 1 always means
    // a non-null list was given.
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for models");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewPagerItemView object,
      final int position) {
    // Throws if any setter ran after addTo, because the bound view would then not match the state
    // the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes only from buildView, so a layout id must never be asked for.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(ViewPagerItemView object) {
    super.bind(object);
    // models is pushed on every full bind, since addTo guarantees it was set.
    object.setModels(models);
    // If both bits were somehow set, padding takes precedence over paddingDp. With neither bit
    // set, the view resets its own padding.
    if (setFlags.get(5)) {
      object.setPadding(padding);
    } else if (setFlags.get(6)) {
      object.setPaddingDp(paddingDp);
    } else  {
      object.setPadding();
    }
    if (setFlags.get(3)) {
      object.setBackgroundColor(backgroundColor);
    } else if (setFlags.get(4)) {
      object.setBackgroundResource(backgroundResource);
    } else  {
      // With neither bit set, the view still gets a color call: the field's value, 0 by default.
      object.setBackgroundColor(backgroundColor);
    }
    if (setFlags.get(2)) {
      object.setIndicatorVisible(indicatorVisible);
    } else  {
      object.setIndicatorVisible();
    }
    if (setFlags.get(0)) {
      object.setViewOrientation(viewOrientation);
    } else  {
      object.setViewOrientation();
    }
  }

  @Override
  public void bind(ViewPagerItemView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so every attribute
    // is pushed.
    if (!(previousModel instanceof ViewPagerItemViewModel_)) {
      bind(object);
      return;
    }
    ViewPagerItemViewModel_ that = (ViewPagerItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality check, so the list is reapplied only when its contents differ.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
    // Example: the previous model used paddingDp (bit 6), and this one uses padding (bit 5).
    // that.setFlags.get(5) is false, so setPadding runs without a value comparison.
    if (setFlags.get(5)) {
      if (that.setFlags.get(5)) {
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
          object.setPadding(padding);
        }
      } else  {
        object.setPadding(padding);
      }
    } else if (setFlags.get(6)) {
      if (that.setFlags.get(6)) {
        if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) {
          object.setPaddingDp(paddingDp);
        }
      } else  {
        object.setPaddingDp(paddingDp);
      }
    } else if (that.setFlags.get(5) || that.setFlags.get(6)) {
      object.setPadding();
    }
    if (setFlags.get(3)) {
      if (backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else if (setFlags.get(4)) {
      if (backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else if (that.setFlags.get(3) || that.setFlags.get(4)) {
      // Background was set before and is now unset, so the field value, normally 0, is reapplied.
      object.setBackgroundColor(backgroundColor);
    }
    // The same pattern holds for the indicator and the orientation: a primitive compare when set,
    // and a reset only if the previous model had set it.
    if (setFlags.get(2)) {
      if (indicatorVisible != that.indicatorVisible) {
        object.setIndicatorVisible(indicatorVisible);
      }
    } else if (that.setFlags.get(2)) {
      object.setIndicatorVisible();
    }
    if (setFlags.get(0)) {
      if (viewOrientation != that.viewOrientation) {
        object.setViewOrientation(viewOrientation);
      }
    } else if (that.setFlags.get(0)) {
      object.setViewOrientation();
    }
  }

  @Override
  public void handlePostBind(final ViewPagerItemView object, int position) {
    // The bound listener runs before the check, so a listener that changes this model triggers the
    // exception below.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // Catches changes made during bind or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewPagerItemView object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ViewPagerItemView object) {
    // The listener is notified before the superclass handling runs.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewPagerItemView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ViewPagerItemView buildView(ViewGroup parent) {
    ViewPagerItemView v = new ViewPagerItemView(parent.getContext());
    // The view spans the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public ViewPagerItemViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check comes before the flag is set, so a rejected call leaves the model unchanged.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    setFlags.set(1);
    // onMutation runs before the field is written, letting Epoxy catch changes to a model already
    // added to a controller.
    onMutation();
    this.models = models;
    return this;
  }

  public ViewPagerItemViewModel_ indicatorVisible(boolean indicatorVisible) {
    setFlags.set(2);
    onMutation();
    this.indicatorVisible = indicatorVisible;
    return this;
  }

  /**
   * Choosing a resource clears the color bit and zeroes the color. This keeps equals and hashCode
   * from seeing a stale color, and bind from preferring it.
   */
  public ViewPagerItemViewModel_ backgroundResource(int backgroundResource) {
    setFlags.set(4);
    setFlags.clear(3);
    backgroundColor = 0;
    onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  /**
   * Same exclusivity for padding: the paddingDp bit wins and padding is nulled, so bind and equals
   * see only one padding form.
   */
  public ViewPagerItemViewModel_ paddingDp(PaddingDp paddingDp) {
    if (paddingDp == null) {
      throw new IllegalArgumentException("paddingDp cannot be null");
    }
    setFlags.set(6);
    setFlags.clear(5);
    padding = null;
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  @Override
  public ViewPagerItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewPagerItemViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewPagerItemViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ViewPagerItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    ViewPagerItemViewModel_ that = (ViewPagerItemViewModel_) o;
    // Listeners are compared by presence only. Swapping one non-null listener for another does not
    // make the models unequal, so Epoxy will not rebind for it.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewOrientation != that.viewOrientation) return false;
    if ((models != null ? !models.equals(that.models) : that.models != null)) return false;
    if (indicatorVisible != that.indicatorVisible) return false;
    if (backgroundColor != that.backgroundColor) return false;
    if (backgroundResource != that.backgroundResource) return false;
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) return false;
    if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the usual multiplier of 31, so equal models always hash
    // alike.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + viewOrientation;
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (indicatorVisible ? 1 : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + backgroundResource;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (paddingDp != null ? paddingDp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewPagerItemViewModel_{" +
        "viewOrientation_Int=" + viewOrientation +
        ", models_List=" + models +
        ", indicatorVisible_Boolean=" + indicatorVisible +
        ", backgroundColor_Int=" + backgroundColor +
        ", backgroundResource_Int=" + backgroundResource +
        ", padding_Padding=" + padding +
        ", paddingDp_PaddingDp=" + paddingDp +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Occupies every span in a grid, so the item always takes a full row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
