/*
 * Describes a row built in code as a TagLayoutItemView, carrying a title, a delete click listener
 * and a TagFlowLayout tag click listener. Each setter calls onMutation() and sets a bit in
 * assignedFlags. bind reads those bits to choose between pushing a value and calling the view's
 * no-argument reset method. With a previous model of this class, bind compares both the bits and
 * the values, so the view is changed only where the two models differ. equals and hashCode cover
 * the title by value and the listeners by null-ness, but not assignedFlags.
 */
package com.valvozo.epoxy.view;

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
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.BitSet;

/**
 * Builds a TagLayoutItemView in code. assignedFlags records which attributes were set. Unset ones
 * are not bound; the view gets setOnDeleteListener(), setTitle() or setTagClickListener() instead.
 */
public class TagLayoutItemViewModel_ extends EpoxyModel<TagLayoutItemView> implements GeneratedModel<TagLayoutItemView> {
  // Bit 0: title, bit 1: onDeleteListener, bit 2: tagClickListener were assigned
  public final BitSet assignedFlags = new BitSet(3);
  /**
   * Starts as StringAttributeData(null), so bind can call toString(Context) without a null check;
   * only setTitle writes it.
   */
  public StringAttributeData title;
  /**
   * Written only by setOnDeleteListener, which wraps the model callback; unbind clears it on the
   * view.
   */
  public View.OnClickListener onDeleteListener;
  /**
   * Stored as passed, without a wrapper, and compared only by null-ness.
   */
  public TagFlowLayout.OnTagClickListener tagClickListener;
  /**
   * Written by setBoundListener; the three listeners below have no setter in this class and are
   * read only in the callbacks further down.
   */
  public OnModelBoundListener<TagLayoutItemViewModel_, TagLayoutItemView> boundListener;
  public OnModelUnboundListener<TagLayoutItemViewModel_, TagLayoutItemView> unboundListener;
  public OnModelVisibilityStateChangedListener<TagLayoutItemViewModel_, TagLayoutItemView> visibilityStateListener;
  public OnModelVisibilityChangedListener<TagLayoutItemViewModel_, TagLayoutItemView> visibilityListener;

  public TagLayoutItemViewModel_() {
    super();
    this.title = new StringAttributeData(null);
    this.onDeleteListener = null;
    this.tagClickListener = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(TagLayoutItemView object) {
    super.bind(object);
    // Bit 1 picks between applying onDeleteListener and calling setOnDeleteListener(). Bits 0 and 2
    // do the same with setTitle() for title and setTagClickListener() for tagClickListener.
    if (assignedFlags.get(1)) {
      object.setOnDeleteListener(onDeleteListener);
    } else {
      object.setOnDeleteListener();
    }
    if (assignedFlags.get(0)) {
      object.setTitle(title.toString(object.getContext()));
    } else {
      object.setTitle();
    }
    if (assignedFlags.get(2)) {
      object.setTagClickListener(tagClickListener);
    } else {
      object.setTagClickListener();
    }
  }

  @Override
  public void bind(TagLayoutItemView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TagLayoutItemViewModel_)) {
      bind(object);
      return;
    }
    TagLayoutItemViewModel_ that = (TagLayoutItemViewModel_) previousModel;
    super.bind(object);
    // There are four cases per attribute, shown here for bit 1. Set now but not before: apply the
    // value. Set in both: apply it only if null-ness differs. Unset now but set before: reset with
    // setOnDeleteListener(). Unset in both: do nothing.
    if (assignedFlags.get(1)) {
      if (!that.assignedFlags.get(1) || (onDeleteListener == null) != (that.onDeleteListener == null)) {
        object.setOnDeleteListener(onDeleteListener);
      }
    } else if (that.assignedFlags.get(1)) {
      object.setOnDeleteListener();
    }
    if (assignedFlags.get(0)) {
      // Example: previous title "A" and current title "A", both flagged, makes no call; a current
      // flagged title "B" makes setTitle run with "B".
      if (!that.assignedFlags.get(0) || (title != null ? !title.equals(that.title) : that.title != null)) {
        object.setTitle(title.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(0)) {
      object.setTitle();
    }
    if (assignedFlags.get(2)) {
      if (!that.assignedFlags.get(2) || (tagClickListener == null) != (that.tagClickListener == null)) {
        object.setTagClickListener(tagClickListener);
      }
    } else if (that.assignedFlags.get(2)) {
      object.setTagClickListener();
    }
  }

  public TagLayoutItemViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    // Bit 0 is set even for a null title, so bind passes the resolved text instead of calling
    // setTitle().
    assignedFlags.set(0);
    this.title.setValue(title);
    return this;
  }

  public TagLayoutItemViewModel_ setBoundListener(
      OnModelBoundListener<TagLayoutItemViewModel_, TagLayoutItemView> listener) {
    onMutation();
    // Only setter for boundListener; handlePostBind calls it after each bind.
    this.boundListener = listener;
    return this;
  }

  public TagLayoutItemViewModel_ setOnDeleteListener(
      OnModelClickListener<TagLayoutItemViewModel_, TagLayoutItemView> onDeleteListener) {
    // Bit 1 is set even when null is passed, so bind(object) applies a null listener instead of
    // calling setOnDeleteListener().
    assignedFlags.set(1);
    onMutation();
    if (onDeleteListener == null) {
      this.onDeleteListener = null;
    } else {
      this.onDeleteListener = new WrappedEpoxyModelClickListener<>(onDeleteListener);
    }
    return this;
  }

  public TagLayoutItemViewModel_ setTagClickListener(
      TagFlowLayout.OnTagClickListener tagClickListener) {
    // Passing null still sets bit 2, so the view receives a null listener rather than
    // setTagClickListener().
    assignedFlags.set(2);
    onMutation();
    this.tagClickListener = tagClickListener;
    return this;
  }

  @Override
  public TagLayoutItemView buildView(ViewGroup parent) {
    TagLayoutItemView v = new TagLayoutItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TagLayoutItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TagLayoutItemViewModel_ that = (TagLayoutItemViewModel_) o;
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
    // assignedFlags is not compared, so a model that called setOnDeleteListener(null) equals one
    // that never called it, although bind treats them differently.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onDeleteListener == null) != (that.onDeleteListener == null)) {
      return false;
    }
    if ((tagClickListener == null) != (that.tagClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(TagLayoutItemView object, int position) {
    OnModelBoundListener<TagLayoutItemViewModel_, TagLayoutItemView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change the listener makes to the model falls inside this
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TagLayoutItemView object, int position) {
    // Checks before binding that the model has not been changed since it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add only 1 or 0, matching equals, which checks them only for null; assignedFlags
    // adds nothing to the hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onDeleteListener != null ? 1 : 0);
    result = 31 * result + (tagClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public TagLayoutItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TagLayoutItemViewModel_ setIds(@Nullable Number... ids) {
    // Passes all the numbers to the base id(Number...) overload, which sets the id from them, and
    // returns this for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public TagLayoutItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TagLayoutItemView object) {
    OnModelVisibilityChangedListener<TagLayoutItemViewModel_, TagLayoutItemView> listener = visibilityListener;
    if (listener != null) {
      // The user listener runs before the base class handles the same event.
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TagLayoutItemView object) {
    OnModelVisibilityStateChangedListener<TagLayoutItemViewModel_, TagLayoutItemView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(TagLayoutItemView object) {
    super.unbind(object);
    OnModelUnboundListener<TagLayoutItemViewModel_, TagLayoutItemView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Both listeners are cleared after the unbound listener runs, so a recycled view drops this
    // model's callbacks; the title stays on the view.
    object.setOnDeleteListener(null);
    object.setTagClickListener(null);
  }

  @Override
  public String toString() {
    return "TagLayoutItemViewModel_{"
        + "title_StringAttributeData=" + title
        + ", onDeleteListener_OnClickListener=" + onDeleteListener
        + ", tagClickListener_OnTagClickListener=" + tagClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Fixed 0 for every instance, the same value SingleTextWithSingleButtonHorizontalViewModel_
    // returns.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full-width span: with totalSpanCount 4 this returns 4.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Base addTo runs first, then addWithDebugValidation with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
