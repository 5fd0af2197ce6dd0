/*
 * Describes one full-width row in an Epoxy list that shows a title image, a left and a right
 * ContentPair, a background color and two visibility flags on an
 * IncentiveActivityOrdersDoubleInfoView. Each setter stores a value and marks that attribute's bit
 * in a six-bit assignment set. bind pushes marked values to the view and calls the view's
 * no-argument defaults for the rest. The diffing bind pushes only what differs from the previous
 * model of the same class. Epoxy's pre-bind and post-bind hooks check that the model stays
 * unchanged while it is in a controller, and equals and hashCode cover every bound value for the
 * controller's diff.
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

public class IncentiveActivityOrdersDoubleInfoViewModel_ extends EpoxyModel<IncentiveActivityOrdersDoubleInfoView> implements GeneratedModel<IncentiveActivityOrdersDoubleInfoView> {
  /**
   * Optional callbacks that stay null unless assigned from outside; equals and hashCode count only
   * whether each is present.
   */
  public OnModelBoundListener<IncentiveActivityOrdersDoubleInfoViewModel_, IncentiveActivityOrdersDoubleInfoView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<IncentiveActivityOrdersDoubleInfoViewModel_, IncentiveActivityOrdersDoubleInfoView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<IncentiveActivityOrdersDoubleInfoViewModel_, IncentiveActivityOrdersDoubleInfoView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<IncentiveActivityOrdersDoubleInfoViewModel_, IncentiveActivityOrdersDoubleInfoView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute: 0 titleImage, 1 left, 2 right, 3 backgroundColor, 4 spaceVisible, 5
   * endingFlagVisible. A set bit means the setter ran, so bind passes the field rather than the
   * view default.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  public String titleImage_String;

  /**
   * setLeft rejects null, so once bit 1 is set this is non-null. The same holds for
   * right_ContentPair with bit 2.
   */
  public ContentPair left_ContentPair;

  public ContentPair right_ContentPair;

  @ColorInt
  public int backgroundColor_Int;

  public boolean spaceVisible_Boolean;

  /**
   * Bound to the view's setInnerBackgroundVisible, not to a setter with a matching name.
   */
  public boolean endingFlagVisible_Boolean;

  @Override
  public void bind(IncentiveActivityOrdersDoubleInfoView object) {
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setContainerColor(backgroundColor_Int);
    } else {
      object.setContainerColor();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setInnerBackgroundVisible(endingFlagVisible_Boolean);
    } else {
      object.setInnerBackgroundVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setLeft(left_ContentPair);
    } else {
      object.setLeft();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setRight(right_ContentPair);
    } else {
      object.setRight();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setSpacesVisible(spaceVisible_Boolean);
    } else {
      object.setSpacesVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setTitleImage(titleImage_String);
    } else {
      object.setTitleImage();
    }
  }

  @Override
  public void bind(IncentiveActivityOrdersDoubleInfoView object, EpoxyModel previousModel) {
    // Without an old model of this class there is nothing to compare against, so the full bind
    // runs.
    if (!(previousModel instanceof IncentiveActivityOrdersDoubleInfoViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityOrdersDoubleInfoViewModel_ that = (IncentiveActivityOrdersDoubleInfoViewModel_) previousModel;
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      // For the color and both flags, the call depends only on the values differing, not on
      // whether the old model assigned them. Example: old color 0 unassigned and new color 0
      // assigned makes no call.
      if (backgroundColor_Int != that.backgroundColor_Int) {
        object.setContainerColor(backgroundColor_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setContainerColor();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (endingFlagVisible_Boolean != that.endingFlagVisible_Boolean) {
        object.setInnerBackgroundVisible(endingFlagVisible_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setInnerBackgroundVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        // ContentPair is compared with its own equals, so a new pair that is equal to the old one
        // causes no setLeft call.
        if ((left_ContentPair != null ? !left_ContentPair.equals(that.left_ContentPair) : that.left_ContentPair != null)) {
          object.setLeft(left_ContentPair);
        }
      } else {
        object.setLeft(left_ContentPair);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setLeft();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if ((right_ContentPair != null ? !right_ContentPair.equals(that.right_ContentPair) : that.right_ContentPair != null)) {
          object.setRight(right_ContentPair);
        }
      } else {
        object.setRight(right_ContentPair);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setRight();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (spaceVisible_Boolean != that.spaceVisible_Boolean) {
        object.setSpacesVisible(spaceVisible_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setSpacesVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        // Null-safe comparison: null against null is unchanged, while null on one side only
        // triggers setTitleImage.
        if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
          object.setTitleImage(titleImage_String);
        }
      } else {
        object.setTitleImage(titleImage_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setTitleImage();
    }
  }

  /**
   * Every setter marks its bit, calls onMutation so Epoxy can reject changes after the model is
   * added to a controller, stores the value and returns this for chaining.
   */
  public IncentiveActivityOrdersDoubleInfoViewModel_ setBackgroundColor(@ColorInt int backgroundColor) {
    this.assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.backgroundColor_Int = backgroundColor;
    return this;
  }

  public IncentiveActivityOrdersDoubleInfoViewModel_ setEndingFlagVisible(boolean endingFlagVisible) {
    this.assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.endingFlagVisible_Boolean = endingFlagVisible;
    return this;
  }

  public IncentiveActivityOrdersDoubleInfoViewModel_ setLeft(ContentPair left) {
    // The null check runs before the bit is set, so a rejected call leaves the model's state and
    // bits unchanged.
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.left_ContentPair = left;
    return this;
  }

  public IncentiveActivityOrdersDoubleInfoViewModel_ setRight(ContentPair right) {
    // Same rule as setLeft: a null right pair throws and nothing is recorded.
    if (right == null) {
      throw new IllegalArgumentException("right cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.right_ContentPair = right;
    return this;
  }

  public IncentiveActivityOrdersDoubleInfoViewModel_ setSpaceVisible(boolean spaceVisible) {
    this.assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.spaceVisible_Boolean = spaceVisible;
    return this;
  }

  /**
   * Unlike left and right, null is accepted here, and bind then passes null to the view instead of
   * calling the default.
   */
  public IncentiveActivityOrdersDoubleInfoViewModel_ setTitleImage(String titleImage) {
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.titleImage_String = titleImage;
    return this;
  }

  @Override
  public IncentiveActivityOrdersDoubleInfoView buildView(ViewGroup parent) {
    // The view is built in code with the parent's context. Its width matches the parent and its
    // height wraps its content.
    IncentiveActivityOrdersDoubleInfoView v = new IncentiveActivityOrdersDoubleInfoView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePreBind(final EpoxyViewHolder holder, final IncentiveActivityOrdersDoubleInfoView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePostBind(final IncentiveActivityOrdersDoubleInfoView object, int position) {
    // The bound listener runs before the second check, so any change it makes to this model fails
    // that validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public IncentiveActivityOrdersDoubleInfoViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always covers the full grid width, e.g. 4 of 4 columns.
    return totalSpanCount;
  }

  @Override
  public void unbind(IncentiveActivityOrdersDoubleInfoView object) {
    // Unbind only forwards to the unbound listener. This model holds no click listeners, so there
    // is nothing to clear on the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      IncentiveActivityOrdersDoubleInfoView object) {
    // The model's listener fires before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IncentiveActivityOrdersDoubleInfoView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IncentiveActivityOrdersDoubleInfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IncentiveActivityOrdersDoubleInfoViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller and then runs Epoxy's debug validation for the add.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come only from buildView, so there is no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // The view is built in code, so there is no layout to derive a view type from.
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "IncentiveActivityOrdersDoubleInfoViewModel_{" +
        "titleImage_String=" + titleImage_String +
        ", left_ContentPair=" + left_ContentPair +
        ", right_ContentPair=" + right_ContentPair +
        ", backgroundColor_Int=" + backgroundColor_Int +
        ", spaceVisible_Boolean=" + spaceVisible_Boolean +
        ", endingFlagVisible_Boolean=" + endingFlagVisible_Boolean +
        "}" + super.toString();
  }

  @Override
  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "unchecked", "RedundantIfStatement"})
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IncentiveActivityOrdersDoubleInfoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    IncentiveActivityOrdersDoubleInfoViewModel_ that = (IncentiveActivityOrdersDoubleInfoViewModel_) o;

    // Listener presence must match on both sides, the same rule hashCode follows, so equal models
    // always hash alike.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Fields are compared by value with null-safe checks, and the assignment bits take no part in
    // equality.
    if (titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null) {
      return false;
    }
    if (left_ContentPair != null ? !left_ContentPair.equals(that.left_ContentPair) : that.left_ContentPair != null) {
      return false;
    }
    if (right_ContentPair != null ? !right_ContentPair.equals(that.right_ContentPair) : that.right_ContentPair != null) {
      return false;
    }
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
    // Folds each part in as 31 * result + part. Listeners and booleans add 1 or 0, objects add
    // their own hash, and the color adds its int. Example: a running result of 1 with the space
    // flag true becomes 31 * 1 + 1 = 32.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleImage_String != null ? titleImage_String.hashCode() : 0);
    result = 31 * result + (left_ContentPair != null ? left_ContentPair.hashCode() : 0);
    result = 31 * result + (right_ContentPair != null ? right_ContentPair.hashCode() : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + (spaceVisible_Boolean ? 1 : 0);
    result = 31 * result + (endingFlagVisible_Boolean ? 1 : 0);
    return result;
  }
}
