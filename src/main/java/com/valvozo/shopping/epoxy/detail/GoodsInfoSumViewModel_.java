/*
 * Describes one full-width list row that shows a product's title, price, original price, sales
 * count and price flag, plus a sales-count switch, and pushes those values into a
 * GoodsInfoSumView. Callers chain the setters, then addTo hands the model to an EpoxyController,
 * which later calls buildView, then bind (full or against the previous model) and finally unbind.
 * Each setter runs onMutation before changing a field, and equals and hashCode cover the bound
 * values, so the pre- and post-bind checks can notice changes made after the model was added.
 * assignedAttributes records which of the two optional attributes were set, so bind can fall back
 * to the view's no-argument setters.
 */
package com.valvozo.shopping.epoxy.detail;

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

import java.util.BitSet;

public class GoodsInfoSumViewModel_ extends EpoxyModel<GoodsInfoSumView> implements GeneratedModel<GoodsInfoSumView> {
  // Bit 0 marks salesNumEnable as set, bit 5 marks priceFlag as set
  public final BitSet assignedAttributes = new BitSet(6);

  /**
   * Stays false until setSalesNumEnable runs, and bind passes it on only when bit 0 is set.
   */
  public boolean salesNumEnable;

  /**
   * Each text attribute starts empty and is filled through its setter; the full bind always passes
   * it to the view, even if it was never set.
   */
  public StringAttributeData title = new StringAttributeData(null);

  public StringAttributeData price = new StringAttributeData(null);

  public StringAttributeData originalPrice = new StringAttributeData(null);

  public StringAttributeData salesNum = new StringAttributeData(null);

  public StringAttributeData priceFlag = new StringAttributeData(null);

  /**
   * These listeners count only by being present or absent in equals and hashCode, so replacing one
   * non-null listener with another does not make two models differ.
   */
  public OnModelBoundListener<GoodsInfoSumViewModel_, GoodsInfoSumView> boundListener;

  public OnModelUnboundListener<GoodsInfoSumViewModel_, GoodsInfoSumView> unboundListener;

  public OnModelVisibilityStateChangedListener<GoodsInfoSumViewModel_, GoodsInfoSumView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<GoodsInfoSumViewModel_, GoodsInfoSumView> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model first, then records its state so the later bind checks can tell whether
    // it was changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsInfoSumView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GoodsInfoSumView object, int position) {
    if (boundListener != null) {
      // The bound listener runs before the check, so a listener that changes this model is caught
      // by the "during the bind call" check that follows.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(GoodsInfoSumView object) {
    super.bind(object);
    // toString(Context) turns the stored value into text using the view's context.
    object.setOriginalPrice(originalPrice.toString(object.getContext()));
    // Bit 5 chooses between the stored value and the view's no-argument setter; for example, a
    // model that never called setPriceFlag calls setPriceFlag() even though priceFlag holds empty
    // data.
    if (assignedAttributes.get(5)) {
      object.setPriceFlag(priceFlag.toString(object.getContext()));
    } else {
      object.setPriceFlag();
    }
    object.setTitle(title.toString(object.getContext()));
    object.setSalesNum(salesNum.toString(object.getContext()));
    if (assignedAttributes.get(0)) {
      object.setSalesNumEnable(salesNumEnable);
    } else {
      object.setSalesNumEnable();
    }
    object.setPrice(price.toString(object.getContext()));
  }

  @Override
  public void bind(GoodsInfoSumView object, EpoxyModel<?> previousModel) {
    // A null previous model or one of another class gets a full bind, since there is nothing to
    // diff against.
    if (!(previousModel instanceof GoodsInfoSumViewModel_)) {
      bind(object);
      return;
    }
    GoodsInfoSumViewModel_ that = (GoodsInfoSumViewModel_) previousModel;
    super.bind(object);
    // Each text attribute is sent again only when it differs from the previous model's, so
    // unchanged text is not pushed to the view a second time.
    if ((originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null)) {
      object.setOriginalPrice(originalPrice.toString(object.getContext()));
    }
    // Optional attributes have three cases: set now and before, compare the values; set now only,
    // always send; set before only, reset with the no-argument setter. If neither model set it,
    // the view is left alone.
    if (assignedAttributes.get(5)) {
      if (that.assignedAttributes.get(5)) {
        if ((priceFlag != null ? !priceFlag.equals(that.priceFlag) : that.priceFlag != null)) {
          object.setPriceFlag(priceFlag.toString(object.getContext()));
        }
      } else {
        object.setPriceFlag(priceFlag.toString(object.getContext()));
      }
    } else if (that.assignedAttributes.get(5)) {
      object.setPriceFlag();
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    if ((salesNum != null ? !salesNum.equals(that.salesNum) : that.salesNum != null)) {
      object.setSalesNum(salesNum.toString(object.getContext()));
    }
    if (assignedAttributes.get(0)) {
      // Example: previous true and current true makes no call; previous unset and current false
      // sends false; current unset after a previous set calls setSalesNumEnable().
      if (!that.assignedAttributes.get(0) || salesNumEnable != that.salesNumEnable) {
        object.setSalesNumEnable(salesNumEnable);
      }
    } else if (that.assignedAttributes.get(0)) {
      object.setSalesNumEnable();
    }
    if ((price != null ? !price.equals(that.price) : that.price != null)) {
      object.setPrice(price.toString(object.getContext()));
    }
  }

  @Override
  public GoodsInfoSumView buildView(ViewGroup parent) {
    GoodsInfoSumView v = new GoodsInfoSumView(parent.getContext());
    // Width fills the parent and height wraps the content; no layout resource is used, which is
    // why getDefaultLayout throws.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsInfoSumViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsInfoSumViewModel_ that = (GoodsInfoSumViewModel_) o;
    // The text attributes and salesNumEnable are compared by value, the listeners only by
    // presence.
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
    if (salesNumEnable != that.salesNumEnable) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((price != null ? !price.equals(that.price) : that.price != null)) {
      return false;
    }
    if ((originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null)) {
      return false;
    }
    if ((salesNum != null ? !salesNum.equals(that.salesNum) : that.salesNum != null)) {
      return false;
    }
    if ((priceFlag != null ? !priceFlag.equals(that.priceFlag) : that.priceFlag != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same fields as equals with the usual 31 multiplier, so equal models hash alike;
    // each present listener adds 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (salesNumEnable ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (originalPrice != null ? originalPrice.hashCode() : 0);
    result = 31 * result + (salesNum != null ? salesNum.hashCode() : 0);
    result = 31 * result + (priceFlag != null ? priceFlag.hashCode() : 0);
    return result;
  }

  @Override
  public GoodsInfoSumViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public GoodsInfoSumViewModel_ setKey(@Nullable CharSequence key) {
    // The base id(CharSequence) overload turns the key into the model's id; returning this keeps
    // the setter chain going.
    super.id(key);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the whole row: with spanCount 3 this returns 3, whatever the position.
    return spanCount;
  }

  @Override
  public GoodsInfoSumViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public GoodsInfoSumViewModel_ setSalesNumEnable(boolean salesNumEnable) {
    // Here the bit is marked before onMutation, while setPriceFlag marks it after; in both the
    // value is stored only after onMutation returns.
    assignedAttributes.set(0);
    onMutation();
    this.salesNumEnable = salesNumEnable;
    return this;
  }

  public GoodsInfoSumViewModel_ setTitle(@Nullable CharSequence title) {
    // The setters keep the same StringAttributeData object and replace only its value through
    // setValue.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  public GoodsInfoSumViewModel_ setPrice(@Nullable CharSequence price) {
    onMutation();
    this.price.setValue(price);
    return this;
  }

  public GoodsInfoSumViewModel_ setOriginalPrice(@Nullable CharSequence originalPrice) {
    onMutation();
    this.originalPrice.setValue(originalPrice);
    return this;
  }

  public GoodsInfoSumViewModel_ setSalesNum(@Nullable CharSequence salesNum) {
    onMutation();
    this.salesNum.setValue(salesNum);
    return this;
  }

  public GoodsInfoSumViewModel_ setPriceFlag(@Nullable CharSequence priceFlag) {
    onMutation();
    assignedAttributes.set(5);
    this.priceFlag.setValue(priceFlag);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsInfoSumView view) {
    if (visibilityChangedListener != null) {
      // The visibility listener sees the change before the base class handles it.
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int state, GoodsInfoSumView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, state);
    }
    super.onVisibilityStateChanged(state, view);
  }

  @Override
  public void unbind(GoodsInfoSumView object) {
    // The base unbind runs first, then the unbound listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Lists each attribute value, then appends the base class's own text.
    return "GoodsInfoSumViewModel_{" +
        "salesNumEnable_Boolean=" + salesNumEnable +
        ", title_StringAttributeData=" + title +
        ", price_StringAttributeData=" + price +
        ", originalPrice_StringAttributeData=" + originalPrice +
        ", salesNum_StringAttributeData=" + salesNum +
        ", priceFlag_StringAttributeData=" + priceFlag +
        "}" + super.toString();
  }
}
