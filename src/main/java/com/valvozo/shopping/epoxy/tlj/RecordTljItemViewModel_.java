/*
 * An Epoxy model for one RecordTljItemView row, built in code rather than from a layout. Chained
 * setters record text, image, status and click listeners, calling onMutation before each write so
 * that changes after addTo can be detected. The plain bind copies every field into the view, while
 * the bind that takes a previous model pushes only the fields that differ. Click and lifecycle
 * listeners count only as present or absent in equals, hashCode and the diffing bind. Each bind
 * runs in order: the pre-bind state check, the bind itself, then the post-bind listener, a second
 * state check and a status refresh; unbind detaches the click listeners and clears the image.
 */
package com.valvozo.shopping.epoxy.tlj;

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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class RecordTljItemViewModel_ extends EpoxyModel<RecordTljItemView> implements GeneratedModel<RecordTljItemView> {
  /**
   * These four lifecycle listeners have no setters here. They are called from handlePostBind,
   * unbind and the visibility callbacks, and count only by presence in equals and hashCode.
   */
  public OnModelBoundListener<RecordTljItemViewModel_, RecordTljItemView> onModelBoundListener;

  public OnModelUnboundListener<RecordTljItemViewModel_, RecordTljItemView> onModelUnboundListener;

  public OnModelVisibilityStateChangedListener<RecordTljItemViewModel_, RecordTljItemView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<RecordTljItemViewModel_, RecordTljItemView> visibilityChangedListener;

  /**
   * Every display field starts as null, and bind passes it to the view as it is, so a setter that
   * was never called reaches the view as null.
   */
  public String image = null;

  public String title = null;

  public String price = null;

  public String redPackage = null;

  public String time = null;

  public Integer status = null;

  public Integer appeal = null;

  /**
   * Stores the wrapped model listener as a plain View.OnClickListener, so the view can attach it
   * directly.
   */
  public View.OnClickListener applyOnClickListener = null;

  public View.OnClickListener onClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state at add time; the
    // validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind later compare
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view directly, so there is no layout resource and a request for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true lets Epoxy save and restore this view's state, keyed by the model id.
    return true;
  }

  public RecordTljItemViewModel_ setAppeal(Integer appeal) {
    // onMutation runs before the field changes, so a model already added to a controller is
    // flagged at the moment of the change.
    onMutation();
    this.appeal = appeal;
    return this;
  }

  public RecordTljItemViewModel_ setApplyOnClickListener(
      OnModelClickListener<RecordTljItemViewModel_, RecordTljItemView> applyOnClickListener) {
    onMutation();
    // Null clears the listener. A non-null one is wrapped so that its callback gets this model and
    // the bound view, not only the clicked View.
    if (applyOnClickListener == null) {
      this.applyOnClickListener = null;
    } else {
      this.applyOnClickListener = new WrappedEpoxyModelClickListener<>(applyOnClickListener);
    }
    return this;
  }

  @Override
  public RecordTljItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public RecordTljItemViewModel_ setKey(@Nullable CharSequence key) {
    // The CharSequence key becomes the model id through the base class; a null key is passed on
    // unchanged.
    super.id(key);
    return this;
  }

  public RecordTljItemViewModel_ setImage(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public RecordTljItemViewModel_ setOnClickListener(
      OnModelClickListener<RecordTljItemViewModel_, RecordTljItemView> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  public RecordTljItemViewModel_ setPrice(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public RecordTljItemViewModel_ setRedPackage(String redPackage) {
    onMutation();
    this.redPackage = redPackage;
    return this;
  }

  @Override
  public RecordTljItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public RecordTljItemViewModel_ setStatus(Integer status) {
    onMutation();
    this.status = status;
    return this;
  }

  public RecordTljItemViewModel_ setTime(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public RecordTljItemViewModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void bind(RecordTljItemView object) {
    // Sets all nine view properties, whatever the view showed before; a recycled view is fully
    // overwritten.
    super.bind(object);
    object.setAppeal(appeal);
    object.setOnClickListener(onClickListener);
    object.setTitle(title);
    object.setRedPackage(redPackage);
    object.setPrice(price);
    object.setStatus(status);
    object.setImage(image);
    object.setTime(time);
    object.setApplyOnClickListener(applyOnClickListener);
  }

  @Override
  public void bind(RecordTljItemView object, EpoxyModel previousModel) {
    // When the previous model is of another type there is nothing to compare, so the full bind
    // runs instead.
    if (!(previousModel instanceof RecordTljItemViewModel_)) {
      bind(object);
      return;
    }
    RecordTljItemViewModel_ that = (RecordTljItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: with appeal 1 and a previous null, !1.equals(null) is true and
    // setAppeal(1) runs. When both are null, that.appeal != null is false and the call is skipped.
    if (appeal != null ? !appeal.equals(that.appeal) : that.appeal != null) {
      object.setAppeal(appeal);
    }
    // Only null-ness is compared, so a new non-null listener that replaces an old non-null one
    // does not cause a call here.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (redPackage != null ? !redPackage.equals(that.redPackage) : that.redPackage != null) {
      object.setRedPackage(redPackage);
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      object.setPrice(price);
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      object.setStatus(status);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      object.setTime(time);
    }
    if ((applyOnClickListener == null) != (that.applyOnClickListener == null)) {
      object.setApplyOnClickListener(applyOnClickListener);
    }
  }

  @Override
  public void unbind(RecordTljItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The unbound listener runs first, while the view still holds this row's listeners and image.
    // Both click listeners are then set to null and clearImage is called.
    object.setApplyOnClickListener(null);
    object.setOnClickListener(null);
    object.clearImage();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so the row fills a whole grid line; with 3 spans the
    // result is 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public RecordTljItemView buildView(ViewGroup parent) {
    RecordTljItemView v = new RecordTljItemView(parent.getContext());
    // Width matches the parent and height wraps content; MarginLayoutParams lets margins be
    // applied to the row later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecordTljItemViewModel_)) {
      return false;
    }
    // The base class compares its own model fields; if they differ, the models are unequal before
    // any row field is checked.
    if (!super.equals(o)) {
      return false;
    }
    RecordTljItemViewModel_ that = (RecordTljItemViewModel_) o;
    // Listeners compare by presence only, which matches hashCode adding 1 or 0 for each.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (redPackage != null ? !redPackage.equals(that.redPackage) : that.redPackage != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    if (appeal != null ? !appeal.equals(that.appeal) : that.appeal != null) {
      return false;
    }
    if ((applyOnClickListener == null) != (that.applyOnClickListener == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds a fixed 1 or 0. For example, with only onClickListener set, the last step
    // adds 1 and the other listener steps add 0.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (redPackage != null ? redPackage.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (appeal != null ? appeal.hashCode() : 0);
    result = 31 * result + (applyOnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out; the base model's text is appended after the
    // closing brace.
    return "RecordTljItemViewModel_{"
        + "image_String=" + image
        + ", title_String=" + title
        + ", price_String=" + price
        + ", redPackage_String=" + redPackage
        + ", time_String=" + time
        + ", status_Integer=" + status
        + ", appeal_Integer=" + appeal
        + ", applyOnClickListener_OnClickListener=" + applyOnClickListener
        + ", onClickListener_OnClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(RecordTljItemView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Checked again after the bound listener has run, so a listener that changes the model during
    // bind is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // refreshStatusView runs last, after every setter and the bound listener have finished.
    object.refreshStatusView();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, RecordTljItemView object,
      final int position) {
    // Runs before bind and catches changes made between addTo and binding, such as a setter called
    // on the added model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RecordTljItemView view) {
    if (visibilityStateChangedListener != null) {
      // The custom listener is notified before the base class handling; onVisibilityChanged below
      // keeps the same order.
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RecordTljItemView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }
}
