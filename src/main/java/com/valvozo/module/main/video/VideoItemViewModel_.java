/*
 * An Epoxy model that creates a VideoItemView in code, holds a video URL, a landscape flag and a
 * title, and pushes them onto the view when it is bound. Setters call onMutation before writing,
 * which lets Epoxy's validation flag edits to a model already added to a controller. The pre-bind
 * and post-bind hooks check that the state did not change during binding. The diff bind sends the
 * view only the fields that differ from the previous model. equals and hashCode cover the three
 * values and whether each listener is set, which is what Epoxy compares when diffing models.
 */
package com.valvozo.module.main.video;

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
 * Every field is public, so code can write it directly and skip the onMutation check that the
 * setters make.
 */
public class VideoItemViewModel_ extends EpoxyModel<VideoItemView> implements GeneratedModel<VideoItemView>, VideoItemViewModelBuilder {
  /**
   * Called from handlePostBind after the view has been bound; null means no callback.
   */
  public OnModelBoundListener<VideoItemViewModel_, VideoItemView> boundListener;

  public OnModelUnboundListener<VideoItemViewModel_, VideoItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<VideoItemViewModel_, VideoItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<VideoItemViewModel_, VideoItemView> visibilityListener;

  /**
   * Null until setVideoUrl is called; bind passes it to the view unchanged, null included.
   */
  public String videoUrl = null;

  public boolean videoPlayIsLandscape = false;

  /**
   * Holds the title so it can be compared in equals and turned into text with a context at bind
   * time; it starts out with a null value.
   */
  public StringAttributeData videoTitle = new StringAttributeData(null);

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView instead, so asking for a layout id fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Full bind: after the base bind it sets the landscape flag, then the URL, then the title.
   */
  @Override
  public void bind(final VideoItemView object) {
    super.bind(object);
    object.setVideoPlayIsLandscape(videoPlayIsLandscape);
    object.setVideoUrl(videoUrl);
    // Resolves the stored title to text using the view's own context.
    object.setVideoTitle(videoTitle.toString(object.getContext()));
  }

  @Override
  public void bind(final VideoItemView object, EpoxyModel prev) {
    // A previous model of another type gives nothing to compare, so this falls back to the full
    // bind.
    if (!(prev instanceof VideoItemViewModel_)) {
      bind(object);
      return;
    }
    VideoItemViewModel_ that = (VideoItemViewModel_) prev;
    // From here, only fields that differ from the previous model are sent to the view.
    super.bind(object);
    if (videoPlayIsLandscape != that.videoPlayIsLandscape) {
      object.setVideoPlayIsLandscape(videoPlayIsLandscape);
    }
    // Null-safe inequality: if both URLs are null, nothing is set; if this URL is "a" and the
    // previous one is null, setVideoUrl("a") runs.
    if ((videoUrl != null ? !videoUrl.equals(that.videoUrl) : that.videoUrl != null)) {
      object.setVideoUrl(videoUrl);
    }
    if ((videoTitle != null ? !videoTitle.equals(that.videoTitle) : that.videoTitle != null)) {
      object.setVideoTitle(videoTitle.toString(object.getContext()));
    }
  }

  @Override
  public VideoItemView buildView(ViewGroup parent) {
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the parent's width and wraps
    // its content's height.
    VideoItemView v = new VideoItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public void handlePostBind(final VideoItemView object, int position) {
    OnModelBoundListener<VideoItemViewModel_, VideoItemView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that edits this model during binding is caught here;
    // the view's reset call comes only after this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.reset();
  }

  @Override
  public void unbind(VideoItemView object) {
    super.unbind(object);
    // The base unbind runs before the unbound listener is told.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final VideoItemView object) {
    OnModelVisibilityStateChangedListener<VideoItemViewModel_, VideoItemView> listener = visibilityStateListener;
    if (listener != null) {
      // The listener hears the new state before the base class handles it.
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final VideoItemView object) {
    OnModelVisibilityChangedListener<VideoItemViewModel_, VideoItemView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VideoItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoItemViewModel_ setKey(@Nullable CharSequence key) {
    // The key becomes the Epoxy id through the CharSequence overload and replaces any id set
    // before.
    super.id(key);
    return this;
  }

  @Override
  public VideoItemViewModel_ setVideoPlayIsLandscape(boolean videoPlayIsLandscape) {
    // onMutation runs before the write, so an edit the validation rejects leaves the old value in
    // place.
    onMutation();
    this.videoPlayIsLandscape = videoPlayIsLandscape;
    return this;
  }

  @Override
  public VideoItemViewModel_ setVideoTitle(@Nullable CharSequence videoTitle) {
    onMutation();
    // The title holder is updated in place rather than replaced; a null title is stored as its
    // value.
    this.videoTitle.setValue(videoTitle);
    return this;
  }

  @Override
  public VideoItemViewModel_ setVideoUrl(String videoUrl) {
    onMutation();
    this.videoUrl = videoUrl;
    return this;
  }

  @Override
  public VideoItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "VideoItemViewModel_{"
        + "videoUrl_String=" + videoUrl
        + ", videoPlayIsLandscape_Boolean=" + videoPlayIsLandscape
        + ", videoTitle_StringAttributeData=" + videoTitle
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoItemView object,
      final int position) {
    // Checks that the model was not changed between being added and this bind; the message says
    // which window failed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    VideoItemViewModel_ that = (VideoItemViewModel_) o;
    // Listeners count only by presence: two models with different non-null bound listeners still
    // compare equal, so swapping one callback for another does not change equality.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((videoUrl != null ? !videoUrl.equals(that.videoUrl) : that.videoUrl != null)) return false;
    if (videoPlayIsLandscape != that.videoPlayIsLandscape) return false;
    if ((videoTitle != null ? !videoTitle.equals(that.videoTitle) : that.videoTitle != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, which keeps the hash consistent
    // with the presence-only check.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
    result = 31 * result + (videoPlayIsLandscape ? 1 : 0);
    result = 31 * result + (videoTitle != null ? videoTitle.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, registers the model for debug validation with the same controller.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, for example 3 of 3 spans in a three-column grid, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
