/*
 * Describes one full-width search row for an Epoxy list, built in code as a SingleSearchTextView
 * with an optional hint and click listener. The hint text is applied only when bit 0 of
 * assignedFlags is set; otherwise bind resets the view to its default hint. bind either sets
 * everything or, given the earlier model of the same type, only what changed. unbind clears the
 * click listener so a recycled view keeps none. Listeners, the click listener included, count in
 * equals and hashCode only as present or absent.
 */
package com.valvozo.epoxy.view.operation;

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

import java.util.BitSet;

public class SingleSearchTextViewModel_ extends EpoxyModel<SingleSearchTextView> implements GeneratedModel<SingleSearchTextView>, SingleSearchTextViewModelBuilder {
  /**
   * Optional callbacks; each one runs only when it is non-null.
   */
  public OnModelBoundListener<SingleSearchTextViewModel_, SingleSearchTextView> boundListener;
  public OnModelUnboundListener<SingleSearchTextViewModel_, SingleSearchTextView> unboundListener;
  public OnModelVisibilityStateChangedListener<SingleSearchTextViewModel_, SingleSearchTextView> visibilityStateListener;
  public OnModelVisibilityChangedListener<SingleSearchTextViewModel_, SingleSearchTextView> visibilityListener;
  // Bit 0 marks that a search hint was assigned; otherwise the view's default hint is used.
  public final BitSet assignedFlags = new BitSet(2);
  /**
   * Read by bind only while bit 0 of assignedFlags is set; otherwise its null default is ignored.
   */
  public StringAttributeData searchHint_StringAttributeData = new StringAttributeData(null);

  /**
   * Holds the wrapper built by setOnClickListener, or null for no click handling.
   */
  public View.OnClickListener onClickListener_OnClickListener = null;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is always made in buildView, so requesting a layout resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleSearchTextView buildView(ViewGroup parent) {
    SingleSearchTextView view = new SingleSearchTextView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SingleSearchTextView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SingleSearchTextViewModel_)) {
      bind(object);
      return;
    }
    SingleSearchTextViewModel_ that = (SingleSearchTextViewModel_) previousModel;
    super.bind(object);
    // The click listener is reapplied only when its presence changes, which matches equals, since
    // equals also ignores which listener is set.
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      object.setOnClickListener(onClickListener_OnClickListener);
    }
    // Hint cases: if it is set now and was unset before, or set in both with different text, the
    // new text is applied; if it is unset now and was set before, setSearchHint() resets the view;
    // if it is unset in both, nothing changes.
    if (assignedFlags.get(0)) {
      if (!that.assignedFlags.get(0) || (searchHint_StringAttributeData != null ? !searchHint_StringAttributeData.equals(that.searchHint_StringAttributeData) : that.searchHint_StringAttributeData != null)) {
        object.setSearchHint(searchHint_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(0)) {
      object.setSearchHint();
    }
  }

  @Override
  public void bind(SingleSearchTextView object) {
    super.bind(object);
    // Full bind always assigns the click listener, so a null here removes any handler the recycled
    // view had.
    object.setOnClickListener(onClickListener_OnClickListener);
    if (assignedFlags.get(0)) {
      object.setSearchHint(searchHint_StringAttributeData.toString(object.getContext()));
    } else {
      // Without an assigned hint, the no-argument setSearchHint restores the view's default.
      object.setSearchHint();
    }
  }

  @Override
  public void handlePostBind(final SingleSearchTextView object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model is caught by
    // the check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleSearchTextView object, final int position) {
    // Fails if the model changed after it was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SingleSearchTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleSearchTextViewModel_ setKey(@Nullable CharSequence key) {
    // Uses the key as the model id, so rows built from the same key share an id.
    super.id(key);
    return this;
  }

  @Override
  public SingleSearchTextViewModel_ setOnClickListener(
      OnModelClickListener<SingleSearchTextViewModel_, SingleSearchTextView> onClickListener) {
    // Reports the change before writing, so an edit after the model was added can be flagged.
    onMutation();
    if (onClickListener == null) {
      this.onClickListener_OnClickListener = null;
    } else {
      // Wraps the model-level listener in a View.OnClickListener that the view can hold; a null
      // listener clears the field instead of being wrapped.
      this.onClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public SingleSearchTextViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row, for example 4 in a 4-span grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleSearchTextViewModel_)) return false;
    if (!super.equals(o)) return false;
    SingleSearchTextViewModel_ that = (SingleSearchTextViewModel_) o;
    // Listeners count only by presence, not by identity.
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
    // The hint compares by content, whatever the assigned flag says, and the click listener
    // compares only by presence.
    if ((searchHint_StringAttributeData != null ? !searchHint_StringAttributeData.equals(that.searchHint_StringAttributeData) : that.searchHint_StringAttributeData != null)) {
      return false;
    }
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built like equals: each presence flag adds 1 or 0 and the hint adds its content hash, so
    // equal models hash equally.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (searchHint_StringAttributeData != null ? searchHint_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is printed as its object string; the other listeners are left out.
    return "SingleSearchTextViewModel_{" +
        "searchHint_StringAttributeData=" + searchHint_StringAttributeData +
        ", onClickListener_OnClickListener=" + onClickListener_OnClickListener +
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
      int visibleHeight, int visibleWidth, SingleSearchTextView object) {
    // The model's own listener sees the raw visibility numbers before the base class handles them.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleSearchTextView object) {
    // The listener runs before the base class sees the new state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(
      SingleSearchTextView object) {
    // After the base unbind and the unbound listener, the click handler is removed so a recycled
    // view does not fire this model's listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnClickListener(null);
  }
}
