/*
 * Describes one full-width Epoxy list item, IncentiveActivityDescriptionWithRecyclerView: a title
 * image, top and bottom descriptions with their line spacing, a container color, divider settings,
 * a span count and a nested list of child models. Builder-style setters store each value and mark
 * it in assignedFlags. bind then pushes assigned values to the view and calls the view's
 * no-argument setter for the rest. When a previous model is supplied, bind touches only properties
 * whose value or assigned state differs. The models list must be set before addTo, and
 * handlePreBind and handlePostBind check that the model has not changed since it was added.
 */
package com.valvozo.shopping.epoxy.activity;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.zx.common.utils.LineSpace;

import java.util.List;

public class IncentiveActivityDescriptionWithRecyclerViewModel_ extends com.airbnb.epoxy.EpoxyModel<com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView> implements com.airbnb.epoxy.GeneratedModel<com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView> {
  /**
   * Invoked from handlePostBind with the adapter position. Only whether it is null counts in
   * equals and hashCode.
   */
  public com.airbnb.epoxy.OnModelBoundListener<IncentiveActivityDescriptionWithRecyclerViewModel_, com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView> onBoundListener_EpoxyGeneratedModel;

  /**
   * Invoked from unbind after the base class has unbound the view. Only its presence counts in
   * equals and hashCode.
   */
  public com.airbnb.epoxy.OnModelUnboundListener<IncentiveActivityDescriptionWithRecyclerViewModel_, com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView> onUnboundListener_EpoxyGeneratedModel;

  /**
   * Invoked from onVisibilityStateChanged before the base class handles the state.
   */
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<IncentiveActivityDescriptionWithRecyclerViewModel_, com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView> onVisibilityStateChangedListener_EpoxyGeneratedModel;

  /**
   * Invoked from onVisibilityChanged before the base class sees the new percentages and sizes.
   */
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<IncentiveActivityDescriptionWithRecyclerViewModel_, com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView> onVisibilityChangedListener_EpoxyGeneratedModel;

  /**
   * One bit per property, set by its setter: 0 enableDivider, 1 dividerColor, 2 spanCount, 3
   * titleImage, 4 topDescription, 5 bottomDescription, 6 models, 7 bottomLineSpace, 8
   * topLineSpace, 9 backgroundColor. A clear bit makes bind call the view's no-argument setter
   * instead of passing the field. No method here clears a bit.
   */
  public final java.util.BitSet assignedFlags = new java.util.BitSet(10);

  public boolean enableDivider;

  public int dividerColor;

  /**
   * Passed to the view's setSpanCount. It is separate from getSpanSize, which always claims the
   * whole outer grid row.
   */
  public int spanCount;

  public java.lang.String titleImage;

  public CharSequence topDescription;

  public CharSequence bottomDescription;

  /**
   * Required. addTo throws if it was never set, and bind hands it to the view with no flag check.
   */
  public List<? extends EpoxyModel<?>> models;

  /**
   * Null until bottomLineSpace is called; the setter rejects null, so an assigned value is never
   * null.
   */
  public LineSpace bottomLineSpace;

  /**
   * Null until topLineSpace is called; the setter rejects null, so an assigned value is never
   * null.
   */
  public LineSpace topLineSpace;

  /**
   * Nullable: backgroundColor accepts null, and an assigned null is still passed to
   * setContainerColor rather than to the default setter.
   */
  @ColorInt
  public Integer backgroundColor_Integer;

  /**
   * Only the references whose setters accept null are nulled here. The primitives keep the Java
   * defaults false and 0, and models and both line spaces stay null until set.
   */
  public IncentiveActivityDescriptionWithRecyclerViewModel_() {
    super();
    this.titleImage = null;
    this.topDescription = null;
    this.bottomDescription = null;
    this.backgroundColor_Integer = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource; any request for one
    // fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView buildView(ViewGroup parent) {
    com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view =
        new com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView(parent.getContext());
    // Width fills the parent and height wraps the content. MarginLayoutParams lets the parent
    // apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ backgroundColor(@androidx.annotation.ColorInt Integer backgroundColor_Integer) {
    assignedFlags.set(9);
    // Called after the flag is set but before the field is written, so the base class can react to
    // the change first.
    onMutation();
    this.backgroundColor_Integer = backgroundColor_Integer;
    return this;
  }

  @Override
  public void bind(final com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view) {
    super.bind(view);
    if (assignedFlags.get(5)) {
      view.setBottomDescription(bottomDescription);
    } else {
      view.setBottomDescription();
    }
    if (assignedFlags.get(8)) {
      view.setTopLineSpace(topLineSpace);
    } else {
      view.setTopLineSpace();
    }
    if (assignedFlags.get(7)) {
      view.setBottomLineSpace(bottomLineSpace);
    } else {
      view.setBottomLineSpace();
    }
    if (assignedFlags.get(9)) {
      view.setContainerColor(backgroundColor_Integer);
    } else {
      view.setContainerColor();
    }
    if (assignedFlags.get(0)) {
      view.setDecorationEnabled(enableDivider);
    } else {
      view.setDecorationEnabled();
    }
    if (assignedFlags.get(2)) {
      view.setSpanCount(spanCount);
    } else {
      view.setSpanCount();
    }
    // No default branch is needed here, because addTo throws unless models was assigned.
    view.setModels(models);
    if (assignedFlags.get(1)) {
      view.setDividerColor(dividerColor);
    } else {
      view.setDividerColor();
    }
    if (assignedFlags.get(3)) {
      view.setTitleImage(titleImage);
    } else {
      view.setTitleImage();
    }
    if (assignedFlags.get(4)) {
      view.setTopDescription(topDescription);
    } else {
      view.setTopDescription();
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "MixedMutableAndImmutable" })
  public void bind(final com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view,
      EpoxyModel previousModel) {
    // A null or differently typed previous model gives nothing to diff against, so a full bind
    // runs.
    if (!(previousModel instanceof IncentiveActivityDescriptionWithRecyclerViewModel_)) {
      bind(view);
      return;
    }
    IncentiveActivityDescriptionWithRecyclerViewModel_ that = (IncentiveActivityDescriptionWithRecyclerViewModel_) previousModel;
    super.bind(view);
    // Reference properties follow one pattern. If both models assigned the property, the setter
    // runs only when the values differ, null-safely. If only this model assigned it, the setter
    // always runs. If only the previous one did, the view is reset to its default. If neither did,
    // nothing is called. For example, previous bottomDescription "A" and none now gives
    // setBottomDescription().
    if (assignedFlags.get(5)) {
      if (that.assignedFlags.get(5)) {
        if (bottomDescription != null ? !bottomDescription.equals(that.bottomDescription) : that.bottomDescription != null) {
          view.setBottomDescription(bottomDescription);
        }
      } else {
        view.setBottomDescription(bottomDescription);
      }
    } else if (that.assignedFlags.get(5)) {
      view.setBottomDescription();
    }
    if (assignedFlags.get(8)) {
      if (that.assignedFlags.get(8)) {
        if (topLineSpace != null ? !topLineSpace.equals(that.topLineSpace) : that.topLineSpace != null) {
          view.setTopLineSpace(topLineSpace);
        }
      } else {
        view.setTopLineSpace(topLineSpace);
      }
    } else if (that.assignedFlags.get(8)) {
      view.setTopLineSpace();
    }
    if (assignedFlags.get(7)) {
      if (that.assignedFlags.get(7)) {
        if (bottomLineSpace != null ? !bottomLineSpace.equals(that.bottomLineSpace) : that.bottomLineSpace != null) {
          view.setBottomLineSpace(bottomLineSpace);
        }
      } else {
        view.setBottomLineSpace(bottomLineSpace);
      }
    } else if (that.assignedFlags.get(7)) {
      view.setBottomLineSpace();
    }
    if (assignedFlags.get(9)) {
      if (that.assignedFlags.get(9)) {
        if (backgroundColor_Integer != null ? !backgroundColor_Integer.equals(that.backgroundColor_Integer) : that.backgroundColor_Integer != null) {
          view.setContainerColor(backgroundColor_Integer);
        }
      } else {
        view.setContainerColor(backgroundColor_Integer);
      }
    } else if (that.assignedFlags.get(9)) {
      view.setContainerColor();
    }
    // Primitive properties skip the previous model's flag and compare stored values only. For
    // example, spanCount 2 after a previous 3 calls setSpanCount(2), while 2 after 2 makes no
    // call.
    if (assignedFlags.get(0)) {
      if (enableDivider != that.enableDivider) {
        view.setDecorationEnabled(enableDivider);
      }
    } else if (that.assignedFlags.get(0)) {
      view.setDecorationEnabled();
    }
    if (assignedFlags.get(2)) {
      if (spanCount != that.spanCount) {
        view.setSpanCount(spanCount);
      }
    } else if (that.assignedFlags.get(2)) {
      view.setSpanCount();
    }
    // Lists are compared with equals, so an equal but distinct list does not reset the nested
    // models.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      view.setModels(models);
    }
    if (assignedFlags.get(1)) {
      if (dividerColor != that.dividerColor) {
        view.setDividerColor(dividerColor);
      }
    } else if (that.assignedFlags.get(1)) {
      view.setDividerColor();
    }
    if (assignedFlags.get(3)) {
      if (that.assignedFlags.get(3)) {
        if (titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null) {
          view.setTitleImage(titleImage);
        }
      } else {
        view.setTitleImage(titleImage);
      }
    } else if (that.assignedFlags.get(3)) {
      view.setTitleImage();
    }
    if (assignedFlags.get(4)) {
      if (that.assignedFlags.get(4)) {
        if (topDescription != null ? !topDescription.equals(that.topDescription) : that.topDescription != null) {
          view.setTopDescription(topDescription);
        }
      } else {
        view.setTopDescription(topDescription);
      }
    } else if (that.assignedFlags.get(4)) {
      view.setTopDescription();
    }
  }

  @Override
  public void unbind(com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view) {
    // The base class unbinds first; the listener then sees the view after that.
    super.unbind(view);
    if (onUnboundListener_EpoxyGeneratedModel != null) {
      onUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has already been passed to the controller and validated.
    if (!assignedFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public void handlePostBind(final com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view,
      int position) {
    // The listener runs before validation, so any change it makes to the model is detected by the
    // hash check that follows.
    if (onBoundListener_EpoxyGeneratedModel != null) {
      onBoundListener_EpoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view,
      final int position) {
    // Catches changes made after addTo but before this bind, using the state recorded when the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public IncentiveActivityDescriptionWithRecyclerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Lets the base class combine several numbers into one id, for example a section and an index.
   */
  public IncentiveActivityDescriptionWithRecyclerViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // Null is rejected before the flag or onMutation is touched, so a failed call leaves the model
    // unchanged.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedFlags.set(6);
    onMutation();
    this.models = models;
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ enableDivider(boolean enableDivider) {
    assignedFlags.set(0);
    onMutation();
    this.enableDivider = enableDivider;
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ dividerColor(int dividerColor) {
    assignedFlags.set(1);
    onMutation();
    this.dividerColor = dividerColor;
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ spanCount(int spanCount) {
    assignedFlags.set(2);
    onMutation();
    this.spanCount = spanCount;
    return this;
  }

  /**
   * Null is accepted. An assigned null goes to setTitleImage(null), not to the view's default.
   */
  public IncentiveActivityDescriptionWithRecyclerViewModel_ titleImage(String titleImage) {
    assignedFlags.set(3);
    onMutation();
    this.titleImage = titleImage;
    return this;
  }

  /**
   * Null is accepted and passed through at bind, unlike an unassigned value, which uses the
   * default setter.
   */
  public IncentiveActivityDescriptionWithRecyclerViewModel_ topDescription(CharSequence topDescription) {
    assignedFlags.set(4);
    onMutation();
    this.topDescription = topDescription;
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ bottomDescription(CharSequence bottomDescription) {
    assignedFlags.set(5);
    onMutation();
    this.bottomDescription = bottomDescription;
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ bottomLineSpace(LineSpace bottomLineSpace) {
    // Null is rejected before any state changes, like the models setter.
    if (bottomLineSpace == null) {
      throw new IllegalArgumentException("bottomLineSpace cannot be null");
    }
    assignedFlags.set(7);
    onMutation();
    this.bottomLineSpace = bottomLineSpace;
    return this;
  }

  public IncentiveActivityDescriptionWithRecyclerViewModel_ topLineSpace(LineSpace topLineSpace) {
    // Null is rejected before any state changes, like the models setter.
    if (topLineSpace == null) {
      throw new IllegalArgumentException("topLineSpace cannot be null");
    }
    assignedFlags.set(8);
    onMutation();
    this.topLineSpace = topLineSpace;
    return this;
  }

  @Override
  public IncentiveActivityDescriptionWithRecyclerViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full width. In a 4-column grid this returns 4 for every position
    // and item count.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener is notified before the base class handles the change.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerView view) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    // The listener is notified before the base class records the new state.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IncentiveActivityDescriptionWithRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;
    IncentiveActivityDescriptionWithRecyclerViewModel_ that = (IncentiveActivityDescriptionWithRecyclerViewModel_) o;
    if ((onBoundListener_EpoxyGeneratedModel == null) != (that.onBoundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_EpoxyGeneratedModel == null) != (that.onUnboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (enableDivider != that.enableDivider) {
      return false;
    }
    if (dividerColor != that.dividerColor) {
      return false;
    }
    if (spanCount != that.spanCount) {
      return false;
    }
    if (titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null) {
      return false;
    }
    if (topDescription != null ? !topDescription.equals(that.topDescription) : that.topDescription != null) {
      return false;
    }
    if (bottomDescription != null ? !bottomDescription.equals(that.bottomDescription) : that.bottomDescription != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (bottomLineSpace != null ? !bottomLineSpace.equals(that.bottomLineSpace) : that.bottomLineSpace != null) {
      return false;
    }
    if (topLineSpace != null ? !topLineSpace.equals(that.topLineSpace) : that.topLineSpace != null) {
      return false;
    }
    if (backgroundColor_Integer != null ? !backgroundColor_Integer.equals(that.backgroundColor_Integer) : that.backgroundColor_Integer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields as equals, each as result = 31 * result + part. Listeners and
    // enableDivider add 1 or 0, and null references add 0.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (enableDivider ? 1 : 0);
    result = 31 * result + dividerColor;
    result = 31 * result + spanCount;
    result = 31 * result + (titleImage != null ? titleImage.hashCode() : 0);
    result = 31 * result + (topDescription != null ? topDescription.hashCode() : 0);
    result = 31 * result + (bottomDescription != null ? bottomDescription.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (bottomLineSpace != null ? bottomLineSpace.hashCode() : 0);
    result = 31 * result + (topLineSpace != null ? topLineSpace.hashCode() : 0);
    result = 31 * result + (backgroundColor_Integer != null ? backgroundColor_Integer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels each field with its name and type, then appends the base class text.
    return "IncentiveActivityDescriptionWithRecyclerViewModel_{"
        + "enableDivider_Boolean=" + enableDivider
        + ", dividerColor_Int=" + dividerColor
        + ", spanCount_Int=" + spanCount
        + ", titleImage_String=" + titleImage
        + ", topDescription_CharSequence=" + topDescription
        + ", bottomDescription_CharSequence=" + bottomDescription
        + ", models_List=" + models
        + ", bottomLineSpace_LineSpace=" + bottomLineSpace
        + ", topLineSpace_LineSpace=" + topLineSpace
        + ", backgroundColor_Integer=" + backgroundColor_Integer
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since getDefaultLayout throws for this model.
    return 0;
  }
}
