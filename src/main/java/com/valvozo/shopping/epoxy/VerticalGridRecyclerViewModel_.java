/*
 * Describes a list row, built in code, that holds a nested VerticalGridRecyclerView configured
 * with child models, a span count and a background colour. Setters store each value after Epoxy's
 * onMutation check and record in assignedFlags whether spanCount and models were given; setModels
 * rejects null. bind applies models, then span count, then background, using the view's
 * no-argument setters for fields never set, while the two-argument bind skips values that match
 * the previously bound model. equals and hashCode compare the child list with List.equals and
 * count listeners only by presence.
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

public class VerticalGridRecyclerViewModel_ extends EpoxyModel<VerticalGridRecyclerView> implements GeneratedModel<VerticalGridRecyclerView> {
  /**
   * Optional lifecycle callbacks; only their presence affects equals and hashCode.
   */
  public OnModelBoundListener<VerticalGridRecyclerViewModel_, VerticalGridRecyclerView> boundListener;
  public OnModelUnboundListener<VerticalGridRecyclerViewModel_, VerticalGridRecyclerView> unboundListener;
  public OnModelVisibilityStateChangedListener<VerticalGridRecyclerViewModel_, VerticalGridRecyclerView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<VerticalGridRecyclerViewModel_, VerticalGridRecyclerView> visibilityChangedListener;
  // Bit 0 records whether spanCount was set, bit 1 whether models were set.
  public final BitSet assignedFlags = new BitSet(3);

  /**
   * Used by bind only when bit 0 is set; otherwise the view's no-argument setSpanCount runs.
   */
  public int spanCount;

  /**
   * Non-null once bit 1 is set, since setModels rejects null; until then it stays null and bind
   * calls the no-argument setModels.
   */
  public List<? extends EpoxyModel<?>> models;

  /**
   * Has no assigned flag, so bind always applies it, 0 included.
   */
  public int backgroundColor = 0;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws; buildView creates the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public VerticalGridRecyclerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public VerticalGridRecyclerViewModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public VerticalGridRecyclerViewModel_ setSpanCount(int spanCount) {
    assignedFlags.set(0);
    onMutation();
    this.spanCount = spanCount;
    return this;
  }

  public VerticalGridRecyclerViewModel_ setModels(
      List<? extends EpoxyModel<?>> models) {
    // The null check runs before the flag and onMutation, so a rejected call leaves the model
    // unchanged.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.models = models;
    return this;
  }

  public VerticalGridRecyclerViewModel_ setBackgroundColor(int backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public void bind(VerticalGridRecyclerView object) {
    super.bind(object);
    if (assignedFlags.get(1)) {
      object.setModels(models);
    } else {
      // Without a list from setModels, the view's no-argument setModels is called.
      object.setModels();
    }
    if (assignedFlags.get(0)) {
      object.setSpanCount(spanCount);
    } else {
      object.setSpanCount();
    }
    object.applyBackgroundColor(backgroundColor);
  }

  // Only re-applies the attributes that differ from the previously bound model.
  @Override
  public void bind(VerticalGridRecyclerView object, EpoxyModel<?> otherModel) {
    if (!(otherModel instanceof VerticalGridRecyclerViewModel_)) {
      bind(object);
      return;
    }
    VerticalGridRecyclerViewModel_ that = (VerticalGridRecyclerViewModel_) otherModel;
    super.bind(object);
    // If both models set a list, it is pushed only when List.equals says it differs, so an equal
    // list in a new instance causes no call; if only this model set one it is always pushed; if
    // only the previous one did, setModels() resets the view; if neither did, nothing runs.
    if (assignedFlags.get(1)) {
      if (that.assignedFlags.get(1)) {
        if (models != null ? !models.equals(that.models) : that.models != null) {
          object.setModels(models);
        }
      } else {
        object.setModels(models);
      }
    } else if (that.assignedFlags.get(1)) {
      object.setModels();
    }
    // Span count follows the same pattern, comparing plain ints.
    if (assignedFlags.get(0)) {
      if (spanCount != that.spanCount) {
        object.setSpanCount(spanCount);
      }
    } else if (that.assignedFlags.get(0)) {
      object.setSpanCount();
    }
    // With no flag, the colour is applied only when it changes; 0 after 0 calls nothing.
    if (backgroundColor != that.backgroundColor) {
      object.applyBackgroundColor(backgroundColor);
    }
  }

  @Override
  public VerticalGridRecyclerView buildView(ViewGroup parent) {
    VerticalGridRecyclerView view = new VerticalGridRecyclerView(parent.getContext());
    // Fills the parent's width and wraps the grid's height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(VerticalGridRecyclerView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener so a change made inside it is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VerticalGridRecyclerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public VerticalGridRecyclerViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback sizeCallback) {
    super.spanSizeOverride(sizeCallback);
    return this;
  }

  @Override
  public void addTo(
      EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the parameter, which shadows the spanCount field; with 2 columns the row takes both
    // spans, so the nested grid sits alone on its row.
    return spanCount;
  }

  @Override
  public void unbind(VerticalGridRecyclerView object) {
    // Only notifies the unbound listener; the view keeps its models and settings.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, VerticalGridRecyclerView object) {
    // The model's listener runs before Epoxy's base handling.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VerticalGridRecyclerView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    return "VerticalGridRecyclerViewModel_{" +
        "spanCount_Int=" + spanCount +
        ", models_List=" + models +
        ", backgroundColor_Int=" + backgroundColor +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VerticalGridRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;
    VerticalGridRecyclerViewModel_ that = (VerticalGridRecyclerViewModel_) o;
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
    if (spanCount != that.spanCount) {
      return false;
    }
    // The child lists are compared with List.equals, element by element.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    // Span count and colour add their raw int values, e.g. a span count of 2 adds 2 at this step.
    _result = 31 * _result + spanCount;
    _result = 31 * _result + (models != null ? models.hashCode() : 0);
    _result = 31 * _result + backgroundColor;
    return _result;
  }
}
