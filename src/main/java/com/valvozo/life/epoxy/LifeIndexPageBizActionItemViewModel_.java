/*
 * Describes one full-width row for an Epoxy-driven RecyclerView that shows an image string, a
 * title, a subtitle and a description, plus an optional click action. Each chained setter stores a
 * value, sets that attribute's bit in assignedAttributes_epoxyGeneratedModel and calls onMutation.
 * bind pushes every assigned value to the view and resets unassigned ones to null. The
 * two-argument bind compares against the previously bound model and calls only the setters whose
 * value or assignment changed. equals and hashCode drive Epoxy's diffing and the state checks in
 * handlePreBind and handlePostBind, so both must cover the same fields.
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

public class LifeIndexPageBizActionItemViewModel_ extends EpoxyModel<LifeIndexPageBizActionItemView> implements GeneratedModel<LifeIndexPageBizActionItemView> {
  /**
   * Public callback slots used by handlePostBind, unbind and the two visibility hooks; equals and
   * hashCode only look at whether each one is null.
   */
  public OnModelBoundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute whose setter has been called: 0 image, 1 title, 2 subtitle, 3 desc, 4
   * clickListener. A setter given null still sets its bit, so bind passes that null on rather than
   * treating the attribute as unset.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  public String image_String;

  /**
   * The CharSequence is held until bind, where toString(context) resolves it against the view's
   * Context; it starts with a null default.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData subtitle_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  public View.OnClickListener clickListener_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller; addWithDebugValidation then records
    // state that the later mutation and bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Full bind for a view with no comparable previous model: every attribute is written, and
   * unassigned ones are reset to null so a recycled view keeps nothing from its last row.
   * Attributes are applied in the order click, title, desc, subtitle, image.
   */
  @Override
  public void bind(LifeIndexPageBizActionItemView object) {
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setClickListener(clickListener_OnClickListener);
    } else {
      object.setClickListener(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    } else {
      object.setTitle(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    } else {
      object.setDesc(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    } else {
      object.setSubtitle(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setImage(image_String);
    } else {
      object.setImage(null);
    }
  }

  /**
   * Partial bind for each attribute: newly assigned means set, assigned in both but unequal means
   * set, assigned only before means reset to null, and anything else is left alone. Example: the
   * title stays "A" and the desc goes from "x" to "y", so only setDesc runs.
   */
  @Override
  public void bind(LifeIndexPageBizActionItemView object, EpoxyModel previousModel) {
    // A previous model of another class has nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof LifeIndexPageBizActionItemViewModel_)) {
      bind(object);
      return;
    }
    LifeIndexPageBizActionItemViewModel_ that = (LifeIndexPageBizActionItemViewModel_) previousModel;
    super.bind(object);

    // Click listeners are compared only by whether they are null, as in equals. Swapping one
    // non-null listener for another therefore does not call setClickListener.
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(4)
          || ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
        object.setClickListener(clickListener_OnClickListener);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setClickListener(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
      } else if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setTitle(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        object.setDesc(desc_StringAttributeData.toString(object.getContext()));
      } else if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
        object.setDesc(desc_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setDesc(null);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
      } else if (subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null) {
        object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setSubtitle(null);
    }
    // Image uses plain String equality; a null image in both models leads to no call.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        object.setImage(image_String);
      } else if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
        object.setImage(image_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setImage(null);
    }
  }

  @Override
  public LifeIndexPageBizActionItemView buildView(ViewGroup parent) {
    // The view is constructed in code rather than inflated. It matches the parent's width and
    // wraps its content height, and MarginLayoutParams lets the parent apply margins.
    LifeIndexPageBizActionItemView object = new LifeIndexPageBizActionItemView(parent.getContext());
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full grid row; with 4 total spans it returns 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView constructs the view, so no layout resource exists and any caller asking for one
    // gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LifeIndexPageBizActionItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ ids(@Nullable Number... ids) {
    // The varargs are handed to the base id(Number...), which folds them into the model's single
    // id.
    super.id(ids);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ image(String image) {
    // The bit is set and onMutation called before the value is stored, so Epoxy's validation can
    // catch a change made after the model was added.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.image_String = image;
    return this;
  }

  /**
   * Accepts null and still sets bit 1, so bind will call setTitle(null).
   */
  public LifeIndexPageBizActionItemViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ subtitle(@Nullable CharSequence subtitle) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.subtitle_StringAttributeData.setValue(subtitle);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ desc(@Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  /**
   * Wraps the model-aware callback in WrappedEpoxyModelClickListener so the view receives a plain
   * View.OnClickListener. Passing null clears the field but leaves bit 4 set, so bind then sets a
   * null listener.
   */
  public LifeIndexPageBizActionItemViewModel_ clickListener(
      OnModelClickListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);;
    }
    return this;
  }

  @Override
  public LifeIndexPageBizActionItemViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePostBind(LifeIndexPageBizActionItemView object, int position) {
    // The bound callback gets the model, view and position first. The check then fails with this
    // message if the model's state no longer matches what it was when added, for instance because
    // the callback mutated it.
    OnModelBoundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LifeIndexPageBizActionItemView object, int position) {
    // Catches changes made between addTo and binding, using the same comparison as handlePostBind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(LifeIndexPageBizActionItemView object) {
    // The unbound callback runs before the click listener is reset to null, so it still sees the
    // view as it was bound.
    super.unbind(object);
    OnModelUnboundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, LifeIndexPageBizActionItemView object) {
    // The caller's callback runs before the base visibility handling.
    OnModelVisibilityChangedListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LifeIndexPageBizActionItemView object) {
    OnModelVisibilityStateChangedListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Epoxy uses this to decide whether a model changed between builds. Because listeners count only
   * by presence, two models that differ only in which non-null listener they hold compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LifeIndexPageBizActionItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LifeIndexPageBizActionItemViewModel_ that = (LifeIndexPageBizActionItemViewModel_) o;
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
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must agree with equals, so each listener adds only 1 or 0. Every field folds in as 31 *
    // result + h; for example, starting from 7 with no bound listener and an unbound listener
    // present gives 31*7+0 = 217, then 31*217+1 = 6728.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subtitle_StringAttributeData != null ? subtitle_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound, unbound and visibility callbacks are left out, and the base model's string is
    // appended after the closing brace.
    return "LifeIndexPageBizActionItemViewModel_{"
        + "image_String=" + image_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", subtitle_StringAttributeData=" + subtitle_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
