/*
 * Describes one full-width list row built in code as a TabLayoutItemView that carries a Tabs value
 * and an optional tab-selected listener. The setters record in a bit set which of the two
 * attributes were assigned. A full bind pushes an assigned value to the view, or calls the view's
 * no-argument setter for an unassigned one. When the previous model is of the same class, bind
 * pushes only the attributes whose assignment or value differs. Pre- and post-bind hooks check
 * that the model was not changed after it was added to a controller, and unbind detaches the
 * listener from the view.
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
import com.google.android.material.tabs.TabLayout;
import com.valvozo.shopping.bean.Tabs;

import java.util.BitSet;

public class TabLayoutItemViewModel_ extends EpoxyModel<TabLayoutItemView> implements GeneratedModel<TabLayoutItemView> {
  public OnModelBoundListener<TabLayoutItemViewModel_, TabLayoutItemView> boundListener;

  public OnModelUnboundListener<TabLayoutItemViewModel_, TabLayoutItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<TabLayoutItemViewModel_, TabLayoutItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<TabLayoutItemViewModel_, TabLayoutItemView> visibilityListener;

  public Tabs tabs;

  @Nullable
  public TabLayout.OnTabSelectedListener onTabSelectedListener = null;

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final TabLayoutItemView object) {
    // The base bind runs first. After that, each of the two attributes gets exactly one setter
    // call: the assigned value, or the no-argument form when the attribute was never set.
    super.bind(object);
    if (assignedAttributes.get(0)) {
      object.setTabs(tabs);
    } else {
      object.setTabs();
    }
    if (assignedAttributes.get(1)) {
      object.setOnTabSelectedListener(onTabSelectedListener);
    } else {
      object.setOnTabSelectedListener();
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final TabLayoutItemView object, EpoxyModel previousModel) {
    // A previous model of another class, or a null one, gives nothing to compare against, so a
    // full bind runs instead.
    if (!(previousModel instanceof TabLayoutItemViewModel_)) {
      bind(object);
      return;
    }
    TabLayoutItemViewModel_ that = (TabLayoutItemViewModel_) previousModel;
    super.bind(object);
    // Tabs is pushed when it is newly assigned or not equal to the previous value. If it was
    // assigned before but not now, the no-argument setter runs. Example: when both models assigned
    // equal Tabs, control reaches the empty branch and no call is made.
    if (assignedAttributes.get(0)) {
      if (!that.assignedAttributes.get(0)) {
        object.setTabs(tabs);
      } else if (!(tabs != null ? !tabs.equals(that.tabs) : that.tabs != null)) {
      } else {
        object.setTabs(tabs);
      }
    } else if (that.assignedAttributes.get(0)) {
      object.setTabs();
    }
    if (assignedAttributes.get(1)) {
      if (!that.assignedAttributes.get(1)) {
        object.setOnTabSelectedListener(onTabSelectedListener);
      } else if ((onTabSelectedListener == null) != (that.onTabSelectedListener == null)) {
        object.setOnTabSelectedListener(onTabSelectedListener);
      }
    } else if (that.assignedAttributes.get(1)) {
      object.setOnTabSelectedListener();
    }
  }

  @Override
  public TabLayoutItemView buildView(ViewGroup parent) {
    TabLayoutItemView v = new TabLayoutItemView(parent.getContext());
    // The view takes the full parent width and the height of its content. Because the view is
    // built in code, getDefaultLayout below has no layout to supply.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This always throws, so the view has to come from buildView rather than from an inflated
    // layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a grid line; with 3 spans it takes all 3.
    return totalSpanCount;
  }

  // Bit 0: tabs assigned, bit 1: onTabSelectedListener assigned.
  public final BitSet assignedAttributes = new BitSet(2);

  public TabLayoutItemViewModel_ setTabs(Tabs tabs) {
    // The null check runs before the bit is set, so a rejected call leaves the model's assignment
    // state unchanged.
    if(tabs == null) {
      throw new IllegalArgumentException("tabs cannot be null");
    }
    this.assignedAttributes.set(0);
    onMutation();
    this.tabs = tabs;
    return this;
  }

  public TabLayoutItemViewModel_ setOnTabSelectedListener(@Nullable TabLayout.OnTabSelectedListener onTabSelectedListener) {
    // Null is accepted and still marks the attribute as assigned. Bind then passes null to the
    // view instead of calling its no-argument setter.
    this.assignedAttributes.set(1);
    onMutation();
    this.onTabSelectedListener = onTabSelectedListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, the model is recorded for the later checks that it has not changed since
    // it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TabLayoutItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TabLayoutItemViewModel_ that = (TabLayoutItemViewModel_) o;
    // Listeners match on presence alone, which mirrors hashCode, where each listener contributes 1
    // or 0. Tabs uses its own equals.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (tabs != null ? !tabs.equals(that.tabs) : that.tabs != null) return false;
    if ((onTabSelectedListener == null) != (that.onTabSelectedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the field's part. Five more steps follow this one, so a
    // model with only boundListener set sums 31^5 = 28629151 higher than one with no listeners.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (tabs != null ? tabs.hashCode() : 0);
    result = 31 * result + (onTabSelectedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabLayoutItemViewModel_{" +
        "tabs_Tabs=" + tabs +
        ", onTabSelectedListener_OnTabSelectedListener=" + onTabSelectedListener +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TabLayoutItemView object) {
    if (visibilityStateListener != null) {
      // The model's own listener is told of the state change before the base class handles it.
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TabLayoutItemView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, final TabLayoutItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TabLayoutItemView object, int position) {
    if(boundListener != null) {
      // The bound listener runs before the post-bind check, so a listener that changes the model
      // is caught by that check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TabLayoutItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // This passes null through the one-argument setter, which is not the no-argument setter that
    // bind uses for an unassigned listener.
    object.setOnTabSelectedListener(null);
  }

  @Override
  public TabLayoutItemViewModel_ id(long id) {
    // Returning this type instead of EpoxyModel lets id be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public TabLayoutItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public TabLayoutItemViewModel_ setIds(@Nullable Number... ids) {
    // The numbers are handed to the base varargs id method, which derives a single id from them.
    super.id(ids);
    return this;
  }
}
