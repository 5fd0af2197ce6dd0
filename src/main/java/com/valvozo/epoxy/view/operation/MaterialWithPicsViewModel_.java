/*
 * Describes one full-width row of an Epoxy list that shows a MaterialWithPicsView, holding a
 * header, a list of image strings, qrCodeIndex_Int and title, time and description text. Each
 * fluent setter calls onMutation and then stores its value. buildView creates the view in code,
 * the two bind methods copy the values into it (all of them, or only the changed ones when the
 * previous model has this class), and unbind clears its images. equals and hashCode cover every
 * attribute plus whether each listener is set, and the checks in handlePreBind and handlePostBind
 * use them to catch a model that changed after it was added.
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
 * The view type parameter ties every listener, setter and bind step to MaterialWithPicsView, so
 * bind can call its setters directly.
 */
public class MaterialWithPicsViewModel_ extends EpoxyModel<MaterialWithPicsView>
    implements GeneratedModel<MaterialWithPicsView> {
  /**
   * For each of the four listener fields, equals and hashCode only look at whether it is set, not
   * at which instance it is, so swapping one listener for another leaves the model equal.
   */
  public OnModelBoundListener<MaterialWithPicsViewModel_, MaterialWithPicsView> onBoundListener;

  public OnModelUnboundListener<MaterialWithPicsViewModel_, MaterialWithPicsView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<MaterialWithPicsViewModel_, MaterialWithPicsView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<MaterialWithPicsViewModel_, MaterialWithPicsView> onVisibilityChangedListener;

  /**
   * Starts at 0 and goes to setQRCodeIndex unchanged; a model that never calls qRCodeIndex still
   * pushes 0 on a full bind.
   */
  public int qrCodeIndex_Int = 0;

  /**
   * Null until images is called; bind then passes null straight to setImages.
   */
  public List<String> images_List = null;

  public String header_String = null;

  /**
   * Each StringAttributeData holds a CharSequence and is only turned into a String with the view's
   * Context at bind time; it starts with a null value.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData time_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view in code, so asking for one
    // fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MaterialWithPicsView object, int position) {
    // Runs before binding and compares the model's current state against what was recorded when it
    // was added, so a setter called in between fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span: in a grid of 3 spans this returns 3, so the row fills the full
    // width whatever its position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public MaterialWithPicsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public MaterialWithPicsViewModel_ ids(@Nullable Number... ids) {
    // Several numbers are merged into the single model id by the base class, so the same numbers
    // in the same order give the same id.
    super.id(ids);
    return this;
  }

  @Override
  public MaterialWithPicsViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }


  public MaterialWithPicsViewModel_ desc(@Nullable CharSequence desc) {
    // onMutation must come before the write so the base class sees the change while the old value
    // is still in place; every setter keeps this order.
    onMutation();
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  public MaterialWithPicsViewModel_ header(String header) {
    onMutation();
    this.header_String = header;
    return this;
  }

  public MaterialWithPicsViewModel_ images(List<String> images) {
    onMutation();
    // Only the reference is stored, so later changes to that list change this model's equals and
    // hashCode results.
    this.images_List = images;
    return this;
  }

  public MaterialWithPicsViewModel_ qRCodeIndex(int qRCodeIndex) {
    onMutation();
    this.qrCodeIndex_Int = qRCodeIndex;
    return this;
  }

  public MaterialWithPicsViewModel_ time(@Nullable CharSequence time) {
    onMutation();
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  public MaterialWithPicsViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, MaterialWithPicsView object) {
    // The listener hears the event before the base class handles it; with no listener set only the
    // base class runs.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MaterialWithPicsView object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(MaterialWithPicsView object) {
    // The base class and the listener see the view before its images are cleared, so a listener
    // can still read them.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
    object.clearImages();
  }

  @Override
  public MaterialWithPicsView buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, with margin-capable params the parent
    // can adjust.
    MaterialWithPicsView view = new MaterialWithPicsView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }


  @Override
  public void bind(MaterialWithPicsView object) {
    super.bind(object);
    // A full bind pushes all six values in this order, each text first resolved to a String with
    // the view's Context.
    object.setQRCodeIndex(qrCodeIndex_Int);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.setImages(images_List);
    object.setHeader(header_String);
    object.setTime(time_StringAttributeData.toString(object.getContext()));

  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  public void bind(MaterialWithPicsView object, EpoxyModel previousModel) {
    // A null previous model or one of another class gets the full bind, because its fields cannot
    // be compared.
    if (!(previousModel instanceof MaterialWithPicsViewModel_)) {
      bind(object);
      return;
    }
    MaterialWithPicsViewModel_ that = (MaterialWithPicsViewModel_) previousModel;
    super.bind(object);
    // Each check compares with the previous model and calls a setter only on a difference: if just
    // the title changed from "A" to "B", only setTitle runs and the other five setters are
    // skipped.
    if (qrCodeIndex_Int != that.qrCodeIndex_Int) {
      object.setQRCodeIndex(qrCodeIndex_Int);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
    // List equality is element by element, so a new list holding the same strings does not call
    // setImages again.
    if ((images_List != null ? !images_List.equals(that.images_List) : that.images_List != null)) {
      object.setImages(images_List);
    }
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      object.setHeader(header_String);
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(MaterialWithPicsView object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught by
    // it; clearState runs last on the view.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.clearState();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding also records the current state that the checks in handlePreBind and handlePostBind
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Lists every attribute and then appends the base class's own text.
    return "MaterialWithPicsViewModel_{"
        + "qRCodeIndex_Int=" + qrCodeIndex_Int
        + ", images_List=" + images_List
        + ", header_String=" + header_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", time_StringAttributeData=" + time_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MaterialWithPicsViewModel_)) {
      return false;
    }
    // The base class compares its own state first, so two models with equal attributes can still
    // differ.
    if (!super.equals(o)) {
      return false;
    }

    MaterialWithPicsViewModel_ that = (MaterialWithPicsViewModel_) o;

    // Only listener presence is compared here, matching the 1 or 0 that hashCode adds for each
    // listener.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (qrCodeIndex_Int != that.qrCodeIndex_Int) {
      return false;
    }
    // Null-safe comparison: two null fields count as equal, one null and one set count as
    // different.
    if ((images_List != null ? !images_List.equals(that.images_List) : that.images_List != null)) {
      return false;
    }
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      return false;
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field, so order matters; with equal attributes,
    // a model with an onBoundListener differs from one without, since this step adds 1 instead of
    // 0.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + qrCodeIndex_Int;
    result = 31 * result + (images_List != null ? images_List.hashCode() : 0);
    result = 31 * result + (header_String != null ? header_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }
}
