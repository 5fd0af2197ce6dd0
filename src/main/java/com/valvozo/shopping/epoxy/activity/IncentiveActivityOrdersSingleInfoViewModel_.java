/*
 * Holds the attribute values for one IncentiveActivityOrdersSingleInfoView row in an Epoxy list
 * and pushes them onto that view only when the list binds it. Each chained setter marks its bit in
 * changedFlags, calls onMutation and stores the value. bind(object) sends every attribute or its
 * reset, while bind(object, previousModel) sends only what differs from the model last bound to
 * the same view. equals and hashCode compare the stored values, and the four listener fields are
 * called back at bind, unbind and visibility events.
 */
package com.valvozo.shopping.epoxy.activity;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

import java.util.BitSet;

/**
 * Epoxy model for IncentiveActivityOrdersSingleInfoView: a title image, one centre ContentPair, a
 * backdrop colour and two visibility switches. Setters only store values; the view sees them only
 * through bind(object) or bind(object, previousModel).
 */
public class IncentiveActivityOrdersSingleInfoViewModel_ extends EpoxyModel<IncentiveActivityOrdersSingleInfoView> implements GeneratedModel<IncentiveActivityOrdersSingleInfoView> {
  /**
   * Called from handlePostBind with this model, the bound view and the adapter position, before
   * the post-bind state check.
   */
  public OnModelBoundListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> boundListener;

  /**
   * Called from unbind, after super.unbind has run.
   */
  public OnModelUnboundListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> unboundListener;

  /**
   * Receives the visibilityState int from onVisibilityStateChanged before super handles it.
   */
  public OnModelVisibilityStateChangedListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> visibilityStateListener;

  /**
   * Receives both the visible percentages and the visible sizes from onVisibilityChanged, before
   * super handles them.
   */
  public OnModelVisibilityChangedListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> visibilityListener;

  /**
   * One bit per attribute, set by its setter and never cleared here: 0 titleImage, 1 center, 2
   * backgroundColor, 3 spaceVisible, 4 endingFlagVisible. A clear bit makes binding call the
   * view's clear, reset or hide method instead of its setter. A new attribute needs a new index
   * and matching branches in bind(object), bind(object, previousModel), equals and hashCode.
   */
  public final BitSet changedFlags = new BitSet(5);

  /**
   * Null both at start and after setTitleImage(null); only bit 0 tells the two apart when binding.
   */
  public String titleImage_String = null;

  /**
   * No initializer, and setCenter rejects null, so this is null only while bit 1 is clear.
   */
  public ContentPair center_ContentPair;

  /**
   * 0 until setBackgroundColor runs; hashCode adds this int in directly.
   */
  @ColorInt
  public int backgroundColor_Int;

  public boolean spaceVisible_Boolean;

  /**
   * Reaches the view through setInnerBackgroundVisible, not through a method named after this
   * field.
   */
  public boolean endingFlagVisible_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo; in Epoxy this records the model's state at add time, so the
    // validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind can detect
    // later changes.
    addWithDebugValidation(controller);
  }

  /**
   * Accepts null, unlike setCenter; with bit 0 set, bind passes that null to the view's
   * setTitleImage(String) rather than calling setTitleImage().
   */
  public IncentiveActivityOrdersSingleInfoViewModel_ setTitleImage(String titleImage) {
    changedFlags.set(0);
    onMutation();
    titleImage_String = titleImage;
    return this;
  }

  public IncentiveActivityOrdersSingleInfoViewModel_ setCenter(ContentPair center) {
    // The check comes before any state change, so a null argument leaves both bit 1 and the field
    // untouched.
    if (center == null) {
      throw new IllegalArgumentException("center cannot be null");
    }
    changedFlags.set(1);
    onMutation();
    center_ContentPair = center;
    return this;
  }

  /**
   * Any int is accepted; calling this with 0 still sets bit 2, so bind sends setBackdropColor(0)
   * instead of setBackdropColor().
   */
  public IncentiveActivityOrdersSingleInfoViewModel_ setBackgroundColor(@ColorInt int backgroundColor) {
    changedFlags.set(2);
    onMutation();
    backgroundColor_Int = backgroundColor;
    return this;
  }

  /**
   * Passing false still sets bit 3, so the full bind calls setSpaceVisible(false) rather than
   * setSpaceVisible().
   */
  public IncentiveActivityOrdersSingleInfoViewModel_ setSpaceVisible(boolean spaceVisible) {
    changedFlags.set(3);
    onMutation();
    spaceVisible_Boolean = spaceVisible;
    return this;
  }

  public IncentiveActivityOrdersSingleInfoViewModel_ setEndingFlagVisible(boolean endingFlagVisible) {
    changedFlags.set(4);
    onMutation();
    endingFlagVisible_Boolean = endingFlagVisible;
    return this;
  }

  @Override
  public IncentiveActivityOrdersSingleInfoView buildView(ViewGroup parent) {
    // Built in code, full width and content height. There is no layout resource, so
    // getDefaultLayout throws.
    IncentiveActivityOrdersSingleInfoView view = new IncentiveActivityOrdersSingleInfoView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  @Override
  public void handlePostBind(final IncentiveActivityOrdersSingleInfoView object, int position) {
    // Copied to a local so the null check and the call use the same listener.
    OnModelBoundListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes the model's values is caught by this
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final IncentiveActivityOrdersSingleInfoView object,
      final int position) {
    // Catches setter calls made after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind. Each attribute gets exactly one call, its setter or its clear/reset/hide
   * counterpart, so nothing from an earlier binding stays on a recycled view. The order (bits 2,
   * 4, 1, 3, 0) is repeated in bind(object, previousModel).
   */
  @Override
  public void bind(final IncentiveActivityOrdersSingleInfoView object) {
    super.bind(object);
    if (changedFlags.get(2)) {
      object.setBackdropColor(backgroundColor_Int);
    } else {
      object.setBackdropColor();
    }
    if (changedFlags.get(4)) {
      object.setInnerBackgroundVisible(endingFlagVisible_Boolean);
    } else {
      object.setInnerBackgroundVisible();
    }
    // center_ContentPair is non-null whenever bit 1 is set, because setCenter rejects null.
    if (changedFlags.get(1)) {
      object.setCenter(center_ContentPair);
    } else {
      object.setCenter();
    }
    if (changedFlags.get(3)) {
      object.setSpaceVisible(spaceVisible_Boolean);
    } else {
      object.setSpaceVisible();
    }
    // With bit 0 set, a null title is passed on as null and is not turned into setTitleImage().
    if (changedFlags.get(0)) {
      object.setTitleImage(titleImage_String);
    } else {
      object.setTitleImage();
    }
  }

  /**
   * Diff bind against the previously bound model; other model types fall back to bind(object). An
   * attribute set on both models is sent only if its value changed. One set only here is sent. One
   * set only before is cleared. One set on neither gets no call.
   */
  @Override
  public void bind(final IncentiveActivityOrdersSingleInfoView object, EpoxyModel previousModel) {
    // Any other model type, and a null previousModel, take the full bind path.
    if (!(previousModel instanceof IncentiveActivityOrdersSingleInfoViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityOrdersSingleInfoViewModel_ that = (IncentiveActivityOrdersSingleInfoViewModel_) previousModel;
    // super.bind(object) rather than bind(object), which would resend every attribute.
    super.bind(object);
    if (changedFlags.get(2)) {
      if (backgroundColor_Int != that.backgroundColor_Int) {
        object.setBackdropColor(backgroundColor_Int);
      }
    } else if (that.changedFlags.get(2)) {
      object.setBackdropColor();
    }
    if (changedFlags.get(4)) {
      if (endingFlagVisible_Boolean != that.endingFlagVisible_Boolean) {
        object.setInnerBackgroundVisible(endingFlagVisible_Boolean);
      }
    } else if (that.changedFlags.get(4)) {
      object.setInnerBackgroundVisible();
    }
    // Compared with equals only when both models set the cell; if only this one set it, the cell
    // is sent without comparing.
    if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
        if ((center_ContentPair != null ? !center_ContentPair.equals(that.center_ContentPair) : that.center_ContentPair != null)) {
          object.setCenter(center_ContentPair);
        }
      } else {
        object.setCenter(center_ContentPair);
      }
    } else if (that.changedFlags.get(1)) {
      object.setCenter();
    }
    if (changedFlags.get(3)) {
      if (spaceVisible_Boolean != that.spaceVisible_Boolean) {
        object.setSpaceVisible(spaceVisible_Boolean);
      }
    } else if (that.changedFlags.get(3)) {
      object.setSpaceVisible();
    }
    // The title may be null on either side: null against null sends nothing, while null against a
    // string sends setTitleImage(null).
    if (changedFlags.get(0)) {
      if (that.changedFlags.get(0)) {
        if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
          object.setTitleImage(titleImage_String);
        }
      } else {
        object.setTitleImage(titleImage_String);
      }
    } else if (that.changedFlags.get(0)) {
      object.setTitleImage();
    }
  }

  /**
   * Returns this model's own type so that id calls chain with the setters.
   */
  @Override
  public IncentiveActivityOrdersSingleInfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * ids may be null and are passed unchanged to super.id, which derives one id from the numbers.
   */
  public IncentiveActivityOrdersSingleInfoViewModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IncentiveActivityOrdersSingleInfoViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    // Overridden only to return this model's own type for chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since the view is built in code.
    return 0;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column, for example 3 of 3 in a three-column grid, so the row takes the
    // full width.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final IncentiveActivityOrdersSingleInfoView object) {
    // Copied to a local before the null check, as in handlePostBind.
    OnModelVisibilityChangedListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // super is called after the listener, not before it.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final IncentiveActivityOrdersSingleInfoView object) {
    OnModelVisibilityStateChangedListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(IncentiveActivityOrdersSingleInfoView object) {
    // The unbound listener runs after super.unbind, whereas onVisibilityChanged and
    // onVisibilityStateChanged call their listener before super.
    super.unbind(object);
    // Read once into a local before the null check.
    OnModelUnboundListener<IncentiveActivityOrdersSingleInfoViewModel_, IncentiveActivityOrdersSingleInfoView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Listeners count only by presence, and changedFlags is not compared. A model with
   * setTitleImage(null) therefore equals one never given a title image, although bind(object)
   * binds them differently.
   */
  @Override
  public boolean equals(Object o) {
    // The identity shortcut also returns true for a model compared with itself.
    if (o == this) {
      return true;
    }
    if (!(o instanceof IncentiveActivityOrdersSingleInfoViewModel_)) {
      return false;
    }
    // super.equals covers whatever EpoxyModel itself compares before the fields below are checked.
    if (!super.equals(o)) {
      return false;
    }
    IncentiveActivityOrdersSingleInfoViewModel_ that = (IncentiveActivityOrdersSingleInfoViewModel_) o;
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
    // Null-safe comparison: two null titles are equal, and a null title never equals a string.
    if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
      return false;
    }
    if ((center_ContentPair != null ? !center_ContentPair.equals(that.center_ContentPair) : that.center_ContentPair != null)) {
      return false;
    }
    // Primitives are compared with !=, so a colour of 0 equals a colour that was never set.
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (spaceVisible_Boolean != that.spaceVisible_Boolean) {
      return false;
    }
    if (endingFlagVisible_Boolean != that.endingFlagVisible_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in the same order as equals with the 31 multiplier, and int overflow simply
    // wraps; with all four listeners null, the next four steps only multiply super.hashCode() by
    // 31 four times, that is by 923521.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (titleImage_String != null ? titleImage_String.hashCode() : 0);
    result = 31 * result + (center_ContentPair != null ? center_ContentPair.hashCode() : 0);
    // The colour int is added as it is, negative values included.
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + (spaceVisible_Boolean ? 1 : 0);
    result = 31 * result + (endingFlagVisible_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fields of EpoxyModel, from super.toString, follow the closing brace.
    return "IncentiveActivityOrdersSingleInfoViewModel_{"
        + "titleImage_String=" + titleImage_String
        + ", center_ContentPair=" + center_ContentPair
        + ", backgroundColor_Int=" + backgroundColor_Int
        + ", spaceVisible_Boolean=" + spaceVisible_Boolean
        + ", endingFlagVisible_Boolean=" + endingFlagVisible_Boolean
        + "}"
        + super.toString();
  }
}
