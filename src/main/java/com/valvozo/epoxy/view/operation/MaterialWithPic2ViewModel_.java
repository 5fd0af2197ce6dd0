/*
 * Describes one full-width Epoxy list row whose view, MaterialWithPic2View, is built in code
 * rather than inflated from a layout. Callers chain the setters to fill six display values, add
 * the model to a controller, and Epoxy then calls buildView, bind and unbind to move those values
 * into the view and tidy it afterwards. The two-argument bind compares against the previously
 * bound model so only changed values reach the view. Four optional listeners are notified around
 * binding and visibility events, and equals and hashCode let Epoxy tell when the row's content has
 * changed.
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

public class MaterialWithPic2ViewModel_ extends EpoxyModel<MaterialWithPic2View> implements GeneratedModel<MaterialWithPic2View> {
  /**
   * Listener fields are public and read by the callbacks below; null means nothing is notified.
   * Only whether each one is set, not which instance, counts in equals and hashCode.
   */
  public OnModelBoundListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> boundListener;

  public OnModelUnboundListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> unboundListener;

  public OnModelVisibilityStateChangedListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> visibilityChangedListener;

  /**
   * Display values start at 0, null and three empty StringAttributeData holders, and all six are
   * copied to the view on a full bind.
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
    // There is no layout resource because buildView creates the view directly, so any caller
    // asking for one gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final MaterialWithPic2View object) {
    super.bind(object);
    object.setQRCodeIndex(qRCodeIndex_Int);
    // Text attributes are resolved against the view's Context at bind time, so the view receives
    // plain CharSequence values.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.setImages(images_List);
    object.setHeader(header_String);
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final MaterialWithPic2View object, EpoxyModel previousModel) {
    // With no comparable previous model, such as a first bind or a different model class in the
    // same slot, every value goes through the full bind.
    if (!(previousModel instanceof MaterialWithPic2ViewModel_)) {
      bind(object);
      return;
    }
    MaterialWithPic2ViewModel_ that = (MaterialWithPic2ViewModel_) previousModel;
    super.bind(object);
    // Each setter below runs only when its value differs from the previous model; if the old and
    // new qRCodeIndex are both 2 and only the title changed, only setTitle reaches the view.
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
  public MaterialWithPic2View buildView(ViewGroup parent) {
    MaterialWithPic2View v = new MaterialWithPic2View(parent.getContext());
    // The row fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MaterialWithPic2ViewModel_)) {
      return false;
    }
    // Base model fields are compared first, then the listener presence flags, then the six display
    // values.
    if (!super.equals(o)) {
      return false;
    }
    MaterialWithPic2ViewModel_ that = (MaterialWithPic2ViewModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null bound
    // listeners still count as equal here.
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
    // Mirrors equals: each listener adds 1 or 0, so with a base hash h and only boundListener set
    // the first step gives 31*h+1.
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
    // Prints this model's own fields, then appends the base model's description.
    return "MaterialWithPic2ViewModel_{"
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
    // Adds the model to the controller, then registers it for the debug validation that checks
    // later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public MaterialWithPic2ViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Hands all the numbers to the base model's varargs id, which forms this model's id from them.
   */
  public MaterialWithPic2ViewModel_ idsVarargs(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public MaterialWithPic2ViewModel_ setQRCodeIndex(int qRCodeIndex) {
    // onMutation runs before every write so the base model sees the change first; every setter
    // returns this for chaining.
    onMutation();
    this.qRCodeIndex_Int = qRCodeIndex;
    return this;
  }

  public MaterialWithPic2ViewModel_ setImages(List<String> images) {
    onMutation();
    // The list reference is stored as given; equals and the diff bind later compare it element by
    // element through List.equals.
    this.images_List = images;
    return this;
  }

  public MaterialWithPic2ViewModel_ setHeader(String header) {
    onMutation();
    this.header_String = header;
    return this;
  }

  public MaterialWithPic2ViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    // The existing holder keeps its identity and only its value is replaced; these setters never
    // swap in a new holder.
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public MaterialWithPic2ViewModel_ setTime(@Nullable CharSequence time) {
    onMutation();
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  public MaterialWithPic2ViewModel_ setDesc(@Nullable CharSequence desc) {
    onMutation();
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public void handlePostBind(final MaterialWithPic2View object, int position) {
    // The bound listener runs before validation, so a listener that changes the model is caught by
    // the check with the "during the bind call" message.
    OnModelBoundListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Once validation passes, the view's clearState is called after each bind.
    object.clearState();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MaterialWithPic2View object,
      final int position) {
    // Checks, before binding, that no setter has changed the model since it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MaterialWithPic2View object) {
    // The caller's listener sees the visibility change before the base model handles the same
    // event.
    OnModelVisibilityChangedListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MaterialWithPic2View object) {
    OnModelVisibilityStateChangedListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MaterialWithPic2ViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(MaterialWithPic2View object) {
    // Base unbind runs first, then the unbound listener, and the view's clearImages is called
    // last, after the listener has seen the view.
    super.unbind(object);
    OnModelUnboundListener<MaterialWithPic2ViewModel_, MaterialWithPic2View> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.clearImages();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // No layout id exists to serve as the view type, so 0 is returned instead.
    return 0;
  }
}
