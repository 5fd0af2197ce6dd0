/*
 * Describes a full-width, text-and-style row with an optional click action for an Epoxy-driven
 * RecyclerView. The setters style, text and clickListener record values and mark bits 0, 1 and 2
 * in assignedAttributes_epoxyGeneratedModel. bind pushes assigned values and falls back to
 * LifeBizTypeItemViewStyle.DEFAULT or null for unassigned ones. The two-argument bind touches only
 * the attributes that differ from the previously bound model. equals and hashCode feed both that
 * diffing and the state checks made before and after binding.
 */
package com.valvozo.life.epoxy;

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

public class LifeIndexPageBizTypeItemViewModel_ extends EpoxyModel<LifeIndexPageBizTypeItemView> implements GeneratedModel<LifeIndexPageBizTypeItemView> {
  /**
   * Callback slots read by the bind, unbind and visibility hooks; equality sees only whether each
   * is set.
   */
  public OnModelBoundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits mark which setters have run: 0 style, 1 text, 2 clickListener. An unset style bit means
   * bind uses DEFAULT, not null.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Stays null until style() is called; style() rejects null, so a set bit 0 always comes with a
   * non-null value.
   */
  public LifeBizTypeItemViewStyle style_LifeBizTypeItemViewStyle;

  /**
   * Kept unresolved until bind turns it into text via the view's Context.
   */
  public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

  public View.OnClickListener clickListener_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model with the controller so later mutation and bind checks have a baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(LifeIndexPageBizTypeItemView object) {
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setClickListener(clickListener_OnClickListener);
    } else {
      object.setClickListener(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setStyle(style_LifeBizTypeItemViewStyle);
    } else {
      object.setStyle(LifeBizTypeItemViewStyle.DEFAULT);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    } else {
      object.setText(null);
    }
  }

  @Override
  public void bind(LifeIndexPageBizTypeItemView object, EpoxyModel previousModel) {
    // Without a model of the same class to diff against, everything is rebound.
    if (!(previousModel instanceof LifeIndexPageBizTypeItemViewModel_)) {
      bind(object);
      return;
    }
    LifeIndexPageBizTypeItemViewModel_ that = (LifeIndexPageBizTypeItemViewModel_) previousModel;
    super.bind(object);

    // Listener changes are detected only as null versus non-null, the same rule equals uses.
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(2)
          || ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
        object.setClickListener(clickListener_OnClickListener);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setClickListener(null);
    }
    // Style values are compared with equals; only a real difference calls setStyle.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        object.setStyle(style_LifeBizTypeItemViewStyle);
      } else if (style_LifeBizTypeItemViewStyle != null ? !style_LifeBizTypeItemViewStyle.equals(that.style_LifeBizTypeItemViewStyle) : that.style_LifeBizTypeItemViewStyle != null) {
        object.setStyle(style_LifeBizTypeItemViewStyle);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      // Dropping the style assignment resets to DEFAULT rather than to null.
      object.setStyle(LifeBizTypeItemViewStyle.DEFAULT);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        object.setText(text_StringAttributeData.toString(object.getContext()));
      } else if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
        object.setText(text_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setText(null);
    }
  }

  @Override
  public LifeIndexPageBizTypeItemView buildView(ViewGroup parent) {
    // Built in code, with the width matching the parent and the height wrapping content.
    LifeIndexPageBizTypeItemView object = new LifeIndexPageBizTypeItemView(parent.getContext());
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so with 2 spans per row the item takes 2.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Thrown because the view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LifeIndexPageBizTypeItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Several numbers are folded by the base class into one id.
   */
  public LifeIndexPageBizTypeItemViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Fails fast on null, so bind never passes a null style once bit 0 is set.
   */
  public LifeIndexPageBizTypeItemViewModel_ style(LifeBizTypeItemViewStyle style) {
    if (style == null) {
      throw new IllegalArgumentException("style cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.style_LifeBizTypeItemViewStyle = style;
    return this;
  }

  /**
   * Null is allowed; the bit is still set and the view receives setText(null).
   */
  public LifeIndexPageBizTypeItemViewModel_ text(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.text_StringAttributeData.setValue(text);
    return this;
  }

  /**
   * The Epoxy callback is adapted to View.OnClickListener. A null argument keeps bit 2 set and
   * clears the stored listener.
   */
  public LifeIndexPageBizTypeItemViewModel_ clickListener(
      OnModelClickListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);;
    }
    return this;
  }

  @Override
  public LifeIndexPageBizTypeItemViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePostBind(LifeIndexPageBizTypeItemView object, int position) {
    // The bound callback runs before the state check, so a mutation inside it surfaces as "changed
    // during the bind call".
    OnModelBoundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LifeIndexPageBizTypeItemView object, int position) {
    // Fails if the model changed after being added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(LifeIndexPageBizTypeItemView object) {
    // The unbound callback sees the view before its click listener is cleared.
    super.unbind(object);
    OnModelUnboundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, LifeIndexPageBizTypeItemView object) {
    // The caller's callback is notified first, then the base class.
    OnModelVisibilityChangedListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LifeIndexPageBizTypeItemView object) {
    OnModelVisibilityStateChangedListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The object checks run first so the field comparisons below cast safely. Listener identity is
   * ignored beyond null-ness.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LifeIndexPageBizTypeItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LifeIndexPageBizTypeItemViewModel_ that = (LifeIndexPageBizTypeItemViewModel_) o;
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
    if (style_LifeBizTypeItemViewStyle != null ? !style_LifeBizTypeItemViewStyle.equals(that.style_LifeBizTypeItemViewStyle) : that.style_LifeBizTypeItemViewStyle != null) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and null-only listener treatment as equals, each step computing 31 *
    // result + h. With only a style present, the style's hash enters at the fifth step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (style_LifeBizTypeItemViewStyle != null ? style_LifeBizTypeItemViewStyle.hashCode() : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists style, text and click listener; the other callbacks are omitted and the base model's
    // string follows.
    return "LifeIndexPageBizTypeItemViewModel_{"
        + "style_LifeBizTypeItemViewStyle=" + style_LifeBizTypeItemViewStyle
        + ", text_StringAttributeData=" + text_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
