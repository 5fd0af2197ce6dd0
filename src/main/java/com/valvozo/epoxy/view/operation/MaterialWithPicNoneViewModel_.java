/*
 * Describes one full-width Epoxy list row backed by MaterialWithPicNoneView, a view constructed in
 * code. The model collects a QR code index, an image list, a header and three text attributes
 * through chained setters; Epoxy later builds the view, binds those values into it and releases it
 * on unbind. When a previous model of the same class was bound to the view, only values that
 * differ are sent again. Optional bound, unbound and visibility listeners are called from the
 * matching callbacks, and equals and hashCode drive Epoxy's change detection. Unlike a variant
 * that clears images on unbind, this unbind touches nothing on the view.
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

public class MaterialWithPicNoneViewModel_ extends EpoxyModel<MaterialWithPicNoneView> implements GeneratedModel<MaterialWithPicNoneView> {
  /**
   * Public listener slots that the callbacks read directly; a null slot means no notification.
   * Equality and hashing look only at whether each slot is filled.
   */
  public OnModelBoundListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> boundListener;

  public OnModelUnboundListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> unboundListener;

  public OnModelVisibilityStateChangedListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> visibilityChangedListener;

  /**
   * Defaults are 0, null and empty text holders; a full bind pushes all six to the view even when
   * they are still defaults.
   */
  public int qRCodeIndex_Int = 0;
  public List<String> images_List = null;
  public String header_String = null;
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData time_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so a layout id is never available and asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final MaterialWithPicNoneView object) {
    super.bind(object);
    object.setQRCodeIndex(qRCodeIndex_Int);
    // StringAttributeData is turned into text with the view's own Context, so the view only ever
    // receives resolved CharSequence values.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.setImages(images_List);
    object.setHeader(header_String);
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final MaterialWithPicNoneView object, EpoxyModel previousModel) {
    // A previous model of another class, or none, cannot be diffed, so the full bind sets every
    // value.
    if (!(previousModel instanceof MaterialWithPicNoneViewModel_)) {
      bind(object);
      return;
    }
    MaterialWithPicNoneViewModel_ that = (MaterialWithPicNoneViewModel_) previousModel;
    super.bind(object);
    // Setters are called only for changed values: if the previous header was "A" and the new one
    // is also "A", setHeader is skipped while any other changed field is still set.
    if (qRCodeIndex_Int != that.qRCodeIndex_Int) {
      object.setQRCodeIndex(qRCodeIndex_Int);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
    if (images_List != null ? !images_List.equals(that.images_List) : that.images_List != null) {
      object.setImages(images_List);
    }
    if (header_String != null ? !header_String.equals(that.header_String) : that.header_String != null) {
      object.setHeader(header_String);
    }
    if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public MaterialWithPicNoneView buildView(ViewGroup parent) {
    MaterialWithPicNoneView v = new MaterialWithPicNoneView(parent.getContext());
    // Width matches the parent and height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MaterialWithPicNoneViewModel_)) {
      return false;
    }
    // The base model must match first; the listener flags and display values are checked after it.
    if (!super.equals(o)) {
      return false;
    }
    MaterialWithPicNoneViewModel_ that = (MaterialWithPicNoneViewModel_) o;
    // Only the presence of each listener matters, so different listener objects do not make two
    // models unequal.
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
    if (qRCodeIndex_Int != that.qRCodeIndex_Int) {
      return false;
    }
    if (images_List != null ? !images_List.equals(that.images_List) : that.images_List != null) {
      return false;
    }
    if (header_String != null ? !header_String.equals(that.header_String) : that.header_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built in the same order as equals; a listener present contributes 1 and an absent one 0,
    // each step multiplying the running result by 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + qRCodeIndex_Int;
    result = 31 * result + (images_List != null ? images_List.hashCode() : 0);
    result = 31 * result + (header_String != null ? header_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six display fields, then appends the base model's own text.
    return "MaterialWithPicNoneViewModel_{"
        + "qRCodeIndex_Int=" + qRCodeIndex_Int
        + ", images_List=" + images_List
        + ", header_String=" + header_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", time_StringAttributeData=" + time_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base model adds itself to the controller, debug validation is attached so changes
    // made after adding can be reported.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public MaterialWithPicNoneViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes every given number to the base model's varargs id to derive this model's id.
   */
  public MaterialWithPicNoneViewModel_ idsVarargs(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public MaterialWithPicNoneViewModel_ setQRCodeIndex(int qRCodeIndex) {
    // The base model is told about each mutation before the field changes; the setter returns this
    // so calls can be chained.
    onMutation();
    this.qRCodeIndex_Int = qRCodeIndex;
    return this;
  }

  public MaterialWithPicNoneViewModel_ setImages(List<String> images) {
    onMutation();
    // Stores the caller's list reference directly; later comparisons use List.equals on its
    // elements.
    this.images_List = images;
    return this;
  }

  public MaterialWithPicNoneViewModel_ setHeader(String header) {
    onMutation();
    this.header_String = header;
    return this;
  }

  public MaterialWithPicNoneViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    // Updates the value inside the existing holder rather than replacing the holder itself.
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public MaterialWithPicNoneViewModel_ setTime(@Nullable CharSequence time) {
    onMutation();
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  public MaterialWithPicNoneViewModel_ setDesc(@Nullable CharSequence desc) {
    onMutation();
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public void handlePostBind(final MaterialWithPicNoneView object, int position) {
    // The bound listener is notified first, so any change it makes to the model is caught by the
    // validation that follows.
    OnModelBoundListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // After the listener and the validation, the view's clearState runs on every bind.
    object.clearState();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MaterialWithPicNoneView object,
      final int position) {
    // Fails if the model was changed between being added to the controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MaterialWithPicNoneView object) {
    // The caller's listener receives the visibility values before the base model processes them.
    OnModelVisibilityChangedListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MaterialWithPicNoneView object) {
    // The listener gets the new visibility state first, then the base model handles it.
    OnModelVisibilityStateChangedListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MaterialWithPicNoneViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(MaterialWithPicNoneView object) {
    // Base unbind runs before the unbound listener; no view state is cleared here.
    super.unbind(object);
    OnModelUnboundListener<MaterialWithPicNoneViewModel_, MaterialWithPicNoneView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 4 spans this row takes all 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // With no layout id to use as the view type, 0 is returned.
    return 0;
  }
}
