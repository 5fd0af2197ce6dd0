/*
 * Carries the eight display attributes of one full-width row that shows three ContentPair entries,
 * a nested list of Epoxy models, a panel color, a height, a title image and a tips flag, and
 * applies them to an IncentiveActivityRankingThreeItemParentView that it constructs in code.
 * Chained setters store each value and set its bit in assignedAttributes, and both bind methods
 * read those bits to choose between passing the value and calling the view's no-argument form. The
 * two-argument bind diffs against the previously bound model so unchanged properties are not
 * applied again. Optional listener fields fire around bind, unbind and visibility events, and
 * equals and hashCode let the controller tell models apart.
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
import java.util.List;

public class IncentiveActivityRankingThreeItemParentViewModel_ extends EpoxyModel<IncentiveActivityRankingThreeItemParentView>
    implements GeneratedModel<IncentiveActivityRankingThreeItemParentView> {
  /**
   * Optional callbacks; equals and hashCode look only at whether each is null, so replacing one
   * non-null listener with another does not make the model differ.
   */
  public OnModelBoundListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> onBoundListener_Epoxy_GeneratedModel;
  public OnModelUnboundListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> onUnboundListener_Epoxy_GeneratedModel;
  public OnModelVisibilityStateChangedListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
  public OnModelVisibilityChangedListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> onVisibilityChangedListener_Epoxy_GeneratedModel;

  // Bit i is set once the i-th attribute has been assigned
  public final BitSet assignedAttributes = new BitSet(8);
  /**
   * Fields are declared in a different order from their bits: 0 recyclerHeight, 1 backgroundColor,
   * 2 epoxyModels, 3 first, 4 second, 5 third, 6 tipsVisible, 7 titleImage.
   */
  public ContentPair second;
  public ContentPair third;
  public int recyclerHeight;
  /**
   * Passed to the view's setPanelColor, not to a method named after this field.
   */
  @ColorInt
  public int backgroundColor;
  /**
   * Compared with List.equals in bind and equals, so a fresh list holding equal models in the same
   * order counts as unchanged.
   */
  public List<? extends EpoxyModel<?>> epoxyModels;
  public ContentPair first;
  public boolean tipsVisible;
  /**
   * Starts null and its setter accepts null, unlike the ContentPair and list setters.
   */
  public String titleImage = null;

  /**
   * The view is built in code by buildView, so there is no layout resource and this always throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Every setter here sets its bit and calls onMutation() before storing the value.
   */
  public IncentiveActivityRankingThreeItemParentViewModel_ recyclerHeight(int recyclerHeight) {
    // Bit 0 makes bind call setRecyclerHeight(int) instead of the view's no-argument form, even
    // when the height is 0.
    assignedAttributes.set(0);
    onMutation();
    this.recyclerHeight = recyclerHeight;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ backgroundColor(
      @ColorInt int backgroundColor) {
    assignedAttributes.set(1);
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ epoxyModels(
      List<? extends EpoxyModel<?>> epoxyModels) {
    // A null list is refused before the bit or the mutation check is touched, so bit 2 set implies
    // a non-null list; an empty list is accepted and counts as assigned.
    if (epoxyModels == null) {
      throw new IllegalArgumentException("epoxyModels cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.epoxyModels = epoxyModels;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ first(ContentPair first) {
    // Same null guard as the other ContentPair setters: a rejected call leaves bit 3 and the
    // stored value unchanged.
    if (first == null) {
      throw new IllegalArgumentException("first cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.first = first;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ second(ContentPair second) {
    if (second == null) {
      throw new IllegalArgumentException("second cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.second = second;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ third(ContentPair third) {
    if (third == null) {
      throw new IllegalArgumentException("third cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.third = third;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ tipsVisible(boolean tipsVisible) {
    // false still sets bit 6, so bind calls setHelpTipsVisible(false) rather than the no-argument
    // default.
    assignedAttributes.set(6);
    onMutation();
    this.tipsVisible = tipsVisible;
    return this;
  }

  public IncentiveActivityRankingThreeItemParentViewModel_ titleImage(String titleImage) {
    // Assigning null still sets bit 7, so bind hands null to setTitleImage instead of calling
    // setTitleImage().
    assignedAttributes.set(7);
    onMutation();
    this.titleImage = titleImage;
    return this;
  }

  /**
   * Full bind that touches every view property. An unassigned attribute gets its no-argument call
   * (setSecond, setPanelColor, setFirst, setRecyclerHeight, setHelpTipsVisible, setThird,
   * setTitleImage, setEpoxyModels) instead of a value. The call order here is repeated in
   * bind(object, previousModel), so keep the two in step.
   */
  @Override
  public void bind(IncentiveActivityRankingThreeItemParentView object) {
    super.bind(object);
    if (assignedAttributes.get(4)) {
      object.setSecond(second);
    } else  {
      object.setSecond();
    }
    if (assignedAttributes.get(1)) {
      object.setPanelColor(backgroundColor);
    } else  {
      object.setPanelColor();
    }
    if (assignedAttributes.get(3)) {
      object.setFirst(first);
    } else  {
      object.setFirst();
    }
    if (assignedAttributes.get(0)) {
      object.setRecyclerHeight(recyclerHeight);
    } else  {
      object.setRecyclerHeight();
    }
    if (assignedAttributes.get(6)) {
      object.setHelpTipsVisible(tipsVisible);
    } else  {
      object.setHelpTipsVisible();
    }
    if (assignedAttributes.get(5)) {
      object.setThird(third);
    } else  {
      object.setThird();
    }
    if (assignedAttributes.get(7)) {
      object.setTitleImage(titleImage);
    } else  {
      object.setTitleImage();
    }
    if (assignedAttributes.get(2)) {
      object.setEpoxyModels(epoxyModels);
    } else  {
      object.setEpoxyModels();
    }
  }

  /**
   * Used when a view that last showed previousModel is bound again; a previous model of another
   * class gets the full bind. Per attribute: both assigned means set only if the values differ;
   * only this one assigned means always set; only the previous one assigned means call the
   * no-argument reset; neither means leave the view as it is. Example: previous had
   * tipsVisible(true), this model never set it, so only setHelpTipsVisible() runs for that flag.
   */
  @Override
  public void bind(IncentiveActivityRankingThreeItemParentView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof IncentiveActivityRankingThreeItemParentViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityRankingThreeItemParentViewModel_ that = (IncentiveActivityRankingThreeItemParentViewModel_) previousModel;
    // The superclass bind runs only after the class check, since the fallback bind(object) already
    // calls it.
    super.bind(object);
    if (assignedAttributes.get(4)) {
      if (that.assignedAttributes.get(4)) {
        // Null-safe equals on ContentPair, so a distinct but equal instance skips setSecond.
        if ((second != null ? !second.equals(that.second) : that.second != null)) {
          object.setSecond(second);
        }
      } else {
        object.setSecond(second);
      }
    }
    else if (that.assignedAttributes.get(4)) {
      object.setSecond();
    }
    if (assignedAttributes.get(1)) {
      // For int and boolean attributes the values are compared only when the previous model
      // assigned them too.
      if (!that.assignedAttributes.get(1) || backgroundColor != that.backgroundColor) {
        object.setPanelColor(backgroundColor);
      }
    }
    else if (that.assignedAttributes.get(1)) {
      object.setPanelColor();
    }
    if (assignedAttributes.get(3)) {
      if (that.assignedAttributes.get(3)) {
        if ((first != null ? !first.equals(that.first) : that.first != null)) {
          object.setFirst(first);
        }
      } else {
        object.setFirst(first);
      }
    }
    else if (that.assignedAttributes.get(3)) {
      object.setFirst();
    }
    if (assignedAttributes.get(0)) {
      if (!that.assignedAttributes.get(0) || recyclerHeight != that.recyclerHeight) {
        object.setRecyclerHeight(recyclerHeight);
      }
    }
    else if (that.assignedAttributes.get(0)) {
      object.setRecyclerHeight();
    }
    if (assignedAttributes.get(6)) {
      if (!that.assignedAttributes.get(6) || tipsVisible != that.tipsVisible) {
        object.setHelpTipsVisible(tipsVisible);
      }
    }
    else if (that.assignedAttributes.get(6)) {
      object.setHelpTipsVisible();
    }
    if (assignedAttributes.get(5)) {
      if (that.assignedAttributes.get(5)) {
        if ((third != null ? !third.equals(that.third) : that.third != null)) {
          object.setThird(third);
        }
      } else {
        object.setThird(third);
      }
    }
    else if (that.assignedAttributes.get(5)) {
      object.setThird();
    }
    if (assignedAttributes.get(7)) {
      if (that.assignedAttributes.get(7)) {
        // titleImage may be null even when assigned, so the comparison handles null on either
        // side; null to null means no call.
        if ((titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null)) {
          object.setTitleImage(titleImage);
        }
      } else {
        object.setTitleImage(titleImage);
      }
    }
    else if (that.assignedAttributes.get(7)) {
      object.setTitleImage();
    }
    if (assignedAttributes.get(2)) {
      if (that.assignedAttributes.get(2)) {
        // List.equals compares element by element, so each nested model's equals decides whether
        // setEpoxyModels runs again.
        if ((epoxyModels != null ? !epoxyModels.equals(that.epoxyModels) : that.epoxyModels != null)) {
          object.setEpoxyModels(epoxyModels);
        }
      } else {
        object.setEpoxyModels(epoxyModels);
      }
    }
    else if (that.assignedAttributes.get(2)) {
      object.setEpoxyModels();
    }
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since getDefaultLayout cannot provide one.
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, IncentiveActivityRankingThreeItemParentView object,
      int position) {
    // Checks before binding that no setter has changed the model since addTo recorded its state,
    // reporting the adapter position if one has.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public IncentiveActivityRankingThreeItemParentView buildView(ViewGroup parent) {
    // Width fills the parent and height wraps its content, matching a row that takes the full
    // span.
    IncentiveActivityRankingThreeItemParentView v = new IncentiveActivityRankingThreeItemParentView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(IncentiveActivityRankingThreeItemParentView object, int position) {
    // The listener runs before the second state check, so a listener that mutates the model during
    // the callback is also caught.
    OnModelBoundListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> boundListener = onBoundListener_Epoxy_GeneratedModel;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public IncentiveActivityRankingThreeItemParentViewModel_ id(long id) {
    // Returns this type for chaining; the id itself is kept by the superclass.
    super.id(id);
    return this;
  }

  /**
   * Combines several numbers into one id through the superclass, for rows keyed by more than one
   * value.
   */
  public IncentiveActivityRankingThreeItemParentViewModel_ ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * The visibility listener runs before the superclass handling; onVisibilityStateChanged
   * uses the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, IncentiveActivityRankingThreeItemParentView object) {
    OnModelVisibilityChangedListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> visibilityChangedListener = onVisibilityChangedListener_Epoxy_GeneratedModel;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, IncentiveActivityRankingThreeItemParentView object) {
    OnModelVisibilityStateChangedListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> visibilityStateChangedListener = onVisibilityStateChangedListener_Epoxy_GeneratedModel;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with a grid of 3 spans this returns 3, whatever the position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared by presence only, attributes by value. assignedAttributes is not
    // compared, so a model whose recyclerHeight was never set equals one given recyclerHeight(0),
    // though bind calls different view methods for them.
    if (this == o) return true;
    if (!(o instanceof IncentiveActivityRankingThreeItemParentViewModel_)) return false;
    if (!super.equals(o)) return false;
    IncentiveActivityRankingThreeItemParentViewModel_ that = (IncentiveActivityRankingThreeItemParentViewModel_) o;
    if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if (recyclerHeight != that.recyclerHeight) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (epoxyModels != null ? !epoxyModels.equals(that.epoxyModels) : that.epoxyModels != null) {
      return false;
    }
    if (first != null ? !first.equals(that.first) : that.first != null) {
      return false;
    }
    if (second != null ? !second.equals(that.second) : that.second != null) {
      return false;
    }
    if (third != null ? !third.equals(that.third) : that.third != null) {
      return false;
    }
    if (tipsVisible != that.tipsVisible) {
      return false;
    }
    if (titleImage != null ? !titleImage.equals(that.titleImage) : that.titleImage != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals with factor 31, each listener adding 1 or 0, so models equal
    // under equals hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + recyclerHeight;
    result = 31 * result + backgroundColor;
    result = 31 * result + (epoxyModels != null ? epoxyModels.hashCode() : 0);
    result = 31 * result + (first != null ? first.hashCode() : 0);
    result = 31 * result + (second != null ? second.hashCode() : 0);
    result = 31 * result + (third != null ? third.hashCode() : 0);
    result = 31 * result + (tipsVisible ? 1 : 0);
    result = 31 * result + (titleImage != null ? titleImage.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels append the attribute's type, such as recyclerHeight_Int, and the superclass string
    // follows the closing brace.
    return "IncentiveActivityRankingThreeItemParentViewModel_{"
        + "recyclerHeight_Int=" + recyclerHeight
        + ", backgroundColor_Int=" + backgroundColor
        + ", epoxyModels_List=" + epoxyModels
        + ", first_ContentPair=" + first
        + ", second_ContentPair=" + second
        + ", third_ContentPair=" + third
        + ", tipsVisible_Boolean=" + tipsVisible
        + ", titleImage_String=" + titleImage
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(IncentiveActivityRankingThreeItemParentView object) {
    // Superclass unbind runs before the unbound listener, the reverse of handlePostBind where the
    // listener comes before the check.
    super.unbind(object);
    OnModelUnboundListener<IncentiveActivityRankingThreeItemParentViewModel_, IncentiveActivityRankingThreeItemParentView> unboundListener = onUnboundListener_Epoxy_GeneratedModel;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public IncentiveActivityRankingThreeItemParentViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Overridden only to return this concrete type so calls keep chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the superclass adds the model, addWithDebugValidation records its state for the later
    // checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
