/*
 * Describes one list item for an Epoxy-driven RecyclerView, built in code as a
 * FeaturedWithPic2View rather than inflated from a layout. Callers fill it through chained
 * setters, each of which calls onMutation before storing a value. The controller then adds it with
 * debug validation. On binding, the model copies its eleven values onto the view, either all of
 * them or only those that differ from the previously bound model. equals and hashCode compare
 * those same values, plus whether each listener is set, so Epoxy can tell which items changed
 * between builds.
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

public class FeaturedWithPic2ViewModel_ extends EpoxyModel<FeaturedWithPic2View>
    implements GeneratedModel<FeaturedWithPic2View> {
  /**
   * The four listener slots are optional; each callback below fires only when its slot is
   * non-null, and equality looks only at whether a slot is filled.
   */
  public OnModelBoundListener<FeaturedWithPic2ViewModel_, FeaturedWithPic2View> onModelBoundListener;
  public OnModelUnboundListener<FeaturedWithPic2ViewModel_, FeaturedWithPic2View> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<FeaturedWithPic2ViewModel_, FeaturedWithPic2View> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<FeaturedWithPic2ViewModel_, FeaturedWithPic2View> visibilityChangedListener;
  public String price;

  public String buyPrice;

  public String platform;

  public String goodsId;

  public List<String> images;

  public String header;

  /**
   * Text fields are held as StringAttributeData so they are turned into a string only at bind
   * time, using the view's context; they start with a null value rather than a null holder.
   */
  public StringAttributeData title = new StringAttributeData(null);

  public StringAttributeData shareMoney = new StringAttributeData(null);

  public StringAttributeData goodsTitle = new StringAttributeData(null);

  public StringAttributeData goodsDesc = new StringAttributeData(null);

  public StringAttributeData time = new StringAttributeData(null);


  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs first, then the debug-validation registration, which gives the
    // pre- and post-bind checks a state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  public FeaturedWithPic2ViewModel_ setPrice(String price) {
    // Every setter calls onMutation before writing, so the base model can react to a change made
    // after the model was handed to a controller.
    onMutation();
    this.price = price;
    return this;
  }

  public FeaturedWithPic2ViewModel_ setBuyPrice(String buyPrice) {
    onMutation();
    this.buyPrice = buyPrice;
    return this;
  }

  public FeaturedWithPic2ViewModel_ setPlatform(String platform) {
    onMutation();
    this.platform = platform;
    return this;
  }

  public FeaturedWithPic2ViewModel_ setGoodsId(String goodsId) {
    onMutation();
    this.goodsId = goodsId;
    return this;
  }

  public FeaturedWithPic2ViewModel_ setImages(List<String> images) {
    onMutation();
    this.images = images;
    return this;
  }

  public FeaturedWithPic2ViewModel_ setHeader(String header) {
    onMutation();
    this.header = header;
    return this;
  }

  /**
   * Text setters write into the existing holder instead of replacing it, so the field itself stays
   * non-null.
   */
  public FeaturedWithPic2ViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  public FeaturedWithPic2ViewModel_ setShareMoney(@Nullable CharSequence shareMoney) {
    onMutation();
    this.shareMoney.setValue(shareMoney);
    return this;
  }

  public FeaturedWithPic2ViewModel_ setGoodsTitle(@Nullable CharSequence goodsTitle) {
    onMutation();
    this.goodsTitle.setValue(goodsTitle);
    return this;
  }

  public FeaturedWithPic2ViewModel_ setGoodsDesc(@Nullable CharSequence goodsDesc) {
    onMutation();
    this.goodsDesc.setValue(goodsDesc);
    return this;
  }

  public FeaturedWithPic2ViewModel_ setTime(@Nullable CharSequence time) {
    onMutation();
    this.time.setValue(time);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout id exists for this model; buildView creates the view in code, so asking for a
    // layout is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
      public void handlePreBind(final EpoxyViewHolder holder, final FeaturedWithPic2View object,
      final int position) {
    // Runs before bind: if a setter was called after addTo, the validation fails with this message
    // and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
      public void handlePostBind(final FeaturedWithPic2View object, int position) {
    // The listener runs before the check below, so a listener that alters the model is caught by
    // the same validation.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's hook runs last, after every value from bind has been applied.
    object.onBindHook();
  }

  @Override
  public void bind(final FeaturedWithPic2View object) {
    super.bind(object);
    // Each text holder is resolved with the view's context just before being handed to the view;
    // plain fields are passed through unchanged.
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

  @Override
  public void bind(final FeaturedWithPic2View object, EpoxyModel previousModel) {
    // With no comparable previous model, for example the first bind or a model of another type,
    // every field is pushed by the full bind.
    if (!(previousModel instanceof FeaturedWithPic2ViewModel_)) {
      bind(object);
      return;
    }
    FeaturedWithPic2ViewModel_ that = (FeaturedWithPic2ViewModel_) previousModel;
    super.bind(object);
    // Each setter below runs only for a field whose value changed. For example, if only price went
    // from "10" to "12", setPrice is the single view call, and the views for images and text are
    // left untouched.
    if ((shareMoney != null ? !shareMoney.equals(that.shareMoney) : that.shareMoney != null)) {
      object.setShareMoney(shareMoney.toString(object.getContext()));
    }
    if ((buyPrice != null ? !buyPrice.equals(that.buyPrice) : that.buyPrice != null)) {
      object.setBuyPrice(buyPrice);
    }
    if ((platform != null ? !platform.equals(that.platform) : that.platform != null)) {
      object.setPlatform(platform);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    if ((goodsTitle != null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle != null)) {
      object.setGoodsTitle(goodsTitle.toString(object.getContext()));
    }
    if ((goodsId != null ? !goodsId.equals(that.goodsId) : that.goodsId != null)) {
      object.setGoodsId(goodsId);
    }
    if ((price != null ? !price.equals(that.price) : that.price != null)) {
      object.setPrice(price);
    }
    // List equality compares the elements in order, so a new list holding the same URLs in the
    // same order does not trigger setImages.
    if ((images != null ? !images.equals(that.images) : that.images != null)) {
      object.setImages(images);
    }
    if ((goodsDesc != null ? !goodsDesc.equals(that.goodsDesc) : that.goodsDesc != null)) {
      object.setGoodsDesc(goodsDesc.toString(object.getContext()));
    }
    if ((header != null ? !header.equals(that.header) : that.header != null)) {
      object.setHeader(header);
    }
    if ((time != null ? !time.equals(that.time) : that.time != null)) {
      object.setTime(time.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(FeaturedWithPic2View object) {
    super.unbind(object);
    // The unbound listener sees the view before its images are cleared; clearImages then runs on
    // every unbind, whether or not a listener is set.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.clearImages();
  }

  @Override
  public FeaturedWithPic2ViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full row. With a three-column grid it takes all three spans at any
    // position.
    return totalSpanCount;
  }

  @Override
  public FeaturedWithPic2ViewModel_ id(long id) {
    // Overridden only to return this type, so id calls stay chainable with the setters.
    super.id(id);
    return this;
  }

  public FeaturedWithPic2ViewModel_ setIds(@Nullable Number... ids) {
    // Passes the numbers to the base id overload that accepts several values and returns this
    // model for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // Lists every bound value, then appends the base model's own description.
    return "FeaturedWithPic2ViewModel_{" +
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
  public FeaturedWithPic2View buildView(ViewGroup parent) {
    FeaturedWithPic2View view = new FeaturedWithPic2View(parent.getContext());
    // The view fills the parent's width and sizes its height to its content; margin layout params
    // let margins be applied later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // An instanceof check already rejects null; the base comparison then runs before any field is
    // read.
    if (o == null || !(o instanceof FeaturedWithPic2ViewModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedWithPic2ViewModel_ that = (FeaturedWithPic2ViewModel_) o;
    // Listeners count only by presence: replacing one non-null listener with another keeps models
    // equal, so that alone causes no rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (price != null ? !price.equals(that.price) : that.price != null) return false;
    if (buyPrice != null ? !buyPrice.equals(that.buyPrice) : that.buyPrice != null) return false;
    if (platform != null ? !platform.equals(that.platform) : that.platform != null) return false;
    if (goodsId != null ? !goodsId.equals(that.goodsId) : that.goodsId != null) return false;
    if (images != null ? !images.equals(that.images) : that.images != null) return false;
    if (header != null ? !header.equals(that.header) : that.header != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (shareMoney != null ? !shareMoney.equals(that.shareMoney) : that.shareMoney != null) return false;
    if (goodsTitle != null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle != null) return false;
    if (goodsDesc != null ? !goodsDesc.equals(that.goodsDesc) : that.goodsDesc != null) return false;
    if (time != null ? !time.equals(that.time) : that.time != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, and each value adds its own hash.
    // For example, a set bound listener changes that step from 31*result to 31*result+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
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
      public void onVisibilityStateChanged(int visibilityState,
      final FeaturedWithPic2View object) {
    // The model's own listener is told first, then the base model gets the same visibility state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
      public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FeaturedWithPic2View object) {
    // Forwards the visible percentages and pixel sizes unchanged to the listener, if any, before
    // the base model handles them.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
