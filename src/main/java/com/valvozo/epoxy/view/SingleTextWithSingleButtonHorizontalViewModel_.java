/*
 * Describes one row that shows a title and a button text, bound onto a
 * SingleTextWithSingleButtonHorizontalView that is built in code at full width. The builder
 * methods setText, setSubText, setButtonText and setButtonClickListener fill the model's fields,
 * and each calls onMutation() before writing. bind copies those fields to the view. With a
 * previous model of this class, it copies only the fields that differ. equals and hashCode use the
 * same fields, comparing text by value but listeners only by whether they are set. The optional
 * bound, unbound and visibility listeners are called from the matching lifecycle hooks.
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

/**
 * Model for a SingleTextWithSingleButtonHorizontalView built in code. The view comes from
 * buildView, and getDefaultLayout has no layout resource to give.
 */
public class SingleTextWithSingleButtonHorizontalViewModel_ extends EpoxyModel<SingleTextWithSingleButtonHorizontalView> implements GeneratedModel<SingleTextWithSingleButtonHorizontalView>, SingleTextWithSingleButtonHorizontalViewModelBuilder {
  /**
   * Text shown as the title; setText and setSubText both write it, so whichever of them runs last
   * decides what the view shows.
   */
  public StringAttributeData title;
  /**
   * Text handed to setBtnText on bind; only setButtonText writes it.
   */
  public StringAttributeData btnText;
  /**
   * Given to the whole view through setOnClickListener in bind, not to a child view; holds a
   * WrappedEpoxyModelClickListener or null.
   */
  public View.OnClickListener onClickListener;
  /**
   * This and the three lifecycle listeners below are public and not written anywhere in this
   * class; each is copied into a local before use, and null skips its callback.
   */
  public OnModelBoundListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> boundListener;
  public OnModelUnboundListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> unboundListener;
  public OnModelVisibilityStateChangedListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> visibilityStateListener;
  public OnModelVisibilityChangedListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> visibilityListener;

  public SingleTextWithSingleButtonHorizontalViewModel_() {
    super();
    // Both text attributes start as StringAttributeData(null), not as null, so bind(object) can call
    // toString(Context) on them without a null check.
    this.title = new StringAttributeData(null);
    this.btnText = new StringAttributeData(null);
    this.onClickListener = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views are made in buildView, so this always throws instead of returning a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(SingleTextWithSingleButtonHorizontalView object) {
    super.bind(object);
    object.setOnClickListener(onClickListener);
    // The text is resolved against the view's own context at bind time, not when the setter ran.
    object.setTitle(title.toString(object.getContext()));
    object.setBtnText(btnText.toString(object.getContext()));
  }

  @Override
  public void bind(SingleTextWithSingleButtonHorizontalView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to compare against, so the view gets the
    // full bind from bind(object).
    if (!(previousModel instanceof SingleTextWithSingleButtonHorizontalViewModel_)) {
      bind(object);
      return;
    }
    SingleTextWithSingleButtonHorizontalViewModel_ that = (SingleTextWithSingleButtonHorizontalViewModel_) previousModel;
    // The base bind still runs on this path; the early-return path above gets it through
    // bind(object).
    super.bind(object);
    // Listeners are compared only by null-ness, so when both models hold different non-null
    // listeners no call is made and the view keeps the listener set by the earlier bind.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    // Example: previous title "Hi" and new title "Hi" gives equals true and setTitle is skipped; a
    // new title "Bye" makes setTitle run.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (btnText != null ? !btnText.equals(that.btnText) : that.btnText != null) {
      object.setBtnText(btnText.toString(object.getContext()));
    }
  }

  @Override
  public SingleTextWithSingleButtonHorizontalViewModel_ setSubText(@Nullable CharSequence title) {
    // onMutation() runs before the field is written, the same order each setter in this class
    // keeps.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public SingleTextWithSingleButtonHorizontalViewModel_ setButtonClickListener(
      OnModelClickListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> onClickListener) {
    onMutation();
    // null is kept as null rather than wrapped, so the null-ness checks in bind and equals read it
    // as no listener.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper turns the model-level callback into a plain View.OnClickListener that bind can
      // pass to the view.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public SingleTextWithSingleButtonHorizontalViewModel_ setButtonText(@Nullable CharSequence btnText) {
    onMutation();
    this.btnText.setValue(btnText);
    return this;
  }

  @Override
  public SingleTextWithSingleButtonHorizontalView buildView(ViewGroup parent) {
    SingleTextWithSingleButtonHorizontalView v = new SingleTextWithSingleButtonHorizontalView(parent.getContext());
    // Full parent width and content height; MarginLayoutParams lets the parent apply margins to
    // the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleTextWithSingleButtonHorizontalViewModel_)) {
      return false;
    }
    // The base-class comparison runs first, so a mismatch there returns false before any field of
    // this class is looked at.
    if (!super.equals(o)) {
      return false;
    }
    SingleTextWithSingleButtonHorizontalViewModel_ that = (SingleTextWithSingleButtonHorizontalViewModel_) o;
    // The four lifecycle listeners count only as present or absent, matching the 1 or 0 they add
    // in hashCode.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (btnText != null ? !btnText.equals(that.btnText) : that.btnText != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(SingleTextWithSingleButtonHorizontalView object, int position) {
    OnModelBoundListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Validation runs after the bound listener, so a change the listener makes to the model falls
    // inside this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      SingleTextWithSingleButtonHorizontalView object, int position) {
    // Runs before binding, checking that the model has not been changed since it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 if set or 0 if not, so models that equals treats as equal also
    // hash the same; two models differing only in which non-null listener they hold get the same
    // hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (btnText != null ? btnText.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public SingleTextWithSingleButtonHorizontalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleTextWithSingleButtonHorizontalViewModel_ setText(@Nullable CharSequence key) {
    onMutation();
    this.title.setValue(key);
    return this;
  }

  @Override
  public SingleTextWithSingleButtonHorizontalViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleTextWithSingleButtonHorizontalView object) {
    OnModelVisibilityChangedListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> listener = visibilityListener;
    if (listener != null) {
      // The user listener sees the visibility change before the base class handles it.
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleTextWithSingleButtonHorizontalView object) {
    OnModelVisibilityStateChangedListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(SingleTextWithSingleButtonHorizontalView object) {
    super.unbind(object);
    OnModelUnboundListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Cleared after the unbound listener runs, so a recycled view no longer holds this model's
    // click listener; the texts are left in place.
    object.setOnClickListener(null);
  }

  @Override
  public String toString() {
    return "SingleTextWithSingleButtonHorizontalViewModel_{"
        + "title_StringAttributeData=" + title
        + ", btnText_StringAttributeData=" + btnText
        + ", onClickListener_OnClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Fixed 0 for every instance of this model.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row: in a 3-span grid this returns 3.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
