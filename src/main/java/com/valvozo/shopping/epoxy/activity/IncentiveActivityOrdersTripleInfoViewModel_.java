/*
 * Describes one full-width row built on IncentiveActivityOrdersTripleInfoView, with seven display
 * properties set through chained setters. Each setter records its property's bit in changedFlags,
 * and bind later uses those bits to choose between the view's value setter and its no-argument
 * setter. The two-argument bind compares against a previously bound model of the same class and
 * calls only the setters whose value or set-state differs. Optional listeners run after binding,
 * on unbinding and on visibility events. equals and hashCode cover the property values but only
 * whether each listener is present.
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

public class IncentiveActivityOrdersTripleInfoViewModel_ extends EpoxyModel<IncentiveActivityOrdersTripleInfoView>
    implements GeneratedModel<IncentiveActivityOrdersTripleInfoView> {
  /**
   * One bit per property: 0 titleImage, 1 left, 2 center, 3 right, 4 backgroundColor, 5
   * spaceVisible, 6 endingFlagVisible. A clear bit means the property was never set, and bind then
   * calls the view's no-argument setter instead of passing the field.
   */
  public final BitSet changedFlags = new BitSet(7);

  public OnModelBoundListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> boundListener;

  public OnModelUnboundListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> unboundListener;

  public OnModelVisibilityStateChangedListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> visibilityStateListener;

  public OnModelVisibilityChangedListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> visibilityListener;

  /**
   * Its setter accepts null and still sets bit 0, so setTitleImage(null) passes null to the view
   * rather than falling back to the view's default.
   */
  public String titleImage = null;

  public ContentPair left;

  public ContentPair center;

  public ContentPair right;

  @ColorInt
  public int backgroundColor;

  public boolean spaceVisible;

  public boolean endingFlagVisible;

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Every setter follows the same order: it marks its bit, calls onMutation so Epoxy can check the
   * model is still allowed to change, stores the value and returns this for chaining.
   */
  public IncentiveActivityOrdersTripleInfoViewModel_ setTitleImage(String titleImage) {
    changedFlags.set(0);
    onMutation();
    this.titleImage = titleImage;
    return this;
  }

  public IncentiveActivityOrdersTripleInfoViewModel_ setLeft(ContentPair left) {
    // The three ContentPair setters reject null, so a set bit 1, 2 or 3 normally comes with a
    // non-null pane value; only titleImage may be set to null.
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    changedFlags.set(1);
    onMutation();
    this.left = left;
    return this;
  }

  public IncentiveActivityOrdersTripleInfoViewModel_ setCenter(ContentPair center) {
    if (center == null) {
      throw new IllegalArgumentException("center cannot be null");
    }
    changedFlags.set(2);
    onMutation();
    this.center = center;
    return this;
  }

  public IncentiveActivityOrdersTripleInfoViewModel_ setRight(ContentPair right) {
    if (right == null) {
      throw new IllegalArgumentException("right cannot be null");
    }
    changedFlags.set(3);
    onMutation();
    this.right = right;
    return this;
  }

  /**
   * The value is a packed ARGB color int and is passed unchanged to the view's setBackdropColor.
   */
  public IncentiveActivityOrdersTripleInfoViewModel_ setBackgroundColor(@ColorInt int backgroundColor) {
    changedFlags.set(4);
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public IncentiveActivityOrdersTripleInfoViewModel_ setSpaceVisible(boolean spaceVisible) {
    changedFlags.set(5);
    onMutation();
    this.spaceVisible = spaceVisible;
    return this;
  }

  /**
   * This flag is applied through the view's setInnerBackgroundVisible, not a method of the same
   * name.
   */
  public IncentiveActivityOrdersTripleInfoViewModel_ setEndingFlagVisible(boolean endingFlagVisible) {
    changedFlags.set(6);
    onMutation();
    this.endingFlagVisible = endingFlagVisible;
    return this;
  }

  @Override
  public void bind(IncentiveActivityOrdersTripleInfoView object) {
    // Properties go to the view in a fixed order: backdrop color, inner background, the left,
    // center and right panes, the space, then the title image. Every property gets exactly one
    // call, so a recycled view never keeps a value from an earlier model.
    super.bind(object);
    if (changedFlags.get(4)) {
      object.setBackdropColor(backgroundColor);
    } else {
      object.setBackdropColor();
    }
    if (changedFlags.get(6)) {
      object.setInnerBackgroundVisible(endingFlagVisible);
    } else {
      object.setInnerBackgroundVisible();
    }

    if (changedFlags.get(1)) {
      object.setLeft(left);
    } else {
      object.setLeft();
    }
    if (changedFlags.get(2)) {
      object.setCenter(center);
    } else {
      object.setCenter();
    }
    if (changedFlags.get(3)) {
      object.setRight(right);
    } else {
      object.setRight();
    }
    if (changedFlags.get(5)) {
      object.setSpaceVisible(spaceVisible);
    } else {
      object.setSpaceVisible();
    }
    if (changedFlags.get(0)) {
      object.setTitleImage(titleImage);
    } else {
      object.setTitleImage();
    }
  }

  /**
   * Binds only the properties that differ from the previously bound model of the same type;
   * falls back to a full bind otherwise.
   *
   * @param object The item to bind to.
   * @param previousModel The previous version of the model currently bound to the object
   */
  @Override
  public void bind(IncentiveActivityOrdersTripleInfoView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so every property
    // is applied.
    if (!(previousModel instanceof IncentiveActivityOrdersTripleInfoViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityOrdersTripleInfoViewModel_ that = (IncentiveActivityOrdersTripleInfoViewModel_) previousModel;
    super.bind(object);
    if (changedFlags.get(4)) {
      // Primitive properties are compared by value alone. If this model did not set the property
      // but the previous one did, the no-argument setter restores the view's default.
      if (backgroundColor != that.backgroundColor) {
        object.setBackdropColor(backgroundColor);
      }
    } else if (that.changedFlags.get(4)) {
      object.setBackdropColor();
    }
    if (changedFlags.get(6)) {
      if (endingFlagVisible != that.endingFlagVisible) {
        object.setInnerBackgroundVisible(endingFlagVisible);
      }
    } else if (that.changedFlags.get(6)) {
      object.setInnerBackgroundVisible();
    }

    if (changedFlags.get(1)) {
      // A set object property is re-applied when the previous model never set it, because the view
      // then shows its default. It is also re-applied when the two values differ by equals. For
      // example, if the previous model held left A and this one holds an equal A, setLeft is
      // skipped; if the previous model had left unset, setLeft(A) runs.
      if (!that.changedFlags.get(1) || (left != null ? !left.equals(that.left) : that.left != null)) {
        object.setLeft(left);
      }
    } else if (that.changedFlags.get(1)) {
      object.setLeft();
    }
    if (changedFlags.get(2)) {
      if (!that.changedFlags.get(2) || (center != null ? !center.equals(that.center) : that.center != null)) {
        object.setCenter(center);
      }
    } else if (that.changedFlags.get(2)) {
      object.setCenter();
    }
    if (changedFlags.get(3)) {
      if (!that.changedFlags.get(3) || (right != null ? !right.equals(that.right) : that.right != null)) {
        object.setRight(right);
      }
    } else if (that.changedFlags.get(3)) {
      object.setRight();
    }
    if (changedFlags.get(5)) {
      if (spaceVisible != that.spaceVisible) {
        object.setSpaceVisible(spaceVisible);
      }
    } else if (that.changedFlags.get(5)) {
      object.setSpaceVisible();
    }
    if (changedFlags.get(0)) {
      if (!that.changedFlags.get(0) || (titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null)) {
        object.setTitleImage(titleImage);
      }
    } else if (that.changedFlags.get(0)) {
      object.setTitleImage();
    }
  }

  @Override
  public IncentiveActivityOrdersTripleInfoView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context rather than inflated from a layout
    // resource.
    IncentiveActivityOrdersTripleInfoView v = new IncentiveActivityOrdersTripleInfoView(parent.getContext());
    // The row fills the parent's width and is only as tall as its content; margin-capable params
    // let the parent apply item margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, IncentiveActivityOrdersTripleInfoView object, int position) {
    // Before binding, checks that the model's state still matches what it was when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(IncentiveActivityOrdersTripleInfoView object, int position) {
    // The listener field is read into a local once, so the null check and the call use the same
    // instance.
    OnModelBoundListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during the bind callback
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(IncentiveActivityOrdersTripleInfoView object) {
    super.unbind(object);
    OnModelUnboundListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> listener = unboundListener;
    if (listener != null) {
      // Epoxy's own unbind work runs before the unbound listener is notified.
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public IncentiveActivityOrdersTripleInfoViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims every span, so the row takes the whole width even in a grid layout.
    return totalSpanCount;
  }

  @Override
  public IncentiveActivityOrdersTripleInfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds one id from several numbers; returns this for chaining like the other setters.
   */
  public IncentiveActivityOrdersTripleInfoViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view in code, so no layout resource exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With debug validation on, Epoxy can detect changes made to the model after it has been
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IncentiveActivityOrdersTripleInfoViewModel_)) return false;
    if (!super.equals(o)) return false;
    IncentiveActivityOrdersTripleInfoViewModel_ that = (IncentiveActivityOrdersTripleInfoViewModel_) o;
    // Listeners are compared only by presence. Two models holding different non-null listener
    // instances are therefore equal, and a listener swap by itself does not cause the item to be
    // rebound.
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
    // Object fields use a null-safe equals; ContentPair equality decides whether a pane counts as
    // changed.
    if (titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null) {
      return false;
    }
    if (left != null ? !left.equals(that.left) : that.left != null) {
      return false;
    }
    if (center != null ? !center.equals(that.center) : that.center != null) {
      return false;
    }
    if (right != null ? !right.equals(that.right) : that.right != null) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (spaceVisible != that.spaceVisible) {
      return false;
    }
    if (endingFlagVisible != that.endingFlagVisible) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a listener adds 1 if present and 0 if not, so equal models always produce
    // the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (titleImage != null ? titleImage.hashCode() : 0);
    result = 31 * result + (left != null ? left.hashCode() : 0);
    result = 31 * result + (center != null ? center.hashCode() : 0);
    result = 31 * result + (right != null ? right.hashCode() : 0);
    // The color int is mixed in directly; the booleans below add 1 for true and 0 for false.
    result = 31 * result + backgroundColor;
    result = 31 * result + (spaceVisible ? 1 : 0);
    result = 31 * result + (endingFlagVisible ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Fields are labeled with their types, for example backgroundColor_Int, and the base class's
    // description is appended after the closing brace.
    return "IncentiveActivityOrdersTripleInfoViewModel_{"
        + "titleImage_String=" + titleImage
        + ", left_ContentPair=" + left
        + ", center_ContentPair=" + center
        + ", right_ContentPair=" + right
        + ", backgroundColor_Int=" + backgroundColor
        + ", spaceVisible_Boolean=" + spaceVisible
        + ", endingFlagVisible_Boolean=" + endingFlagVisible
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      IncentiveActivityOrdersTripleInfoView view) {
    OnModelVisibilityStateChangedListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> listener = visibilityStateListener;
    if (listener != null) {
      // The model's own listener is notified before the base class handles the visibility state
      // change.
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IncentiveActivityOrdersTripleInfoView view) {
    OnModelVisibilityChangedListener<IncentiveActivityOrdersTripleInfoViewModel_, IncentiveActivityOrdersTripleInfoView> listener = visibilityListener;
    if (listener != null) {
      // Passes the visible percentages and pixel sizes of height and width through unchanged, then
      // lets the base class handle them.
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }
}
