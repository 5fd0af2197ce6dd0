/*
 * Describes one list row, built in code rather than inflated from a layout, that shows text with a
 * selectable marker. Chained setters store the text, colour resource, selected state and click
 * listener, each running Epoxy's onMutation check before the value changes. bind pushes every
 * value onto the view, the two-argument bind pushes only values that differ from the previously
 * bound model, and unbind detaches the click listener. equals and hashCode cover the same fields
 * but count listeners only by whether they are set, and Epoxy's diffing compares models through
 * them.
 */
package com.valvozo.shopping.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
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

public class TextWithSelectableViewModel_ extends EpoxyModel<TextWithSelectableView> implements GeneratedModel<TextWithSelectableView> {
  /**
   * Optional lifecycle callbacks; equals and hashCode look only at whether each is non-null, never
   * at which instance it is.
   */
  public OnModelBoundListener<TextWithSelectableViewModel_, TextWithSelectableView> boundListener;
  public OnModelUnboundListener<TextWithSelectableViewModel_, TextWithSelectableView> unboundListener;
  public OnModelVisibilityStateChangedListener<TextWithSelectableViewModel_, TextWithSelectableView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<TextWithSelectableViewModel_, TextWithSelectableView> visibilityChangedListener;
  // Bit 0 records whether textColorRes was explicitly set.
  public final BitSet assignedFlags = new BitSet(4);

  /**
   * Used by bind only while bit 0 of assignedFlags is set; an explicit 0 still counts as assigned,
   * while never calling setTextColorRes sends bind to the view's no-argument colour setter.
   */
  @ColorRes
  public int textColorRes;

  public boolean isSelected = false;

  /**
   * Starts as a holder whose value is null; setText updates this same holder through setValue
   * rather than replacing it.
   */
  @Nullable
  public StringAttributeData text = new StringAttributeData((CharSequence) null);

  @Nullable
  public View.OnClickListener onClickListener = null;

  /**
   * Always throws, because the view comes from buildView instead of a layout resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TextWithSelectableViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes the numbers to EpoxyModel.id(Number...), which combines them into this model's single
   * id.
   */
  public TextWithSelectableViewModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public TextWithSelectableViewModel_ setText(@Nullable CharSequence text) {
    // Epoxy's mutation check runs before the new value is stored, for this and every other setter.
    onMutation();
    this.text.setValue(text);
    return this;
  }

  public TextWithSelectableViewModel_ setTextColorRes(@ColorRes int textColorRes) {
    // The flag is set for any value, including 0, so bind can tell an explicit resource from the
    // default path.
    assignedFlags.set(0);
    onMutation();
    this.textColorRes = textColorRes;
    return this;
  }

  public TextWithSelectableViewModel_ setIsSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public TextWithSelectableViewModel_ setOnClickListener(
      OnModelClickListener<TextWithSelectableViewModel_, TextWithSelectableView> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public void bind(TextWithSelectableView object) {
    super.bind(object);
    object.setOnClickListener(onClickListener);
    object.setFlagVisible(isSelected);
    // With no explicit colour the view's no-argument setTextColorRes is called instead.
    if (assignedFlags.get(0)) {
      object.setTextColorRes(textColorRes);
    } else {
      object.setTextColorRes();
    }
    // The holder is turned into text with the view's own context.
    object.setText(text.toString(object.getContext()));
  }

  // Only re-applies the attributes that differ from the previously bound model.
  @Override
  public void bind(TextWithSelectableView object, EpoxyModel<?> otherModel) {
    // A previous model of another type gives nothing to compare against, so every value is
    // applied.
    if (!(otherModel instanceof TextWithSelectableViewModel_)) {
      bind(object);
      return;
    }
    TextWithSelectableViewModel_ that = (TextWithSelectableViewModel_) otherModel;
    super.bind(object);
    // Listeners are compared only by presence, matching equals.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClickListener(onClickListener);
    }
    if (isSelected != that.isSelected) {
      object.setFlagVisible(isSelected);
    }
    // If this model set a colour, it is applied only when its id differs from the previous model's
    // stored value; if only the previous model set one, the view is reset with the no-argument
    // setter; if neither did, nothing is called.
    if (assignedFlags.get(0)) {
      if (textColorRes != that.textColorRes) {
        object.setTextColorRes(textColorRes);
      }
    } else if (that.assignedFlags.get(0)) {
      object.setTextColorRes();
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      object.setText(text.toString(object.getContext()));
    }
  }

  @Override
  public TextWithSelectableView buildView(ViewGroup parent) {
    // Fills the parent's width and wraps its content's height.
    TextWithSelectableView view = new TextWithSelectableView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(TextWithSelectableView object, int position) {
    // The bound listener runs before the check, so a change made inside it is reported for this
    // position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextWithSelectableView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public TextWithSelectableViewModel_ spanSizeOverride(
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
    // Returns the whole span count, so in a grid with 3 columns this row takes all 3 spans.
    return spanCount;
  }

  @Override
  public void unbind(TextWithSelectableView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Detaching the listener keeps a recycled view from calling back into this model.
    object.setOnClickListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TextWithSelectableView object) {
    // The model's own listener runs before Epoxy's base handling.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextWithSelectableView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    return "TextWithSelectableViewModel_{" +
        "textColorRes_Int=" + textColorRes +
        ", isSelected_Boolean=" + isSelected +
        ", text_StringAttributeData=" + text +
        ", onClickListener_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextWithSelectableViewModel_)) return false;
    if (!super.equals(o)) return false;
    TextWithSelectableViewModel_ that = (TextWithSelectableViewModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners can
    // still compare equal.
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
    if (textColorRes != that.textColorRes) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return (onClickListener == null) == (that.onClickListener == null);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each field folds in as 31 times the running value plus its own value; a set listener adds 1
    // and an unset one 0, so a base hash of 2 with boundListener set becomes 31 * 2 + 1 = 63 here.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + textColorRes;
    _result = 31 * _result + (isSelected ? 1 : 0);
    _result = 31 * _result + (text != null ? text.hashCode() : 0);
    _result = 31 * _result + (onClickListener == null ? 0 : 1);
    return _result;
  }
}
