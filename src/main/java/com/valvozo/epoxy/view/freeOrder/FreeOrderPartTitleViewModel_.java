/*
 * An Epoxy model that builds a full-width FreeOrderPartTitleView in code and pushes a title and
 * top and bottom padding onto it. Setters call onMutation and then store the value. The full bind
 * writes all three values. The diffing bind writes only those that differ from the previous model.
 * equals and hashCode cover the same values plus whether each lifecycle listener is present; the
 * controller compares models with them and uses them to check that a model was not altered after
 * it was added.
 */
package com.valvozo.epoxy.view.freeOrder;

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

public class FreeOrderPartTitleViewModel_
    extends EpoxyModel<FreeOrderPartTitleView>
    implements GeneratedModel<FreeOrderPartTitleView> {
  /**
   * Optional lifecycle callbacks. equals and hashCode look only at whether each one is null, so
   * replacing one non-null listener with another does not count as a change.
   */
  public OnModelBoundListener<FreeOrderPartTitleViewModel_, FreeOrderPartTitleView> boundListener;
  public OnModelUnboundListener<FreeOrderPartTitleViewModel_, FreeOrderPartTitleView> unboundListener;
  public OnModelVisibilityStateChangedListener<FreeOrderPartTitleViewModel_, FreeOrderPartTitleView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<FreeOrderPartTitleViewModel_, FreeOrderPartTitleView> visibilityChangedListener;
  /**
   * Defaults to 0 and is passed straight to the view's setter on every full bind.
   */
  public int topPadding;

  public int bottomPadding;

  /**
   * Holds the title so it can be resolved against the view's Context at bind time. It starts with
   * a null default.
   */
  public StringAttributeData title;

  public FreeOrderPartTitleViewModel_() {
    super();
    this.topPadding = 0;
    this.bottomPadding = 0;
    this.title = new StringAttributeData(null);
  }

  @Override
  public FreeOrderPartTitleView buildView(ViewGroup parent) {
    // The view is created here rather than inflated, which is why getDefaultLayout has no layout
    // to return.
    FreeOrderPartTitleView v = new FreeOrderPartTitleView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(FreeOrderPartTitleView object) {
    // super.bind runs first. Then every attribute is written unconditionally; this path is used
    // whenever there is no compatible previous model.
    super.bind(object);
    object.setBottomPadding(bottomPadding);
    object.setTopPadding(topPadding);
    object.setTitle(title.toString(object.getContext()));
  }

  @Override
  public void bind(FreeOrderPartTitleView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof FreeOrderPartTitleViewModel_)) {
      bind(object);
      return;
    }
    FreeOrderPartTitleViewModel_ that = (FreeOrderPartTitleViewModel_) previousModel;
    super.bind(object);
    // Only changed values are written. For example, if the previous topPadding is 0 and the new
    // one is 8, with the same bottomPadding and title, only setTopPadding(8) runs.
    if (bottomPadding != that.bottomPadding) {
      object.setBottomPadding(bottomPadding);
    }
    if (topPadding != that.topPadding) {
      object.setTopPadding(topPadding);
    }
    // Compares the StringAttributeData values. The string is resolved against the view's Context
    // only when they differ.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, because the view comes from buildView; nothing may ask this model for a
    // layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FreeOrderPartTitleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FreeOrderPartTitleViewModel_ that = (FreeOrderPartTitleViewModel_) o;
    // Listener presence is compared, not identity, so models rebuilt with new listener instances
    // still compare equal.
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
    if (topPadding != that.topPadding) {
      return false;
    }
    if (bottomPadding != that.bottomPadding) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(FreeOrderPartTitleView object, int position) {
    // The bound listener fires before the check, so a change it makes to the model is reported as
    // a change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      FreeOrderPartTitleView object, int position) {
    // Runs before bind and catches edits made after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FreeOrderPartTitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field with the 31 multiplier. Each listener adds only 1 or 0, so
    // only its presence affects the hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + topPadding;
    result = 31 * result + bottomPadding;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  public FreeOrderPartTitleViewModel_ key(@Nullable CharSequence key) {
    // Turns the CharSequence into the model's numeric id through EpoxyModel.id(CharSequence).
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      FreeOrderPartTitleView object) {
    if (visibilityChangedListener != null) {
      // The custom listener runs before the base class handles the visibility change.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FreeOrderPartTitleView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FreeOrderPartTitleViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public FreeOrderPartTitleViewModel_ setTitle(@Nullable CharSequence title) {
    // onMutation comes before the change so Epoxy can reject edits to a model that is already
    // added to a controller.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public void unbind(FreeOrderPartTitleView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FreeOrderPartTitleViewModel_ setBottomPadding(int bottomPadding) {
    onMutation();
    this.bottomPadding = bottomPadding;
    return this;
  }

  public FreeOrderPartTitleViewModel_ setTopPadding(int topPadding) {
    onMutation();
    this.topPadding = topPadding;
    return this;
  }

  @Override
  public String toString() {
    return "FreeOrderPartTitleViewModel_{"
        + "updateTopPadding_Int=" + topPadding
        + ", updateBottomPadding_Int=" + bottomPadding
        + ", title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has added the model, so debug validation covers this model once it
    // belongs to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row, whatever the grid's span count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout resource.
    return 0;
  }
}
