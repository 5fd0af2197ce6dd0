/*
 * An Epoxy model that creates a VerticalCarousel in code and pushes its stored attribute values
 * onto that view when bound. Each builder-style setter records a bit in changedFields, and both
 * bind overloads read those bits to pick one option from each exclusive group: padding, margin,
 * background, scrolling, and view count versus prefetch count. The overload that takes a previous
 * model only calls a view setter when a value differs or the chosen option in a group changed.
 * addTo requires a models list. The pre-bind and post-bind hooks check that the model was not
 * changed after being added to a controller.
 */
package com.valvozo.epoxy.view.freeOrder;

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
import com.valvozo.epoxy.Padding;
import com.valvozo.epoxy.PaddingDp;

import java.util.BitSet;
import java.util.List;

public class VerticalCarouselModel_ extends EpoxyModel<VerticalCarousel> implements GeneratedModel<VerticalCarousel> {
  public OnModelBoundListener<VerticalCarouselModel_, VerticalCarousel> boundListener;
  public OnModelUnboundListener<VerticalCarouselModel_, VerticalCarousel> unboundListener;
  public OnModelVisibilityStateChangedListener<VerticalCarouselModel_, VerticalCarousel> visibilityStateListener;
  public OnModelVisibilityChangedListener<VerticalCarouselModel_, VerticalCarousel> visibilityListener;
  /**
   * Bits read in this file: 0 scrollable, 1 background, 3 backgroundColor, 4 backgroundResource, 5
   * margin, 6 marginPaddingDp, 7 marginPadding, 9 numViewsToShowOnScreen, 10
   * initialPrefetchItemCount, 11 paddingRes, 12 paddingDp, 13 padding, 14 models.
   */
  public final BitSet changedFields = new BitSet(15);
  public boolean scrollable;
  public Drawable background = null;
  public int itemSpacingPx = 0;
  public int backgroundColor = 0;
  public int backgroundResource = 0;
  public int margin = 0;
  public PaddingDp marginPaddingDp;
  public Padding marginPadding;
  public boolean hasFixedSize = false;
  public float numViewsToShowOnScreen = 0.0f;
  public int initialPrefetchItemCount = 0;
  @DimenRes
  public int paddingRes = 0;
  @Dimension(unit = Dimension.DP)
  public int paddingDp = -1;
  @Nullable
  public Carousel.Padding padding = null;
  @NonNull
  public List<? extends EpoxyModel<?>> models;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation runs after the model is added, and then the models check runs, so
    // models(...) must be called before the model reaches the controller or addTo throws.
    addWithDebugValidation(controller);
    if (!changedFields.get(14)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }


  @Override
  public void bind(final VerticalCarousel object) {
    super.bind(object);
    // Padding priority is paddingRes (bit 11), then paddingDp (12), then padding (13), and
    // otherwise the default paddingDp. For example, if only padding(...) was called, bits 11 and
    // 12 are clear and setPadding receives that value.
    if (changedFields.get(11)) {
      object.setPaddingRes(paddingRes);
    } else if (changedFields.get(12)) {
      object.setPaddingDp(paddingDp);
    } else {
      if (changedFields.get(13)) {
        object.setPadding(padding);
      } else {
        object.setPaddingDp(paddingDp);
      }
    }
    // Margin uses the same priority pattern: int margin, then the dp-based value, then the Padding
    // value, falling back to the int margin (0 by default).
    if (changedFields.get(5)) {
      object.setMargin(margin);
    } else if (changedFields.get(6)) {
      object.setMarginDp(marginPaddingDp);
    } else {
      if (changedFields.get(7)) {
        object.setMarginPadding(marginPadding);
      } else {
        object.setMargin(margin);
      }
    }
    // Bit 1 selects the drawable, bit 3 the color and bit 4 the resource. With none set,
    // setBackground receives the default null.
    if (changedFields.get(1)) {
      object.setBackground(background);
    } else if (changedFields.get(3)) {
      object.setBackgroundColor(backgroundColor);
    } else {
      if (changedFields.get(4)) {
        object.setBackgroundResource(backgroundResource);
      } else {
        object.setBackground(background);
      }
    }
    // hasFixedSize and itemSpacingPx have no option bits and are applied on every full bind.
    object.setHasFixedSize(hasFixedSize);
    if (changedFields.get(0)) {
      object.setScrollable(scrollable);
    } else {
      // The no-argument setter is used when scrollable was never set explicitly.
      object.setScrollable();
    }
    // The view count takes precedence over the prefetch count. If neither was set, the default
    // 0.0f view count is applied.
    if (changedFields.get(9)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (changedFields.get(10)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setItemSpacingPx(itemSpacingPx);
    object.setModels(models);
  }

  @Override
  public void bind(final VerticalCarousel object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every attribute is
    // applied.
    if (!(previousModel instanceof VerticalCarouselModel_)) {
      bind(object);
      return;
    }
    VerticalCarouselModel_ that = (VerticalCarouselModel_) previousModel;
    super.bind(object);
    if (changedFields.get(11)) {
      if (paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    } else if (changedFields.get(12)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    } else {
      if (changedFields.get(13)) {
        if (that.changedFields.get(13)) {
          if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            object.setPadding(padding);
          }
        } else {
          object.setPadding(padding);
        }
      } else {
        // When this model uses the default padding, the view only needs resetting if the previous
        // model had chosen some explicit padding option. Otherwise the view already holds the
        // default.
        if (that.changedFields.get(11) || that.changedFields.get(12) || that.changedFields.get(13)) {
          object.setPaddingDp(paddingDp);
        }
      }
    }
    if (changedFields.get(5)) {
      if (margin != that.margin) {
        object.setMargin(margin);
      }
    } else if (changedFields.get(6)) {
      // If the previous model used a different margin option, its value is not comparable, so the
      // dp margin is applied unconditionally.
      if (that.changedFields.get(6)) {
        if (marginPaddingDp != null ? !marginPaddingDp.equals(that.marginPaddingDp) : that.marginPaddingDp != null) {
          object.setMarginDp(marginPaddingDp);
        }
      } else {
        object.setMarginDp(marginPaddingDp);
      }
    } else {
      if (changedFields.get(7)) {
        if (that.changedFields.get(7)) {
          if (marginPadding != null ? !marginPadding.equals(that.marginPadding) : that.marginPadding != null) {
            object.setMarginPadding(marginPadding);
          }
        } else {
          object.setMarginPadding(marginPadding);
        }
      } else {
        if (that.changedFields.get(5) || that.changedFields.get(6) || that.changedFields.get(7)) {
          object.setMargin(margin);
        }
      }
    }
    if (changedFields.get(1)) {
      // Drawables are diffed only by presence. A changed non-null drawable is reapplied only when
      // the previous model did not use the drawable option.
      if (!that.changedFields.get(1) || (background == null) != (that.background == null)) {
        object.setBackground(background);
      }
    } else if (changedFields.get(3)) {
      if (backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else {
      if (changedFields.get(4)) {
        if (backgroundResource != that.backgroundResource) {
          object.setBackgroundResource(backgroundResource);
        }
      } else {
        if (that.changedFields.get(1) || that.changedFields.get(3) || that.changedFields.get(4)) {
          object.setBackground(background);
        }
      }
    }
    // A plain value comparison is enough for fields that have no option bits.
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    if (changedFields.get(0)) {
      if (scrollable != that.scrollable) {
        object.setScrollable(scrollable);
      }
    } else {
      // The no-argument scrollable setter is re-run only when the previous model had set an
      // explicit value.
      if (that.changedFields.get(0)) {
        object.setScrollable();
      }
    }
    if (changedFields.get(9)) {
      // Float.compare matches the comparison in equals, so NaN equals NaN, while 0.0f and -0.0f
      // count as different.
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (changedFields.get(10)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else {
      if (that.changedFields.get(9) || that.changedFields.get(10)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    }
    if (itemSpacingPx != that.itemSpacingPx) {
      object.setItemSpacingPx(itemSpacingPx);
    }
    // The list is compared with List.equals, so a new list whose elements are equal does not
    // trigger setModels.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public VerticalCarousel buildView(ViewGroup parent) {
    VerticalCarousel v = new VerticalCarousel(parent.getContext());
    // The carousel fills the parent's width and sizes its height to its content.
    // MarginLayoutParams is used so that margins can be applied to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views for this model come from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the carousel occupy a whole row in a grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void unbind(VerticalCarousel object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // The unbound listener runs before clear, so it still sees the view in its bound state.
    object.clear();
  }

  @Override
  public void handlePostBind(final VerticalCarousel object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The bound listener runs before the check, so a listener that mutates this model makes the
    // validation fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final VerticalCarousel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  public VerticalCarouselModel_ paddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
    // Setting paddingDp clears the other two padding options and resets their values, so exactly
    // one padding bit stays set. onMutation runs before the write, which lets Epoxy reject changes
    // to a model that has already been added.
    changedFields.set(12);
    changedFields.clear(11);
    paddingRes = 0;
    changedFields.clear(13);
    padding = null;
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  public VerticalCarouselModel_ backgroundColor(int backgroundColor) {
    // Selecting a color clears the drawable and resource options and resets them to null and 0.
    // equals and hashCode then ignore stale values from an earlier choice.
    changedFields.set(3);
    changedFields.clear(1);
    this.background = null;
    changedFields.clear(4);
    this.backgroundResource = 0;
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public VerticalCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // A null list is rejected here rather than at bind time. Bit 14 also satisfies the requirement
    // checked in addTo.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    changedFields.set(14);
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final VerticalCarousel object) {
    if (visibilityListener != null) {
      // The visibility listener is notified before the base class handles the change.
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final VerticalCarousel object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public VerticalCarouselModel_ id(@Nullable CharSequence key) {
    // These overrides only narrow the return type so that chained builder calls keep this model's
    // type.
    super.id(key);
    return this;
  }

  @Override
  public VerticalCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerticalCarouselModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * A String representation that includes all of the fields in this model.
   */
  @NonNull
  @Override
  public String toString() {
    return "VerticalCarouselModel_{" +
        "scrollable_Boolean=" + scrollable +
        ", background_Drawable=" + background +
        ", itemSpacingPx_Int=" + itemSpacingPx +
        ", backgroundColor_Int=" + backgroundColor +
        ", backgroundResource_Int=" + backgroundResource +
        ", updateMargin_Int=" + margin +
        ", updateMargin_PaddingDp=" + marginPaddingDp +
        ", updateMargin_Padding=" + marginPadding +
        ", hasFixedSize_Boolean=" + hasFixedSize +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
        ", paddingRes_Int=" + paddingRes +
        ", paddingDp_Int=" + paddingDp +
        ", padding_Padding=" + padding +
        ", models_List=" + models +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VerticalCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VerticalCarouselModel_ that = (VerticalCarouselModel_) o;
    // Listeners are compared only by presence, because two lambdas with the same behaviour are
    // usually not equal objects.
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
    if (scrollable != that.scrollable) {
      return false;
    }
    // Drawables are only compared by presence
    if ((background == null) != (that.background == null)) {
      return false;
    }
    if (itemSpacingPx != that.itemSpacingPx) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    if (margin != that.margin) {
      return false;
    }
    if (marginPaddingDp != null ? !marginPaddingDp.equals(that.marginPaddingDp) : that.marginPaddingDp != null) {
      return false;
    }
    if (marginPadding != null ? !marginPadding.equals(that.marginPadding) : that.marginPadding != null) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare is used instead of == so that this check agrees with the comparison in the
    // diffing bind and with hashCode.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes only 1 or 0, matching the presence-only comparison in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (scrollable ? 1 : 0);
    result = 31 * result + (background != null ? 1 : 0);
    result = 31 * result + itemSpacingPx;
    result = 31 * result + backgroundColor;
    result = 31 * result + backgroundResource;
    result = 31 * result + margin;
    result = 31 * result + (marginPaddingDp != null ? marginPaddingDp.hashCode() : 0);
    result = 31 * result + (marginPadding != null ? marginPadding.hashCode() : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // Zero contributes 0. Any other value contributes its raw bits, for example 1.5f adds
    // 0x3FC00000. A value of -0.0f has nonzero bits, which fits equals treating it as different
    // from 0.0f.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }
}
