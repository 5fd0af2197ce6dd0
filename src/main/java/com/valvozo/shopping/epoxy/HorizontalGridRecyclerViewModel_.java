/*
 * Describes a row that hosts a list of child Epoxy models in a HorizontalGridRecyclerView built in
 * code. It configures span count, orientation, reverse layout and background. A six-bit dirtyState
 * records which optional values a caller has set, and bind uses each bit to choose between the
 * caller's value and the view's no-argument default setter. models is required, and addTo throws
 * if it was never given. When rebinding from a previous model of the same class, a property is
 * reapplied only if its value changed, or if it was set before and is unset now.
 */
package com.valvozo.shopping.epoxy;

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

import java.util.BitSet;
import java.util.List;

/**
 * Model for a HorizontalGridRecyclerView
 * <p>
 * You control the number of columns by changing the spanCount
 * <p>
 * Some other RV properties can also be controlled like orientation
 */
public class HorizontalGridRecyclerViewModel_ extends EpoxyModel<HorizontalGridRecyclerView> implements GeneratedModel<HorizontalGridRecyclerView> {
  /**
   * Optional hooks called from handlePostBind, unbind and the visibility callbacks. equals and
   * hashCode see only whether each is set.
   */
  public OnModelBoundListener<HorizontalGridRecyclerViewModel_, HorizontalGridRecyclerView> boundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HorizontalGridRecyclerViewModel_, HorizontalGridRecyclerView> unboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HorizontalGridRecyclerViewModel_, HorizontalGridRecyclerView> visibilityStateListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HorizontalGridRecyclerViewModel_, HorizontalGridRecyclerView> visibilityListener_epoxyGeneratedModel;

  /**
   * Bits read by bind and addTo: 0 spanCount, 1 backgroundColor, 2 backgroundResource, 3 models, 4
   * reverseLayout, 5 orientation.
   */
  public final BitSet dirtyState = new BitSet(6);

  public int spanCount;

  public int backgroundColor;

  public int backgroundResource;

  public List<? extends EpoxyModel<?>> models;

  public boolean reverseLayout;

  public int orientation;

  /**
   * Both backgrounds start at 0; the other fields keep Java defaults until their setters run.
   */
  public HorizontalGridRecyclerViewModel_() {
    this.backgroundColor = 0;
    this.backgroundResource = 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after registration. For example, a model given spanCount(2) but never
    // models(...) throws here.
    if (!dirtyState.get(3)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public HorizontalGridRecyclerView buildView(ViewGroup parent) {
    HorizontalGridRecyclerView v = new HorizontalGridRecyclerView(parent.getContext());
    // Fills the parent in both directions.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(final HorizontalGridRecyclerView object, int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HorizontalGridRecyclerView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HorizontalGridRecyclerView object) {
    super.bind(object);
    // Bit 5 set means apply the caller's orientation; otherwise the view's no-argument setter
    // chooses its default.
    if (dirtyState.get(5)) {
      object.setOrientation(orientation);
    } else    {
      object.setOrientation();
    }

    if (dirtyState.get(4)) {
      object.setReverseLayout(reverseLayout);
    } else     {
      object.setReverseLayout();
    }

    // backgroundColor takes precedence over backgroundResource. With neither set,
    // setBackgroundColor(0) runs, because backgroundColor is still 0.
    if (dirtyState.get(1)) {
      object.setBackgroundColor(backgroundColor);
    } else     if (dirtyState.get(2)) {
      object.setBackgroundResource(backgroundResource);
    } else {
      object.setBackgroundColor(backgroundColor);
    }

    // Bit 0 set applies the caller's column count; otherwise the view's default is used.
    if (dirtyState.get(0)) {
      object.setSpanCount(spanCount);
    } else {
      object.setSpanCount();
    }

    // models is non-null here because models() rejects null and addTo requires bit 3.
    object.setModels(models);
  }

  @Override
  public void bind(final HorizontalGridRecyclerView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HorizontalGridRecyclerViewModel_)) {
      bind(object);
      return;
    }
    HorizontalGridRecyclerViewModel_ that = (HorizontalGridRecyclerViewModel_) previousModel;
    super.bind(object);
    // Three cases: set now, applied only if changed; set before but not now, reset through the
    // no-argument setter; set in neither, left as is.
    if (dirtyState.get(5)) {
      if (this.orientation != that.orientation) {
        object.setOrientation(orientation);
      }
    } else     if (that.dirtyState.get(5)) {
      object.setOrientation();
    }

    if (dirtyState.get(4)) {
      if (this.reverseLayout != that.reverseLayout) {
        object.setReverseLayout(reverseLayout);
      }
    } else     if (that.dirtyState.get(4)) {
      object.setReverseLayout();
    }

    if (dirtyState.get(1)) {
      if (this.backgroundColor != that.backgroundColor) {
        object.setBackgroundColor(backgroundColor);
      }
    } else     if (dirtyState.get(2)) {
      if (this.backgroundResource != that.backgroundResource) {
        object.setBackgroundResource(backgroundResource);
      }
    } else     if (that.dirtyState.get(1)
         || that.dirtyState.get(2)) {
      object.setBackgroundColor(backgroundColor);
    }

    if (dirtyState.get(0)) {
      if (spanCount != that.spanCount) {
        object.setSpanCount(spanCount);
      }
    } else     if (that.dirtyState.get(0)) {
      object.setSpanCount();
    }

    // List.equals compares the children in order, using each child model's equals, and rebinds
    // only when they differ.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public void unbind(HorizontalGridRecyclerView object) {
    super.unbind(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      // Only the hook runs; no view state is cleared on unbind.
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HorizontalGridRecyclerView object) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final HorizontalGridRecyclerView object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row of an enclosing grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // A value of 0 lets Epoxy derive the view type from the model class.
    return 0;
  }

  @Override
  public HorizontalGridRecyclerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HorizontalGridRecyclerViewModel_ key(@Nullable CharSequence key) {
    // Derives the model id from a text key through the base id(CharSequence).
    super.id(key);
    return this;
  }

  /**
   * Number of columns for the RV
   */
  public HorizontalGridRecyclerViewModel_ spanCount(int spanCount) {
    // Marking the bit before storing makes bind use this value instead of the view default; the
    // other setters do the same.
    dirtyState.set(0);
    this.onMutation();
    this.spanCount = spanCount;
    return this;
  }

  /**
   * Background color for the RecyclerView
   */
  public HorizontalGridRecyclerViewModel_ backgroundColor(int backgroundColor) {
    // Colour and resource are exclusive: setting a colour clears bit 2 and zeroes the resource, so
    // the colour set last wins.
    dirtyState.set(1);
    dirtyState.clear(2);
    backgroundResource = 0;
    this.onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * Models to display in the RecyclerView
   */
  public HorizontalGridRecyclerViewModel_ models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      // Null is rejected before bit 3 is set, so a failed call leaves the model unchanged.
      throw new IllegalArgumentException("models cannot be null");
    }
    dirtyState.set(3);
    this.onMutation();
    this.models = models;
    return this;
  }

  /**
   * Layout orientation for RV
   */
  public HorizontalGridRecyclerViewModel_ orientation(int orientation) {
    // The value is passed unchanged to the view's setOrientation(int).
    dirtyState.set(5);
    this.onMutation();
    this.orientation = orientation;
    return this;
  }

  @Override
  public HorizontalGridRecyclerViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    return "HorizontalGridRecyclerViewModel_{" +
        "spanCount_Int=" + spanCount +
        ", backgroundColor_Int=" + backgroundColor +
        ", backgroundResource_Int=" + backgroundResource +
        ", models_List=" + models +
        ", reverseLayout_Boolean=" + reverseLayout +
        ", orientation_Int=" + orientation +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // Same 31-multiplier chain as usual. Listeners add 1 or 0 by presence, reverseLayout adds 1 or
    // 0, and models add their list hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + spanCount;
    result = 31 * result + backgroundColor;
    result = 31 * result + backgroundResource;
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (reverseLayout ? 1 : 0);
    result = 31 * result + orientation;
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HorizontalGridRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;

    HorizontalGridRecyclerViewModel_ that = (HorizontalGridRecyclerViewModel_) o;

    // Listener hooks count as equal when both are set or both are null.
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (spanCount != that.spanCount) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (backgroundResource != that.backgroundResource) {
      return false;
    }
    // Child lists must match element by element for the models to be equal.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (reverseLayout != that.reverseLayout) {
      return false;
    }
    if (orientation != that.orientation) {
      return false;
    }
    return true;
  }
}
