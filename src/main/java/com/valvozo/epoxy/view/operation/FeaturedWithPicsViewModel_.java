/*
 * Holds eleven display values and four optional lifecycle listeners for a FeaturedWithPicsView,
 * and applies them to a view it creates in code. Fluent setters call onMutation() and then change
 * a field. Epoxy then drives the model through buildView, handlePreBind, one of the two bind
 * overloads, handlePostBind, and later unbind and the visibility callbacks. Plain strings and the
 * image list go to the view as held, while the five StringAttributeData fields are turned into
 * text with the view's Context at bind time. equals and hashCode cover every display value but
 * only whether each listener is present, and the diffing bind uses the same per-field checks to
 * decide which setters to call.
 */
package com.valvozo.epoxy.view.operation;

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

import java.util.List;

/**
 * Model for a FeaturedWithPicsView built in code. Its public fields hold the values that
 * bind(object) and bind(object, previousModel) push onto the view.
 */
public class FeaturedWithPicsViewModel_ extends EpoxyModel<FeaturedWithPicsView> implements GeneratedModel<FeaturedWithPicsView> {
  /**
   * Optional, and null by default. When set, handlePostBind calls it after each bind with the
   * adapter position. The other three listeners below follow the same pattern.
   */
  public OnModelBoundListener<FeaturedWithPicsViewModel_, FeaturedWithPicsView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind has run and before clearImages.
   */
  public OnModelUnboundListener<FeaturedWithPicsViewModel_, FeaturedWithPicsView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityStateChanged before the base class handles the new state.
   */
  public OnModelVisibilityStateChangedListener<FeaturedWithPicsViewModel_, FeaturedWithPicsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityChanged with the visible percentages and pixel sizes, before the base
   * class sees them.
   */
  public OnModelVisibilityChangedListener<FeaturedWithPicsViewModel_, FeaturedWithPicsView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller first. addWithDebugValidation then runs on the model
    // as it was when added, which is the state that validateStateHasNotChangedSinceAdded later
    // checks against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * No layout resource backs this model. buildView builds the view in code, so getDefaultLayout
   * always throws and must not be relied on.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final FeaturedWithPicsView object) {
    super.bind(object);
    // Each StringAttributeData is turned into a String with the view's own Context at this point.
    // Plain String and List fields are passed as they are.
    object.setShareMoney(shareMoney.toString(object.getContext()));
    object.setBuyPrice(buyPrice);
    object.setPlatform(platform);
    object.setTitle(title.toString(object.getContext()));
    object.setGoodsTitle(goodsTitle.toString(object.getContext()));
    object.setGoodsId(goodsId);
    object.setPrice(price);
    object.setImages(images);
    object.setGoodsDesc(goodsDesc.toString(object.getContext()));
    object.setHeader(header);
    object.setTime(time.toString(object.getContext()));
  }

  // Only properties that differ from the previously bound model are pushed to the view.
  @Override
  public void bind(final FeaturedWithPicsView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every property is set
    // as in bind(object).
    if (!(previousModel instanceof FeaturedWithPicsViewModel_)) {
      bind(object);
      return;
    }
    // The cast is safe here because the instanceof check above has already returned for every
    // other type.
    FeaturedWithPicsViewModel_ that = (FeaturedWithPicsViewModel_) previousModel;
    // Calls super.bind(object) rather than bind(object), so the per-property setters below run only
    // for values that changed.
    super.bind(object);
    // This is a null-safe inequality test. If both values are null, the setter is skipped. If one
    // is null, or the two differ, the setter is called. For example, an equal share-money text on
    // both models leaves the view's current text alone.
    if (shareMoney != null ? !shareMoney.equals(that.shareMoney) : that.shareMoney != null) {
      object.setShareMoney(shareMoney.toString(object.getContext()));
    }
    if (buyPrice != null ? !buyPrice.equals(that.buyPrice) : that.buyPrice != null) {
      object.setBuyPrice(buyPrice);
    }
    if (platform != null ? !platform.equals(that.platform) : that.platform != null) {
      object.setPlatform(platform);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (goodsTitle != null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle != null) {
      object.setGoodsTitle(goodsTitle.toString(object.getContext()));
    }
    if (goodsId != null ? !goodsId.equals(that.goodsId) : that.goodsId != null) {
      object.setGoodsId(goodsId);
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      object.setPrice(price);
    }
    // List.equals compares element by element. A new list holding the same strings in the same
    // order therefore does not re-set the images.
    if (images != null ? !images.equals(that.images) : that.images != null) {
      object.setImages(images);
    }
    if (goodsDesc != null ? !goodsDesc.equals(that.goodsDesc) : that.goodsDesc != null) {
      object.setGoodsDesc(goodsDesc.toString(object.getContext()));
    }
    if (header != null ? !header.equals(that.header) : that.header != null) {
      object.setHeader(header);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      object.setTime(time.toString(object.getContext()));
    }
  }

  @Override
  public FeaturedWithPicsView buildView(ViewGroup parent) {
    // Uses the parent's Context, so the view picks up the parent's theme and resources.
    FeaturedWithPicsView v = new FeaturedWithPicsView(parent.getContext());
    // The view is full width and sized to its content in height. MarginLayoutParams is used so
    // that margins can be applied to it later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeaturedWithPicsViewModel_)) {
      return false;
    }
    // The base class comparison runs before any field here is checked, so models that differ in
    // base state such as id are never equal.
    if (!super.equals(o)) {
      return false;
    }
    FeaturedWithPicsViewModel_ that = (FeaturedWithPicsViewModel_) o;
    // Listeners count only by whether they are present. Two models holding different non-null
    // bound listeners still compare equal, so replacing one listener with another does not make
    // the model count as changed.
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
    // Fields are compared in a different order than in bind. Only the result matters, and the
    // first mismatch returns false.
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (buyPrice != null ? !buyPrice.equals(that.buyPrice) : that.buyPrice != null) {
      return false;
    }
    if (platform != null ? !platform.equals(that.platform) : that.platform != null) {
      return false;
    }
    if (goodsId != null ? !goodsId.equals(that.goodsId) : that.goodsId != null) {
      return false;
    }
    if (images != null ? !images.equals(that.images) : that.images != null) {
      return false;
    }
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (shareMoney != null ? !shareMoney.equals(that.shareMoney) : that.shareMoney != null) {
      return false;
    }
    if (goodsTitle != null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle != null) {
      return false;
    }
    if (goodsDesc != null ? !goodsDesc.equals(that.goodsDesc) : that.goodsDesc != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. For example, take base hash h
    // with only the bound listener set. After these four lines the result is 923521h + 29791, and
    // int overflow simply wraps around.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null field adds 0. A null field and a field whose own hashCode is 0 therefore hash the
    // same, but equals still tells them apart.
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (buyPrice != null ? buyPrice.hashCode() : 0);
    result = 31 * result + (platform != null ? platform.hashCode() : 0);
    result = 31 * result + (goodsId != null ? goodsId.hashCode() : 0);
    result = 31 * result + (images != null ? images.hashCode() : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (shareMoney != null ? shareMoney.hashCode() : 0);
    result = 31 * result + (goodsTitle != null ? goodsTitle.hashCode() : 0);
    result = 31 * result + (goodsDesc != null ? goodsDesc.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each key carries the field's type after the underscore. The base class string is appended
    // after the closing brace.
    return "FeaturedWithPicsViewModel_{" +
        "price_String=" + price +
        ", buyPrice_String=" + buyPrice +
        ", platform_String=" + platform +
        ", goodsId_String=" + goodsId +
        ", images_List=" + images +
        ", header_String=" + header +
        ", title_StringAttributeData=" + title +
        ", shareMoney_StringAttributeData=" + shareMoney +
        ", goodsTitle_StringAttributeData=" + goodsTitle +
        ", goodsDesc_StringAttributeData=" + goodsDesc +
        ", time_StringAttributeData=" + time +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    // Returns a fixed 0 so the view type never has to be worked out from the layout resource.
    // getDefaultLayout would throw if it were reached.
    return 0;
  }

  /**
   * Order matters: the bound listener runs first, then validateStateHasNotChangedSinceAdded with the
   * position, and onBindHook on the view runs last.
   */
  @Override
  public void handlePostBind(final FeaturedWithPicsView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.onBindHook();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FeaturedWithPicsView object, final int position) {
    // Runs before binding, so a setter called after addTo but before the bind fails with this
    // message instead of being shown silently.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FeaturedWithPicsViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Overridden only to narrow the return type, so the call can be chained with the setters of
    // this class.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Defaults to null and reaches the view unchanged, including when it is null.
   */
  public String price = null;

  /**
   * Like every setter here, onMutation() is called before the field changes.
   */
  public FeaturedWithPicsViewModel_ setPrice(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public String buyPrice = null;

  public FeaturedWithPicsViewModel_ setBuyPrice(String buyPrice) {
    onMutation();
    this.buyPrice = buyPrice;
    return this;
  }

  public String platform = null;

  public FeaturedWithPicsViewModel_ setPlatform(String platform) {
    onMutation();
    this.platform = platform;
    return this;
  }

  public String goodsId = null;

  public FeaturedWithPicsViewModel_ setGoodsId(String goodsId) {
    onMutation();
    this.goodsId = goodsId;
    return this;
  }

  /**
   * setImages stores the caller's list object itself. Changes the caller later makes to that list
   * show up in equals, hashCode and the next bind.
   */
  public List<String> images = null;

  public FeaturedWithPicsViewModel_ setImages(List<String> images) {
    onMutation();
    this.images = images;
    return this;
  }

  public String header = null;

  public FeaturedWithPicsViewModel_ setHeader(String header) {
    onMutation();
    this.header = header;
    return this;
  }

  /**
   * Starts as a non-null holder, so bind(object) and bind(object, previousModel) can call
   * toString(Context) on it without a null check while the field is not reassigned. setTitle
   * updates this same instance through setValue.
   */
  public StringAttributeData title = new StringAttributeData(null);

  /**
   * A null title is accepted and stored inside the holder. The title field itself stays non-null.
   */
  public FeaturedWithPicsViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  public StringAttributeData shareMoney = new StringAttributeData(null);

  public FeaturedWithPicsViewModel_ setShareMoney(@Nullable CharSequence shareMoney) {
    onMutation();
    this.shareMoney.setValue(shareMoney);
    return this;
  }

  public StringAttributeData goodsTitle = new StringAttributeData(null);

  public FeaturedWithPicsViewModel_ setGoodsTitle(@Nullable CharSequence goodsTitle) {
    onMutation();
    this.goodsTitle.setValue(goodsTitle);
    return this;
  }

  public StringAttributeData goodsDesc = new StringAttributeData(null);

  public FeaturedWithPicsViewModel_ setGoodsDesc(@Nullable CharSequence goodsDesc) {
    onMutation();
    this.goodsDesc.setValue(goodsDesc);
    return this;
  }

  public StringAttributeData time = new StringAttributeData(null);

  public FeaturedWithPicsViewModel_ setTime(@Nullable CharSequence time) {
    onMutation();
    this.time.setValue(time);
    return this;
  }

  /**
   * super.unbind runs first, then the unbound listener. The listener still sees the view before
   * clearImages runs.
   */
  @Override
  public void unbind(FeaturedWithPicsView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clearImages();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, a totalSpanCount of 3 returns 3 for every position
    // and item count.
    return totalSpanCount;
  }

  @Override
  public FeaturedWithPicsViewModel_ id(long id) {
    // Delegates to the base class and returns this with the concrete type for chaining.
    super.id(id);
    return this;
  }

  public FeaturedWithPicsViewModel_ id(@Nullable Number... ids) {
    // Hands all the given numbers to the base class, which derives one id from them. The same
    // numbers in the same order give the same id.
    super.id(ids);
    return this;
  }

  /**
   * The listener is notified before super.onVisibilityChanged is called.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FeaturedWithPicsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The state listener is notified before super.onVisibilityStateChanged is called.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final FeaturedWithPicsView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
