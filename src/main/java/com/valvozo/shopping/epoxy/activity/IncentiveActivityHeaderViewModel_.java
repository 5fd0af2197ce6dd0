/*
 * Describes one full-width header row in an Epoxy list and pushes its values onto an
 * IncentiveActivityHeaderView. Each setter stores a value and marks that attribute's slot in a
 * six-bit assignment set. bind then calls the view's value setter for marked slots and its
 * no-argument setter for the rest. When the previous model has the same class, only changed slots
 * are pushed. Epoxy runs handlePreBind, bind and handlePostBind in that order, and both handlers
 * check that the model was not changed meanwhile; equals and hashCode cover the bound values so
 * the controller's diff can tell when a rebind is needed.
 */
package com.valvozo.shopping.epoxy.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class IncentiveActivityHeaderViewModel_ extends EpoxyModel<IncentiveActivityHeaderView> implements GeneratedModel<IncentiveActivityHeaderView> {
  /**
   * Optional callbacks that stay null unless assigned from outside; equals and hashCode count only
   * whether each is present, never which instance it is.
   */
  public OnModelBoundListener<IncentiveActivityHeaderViewModel_, IncentiveActivityHeaderView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<IncentiveActivityHeaderViewModel_, IncentiveActivityHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<IncentiveActivityHeaderViewModel_, IncentiveActivityHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<IncentiveActivityHeaderViewModel_, IncentiveActivityHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute: 0 backgroundColor, 1 buttonVisible, 2 header, 3 buttonText, 4
   * buttonClick, 5 ruleClick. A set bit means a setter ran, even with null or false, so bind
   * passes the stored field instead of calling the view's default setter.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Packed color int; it reaches the view only when bit 0 is set, so the field's initial 0 is
   * otherwise ignored by bind.
   */
  @ColorInt
  public int backgroundColor_Int;

  public boolean buttonVisible_Boolean;

  public String header_String;

  public CharSequence buttonText_CharSequence;

  /**
   * equals, hashCode and the diffing bind compare this only by null-ness, so swapping one non-null
   * listener for another counts as no change.
   */
  public View.OnClickListener buttonClick_OnClickListener;

  /**
   * Holds the wrapper built by setRuleClick, or null when null was passed.
   */
  public View.OnClickListener ruleClick_OnClickListener;

  @Override
  public void bind(IncentiveActivityHeaderView object) {
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setButtonVisible(buttonVisible_Boolean);
    } else {
      object.setButtonVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setContainerColor(backgroundColor_Int);
    } else {
      object.setContainerColor();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setButtonText(buttonText_CharSequence);
    } else {
      object.setButtonText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setButtonClick(buttonClick_OnClickListener);
    } else {
      object.setButtonClick();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setRuleClick(ruleClick_OnClickListener);
    } else {
      object.setRuleClick();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setHeader(header_String);
    } else {
      object.setHeader();
    }
  }

  @Override
  public void bind(IncentiveActivityHeaderView object, EpoxyModel previousModel) {
    // A model of another class gives no comparable old values, so this falls back to the full
    // bind.
    if (!(previousModel instanceof IncentiveActivityHeaderViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityHeaderViewModel_ that = (IncentiveActivityHeaderViewModel_) previousModel;
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Pushing whenever the old model never assigned the slot takes the view off its default even
      // when the raw fields match, e.g. false and false.
      if (!that.assignedAttributes_epoxyGeneratedModel.get(1) || buttonVisible_Boolean != that.buttonVisible_Boolean) {
        object.setButtonVisible(buttonVisible_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setButtonVisible();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(0) || backgroundColor_Int != that.backgroundColor_Int) {
        object.setContainerColor(backgroundColor_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setContainerColor();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        // Null-safe comparison: null against null counts as unchanged, while null on only one side
        // counts as changed.
        if ((buttonText_CharSequence != null ? !buttonText_CharSequence.equals(that.buttonText_CharSequence) : that.buttonText_CharSequence != null)) {
          object.setButtonText(buttonText_CharSequence);
        }
      } else {
        object.setButtonText(buttonText_CharSequence);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setButtonText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      // Only a change in null-ness pushes the listener, so a new non-null listener replacing an
      // old non-null one leaves the earlier instance on the view.
      if (!that.assignedAttributes_epoxyGeneratedModel.get(4) || ((buttonClick_OnClickListener == null) != (that.buttonClick_OnClickListener == null))) {
        object.setButtonClick(buttonClick_OnClickListener);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setButtonClick();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(5) || ((ruleClick_OnClickListener == null) != (that.ruleClick_OnClickListener == null))) {
        object.setRuleClick(ruleClick_OnClickListener);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setRuleClick();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
          object.setHeader(header_String);
        }
      } else {
        object.setHeader(header_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setHeader();
    }
  }

  /**
   * Every setter marks its bit, calls onMutation so Epoxy can reject changes to a model already
   * added to a controller, stores the value and returns this for chaining.
   */
  public IncentiveActivityHeaderViewModel_ setBackgroundColor(@ColorInt int backgroundColor) {
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.backgroundColor_Int = backgroundColor;
    return this;
  }

  public IncentiveActivityHeaderViewModel_ setButtonVisible(boolean buttonVisible) {
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.buttonVisible_Boolean = buttonVisible;
    return this;
  }

  public IncentiveActivityHeaderViewModel_ setHeader(String header) {
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.header_String = header;
    return this;
  }

  public IncentiveActivityHeaderViewModel_ setButtonText(CharSequence buttonText) {
    this.assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.buttonText_CharSequence = buttonText;
    return this;
  }

  /**
   * Wraps the model-aware listener so the view receives a plain View.OnClickListener. Passing null
   * still sets bit 5, so bind then hands the view null instead of calling its default setter.
   */
  public IncentiveActivityHeaderViewModel_ setRuleClick(
      OnModelClickListener<IncentiveActivityHeaderViewModel_, IncentiveActivityHeaderView> ruleClick) {
    this.assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    if (ruleClick == null) {
      this.ruleClick_OnClickListener = null;
    } else {
      this.ruleClick_OnClickListener = new WrappedEpoxyModelClickListener<>(ruleClick);
    }
    return this;
  }

  @Override
  public IncentiveActivityHeaderView buildView(ViewGroup parent) {
    // The view is built in code with the parent's context. Its width matches the parent and its
    // height wraps its content.
    IncentiveActivityHeaderView v = new IncentiveActivityHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePreBind(final EpoxyViewHolder holder, final IncentiveActivityHeaderView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePostBind(final IncentiveActivityHeaderView object, int position) {
    // The bound listener runs before the second check, so any change it makes to this model fails
    // that validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public IncentiveActivityHeaderViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row cover the whole grid width, e.g. 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  public void unbind(IncentiveActivityHeaderView object) {
    // Both click listeners are cleared on unbind so a recycled view holds no listener from this
    // model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setButtonClick(null);
    object.setRuleClick(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, IncentiveActivityHeaderView object) {
    // The model's listener fires before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IncentiveActivityHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IncentiveActivityHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IncentiveActivityHeaderViewModel_ id(@Nullable Number... ids) {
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
    return "IncentiveActivityHeaderViewModel_{" +
        "backgroundColor_Int=" + backgroundColor_Int +
        ", buttonVisible_Boolean=" + buttonVisible_Boolean +
        ", header_String=" + header_String +
        ", buttonText_CharSequence=" + buttonText_CharSequence +
        ", buttonClick_OnClickListener=" + buttonClick_OnClickListener +
        ", ruleClick_OnClickListener=" + ruleClick_OnClickListener +
        "}" + super.toString();
  }

  @Override
  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "unchecked", "RedundantIfStatement"})
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IncentiveActivityHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    IncentiveActivityHeaderViewModel_ that = (IncentiveActivityHeaderViewModel_) o;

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
    // Raw field values are compared here; the assignment bits themselves take no part in equality.
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (buttonVisible_Boolean != that.buttonVisible_Boolean) {
      return false;
    }
    if (header_String != null ? !header_String.equals(that.header_String) : that.header_String != null) {
      return false;
    }
    if (buttonText_CharSequence != null ? !buttonText_CharSequence.equals(that.buttonText_CharSequence) : that.buttonText_CharSequence != null) {
      return false;
    }
    if ((buttonClick_OnClickListener == null) != (that.buttonClick_OnClickListener == null)) {
      return false;
    }
    if ((ruleClick_OnClickListener == null) != (that.ruleClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each part in as 31 * result + part. Each listener adds 1 when present and 0 when
    // absent. Example: a running result of 2 with a bound listener becomes 31 * 2 + 1 = 63.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + (buttonVisible_Boolean ? 1 : 0);
    result = 31 * result + (header_String != null ? header_String.hashCode() : 0);
    result = 31 * result + (buttonText_CharSequence != null ? buttonText_CharSequence.hashCode() : 0);
    result = 31 * result + (buttonClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (ruleClick_OnClickListener != null ? 1 : 0);
    return result;
  }
}
