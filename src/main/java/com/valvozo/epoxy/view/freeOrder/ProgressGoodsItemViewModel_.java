/*
 * An Epoxy model for a full-width ProgressGoodsItemView. It carries an image URL, title, coupon
 * end price, subsidy, sales and max numbers, a left flag text, four paddings, and buy and share
 * click handlers. Setters store values behind onMutation. The paddings, maxNumber and leftFlagText
 * also set a bit in assignedFields, so bind can choose between the given value and the view's
 * no-argument default. The diffing bind writes only what changed from the previous model. After
 * binding, handlePostBind asks the view to update its progress, and unbind detaches both click
 * listeners from the view.
 */
package com.valvozo.epoxy.view.freeOrder;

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

public class ProgressGoodsItemViewModel_
    extends EpoxyModel<ProgressGoodsItemView>
    implements GeneratedModel<ProgressGoodsItemView> {
  /**
   * Optional lifecycle callbacks. equals and hashCode count only whether each one is null.
   */
  public OnModelBoundListener<ProgressGoodsItemViewModel_, ProgressGoodsItemView> boundListener;
  public OnModelUnboundListener<ProgressGoodsItemViewModel_, ProgressGoodsItemView> unboundListener;
  public OnModelVisibilityStateChangedListener<ProgressGoodsItemViewModel_, ProgressGoodsItemView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<ProgressGoodsItemViewModel_, ProgressGoodsItemView> visibilityChangedListener;
  // Tracks which optional attributes have been set; unset ones are reset to the view's default on bind.
  public final BitSet assignedFields = new BitSet(13);
  /**
   * Uses bit 0. The four paddings use bits 0 to 3 in the order left, right, top, bottom, and a
   * padding reaches the view only when its bit is set.
   */
  public int leftPadding;

  public int rightPadding;

  public int topPadding;

  public int bottomPadding;

  /**
   * Uses bit 4. While the bit is unset, bind calls the view's no-argument setMaxNumber() instead.
   */
  public int maxNumber;

  /**
   * Not tracked in assignedFields, so it is always written on a full bind: null if it was never
   * set.
   */
  public String imageUrl;

  /**
   * Not tracked, so it is always written on a full bind: 0 if it was never set.
   */
  public int salesNumber;

  /**
   * Uses bit 7. setLeftFlagText refuses null, so while the attribute is unset this field keeps its
   * null default.
   */
  public CharSequence leftFlagText;

  public String subsidy;

  /**
   * Resolved against the view's Context at bind time. Both string attributes start with a null
   * default.
   */
  public StringAttributeData title;

  public StringAttributeData couponEndPrice;

  /**
   * Holds an adapter around the caller's OnModelClickListener, or null. Both click fields work the
   * same way.
   */
  public View.OnClickListener buyClickListener;

  public View.OnClickListener shareClickListener;

  /**
   * Fields not set here (the paddings, maxNumber, leftFlagText) keep Java defaults, and their
   * assignedFields bits start clear.
   */
  public ProgressGoodsItemViewModel_() {
    super();
    this.imageUrl = null;
    this.salesNumber = 0;
    this.subsidy = null;
    this.title = new StringAttributeData(null);
    this.couponEndPrice = new StringAttributeData(null);
    this.buyClickListener = null;
    this.shareClickListener = null;
  }

  @Override
  public ProgressGoodsItemView buildView(ViewGroup parent) {
    // The view is built in code with MATCH_PARENT width and WRAP_CONTENT height, not inflated from
    // a layout.
    ProgressGoodsItemView v = new ProgressGoodsItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(ProgressGoodsItemView object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setSubsidy(subsidy);
    object.setTitle(title.toString(object.getContext()));
    // A set bit 4 means setMaxNumber was called. Otherwise the view's no-argument setter applies
    // its own default. Each padding and leftFlagText follow the same pattern with their own bits.
    if (assignedFields.get(4)) {
      object.setMaxNumber(maxNumber);
    } else {
      object.setMaxNumber();
    }
    // Both listeners are passed as stored, including null.
    object.setShareClickListener(shareClickListener);
    object.setBuyClickListener(buyClickListener);
    if (assignedFields.get(3)) {
      object.setPaddingBottom(bottomPadding);
    } else {
      object.setPaddingBottom();
    }
    if (assignedFields.get(1)) {
      object.setPaddingRight(rightPadding);
    } else {
      object.setPaddingRight();
    }
    object.setCouponEndPrice(couponEndPrice.toString(object.getContext()));
    object.setSalesNumber(salesNumber);
    if (assignedFields.get(2)) {
      object.setPaddingTop(topPadding);
    } else {
      object.setPaddingTop();
    }
    if (assignedFields.get(0)) {
      object.setPaddingLeft(leftPadding);
    } else {
      object.setPaddingLeft();
    }
    if (assignedFields.get(7)) {
      object.setLeftFlagText(leftFlagText);
    } else {
      object.setLeftFlagText();
    }
  }

  @Override
  public void bind(ProgressGoodsItemView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof ProgressGoodsItemViewModel_)) {
      bind(object);
      return;
    }
    ProgressGoodsItemViewModel_ that = (ProgressGoodsItemViewModel_) previousModel;
    super.bind(object);
    // Untracked attributes are written only when they differ from the previous model's value.
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      object.setImageUrl(imageUrl);
    }
    if (subsidy != null ? !subsidy.equals(that.subsidy) : that.subsidy != null) {
      object.setSubsidy(subsidy);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    // For tracked attributes: set now with a changed value, write it; set now with the same value,
    // skip it; unset now but set before, restore the view default; unset in both, do nothing. For
    // example, maxNumber 5 before and unset now leads to setMaxNumber().
    if (assignedFields.get(4)) {
      if (maxNumber != that.maxNumber) {
        object.setMaxNumber(maxNumber);
      }
    } else if (that.assignedFields.get(4)) {
      object.setMaxNumber();
    }
    // Click listeners are compared only by whether they are null, matching equals.
    if ((shareClickListener == null) != (that.shareClickListener == null)) {
      object.setShareClickListener(shareClickListener);
    }
    if ((buyClickListener == null) != (that.buyClickListener == null)) {
      object.setBuyClickListener(buyClickListener);
    }
    if (assignedFields.get(3)) {
      if (bottomPadding != that.bottomPadding) {
        object.setPaddingBottom(bottomPadding);
      }
    } else if (that.assignedFields.get(3)) {
      object.setPaddingBottom();
    }
    if (assignedFields.get(1)) {
      if (rightPadding != that.rightPadding) {
        object.setPaddingRight(rightPadding);
      }
    } else if (that.assignedFields.get(1)) {
      object.setPaddingRight();
    }
    if (couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null) {
      object.setCouponEndPrice(couponEndPrice.toString(object.getContext()));
    }
    if (salesNumber != that.salesNumber) {
      object.setSalesNumber(salesNumber);
    }
    if (assignedFields.get(2)) {
      if (topPadding != that.topPadding) {
        object.setPaddingTop(topPadding);
      }
    } else if (that.assignedFields.get(2)) {
      object.setPaddingTop();
    }
    if (assignedFields.get(0)) {
      if (leftPadding != that.leftPadding) {
        object.setPaddingLeft(leftPadding);
      }
    } else if (that.assignedFields.get(0)) {
      object.setPaddingLeft();
    }
    // leftFlagText compares content only when both models set it. If the previous model left it
    // unset, the view holds its default, so the new value is written without comparing.
    if (assignedFields.get(7)) {
      if (that.assignedFields.get(7)) {
        if (!(leftFlagText != null ? leftFlagText.equals(that.leftFlagText) : that.leftFlagText == null)) {
          object.setLeftFlagText(leftFlagText);
        }
      } else {
        object.setLeftFlagText(leftFlagText);
      }
    } else if (that.assignedFields.get(7)) {
      object.setLeftFlagText();
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, because buildView supplies the view; nothing may ask for a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProgressGoodsItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProgressGoodsItemViewModel_ that = (ProgressGoodsItemViewModel_) o;
    // Listener presence is compared, not identity.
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
    // Stored values are compared whether or not their assignedFields bit is set. For example, one
    // model with leftPadding set to 0 and one that never set it are equal if everything else
    // matches.
    if (leftPadding != that.leftPadding) {
      return false;
    }
    if (rightPadding != that.rightPadding) {
      return false;
    }
    if (topPadding != that.topPadding) {
      return false;
    }
    if (bottomPadding != that.bottomPadding) {
      return false;
    }
    if (maxNumber != that.maxNumber) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (salesNumber != that.salesNumber) {
      return false;
    }
    if (leftFlagText != null ? !leftFlagText.equals(that.leftFlagText) : that.leftFlagText != null) {
      return false;
    }
    if (subsidy != null ? !subsidy.equals(that.subsidy) : that.subsidy != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (couponEndPrice != null ? !couponEndPrice.equals(that.couponEndPrice) : that.couponEndPrice != null) {
      return false;
    }
    if ((buyClickListener == null) != (that.buyClickListener == null)) {
      return false;
    }
    if ((shareClickListener == null) != (that.shareClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(ProgressGoodsItemView object, int position) {
    // The bound listener runs before the validation, so any change it makes is reported as a
    // change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, so the view's progress update runs after every attribute for this position has
    // been applied.
    object.updateProgress();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      ProgressGoodsItemView object, int position) {
    // Runs before bind and catches edits made after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProgressGoodsItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ProgressGoodsItemViewModel_ ids(@Nullable Number... ids) {
    // Combines the numbers into one model id through EpoxyModel.id(Number...).
    super.id(ids);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field with the 31 multiplier. Listeners add only 1 or 0, so only
    // their presence affects the hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + leftPadding;
    result = 31 * result + rightPadding;
    result = 31 * result + topPadding;
    result = 31 * result + bottomPadding;
    result = 31 * result + maxNumber;
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + salesNumber;
    result = 31 * result + (leftFlagText != null ? leftFlagText.hashCode() : 0);
    result = 31 * result + (subsidy != null ? subsidy.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (couponEndPrice != null ? couponEndPrice.hashCode() : 0);
    result = 31 * result + (buyClickListener != null ? 1 : 0);
    result = 31 * result + (shareClickListener != null ? 1 : 0);
    return result;
  }

  public ProgressGoodsItemViewModel_ setImageUrl(String imageUrl) {
    // Untracked setter: no bit is set, because bind always writes imageUrl.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      ProgressGoodsItemView object) {
    if (visibilityChangedListener != null) {
      // The custom listener runs before the base class handles the visibility change.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProgressGoodsItemView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProgressGoodsItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ProgressGoodsItemViewModel_ setSubsidy(String subsidy) {
    onMutation();
    this.subsidy = subsidy;
    return this;
  }

  @Override
  public void unbind(ProgressGoodsItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Click handlers are removed from the view after the unbound listener has run, so a recycled
    // view does not keep this model's handlers.
    object.setBuyClickListener(null);
    object.setShareClickListener(null);
  }

  public ProgressGoodsItemViewModel_ setMaxNumber(int maxNumber) {
    // The bit is set before onMutation and the value write. No method in this class clears it
    // again.
    this.assignedFields.set(4);
    onMutation();
    this.maxNumber = maxNumber;
    return this;
  }

  public ProgressGoodsItemViewModel_ setSalesNumber(int salesNumber) {
    onMutation();
    this.salesNumber = salesNumber;
    return this;
  }

  public ProgressGoodsItemViewModel_ setShareClickListener(
      OnModelClickListener<ProgressGoodsItemViewModel_, ProgressGoodsItemView> shareClickListener) {
    onMutation();
    // A null argument clears the handler. Any other listener is wrapped so the view receives a
    // plain View.OnClickListener.
    if (shareClickListener == null) {
      this.shareClickListener = null;
    } else {
      this.shareClickListener = new WrappedEpoxyModelClickListener<>(shareClickListener);
    }
    return this;
  }

  public ProgressGoodsItemViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  public ProgressGoodsItemViewModel_ setBuyClickListener(
      OnModelClickListener<ProgressGoodsItemViewModel_, ProgressGoodsItemView> buyClickListener) {
    onMutation();
    // Same handling as the share listener: null clears it, and anything else is wrapped.
    if (buyClickListener == null) {
      this.buyClickListener = null;
    } else {
      this.buyClickListener = new WrappedEpoxyModelClickListener<>(buyClickListener);
    }
    return this;
  }

  public ProgressGoodsItemViewModel_ setLeftPadding(int updateLeftPadding) {
    // Marks left padding as given, so bind passes this value instead of calling the view's default
    // setter.
    this.assignedFields.set(0);
    onMutation();
    this.leftPadding = updateLeftPadding;
    return this;
  }

  public ProgressGoodsItemViewModel_ setCouponEndPrice(@Nullable CharSequence couponEndPrice) {
    onMutation();
    this.couponEndPrice.setValue(couponEndPrice);
    return this;
  }

  public ProgressGoodsItemViewModel_ setRightPadding(int updateRightPadding) {
    this.assignedFields.set(1);
    onMutation();
    this.rightPadding = updateRightPadding;
    return this;
  }

  public ProgressGoodsItemViewModel_ setTopPadding(int updateTopPadding) {
    this.assignedFields.set(2);
    onMutation();
    this.topPadding = updateTopPadding;
    return this;
  }

  public ProgressGoodsItemViewModel_ setBottomPadding(int updateBottomPadding) {
    this.assignedFields.set(3);
    onMutation();
    this.bottomPadding = updateBottomPadding;
    return this;
  }

  public ProgressGoodsItemViewModel_ setLeftFlagText(CharSequence leftFlagText) {
    // Null is rejected. To get the view's default, leave the attribute unset instead.
    if (leftFlagText == null) {
      throw new IllegalArgumentException("leftFlagText cannot be null");
    }
    this.assignedFields.set(7);
    onMutation();
    this.leftFlagText = leftFlagText;
    return this;
  }

  @Override
  public String toString() {
    // Paddings are labelled with update-prefixed names even though the fields are named
    // leftPadding and so on.
    return "ProgressGoodsItemViewModel_{"
        + "updateLeftPadding_Int=" + leftPadding
        + ", updateRightPadding_Int=" + rightPadding
        + ", updateTopPadding_Int=" + topPadding
        + ", updateBottomPadding_Int=" + bottomPadding
        + ", maxNumber_Int=" + maxNumber
        + ", imageUrl_String=" + imageUrl
        + ", salesNumber_Int=" + salesNumber
        + ", leftFlagText_CharSequence=" + leftFlagText
        + ", subsidy_String=" + subsidy
        + ", title_StringAttributeData=" + title
        + ", couponEndPrice_StringAttributeData=" + couponEndPrice
        + ", buyClickListener_OnClickListener=" + buyClickListener
        + ", shareClickListener_OnClickListener=" + shareClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has added the model, so debug validation covers this model once it
    // belongs to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row, whatever the grid's span count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout resource.
    return 0;
  }
}
