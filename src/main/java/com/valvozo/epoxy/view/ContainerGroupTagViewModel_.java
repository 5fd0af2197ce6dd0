/*
 * Epoxy model that creates a ContainerGroupTagView in code and pushes spacing, padding, margins,
 * span count, orientation, reverse layout, title and child models onto it when bound. setModels
 * and setSpanCount record their attribute in changedFlags, and every setter shown calls
 * onMutation. bind either applies every attribute or, given the previously bound model of the same
 * class, applies only those that differ. Attributes whose flag is clear fall back to the view's
 * no-argument setter. setModels must be called before the model is added to a controller, and the
 * model must not change between being added and being bound.
 */
package com.valvozo.epoxy.view;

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
import com.valvozo.epoxy.Padding;
import com.valvozo.epoxy.PaddingDp;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class ContainerGroupTagViewModel_ extends EpoxyModel<ContainerGroupTagView> implements GeneratedModel<ContainerGroupTagView> {
  /**
   * Margins in dp form, flag 4; bind uses them only when flag 3 (parentPadding) is clear.
   */
  public PaddingDp parentPaddingDp;

  /**
   * Margins in Padding form, flag 3; bind uses this over parentPaddingDp when both flags are set.
   */
  public Padding parentPadding;

  /**
   * Child models handed to the view, flag 8; addTo fails while it is unset, and diffing compares
   * it with List.equals.
   */
  public List<? extends EpoxyModel<?>> models;

  /**
   * Inner padding in dp form, flag 2; bind uses it only when flag 1 (padding) is clear.
   */
  public PaddingDp paddingDp;

  /**
   * Inner padding in Padding form, flag 1; bind uses this over paddingDp when both flags are set.
   */
  public Padding padding;

  /**
   * Title text resolved against the view's Context at bind time; it has no flag and every full
   * bind applies it.
   */
  public StringAttributeData title;

  /**
   * Spacing between child items, flag 0.
   */
  public int itemSpace;

  /**
   * Span count passed to the view, flag 5.
   */
  public int spanCount;

  /**
   * Orientation passed to the view, flag 6.
   */
  public int orientation;

  /**
   * Reverse-layout switch, flag 7.
   */
  public boolean reverseLayout;

  /** Which attributes were set, indexed in the order shown by toString(). */
  public final BitSet changedFlags = new BitSet(10);

  /**
   * Optional callback run in handlePostBind; equals and hashCode only look at whether it is null.
   */
  public OnModelBoundListener<ContainerGroupTagViewModel_, ContainerGroupTagView> boundListener;

  /**
   * Optional callback run after superclass unbind; only its presence counts in equals and
   * hashCode.
   */
  public OnModelUnboundListener<ContainerGroupTagViewModel_, ContainerGroupTagView> unboundListener;

  /**
   * Optional visibility-state callback run before the superclass handling; only its presence
   * counts in equals.
   */
  public OnModelVisibilityStateChangedListener<ContainerGroupTagViewModel_, ContainerGroupTagView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional visibility callback run before the superclass handling; only its presence counts in
   * equals.
   */
  public OnModelVisibilityChangedListener<ContainerGroupTagViewModel_, ContainerGroupTagView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Title starts as a StringAttributeData with a null default, so bind can call toString on it
   * without a null check.
   */
  public ContainerGroupTagViewModel_() {
    super();
    this.title = new StringAttributeData(null);
  }

  /**
   * Adds the model with debug validation, then throws IllegalStateException if setModels was never
   * called and flag 8 is clear.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!changedFlags.get(8)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Throws because buildView constructs the view in code rather than inflating a layout.
   */
  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Applies every attribute: a flag-backed attribute passes its stored value when its flag is set,
   * otherwise the view's no-argument variant runs. padding (flag 1) beats paddingDp (flag 2), and
   * parentPadding (flag 3) beats parentPaddingDp (flag 4). Title and models are always set, models
   * last.
   */
  @Override
  public void bind(ContainerGroupTagView object) {
    super.bind(object);
    if (changedFlags.get(6)) {
      object.setOrientation(orientation);
    } else {
      object.setOrientation();
    }
    if (changedFlags.get(1)) {
      object.applyPadding(padding);
    } else if (changedFlags.get(2)) {
      object.applyPaddingDp(paddingDp);
    } else {
      object.applyPadding();
    }
    if (changedFlags.get(7)) {
      object.setReverseLayout(reverseLayout);
    } else {
      object.setReverseLayout();
    }
    if (changedFlags.get(0)) {
      object.setItemSpace(itemSpace);
    } else {
      object.setItemSpace();
    }
    object.setTitle(title.toString(object.getContext()));
    if (changedFlags.get(3)) {
      object.setMargins(parentPadding);
    } else if (changedFlags.get(4)) {
      object.setMarginsDp(parentPaddingDp);
    } else {
      object.setMargins();
    }
    if (changedFlags.get(5)) {
      object.setSpanCount(spanCount);
    } else {
      object.setSpanCount();
    }
    object.setModels(models);
  }

  /**
   * Diffs against the previously bound model so only changed attributes reach the view; a previous
   * model of another class gets a full bind instead. Set now and different means apply, unset now
   * but set before means reset with the no-argument setter, otherwise nothing. Example: the
   * previous model set spanCount to 2 and this one never set it, so setSpanCount() runs.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ContainerGroupTagView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ContainerGroupTagViewModel_)) {
      bind(object);
      return;
    }
    ContainerGroupTagViewModel_ that = (ContainerGroupTagViewModel_) previousModel;
    super.bind(object);
    if (changedFlags.get(6)) {
      if (orientation != that.orientation) {
        object.setOrientation(orientation);
      }
    } else if (that.changedFlags.get(6)) {
      object.setOrientation();
    }
    // A Padding value is applied whenever the previous model did not use flag 1, since the view
    // was last given paddingDp or the default.
    if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
          if((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
            object.applyPadding(padding);
          }
      } else {
        object.applyPadding(padding);
      }
    } else if (changedFlags.get(2)) {
      if (that.changedFlags.get(2)) {
          if((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) {
            object.applyPaddingDp(paddingDp);
          }
      } else {
        object.applyPaddingDp(paddingDp);
      }
    } else if (that.changedFlags.get(1) || that.changedFlags.get(2)) {
      object.applyPadding();
    }
    if (changedFlags.get(7)) {
      if (reverseLayout != that.reverseLayout) {
        object.setReverseLayout(reverseLayout);
      }
    } else if (that.changedFlags.get(7)) {
      object.setReverseLayout();
    }
    if (changedFlags.get(0)) {
      if (itemSpace != that.itemSpace) {
        object.setItemSpace(itemSpace);
      }
    } else if (that.changedFlags.get(0)) {
      object.setItemSpace();
    }
    // Title is compared with equals and reapplied only on a change.
    if((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    // Margins follow the same rule as padding: flag 3 wins over flag 4, and a form not used by the
    // previous model is always applied.
    if (changedFlags.get(3)) {
      if (that.changedFlags.get(3)) {
          if((parentPadding != null ? !parentPadding.equals(that.parentPadding) : that.parentPadding != null)) {
            object.setMargins(parentPadding);
          }
      } else {
        object.setMargins(parentPadding);
      }
    } else if (changedFlags.get(4)) {
      if (that.changedFlags.get(4)) {
          if((parentPaddingDp != null ? !parentPaddingDp.equals(that.parentPaddingDp) : that.parentPaddingDp != null)) {
            object.setMarginsDp(parentPaddingDp);
          }
      } else {
        object.setMarginsDp(parentPaddingDp);
      }
    } else if (that.changedFlags.get(3) || that.changedFlags.get(4)) {
      object.setMargins();
    }
    if (changedFlags.get(5)) {
      if (spanCount != that.spanCount) {
        object.setSpanCount(spanCount);
      }
    } else if (that.changedFlags.get(5)) {
      object.setSpanCount();
    }
    // Models are compared with List.equals, so an equal but distinct list does not trigger
    // setModels.
    if((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
  }

  /**
   * Builds the view in code with MATCH_PARENT width and WRAP_CONTENT height in MarginLayoutParams,
   * so it spans the parent's width.
   */
  @Override
  public ContainerGroupTagView buildView(ViewGroup parent) {
    ContainerGroupTagView v = new ContainerGroupTagView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs the bound listener first, then checks that the model's state has not changed since it was
   * added, catching mutations made during bind, including by the listener.
   */
  @Override
  public void handlePostBind(final ContainerGroupTagView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks before binding that nothing changed the model after it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContainerGroupTagView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overridden only to return this type for chaining.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ContainerGroupTagViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the CharSequence as the model id through super.id.
   */
  @SuppressWarnings("unchecked")
  public ContainerGroupTagViewModel_ key(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException before touching any state, so a failed call leaves
   * flag 8 and models unchanged.
   */
  public ContainerGroupTagViewModel_ setModels(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    changedFlags.set(8);
    onMutation();
    this.models = models;
    return this;
  }

  /**
   * Marks flag 5 so bind passes this count instead of calling the no-argument setSpanCount; any
   * int is accepted.
   */
  public ContainerGroupTagViewModel_ setSpanCount(int spanCount) {
    changedFlags.set(5);
    onMutation();
    this.spanCount = spanCount;
    return this;
  }

  /**
   * Leaves changedFlags untouched; the title is compared by value when diffing.
   */
  public ContainerGroupTagViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * Notifies the optional listener before the superclass handling.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContainerGroupTagView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Notifies the optional state listener before the superclass handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ContainerGroupTagView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Overridden only to return this type for chaining.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ContainerGroupTagViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Superclass unbind runs before the optional unbound listener.
   */
  @Override
  public void unbind(ContainerGroupTagView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Compares listeners only by presence and every attribute by value, but not changedFlags, so
   * explicitly set and default values that match are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContainerGroupTagViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContainerGroupTagViewModel_ that = (ContainerGroupTagViewModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (itemSpace != that.itemSpace) {
      return false;
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) {
      return false;
    }
    if ((parentPadding != null ? !parentPadding.equals(that.parentPadding) : that.parentPadding != null)) {
      return false;
    }
    if ((parentPaddingDp != null ? !parentPaddingDp.equals(that.parentPaddingDp) : that.parentPaddingDp != null)) {
      return false;
    }
    if (spanCount != that.spanCount) {
      return false;
    }
    if (orientation != that.orientation) {
      return false;
    }
    if (reverseLayout != that.reverseLayout) {
      return false;
    }
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field with the usual 31 multiplier; each listener adds 1 or 0 by
   * presence.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + itemSpace;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (paddingDp != null ? paddingDp.hashCode() : 0);
    result = 31 * result + (parentPadding != null ? parentPadding.hashCode() : 0);
    result = 31 * result + (parentPaddingDp != null ? parentPaddingDp.hashCode() : 0);
    result = 31 * result + spanCount;
    result = 31 * result + orientation;
    result = 31 * result + (reverseLayout ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  /**
   * Returns a fixed 0 rather than a layout id, since getDefaultLayout throws.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Always takes the full span: in a grid of 4 spans this returns 4, so the model fills its own
   * row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Lists the nine flag-backed attributes first, then title, which has no flag, then the
   * superclass text.
   */
  @Override
  public String toString() {
    return "ContainerGroupTagViewModel_{"
        + "itemSpace_Int=" + itemSpace
        + ", updatePadding_Padding=" + padding
        + ", updatePaddingDp_PaddingDp=" + paddingDp
        + ", updateParentPadding_Padding=" + parentPadding
        + ", updateParentPaddingDp_PaddingDp=" + parentPaddingDp
        + ", spanCount_Int=" + spanCount
        + ", orientation_Int=" + orientation
        + ", reverseLayout_Boolean=" + reverseLayout
        + ", models_List=" + models
        + ", title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }
}
