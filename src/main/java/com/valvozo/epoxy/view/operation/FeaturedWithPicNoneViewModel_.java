/*
 * Describes one full-width list item for a FeaturedWithPicNoneView in an Epoxy-driven list: eleven
 * display attributes are set through chaining setters, then the model is added to a controller
 * with addTo. When a row is shown, buildView creates the view in code, handlePreBind checks the
 * state, bind copies the attributes onto the view, and handlePostBind tells the bound listener and
 * calls the view's onBindHook. The equals and hashCode methods cover every attribute plus whether
 * each of the four listeners is set. The two bind methods read the same attributes, so a new
 * attribute has to be added to bind, the diffing bind, equals, hashCode and toString together.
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
 * Model for {@link FeaturedWithPicNoneView}.
 */
public class FeaturedWithPicNoneViewModel_ extends EpoxyModel<FeaturedWithPicNoneView> implements GeneratedModel<FeaturedWithPicNoneView> {
  /**
   * Called from handlePostBind with the model, view and adapter position; equals and hashCode look
   * only at whether it is null, never at which listener it is.
   */
  public OnModelBoundListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base unbind has run; only its presence counts toward equality.
   */
  public OnModelUnboundListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Hears each visibility state change before the base class does; only null versus set affects
   * equals and hashCode.
   */
  public OnModelVisibilityStateChangedListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the percentages and pixel sizes from onVisibilityChanged, again before the base
   * class.
   */
  public OnModelVisibilityChangedListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each setter calls onMutation() before writing and returns this so calls chain. Writing the
   * public fields directly skips that call.
   */
  public FeaturedWithPicNoneViewModel_ price(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  /**
   * A plain String sent to the view unchanged, with no Context lookup, unlike the
   * StringAttributeData fields further down.
   */
  public String price = null;

  public FeaturedWithPicNoneViewModel_ buyPrice(String buyPrice) {
    onMutation();
    this.buyPrice = buyPrice;
    return this;
  }

  public String buyPrice = null;

  public FeaturedWithPicNoneViewModel_ platform(String platform) {
    onMutation();
    this.platform = platform;
    return this;
  }

  public String platform = null;

  public FeaturedWithPicNoneViewModel_ goodsId(String goodsId) {
    onMutation();
    this.goodsId = goodsId;
    return this;
  }

  public String goodsId = null;

  public FeaturedWithPicNoneViewModel_ images(List<String> images) {
    onMutation();
    this.images = images;
    return this;
  }

  /**
   * The list reference is stored exactly as passed, with no copy. Comparison uses List.equals, so
   * a new list with the same elements in the same order counts as unchanged.
   */
  public List<String> images = null;

  public FeaturedWithPicNoneViewModel_ header(String header) {
    onMutation();
    this.header = header;
    return this;
  }

  public String header = null;

  public FeaturedWithPicNoneViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    // setValue keeps the passed CharSequence, including null, inside the existing
    // StringAttributeData object. It does not replace the field.
    this.title.setValue(title);
    return this;
  }

  /**
   * The StringAttributeData fields start non-null, so their null branches in
   * bind(object, previousModel), equals and hashCode are taken only if the public field is
   * reassigned to null.
   */
  public StringAttributeData title = new StringAttributeData(null);

  public FeaturedWithPicNoneViewModel_ shareMoney(@Nullable CharSequence shareMoney) {
    onMutation();
    this.shareMoney.setValue(shareMoney);
    return this;
  }

  public StringAttributeData shareMoney = new StringAttributeData(null);

  public FeaturedWithPicNoneViewModel_ goodsTitle(@Nullable CharSequence goodsTitle) {
    onMutation();
    this.goodsTitle.setValue(goodsTitle);
    return this;
  }

  public StringAttributeData goodsTitle = new StringAttributeData(null);

  public FeaturedWithPicNoneViewModel_ goodsDesc(@Nullable CharSequence goodsDesc) {
    onMutation();
    this.goodsDesc.setValue(goodsDesc);
    return this;
  }

  public StringAttributeData goodsDesc = new StringAttributeData(null);

  public FeaturedWithPicNoneViewModel_ time(@Nullable CharSequence time) {
    onMutation();
    this.time.setValue(time);
    return this;
  }

  public StringAttributeData time = new StringAttributeData(null);

  /**
   * super.addTo runs before addWithDebugValidation. Keep that order.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This view is built in code by buildView, so this model has no layout resource. Any call here
   * throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final FeaturedWithPicNoneView object) {
    super.bind(object);
    // Each StringAttributeData is turned into a String through the view's Context, while the plain
    // fields go over as they are. All eleven setters run here, in an order different from the
    // field order.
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

  /**
   * Reuses the previous bind when possible. If the previous model is another type, nothing on the
   * view can be trusted, so every attribute is pushed through bind(object). Otherwise only
   * super.bind(object) runs, and each attribute is set only when it differs from the previous
   * model's value. Unchanged attributes are assumed to still be on the view from the earlier bind.
   */
  @SuppressWarnings({ "EqualsReplaceableByObjectsCall" })
  @Override
  public void bind(final FeaturedWithPicNoneView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeaturedWithPicNoneViewModel_)) {
      bind(object);
      return;
    }
    // The cast is safe because of the instanceof check above. From here on only changed attributes
    // reach the view: if the previous price was null and the new one is "5", setPrice("5") runs;
    // if both titles hold "A", setTitle is skipped.
    FeaturedWithPicNoneViewModel_ that = (FeaturedWithPicNoneViewModel_) previousModel;
    super.bind(object);
    if ((shareMoney!= null ? !shareMoney.equals(that.shareMoney) : that.shareMoney  != null)) {
      object.setShareMoney(shareMoney.toString(object.getContext()));
    }
    if ((buyPrice!= null ? !buyPrice.equals(that.buyPrice) : that.buyPrice  != null)) {
      object.setBuyPrice(buyPrice);
    }
    if ((platform!= null ? !platform.equals(that.platform) : that.platform  != null)) {
      object.setPlatform(platform);
    }
    if ((title!= null ? !title.equals(that.title) : that.title  != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    if ((goodsTitle!= null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle  != null)) {
      object.setGoodsTitle(goodsTitle.toString(object.getContext()));
    }
    if ((goodsId!= null ? !goodsId.equals(that.goodsId) : that.goodsId  != null)) {
      object.setGoodsId(goodsId);
    }
    if ((price!= null ? !price.equals(that.price) : that.price  != null)) {
      object.setPrice(price);
    }
    // A freshly built list equal to the previous one skips setImages, so the view keeps whatever
    // list it received on the earlier bind.
    if ((images!= null ? !images.equals(that.images) : that.images  != null)) {
      object.setImages(images);
    }
    if ((goodsDesc!= null ? !goodsDesc.equals(that.goodsDesc) : that.goodsDesc  != null)) {
      object.setGoodsDesc(goodsDesc.toString(object.getContext()));
    }
    if ((header!= null ? !header.equals(that.header) : that.header  != null)) {
      object.setHeader(header);
    }
    if ((time!= null ? !time.equals(that.time) : that.time  != null)) {
      object.setTime(time.toString(object.getContext()));
    }
  }

  @Override
  public FeaturedWithPicNoneView buildView(ViewGroup parent) {
    // The view uses the parent's Context. It is given MarginLayoutParams filling the parent's
    // width and wrapping its content height.
    FeaturedWithPicNoneView view = new FeaturedWithPicNoneView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a three-column grid this item takes all 3 columns
    // and sits on a row of its own.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Every instance reports the same fixed view type of 0, whatever its attributes are.
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FeaturedWithPicNoneView object, int position) {
    // Runs before bind. It fails with this message if the model was mutated after addTo recorded
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the validateStateHasNotChangedSinceAdded check, and onBindHook
   * runs last, after both.
   */
  @Override
  public void handlePostBind(final FeaturedWithPicNoneView object, int position) {
    OnModelBoundListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the listener and the state check, so it sees every attribute already set by the
    // bind above.
    object.onBindHook();
  }

  /**
   * super.unbind runs before the unbound listener is told.
   */
  @Override
  public void unbind(FeaturedWithPicNoneView object) {
    super.unbind(object);
    OnModelUnboundListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener hears the new state before super.onVisibilityStateChanged handles it.
   * onVisibilityChanged keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FeaturedWithPicNoneView object) {
    OnModelVisibilityStateChangedListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, FeaturedWithPicNoneView object) {
    OnModelVisibilityChangedListener<FeaturedWithPicNoneViewModel_, FeaturedWithPicNoneView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FeaturedWithPicNoneViewModel_ id(long id) {
    // Overridden only to return this model's type, so calls can chain into the attribute setters.
    super.id(id);
    return this;
  }

  public FeaturedWithPicNoneViewModel_ ids(@Nullable Number... ids) {
    // Passes the numbers straight to the base id handling; the annotation allows null entries.
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedWithPicNoneViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Stores the callback through the base class and returns this for chaining; the callback is
    // nullable.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // Each attribute is labelled with its name and type, and the base class's description is
    // appended after the closing brace.
    return "FeaturedWithPicNoneViewModel_{"
        + "price_String=" + price
        + ", buyPrice_String=" + buyPrice
        + ", platform_String=" + platform
        + ", goodsId_String=" + goodsId
        + ", images_List=" + images
        + ", header_String=" + header
        + ", title_StringAttributeData=" + title
        + ", shareMoney_StringAttributeData=" + shareMoney
        + ", goodsTitle_StringAttributeData=" + goodsTitle
        + ", goodsDesc_StringAttributeData=" + goodsDesc
        + ", time_StringAttributeData=" + time
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    // The identity check, the type check and the base equality all come before any field is
    // compared.
    if (o == this) return true;
    if (!(o instanceof FeaturedWithPicNoneViewModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedWithPicNoneViewModel_ that = (FeaturedWithPicNoneViewModel_) o;
    // Listeners are compared by presence only: two models with different non-null bound listeners
    // can still be equal, but one with a listener and one without never are.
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
    // The order differs from bind, but all eleven attributes are checked here with the same
    // null-aware equals pattern.
    if ((price!= null ? !price.equals(that.price) : that.price  != null)) {
      return false;
    }
    if ((buyPrice!= null ? !buyPrice.equals(that.buyPrice) : that.buyPrice  != null)) {
      return false;
    }
    if ((platform!= null ? !platform.equals(that.platform) : that.platform  != null)) {
      return false;
    }
    if ((goodsId!= null ? !goodsId.equals(that.goodsId) : that.goodsId  != null)) {
      return false;
    }
    if ((images!= null ? !images.equals(that.images) : that.images  != null)) {
      return false;
    }
    if ((header!= null ? !header.equals(that.header) : that.header  != null)) {
      return false;
    }
    if ((title!= null ? !title.equals(that.title) : that.title  != null)) {
      return false;
    }
    if ((shareMoney!= null ? !shareMoney.equals(that.shareMoney) : that.shareMoney  != null)) {
      return false;
    }
    if ((goodsTitle!= null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle  != null)) {
      return false;
    }
    if ((goodsDesc!= null ? !goodsDesc.equals(that.goodsDesc) : that.goodsDesc  != null)) {
      return false;
    }
    if ((time!= null ? !time.equals(that.time) : that.time  != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is folded with 31 per field. For example, with base hash h and no bound
    // listener, the first step gives 31*h + 0. If the listener is set, it gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each field adds 0 when null, matching equals, which treats two nulls as equal.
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
    // Built from the same fields as equals, so equal models give equal hashes.
    return result;
  }
}
