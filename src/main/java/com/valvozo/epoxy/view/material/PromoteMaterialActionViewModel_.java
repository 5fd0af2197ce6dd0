/*
 * Describes one full-width row in an Epoxy-driven list. It holds the values to push onto a
 * PromoteMaterialActionView: padding, container width and height, an icon given by drawable
 * resource or by URL, title, subtitle and click-tips text with their sizes and visibility, and a
 * click listener. Builder-style setters store each value and call onMutation. Optional attributes
 * also set a bit in assignedAttributes, so binding can tell a chosen value from the view's own
 * default. The controller compares models through equals and hashCode, then calls bind either
 * fresh or against the previously bound model. The diff bind only pushes what changed, and unbind
 * clears the click listener from the recycled view.
 */
package com.valvozo.epoxy.view.material;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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
import com.valvozo.epoxy.Padding;
import com.valvozo.epoxy.PaddingDp;

import java.util.BitSet;

public class PromoteMaterialActionViewModel_ extends EpoxyModel<PromoteMaterialActionView>
    implements GeneratedModel<PromoteMaterialActionView> {
  /**
   * Optional lifecycle callbacks. equals and hashCode look only at whether each one is null, so
   * swapping one non-null listener for another does not count as a change.
   */
  public OnModelBoundListener<PromoteMaterialActionViewModel_, PromoteMaterialActionView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PromoteMaterialActionViewModel_, PromoteMaterialActionView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PromoteMaterialActionViewModel_, PromoteMaterialActionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PromoteMaterialActionViewModel_, PromoteMaterialActionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Padding can come from two sources: bit 0 marks updatePaddingDp as chosen and bit 1 marks
   * updatePadding. If both bits were set, bind uses the dp value.
   */
  public PaddingDp updatePaddingDp_PaddingDp;
  public Padding updatePadding_Padding;
  /**
   * Width and height reach the view only when bits 2 and 3 are set. Otherwise bind calls the
   * view's no-argument setters, so the 0 defaults here are not pushed on a full bind.
   */
  public int updateWidth_Int;
  public int updateHeight_Int;
  /**
   * Visibility flags are gated by bits 6 and 9. A false default is not pushed unless the matching
   * setter ran.
   */
  public boolean titleVisible_Boolean;
  public boolean subTitleVisible_Boolean;
  /**
   * Records which optional attributes were chosen: 0 paddingDp, 1 padding, 2 width, 3 height, 4
   * icon resource, 5 icon URL, 6 title visible, 9 subtitle visible. The set is sized for 15 bits,
   * but bind reads only these eight.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(15);
  /**
   * The icon comes either from this drawable resource (bit 4) or from imageIconUrl_String (bit 5).
   */
  @DrawableRes
  public int imageIcon_Int = 0;
  public String imageIconUrl_String = null;
  /**
   * Sizes have no assigned bit and are pushed on every full bind. Setting 0.0F therefore looks the
   * same as never calling the setter.
   */
  public float titleSize_Float = 0.0F;
  public float subTitleSize_Float = 0.0F;
  public float clickTipsSize_Float = 0.0F;
  /**
   * Each text holder starts empty and is changed in place by its setter. bind turns it into a
   * string using the view's context.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData subTitle_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData clickTips_StringAttributeData = new StringAttributeData(null);
  /**
   * Holds a wrapper around the caller's model click listener. Only its nullness takes part in
   * equals, hashCode and the diff bind.
   */
  public View.OnClickListener onClickListener_OnClickListener = null;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout id to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PromoteMaterialActionView buildView(ViewGroup parent) {
    PromoteMaterialActionView view = new PromoteMaterialActionView(parent.getContext());
    // Full width and content height. Margin params let margins be set on the view later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record this model's state so the checks in handlePreBind and handlePostBind can
    // report a change made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromoteMaterialActionViewModel_)) {
      return false;
    }
    // Base-model state such as the id is compared before the attribute fields.
    if (!super.equals(o)) {
      return false;
    }
    PromoteMaterialActionViewModel_ that = (PromoteMaterialActionViewModel_) o;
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
    if (updatePaddingDp_PaddingDp != null ? !updatePaddingDp_PaddingDp.equals(that.updatePaddingDp_PaddingDp) : that.updatePaddingDp_PaddingDp != null) {
      return false;
    }
    if (updatePadding_Padding != null ? !updatePadding_Padding.equals(that.updatePadding_Padding) : that.updatePadding_Padding != null) {
      return false;
    }
    if (updateWidth_Int != that.updateWidth_Int) {
      return false;
    }
    if (updateHeight_Int != that.updateHeight_Int) {
      return false;
    }
    if (imageIcon_Int != that.imageIcon_Int) {
      return false;
    }
    if (imageIconUrl_String != null ? !imageIconUrl_String.equals(that.imageIconUrl_String) : that.imageIconUrl_String != null) {
      return false;
    }
    if (titleVisible_Boolean != that.titleVisible_Boolean) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and tells 0.0F apart from -0.0F, unlike ==.
    if (Float.compare(that.titleSize_Float, titleSize_Float) != 0) {
      return false;
    }
    if (Float.compare(that.subTitleSize_Float, subTitleSize_Float) != 0) {
      return false;
    }
    if (subTitleVisible_Boolean != that.subTitleVisible_Boolean) {
      return false;
    }
    if (Float.compare(that.clickTipsSize_Float, clickTipsSize_Float) != 0) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (subTitle_StringAttributeData != null ? !subTitle_StringAttributeData.equals(that.subTitle_StringAttributeData) : that.subTitle_StringAttributeData != null) {
      return false;
    }
    if (clickTips_StringAttributeData != null ? !clickTips_StringAttributeData.equals(that.clickTips_StringAttributeData) : that.clickTips_StringAttributeData != null) {
      return false;
    }
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into a hash with factor 31, in the same order as equals. Listeners add 1 or
    // 0, so models equal under equals get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (updatePaddingDp_PaddingDp != null ? updatePaddingDp_PaddingDp.hashCode() : 0);
    result = 31 * result + (updatePadding_Padding != null ? updatePadding_Padding.hashCode() : 0);
    result = 31 * result + updateWidth_Int;
    result = 31 * result + updateHeight_Int;
    result = 31 * result + imageIcon_Int;
    result = 31 * result + (imageIconUrl_String != null ? imageIconUrl_String.hashCode() : 0);
    result = 31 * result + (titleVisible_Boolean ? 1 : 0);
    // A size of 0.0F adds 0. For -0.0F the test 0.0F != -0.0F is also false, so it too adds 0.
    result = 31 * result + (titleSize_Float != 0.0F ? Float.floatToIntBits(titleSize_Float) : 0);
    result = 31 * result + (subTitleSize_Float != 0.0F ? Float.floatToIntBits(subTitleSize_Float) : 0);
    result = 31 * result + (subTitleVisible_Boolean ? 1 : 0);
    result = 31 * result + (clickTipsSize_Float != 0.0F ? Float.floatToIntBits(clickTipsSize_Float) : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subTitle_StringAttributeData != null ? subTitle_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickTips_StringAttributeData != null ? clickTips_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PromoteMaterialActionView object,
      final int position) {
    // Fails if the model's state changed since it was added to the controller, which catches
    // setters called after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PromoteMaterialActionView object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(final PromoteMaterialActionView object) {
    super.bind(object);
    // Padding order: explicit dp padding first, then plain padding, else the view's default via
    // applyPadding().
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.applyPaddingDp(updatePaddingDp_PaddingDp);
    } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.applyPadding(updatePadding_Padding);
    } else {
      object.applyPadding();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setContainerWidth(updateWidth_Int);
    } else {
      object.setContainerWidth();
    }

    // Uses the resource when bit 4 is set and the URL when bit 5 is set. With neither bit set, the
    // URL setter still runs with the field's current value, null by default.
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setImageIcon(imageIcon_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setImageIconUrl(imageIconUrl_String);
    } else {
      object.setImageIconUrl(imageIconUrl_String);
    }
    object.setTitleSize(titleSize_Float);
    object.setSubTitle(subTitle_StringAttributeData.toString(object.getContext()));

    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setContainerHeight(updateHeight_Int);
    } else {
      object.setContainerHeight();
    }

    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setSubTitleSize(subTitleSize_Float);
    object.setOnClickListener(onClickListener_OnClickListener);
    object.setClickTipsSize(clickTipsSize_Float);
    if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setTitleVisible(titleVisible_Boolean);
    } else {
      object.setTitleVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(9)) {
      object.setSubTitleVisible(subTitleVisible_Boolean);
    } else {
      object.setSubTitleVisible();
    }

    object.setClickTips(clickTips_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final PromoteMaterialActionView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff, so this falls back to the
    // full bind.
    if (!(previousModel instanceof PromoteMaterialActionViewModel_)) {
      bind(object);
      return;
    }
    PromoteMaterialActionViewModel_ that = (PromoteMaterialActionViewModel_) previousModel;
    super.bind(object);
    // Each gated attribute follows the same rules. If this model set it, push it only when the
    // previous model lacked it or held a different value. If only the previous model set it, reset
    // the view to its default. If neither set it, leave the view alone.
    if (this.assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if (updatePaddingDp_PaddingDp != null ? !updatePaddingDp_PaddingDp.equals(that.updatePaddingDp_PaddingDp) : that.updatePaddingDp_PaddingDp != null) {
          object.applyPaddingDp(updatePaddingDp_PaddingDp);
        }
      } else {
        object.applyPaddingDp(updatePaddingDp_PaddingDp);
      }
    } else if (this.assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        if (updatePadding_Padding != null ? !updatePadding_Padding.equals(that.updatePadding_Padding) : that.updatePadding_Padding != null) {
          object.applyPadding(updatePadding_Padding);
        }
      } else {
        object.applyPadding(updatePadding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0) || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.applyPadding();
    }

    // Unlike padding and the icon, width checks only this model's bit and then compares the two
    // field values.
    if (this.assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (updateWidth_Int != that.updateWidth_Int) {
        object.setContainerWidth(updateWidth_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setContainerWidth();
    }

    if (this.assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
        if (imageIcon_Int != that.imageIcon_Int) {
          object.setImageIcon(imageIcon_Int);
        }
      } else {
        object.setImageIcon(imageIcon_Int);
      }
    } else if (this.assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        if (imageIconUrl_String != null ? !imageIconUrl_String.equals(that.imageIconUrl_String) : that.imageIconUrl_String != null) {
          object.setImageIconUrl(imageIconUrl_String);
        }
      } else {
        object.setImageIconUrl(imageIconUrl_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setImageIconUrl(imageIconUrl_String);
    }

    // Ungated values are pushed only when they differ from the previous model's.
    if (Float.compare(that.titleSize_Float, titleSize_Float) != 0) {
      object.setTitleSize(titleSize_Float);
    }

    if (subTitle_StringAttributeData != null ? !subTitle_StringAttributeData.equals(that.subTitle_StringAttributeData) : that.subTitle_StringAttributeData != null) {
      object.setSubTitle(subTitle_StringAttributeData.toString(object.getContext()));
    }

    if (this.assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (updateHeight_Int != that.updateHeight_Int) {
        object.setContainerHeight(updateHeight_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setContainerHeight();
    }

    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (Float.compare(that.subTitleSize_Float, subTitleSize_Float) != 0) {
      object.setSubTitleSize(subTitleSize_Float);
    }

    // The listener is replaced only when it switches between null and non-null. A different
    // non-null listener leaves the one already on the view.
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      object.setOnClickListener(onClickListener_OnClickListener);
    }
    if (Float.compare(that.clickTipsSize_Float, clickTipsSize_Float) != 0) {
      object.setClickTipsSize(clickTipsSize_Float);
    }
    if (this.assignedAttributes_epoxyGeneratedModel.get(6)) {
      if (titleVisible_Boolean != that.titleVisible_Boolean) {
        object.setTitleVisible(titleVisible_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setTitleVisible();
    }
    if (this.assignedAttributes_epoxyGeneratedModel.get(9)) {
      if (subTitleVisible_Boolean != that.subTitleVisible_Boolean) {
        object.setSubTitleVisible(subTitleVisible_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(9)) {
      object.setSubTitleVisible();
    }

    if (clickTips_StringAttributeData != null ? !clickTips_StringAttributeData.equals(that.clickTips_StringAttributeData) : that.clickTips_StringAttributeData != null) {
      object.setClickTips(clickTips_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(PromoteMaterialActionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the click listener so the recycled view holds no callback from this model.
    object.setOnClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count, so in a grid this row fills the whole width.
    return totalSpanCount;
  }

  @Override
  public PromoteMaterialActionViewModel_ id(long id) {
    // Returns this class so chained setters keep the concrete type.
    super.id(id);
    return this;
  }

  public PromoteMaterialActionViewModel_ key(@Nullable CharSequence key) {
    // The base class turns a text key into an id, so callers can use a string instead of a number.
    super.id(key);
    return this;
  }

  /**
   * PaddingDp to apply
   */
  public PromoteMaterialActionViewModel_ updatePaddingDp(PaddingDp updatePaddingDp) {
    // Null is rejected before any state changes, so a failed call leaves the bits and fields
    // untouched.
    if (updatePaddingDp == null) {
      throw new IllegalArgumentException("updatePaddingDp cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    updatePadding_Padding = null;
    // onMutation runs before the write, so the base model can refuse changes made after the model
    // was added to a controller.
    onMutation();
    this.updatePaddingDp_PaddingDp = updatePaddingDp;
    return this;
  }

  public PromoteMaterialActionViewModel_ imageIcon(@DrawableRes int imageIcon) {
    // Choosing a resource icon clears bit 5 and nulls the URL, so bind takes the resource path.
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(5);
    imageIconUrl_String = null;
    onMutation();
    this.imageIcon_Int = imageIcon;
    return this;
  }

  public PromoteMaterialActionViewModel_ titleSize(float titleSize) {
    onMutation();
    this.titleSize_Float = titleSize;
    return this;
  }

  public PromoteMaterialActionViewModel_ subTitleSize(float subTitleSize) {
    onMutation();
    this.subTitleSize_Float = subTitleSize;
    return this;
  }

  public PromoteMaterialActionViewModel_ subTitleVisible(boolean subTitleVisible) {
    // Marks subtitle visibility as chosen so bind stops using the view's default, even when the
    // value is false.
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.subTitleVisible_Boolean = subTitleVisible;
    return this;
  }

  public PromoteMaterialActionViewModel_ clickTipsSize(float clickTipsSize) {
    onMutation();
    this.clickTipsSize_Float = clickTipsSize;
    return this;
  }

  public PromoteMaterialActionViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    // The holder is updated in place. The annotation allows a null title.
    title_StringAttributeData.setValue(title);
    return this;
  }

  public PromoteMaterialActionViewModel_ subTitle(@Nullable CharSequence subTitle) {
    onMutation();
    subTitle_StringAttributeData.setValue(subTitle);
    return this;
  }

  public PromoteMaterialActionViewModel_ clickTips(@Nullable CharSequence clickTips) {
    onMutation();
    clickTips_StringAttributeData.setValue(clickTips);
    return this;
  }

  public PromoteMaterialActionViewModel_ onClickListener(
      final OnModelClickListener<PromoteMaterialActionViewModel_, PromoteMaterialActionView> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      this.onClickListener_OnClickListener = null;
    } else {
      // Wraps the model-level listener in a plain View.OnClickListener. That wrapper is what the
      // view receives.
      this.onClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromoteMaterialActionView object) {
    // The model's own listener runs before the base handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromoteMaterialActionView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromoteMaterialActionViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since getDefaultLayout has none.
    return 0;
  }

  @Override
  public String toString() {
    // Lists the attribute fields and the click listener, then appends the base description. The
    // four lifecycle listeners are left out.
    return "PromoteMaterialActionViewModel_{"
        + "updatePaddingDp_PaddingDp=" + updatePaddingDp_PaddingDp
        + ", updatePadding_Padding=" + updatePadding_Padding
        + ", updateWidth_Int=" + updateWidth_Int
        + ", updateHeight_Int=" + updateHeight_Int
        + ", imageIcon_Int=" + imageIcon_Int
        + ", imageIconUrl_String=" + imageIconUrl_String
        + ", titleVisible_Boolean=" + titleVisible_Boolean
        + ", titleSize_Float=" + titleSize_Float
        + ", subTitleSize_Float=" + subTitleSize_Float
        + ", subTitleVisible_Boolean=" + subTitleVisible_Boolean
        + ", clickTipsSize_Float=" + clickTipsSize_Float
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", subTitle_StringAttributeData=" + subTitle_StringAttributeData
        + ", clickTips_StringAttributeData=" + clickTips_StringAttributeData
        + ", onClickListener_OnClickListener=" + onClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
