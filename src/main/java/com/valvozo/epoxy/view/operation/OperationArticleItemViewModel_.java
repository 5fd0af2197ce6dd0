/*
 * Describes one full-width row of an Epoxy list that shows an OperationArticleItemView, holding
 * image and url strings plus title, time, description and readNum text. Each fluent setter calls
 * onMutation and then stores its value. buildView creates the view in code, the two bind methods
 * copy the values into it (all of them, or only the changed ones when the previous model has this
 * class), handlePostBind calls bindClick on the view, and unbind clears its image. equals and
 * hashCode cover every attribute plus whether each listener is set, and the checks in
 * handlePreBind and handlePostBind use them to catch a model that changed after it was added.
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

/**
 * The view type parameter ties every listener, setter and bind step to OperationArticleItemView,
 * so bind can call its setters directly.
 */
public class OperationArticleItemViewModel_ extends EpoxyModel<OperationArticleItemView>
    implements GeneratedModel<OperationArticleItemView> {
  /**
   * For each of the four listener fields, equals and hashCode only look at whether it is set, not
   * at which instance it is, so swapping one listener for another leaves the model equal.
   */
  public OnModelBoundListener<OperationArticleItemViewModel_, OperationArticleItemView> onBoundListener;

  public OnModelUnboundListener<OperationArticleItemViewModel_, OperationArticleItemView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<OperationArticleItemViewModel_, OperationArticleItemView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<OperationArticleItemViewModel_, OperationArticleItemView> onVisibilityChangedListener;

  /**
   * Both strings stay null until their setter is called, and bind then passes null straight to
   * setImage or setUrl.
   */
  public String image_String = null;

  public String url_String = null;

  /**
   * Each of the four StringAttributeData fields holds a CharSequence that is resolved to a String
   * with the view's Context only at bind time; each starts with a null value.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData time_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData readNum_StringAttributeData = new StringAttributeData(null);

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view in code, so asking for one
    // fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OperationArticleItemView object, int position) {
    // Runs before binding and compares the model's current state against what was recorded when it
    // was added, so a setter called in between fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span: in a grid of 2 spans this returns 2, so each article row fills the
    // width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public OperationArticleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public OperationArticleItemViewModel_ ids(@Nullable Number... ids) {
    // Several numbers are merged into the single model id by the base class, so the same numbers
    // in the same order give the same id.
    super.id(ids);
    return this;
  }

  @Override
  public OperationArticleItemViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public OperationArticleItemViewModel_ desc(@Nullable CharSequence desc) {
    // onMutation must come before the write so the base class sees the change while the old value
    // is still in place; each setter below follows the same order.
    onMutation();
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  public OperationArticleItemViewModel_ image(String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  public OperationArticleItemViewModel_ readNum(@Nullable CharSequence readNum) {
    onMutation();
    this.readNum_StringAttributeData.setValue(readNum);
    return this;
  }

  public OperationArticleItemViewModel_ time(@Nullable CharSequence time) {
    onMutation();
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  public OperationArticleItemViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public OperationArticleItemViewModel_ url(String url) {
    // The url is stored like any other attribute, so a new url alone makes the model unequal and
    // calls setUrl on the next bind.
    onMutation();
    this.url_String = url;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, OperationArticleItemView object) {
    // The listener hears the event before the base class handles it; with no listener set only the
    // base class runs.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationArticleItemView object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(OperationArticleItemView object) {
    // The base class and the listener see the view before clearImage runs, so a listener can still
    // read the old image.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
    object.clearImage();
  }

  @Override
  public OperationArticleItemView buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, with margin-capable params the parent
    // can adjust.
    OperationArticleItemView view = new OperationArticleItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }


  @Override
  public void bind(OperationArticleItemView object) {
    super.bind(object);
    // A full bind pushes all six values, each text first resolved to a String with the view's
    // Context; bindClick is not called here but in handlePostBind.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.setReadNum(readNum_StringAttributeData.toString(object.getContext()));
    object.setImage(image_String);
    object.setUrl(url_String);
    object.setTime(time_StringAttributeData.toString(object.getContext()));

  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  public void bind(OperationArticleItemView object, EpoxyModel previousModel) {
    // A null previous model or one of another class gets the full bind, because its fields cannot
    // be compared.
    if (!(previousModel instanceof OperationArticleItemViewModel_)) {
      bind(object);
      return;
    }
    OperationArticleItemViewModel_ that = (OperationArticleItemViewModel_) previousModel;
    super.bind(object);
    // Each check compares with the previous model and calls a setter only on a difference: if only
    // readNum went from "10" to "11", setReadNum is the single setter that runs.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
    if ((readNum_StringAttributeData != null ? !readNum_StringAttributeData.equals(that.readNum_StringAttributeData) : that.readNum_StringAttributeData != null)) {
      object.setReadNum(readNum_StringAttributeData.toString(object.getContext()));
    }
    // Null-safe string comparison: two nulls count as equal and skip setImage; null against a
    // value calls it, even with null.
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      object.setImage(image_String);
    }
    if ((url_String != null ? !url_String.equals(that.url_String) : that.url_String != null)) {
      object.setUrl(url_String);
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(OperationArticleItemView object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught by
    // it; bindClick runs last, after the full or partial bind has set the url.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bindClick();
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
    return "OperationArticleItemViewModel_{"
        + "image_String=" + image_String
        + ", url_String=" + url_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", time_StringAttributeData=" + time_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + ", readNum_StringAttributeData=" + readNum_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OperationArticleItemViewModel_)) {
      return false;
    }
    // The base class compares its own state first, so two models with equal attributes can still
    // differ.
    if (!super.equals(o)) {
      return false;
    }

    OperationArticleItemViewModel_ that = (OperationArticleItemViewModel_) o;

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
    // Attributes are compared null-safely in the same order that hashCode combines them.
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      return false;
    }
    if ((url_String != null ? !url_String.equals(that.url_String) : that.url_String != null)) {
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
    if ((readNum_StringAttributeData != null ? !readNum_StringAttributeData.equals(that.readNum_StringAttributeData) : that.readNum_StringAttributeData != null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field, so order matters; with all four
    // listeners set, the listener steps turn a base hash h into 31⁴h + 31³ + 31² + 31 + 1 before
    // the attributes are mixed in.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (url_String != null ? url_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (readNum_StringAttributeData != null ? readNum_StringAttributeData.hashCode() : 0);
    // Int overflow simply wraps around, which still gives equal models equal hashes.
    return result;
  }
}
