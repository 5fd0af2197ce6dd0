/*
 * Holds the settings of one VerticalCarousel row in an Epoxy list and applies them to the view on
 * bind. Each setter calls onMutation before storing. addTo records the state at that point, and
 * the two handle...Bind hooks check that it has not changed. bind applies margins, padding,
 * spacing and background, then hands over the nested models. unbind clears the carousel.
 */
package com.valvozo.life.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.valvozo.business.bean.PaddingDp;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Model for the life VerticalCarousel: its models, item spacing, inner padding (removePadding
 * sets it to none), outer margins from contentPaddingDp and a background resource.
 */
public class VerticalCarouselModel_ extends EpoxyModel<VerticalCarousel> implements GeneratedModel<VerticalCarousel> {
  /**
   * The default is an empty list, so a model with no models set still passes a list to setModels,
   * never null.
   */
  public List<? extends EpoxyModel<?>> models = Collections.emptyList();
  public int itemSpacingPx = 0;
  /**
   * A null value skips the margin call, so a reused view keeps the margins it already had.
   */
  @Nullable
  public PaddingDp contentPaddingDp = null;
  @Nullable
  public Carousel.Padding padding = null;
  /**
   * When removePadding is true it overrides padding: bind passes null whatever padding holds.
   */
  public boolean removePadding = false;
  /**
   * Zero means no background. The guard in bind skips the call, so a reused view keeps its current
   * background.
   */
  public int backgroundResource = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(final VerticalCarousel object) {
    super.bind(object);
    if (contentPaddingDp != null) {
      object.setMarginsFromPaddingDp(contentPaddingDp);
    }
    // Without a padding, Carousel.setPadding(null) leaves none.
    object.setPadding(removePadding ? null : padding);
    object.setItemSpacingPx(itemSpacingPx);
    if (backgroundResource != 0) {
      object.setBackgroundResource(backgroundResource);
    }
    object.setModels(models);
  }

  @Override
  public void bind(final VerticalCarousel object, EpoxyModel previousModel) {
    bind(object);
  }

  @Override
  public void unbind(VerticalCarousel object) {
    super.unbind(object);
    // Clearing on unbind empties the carousel while the row is off screen. The next bind sets the
    // models again from this model's list.
    object.clear();
  }

  @Override
  public VerticalCarousel buildView(ViewGroup parent) {
    VerticalCarousel view = new VerticalCarousel(parent.getContext());
    // Built in code rather than inflated, so getDefaultLayout throws. The carousel is as wide as
    // its parent and as tall as its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VerticalCarousel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VerticalCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, so in a grid it fills a whole line.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public VerticalCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerticalCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public VerticalCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    onMutation();
    // The list is stored as given. If it is changed after the model is added, equals and hashCode
    // change too, and the debug validation reports it.
    this.models = models;
    return this;
  }

  /**
   * The value is in pixels and is passed straight to setItemSpacingPx.
   */
  public VerticalCarouselModel_ itemSpacing(int itemSpacingPx) {
    onMutation();
    this.itemSpacingPx = itemSpacingPx;
    return this;
  }

  public VerticalCarouselModel_ contentPaddingDp(@Nullable PaddingDp contentPaddingDp) {
    onMutation();
    this.contentPaddingDp = contentPaddingDp;
    return this;
  }

  public VerticalCarouselModel_ padding(@Nullable Carousel.Padding padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  public VerticalCarouselModel_ removePadding(boolean removePadding) {
    onMutation();
    this.removePadding = removePadding;
    return this;
  }

  /**
   * This only stores the resource on the model. bind applies it to the view, and only when it is
   * not 0.
   */
  public VerticalCarouselModel_ setBackgroundResource(int backgroundResource) {
    onMutation();
    this.backgroundResource = backgroundResource;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VerticalCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    VerticalCarouselModel_ that = (VerticalCarouselModel_) o;
    // models is compared with List.equals, which checks each child model in order. A change in any
    // child, or in their order, makes the two carousel models differ.
    return itemSpacingPx == that.itemSpacingPx && removePadding == that.removePadding
        && backgroundResource == that.backgroundResource && Objects.equals(contentPaddingDp, that.contentPaddingDp)
        && Objects.equals(padding, that.padding) && Objects.equals(models, that.models);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so models that are equal always share a hash.
    return 31 * super.hashCode() + Objects.hash(itemSpacingPx, removePadding, backgroundResource, contentPaddingDp, padding, models);
  }

  @Override
  public String toString() {
    // Only the models and the spacing are printed, followed by the base model's own text.
    return "VerticalCarouselModel_{" + "models=" + models + ", itemSpacingPx=" + itemSpacingPx + "}" + super.toString();
  }
}
