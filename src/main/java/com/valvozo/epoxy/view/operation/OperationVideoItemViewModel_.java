/*
 * Describes one full-width video row for an Epoxy list: it holds an image, a cover, a video URL
 * and three texts, and pushes them onto an OperationVideoItemView that is built in code. Callers
 * chain the setters before the model is added to a controller, and each setter reports the change
 * first so the base class can catch later edits. When the adapter binds, bind either copies every
 * value or, given the earlier model of the same type, only the values that differ. Optional bound,
 * unbound and visibility listeners run around the base class callbacks, and equals and hashCode
 * compare values but treat listeners only as present or absent.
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

public class OperationVideoItemViewModel_ extends EpoxyModel<OperationVideoItemView>
    implements GeneratedModel<OperationVideoItemView> {
  /**
   * Optional callbacks; each one is invoked only when it is non-null, and equals and hashCode see
   * only whether it is set, not which instance it is.
   */
  public OnModelBoundListener<OperationVideoItemViewModel_, OperationVideoItemView> boundListener;
  public OnModelUnboundListener<OperationVideoItemViewModel_, OperationVideoItemView> unboundListener;
  public OnModelVisibilityStateChangedListener<OperationVideoItemViewModel_, OperationVideoItemView> visibilityStateListener;
  public OnModelVisibilityChangedListener<OperationVideoItemViewModel_, OperationVideoItemView> visibilityListener;
  /**
   * Plain string values start as null and are handed to the view unchanged, null included.
   */
  public String image_String = null;

  public String cover_String = null;

  public String videoUrl_String = null;

  /**
   * Text values start as StringAttributeData with a null default, so toString(context) in bind has
   * an object to call even if no setter ran.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData time_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData readNum_StringAttributeData = new StringAttributeData(null);

  /**
   * Every setter calls onMutation before writing, so EpoxyModel can flag a change made after the
   * model was added to a controller; each returns this for chaining.
   */
  public OperationVideoItemViewModel_ setImage(String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  public OperationVideoItemViewModel_ setCover(String cover) {
    onMutation();
    this.cover_String = cover;
    return this;
  }

  public OperationVideoItemViewModel_ setVideoUrl(String videoUrl) {
    onMutation();
    this.videoUrl_String = videoUrl;
    return this;
  }

  /**
   * Text setters store the CharSequence inside the attribute data, which is turned into display
   * text only at bind time, using the view's Context.
   */
  public OperationVideoItemViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    title_StringAttributeData.setValue(title);
    return this;
  }

  public OperationVideoItemViewModel_ setTime(@Nullable CharSequence time) {
    onMutation();
    time_StringAttributeData.setValue(time);
    return this;
  }

  public OperationVideoItemViewModel_ setReadNum(@Nullable CharSequence readNum) {
    onMutation();
    readNum_StringAttributeData.setValue(readNum);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is always made in buildView, so there is no layout resource, and asking for one
    // fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OperationVideoItemView buildView(ViewGroup parent) {
    // The view fills the parent's width and sizes its height to its content; MarginLayoutParams
    // lets a parent apply margins.
    OperationVideoItemView view = new OperationVideoItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(OperationVideoItemView object, EpoxyModel previousModel) {
    // Diffing needs a previous model of this same class; for any other type, or for null, it falls
    // back to a full bind.
    if (!(previousModel instanceof OperationVideoItemViewModel_)) {
      bind(object);
      return;
    }
    OperationVideoItemViewModel_ that = (OperationVideoItemViewModel_) previousModel;
    super.bind(object);
    // Each value is pushed only when it differs from the previous model's, using null-safe
    // equality; for example, if only the cover changed from "a" to "b", setCover is the only
    // setter called.
    if ((videoUrl_String != null ? !videoUrl_String.equals(that.videoUrl_String) : that.videoUrl_String != null)) {
      object.setVideoUrl(videoUrl_String);
    }
    if ((cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null)) {
      object.setCover(cover_String);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((readNum_StringAttributeData != null ? !readNum_StringAttributeData.equals(that.readNum_StringAttributeData) : that.readNum_StringAttributeData != null)) {
      object.setReadNum(readNum_StringAttributeData.toString(object.getContext()));
    }
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      object.setImage(image_String);
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void bind(OperationVideoItemView object) {
    // Full bind pushes all six values in the same order as the diff path, nulls included.
    super.bind(object);
    object.setVideoUrl(videoUrl_String);
    object.setCover(cover_String);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setReadNum(readNum_StringAttributeData.toString(object.getContext()));
    object.setImage(image_String);
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void handlePostBind(final OperationVideoItemView object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model is caught by
    // the check below.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setupListeners runs last, after every value is on the view and the state check has passed.
    object.setupListeners();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationVideoItemView object, final int position) {
    // Fails if a setter ran after the model was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OperationVideoItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds the model id from several numbers instead of one long, and returns this for chaining.
   */
  public OperationVideoItemViewModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationVideoItemViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: in a grid of 3 spans this returns 3, whatever the position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OperationVideoItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    OperationVideoItemViewModel_ that = (OperationVideoItemViewModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners
    // still compare equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Values compare by content with null-safe equality; text values use
    // StringAttributeData.equals.
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      return false;
    }
    if ((cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null)) {
      return false;
    }
    if ((videoUrl_String != null ? !videoUrl_String.equals(that.videoUrl_String) : that.videoUrl_String != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      return false;
    }
    if ((readNum_StringAttributeData != null ? !readNum_StringAttributeData.equals(that.readNum_StringAttributeData) : that.readNum_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: a set listener adds 1 and an unset one adds 0 at its step, so equal models
    // give equal hashes; for example, with super.hashCode() = h and only boundListener set, the
    // first step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
    result = 31 * result + (videoUrl_String != null ? videoUrl_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (readNum_StringAttributeData != null ? readNum_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six values followed by the base description; listeners are left out.
    return "OperationVideoItemViewModel_{" +
        "image_String=" + image_String +
        ", cover_String=" + cover_String +
        ", videoUrl_String=" + videoUrl_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", time_StringAttributeData=" + time_StringAttributeData +
        ", readNum_StringAttributeData=" + readNum_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Once the base class has added the model, the debug validation runs against the same
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationVideoItemView object) {
    // The model's own listener sees the raw visibility numbers before the base class handles them.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationVideoItemView object) {
    // As with visibility changes, the listener runs before the base class sees the new state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(
      OperationVideoItemView object) {
    // Teardown order: base unbind first, then the unbound listener, and clearImage last, after the
    // listener has seen the view.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.clearImage();
  }
}
