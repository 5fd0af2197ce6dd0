/*
 * Describes one carousel row for a RecyclerView list and copies its settings onto a
 * BusinessCarousel view. Fluent setters store values in public fields and mark the chosen option
 * in a bit set. Padding, background and visible-count settings each form a group that keeps only
 * the most recently chosen option, and bind applies that option or a fallback value. The
 * two-argument bind, given a previous model of the same class, pushes only the values that differ.
 * addTo requires models to have been set, and unbind hands the view to clear.
 */
package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class BusinessCarouselModel_ extends EpoxyModel<BusinessCarousel>
    implements GeneratedModel<BusinessCarousel> {
  /**
   * Records which attributes were chosen through a setter: 0 to 2 are background drawable, color
   * and resource; 4 and 5 are visible count and prefetch count; 6 to 8 are padding resource, dp
   * and object; 9 is models. bind reads these bits, not the field values, to pick one option per
   * group.
   */
  public final BitSet $set = new BitSet(10);

  public Drawable background_Drawable;

  public int backgroundColor_Int;

  public int backgroundResource_Int;

  public boolean hasFixedSize_Boolean;

  public float numViewsToShowOnScreen_Float;

  public int initialPrefetchItemCount_Int;

  @DimenRes
  public int paddingRes_Int;

  @Dimension(unit = 0)
  public int paddingDp_Int = -1;

  @Nullable
  public Carousel.Padding padding_Padding;

  @NonNull
  public List<? extends EpoxyModel<?>> models_List;

  /**
   * The four listener fields below are compared only by presence in equals and hashCode, so
   * replacing one non-null listener with another does not make two models unequal.
   */
  public OnModelBoundListener<BusinessCarouselModel_, BusinessCarousel> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<BusinessCarouselModel_, BusinessCarousel> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<BusinessCarouselModel_, BusinessCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<BusinessCarouselModel_, BusinessCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public void handlePostBind(final BusinessCarousel object, int index) {
    OnModelBoundListener<BusinessCarouselModel_, BusinessCarousel> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BusinessCarousel object, final int index) {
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
  public void bind(final BusinessCarousel object) {
    super.bind(object);
    if ($set.get(6)) {
      object.setPaddingRes(paddingRes_Int);
    } else if ($set.get(7)) {
      object.setPaddingDp(paddingDp_Int);
    } else if ($set.get(8)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    if ($set.get(0)) {
      object.setBackground(background_Drawable);
    } else if ($set.get(1)) {
      object.setBackgroundColor(backgroundColor_Int);
    } else if ($set.get(2)) {
      object.setBackgroundResource(backgroundResource_Int);
    } else {
      object.setBackground(background_Drawable);
    }
    // Applied on every full bind, with no bit check, so the default false is pushed when nothing
    // else was assigned.
    object.setHasFixedSize(hasFixedSize_Boolean);
    if ($set.get(4)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if ($set.get(5)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  @Override
  public void bind(final BusinessCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BusinessCarouselModel_)) {
      bind(object);
      return;
    }
    BusinessCarouselModel_ that = (BusinessCarouselModel_) previousModel;
    super.bind(object);
    if ($set.get(6)) {
      int paddingResInt = paddingRes_Int;
      if (paddingResInt != that.paddingRes_Int) {
        object.setPaddingRes(paddingResInt);
      }
    } else if ($set.get(7)) {
      int paddingDpInt = paddingDp_Int;
      if (paddingDpInt != that.paddingDp_Int) {
        object.setPaddingDp(paddingDpInt);
      }
    } else if ($set.get(8)) {
      // The padding objects are compared with equals only when the previous model also chose the
      // object option; otherwise the object is applied even if both fields are null.
      if (that.$set.get(8)) {
        if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.$set.get(6)
        || that.$set.get(7)
        || that.$set.get(8)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if ($set.get(0)) {
      // Drawables are compared only by null-ness, so moving from one non-null drawable to another
      // while both models use the drawable option leaves the view unchanged.
      if (!that.$set.get(0)
          || ((background_Drawable == null) != (that.background_Drawable == null))) {
        object.setBackground(background_Drawable);
      }
    } else if ($set.get(1)) {
      int backgroundColorInt = backgroundColor_Int;
      if (backgroundColorInt != that.backgroundColor_Int) {
        object.setBackgroundColor(backgroundColorInt);
      }
    } else if ($set.get(2)) {
      int backgroundResourceInt = backgroundResource_Int;
      if (backgroundResourceInt != that.backgroundResource_Int) {
        object.setBackgroundResource(backgroundResourceInt);
      }
    } else if (that.$set.get(0)
        || that.$set.get(1)
        || that.$set.get(2)) {
      object.setBackground(background_Drawable);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if ($set.get(4)) {
      // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, so both cases are
      // handled the same way as in equals.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if ($set.get(5)) {
      int initialPrefetchItemCountInt = initialPrefetchItemCount_Int;
      if (initialPrefetchItemCountInt != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCountInt);
      }
    } else if (that.$set.get(4)
        || that.$set.get(5)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List.equals compares element by element, so a new list holding equal models does not call
    // setModels again.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public BusinessCarousel buildView(ViewGroup parent) {
    BusinessCarousel view = new BusinessCarousel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public BusinessCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BusinessCarouselModel_ key(@Nullable CharSequence key) {
    // Turns the key into the numeric id through the base class, so two models with equal keys get
    // the same id.
    super.id(key);
    return this;
  }

  /**
   * Choosing a color clears the drawable and resource bits and resets their fields, which keeps
   * the background group to a single option. onMutation runs before the field is written, so the
   * base class can reject a change made after the model was added.
   */
  public BusinessCarouselModel_ backgroundColor(int backgroundColor) {
    $set.set(1);
    $set.clear(0);
    this.background_Drawable = null;
    $set.clear(2);
    backgroundResource_Int = 0;
    onMutation();
    backgroundColor_Int = backgroundColor;
    return this;
  }

  /**
   * A null padding is accepted: bit 8 is still set, so bind calls setPadding(null) instead of the
   * dp fallback.
   */
  public BusinessCarouselModel_ padding(@Nullable Carousel.Padding padding) {
    $set.set(8);
    $set.clear(6);
    paddingRes_Int = 0;
    $set.clear(7);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public BusinessCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    $set.set(9);
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Choosing a visible count drops any prefetch count and resets it to 0, because bind applies
   * only one of the two.
   */
  public BusinessCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    $set.set(4);
    $set.clear(5);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public BusinessCarouselModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!$set.get(9)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public String toString() {
    return "BusinessCarouselModel_{"
        + "background_Drawable=" + background_Drawable
        + ", backgroundColor_Int=" + backgroundColor_Int
        + ", backgroundResource_Int=" + backgroundResource_Int
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}" + super.toString();
  }

  @Override
  public void unbind(BusinessCarousel object) {
    super.unbind(object);
    OnModelUnboundListener<BusinessCarouselModel_, BusinessCarousel> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final BusinessCarousel object) {
    OnModelVisibilityChangedListener<BusinessCarouselModel_, BusinessCarousel> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BusinessCarousel object) {
    OnModelVisibilityStateChangedListener<BusinessCarouselModel_, BusinessCarousel> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BusinessCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BusinessCarouselModel_ that = (BusinessCarouselModel_) o;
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
    if ((background_Drawable == null) != (that.background_Drawable == null)) {
      return false;
    }
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (backgroundResource_Int != that.backgroundResource_Int) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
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
    result = 31 * result + (background_Drawable != null ? 1 : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + backgroundResource_Int;
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // +0.0f adds 0, the same value as the default field; -0.0f and every other value add
    // Float.floatToIntBits, which keeps the hash consistent with the Float.compare check in
    // equals.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }
}
