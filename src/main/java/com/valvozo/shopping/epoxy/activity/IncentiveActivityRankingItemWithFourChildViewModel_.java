/*
 * Describes one full-width list row for a ranking entry in an Epoxy-driven list: a rank icon, a
 * rank text colour and four pieces of text. Callers chain the attribute setters, and each setter
 * stores its value and sets that attribute's bit, so bind can tell an assigned value from an
 * untouched default. Once the model is added to a controller, handlePreBind and handlePostBind
 * check that it has not changed since. Binding either pushes every attribute to a view built in
 * code, or, given a previous model of this type, only the attributes that differ. equals and
 * hashCode cover the same values, so the diffing that picks between these paths sees any changed
 * field.
 */
package com.valvozo.shopping.epoxy.activity;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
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

import java.util.BitSet;

public class IncentiveActivityRankingItemWithFourChildViewModel_ extends EpoxyModel<IncentiveActivityRankingItemWithFourChildView> implements GeneratedModel<IncentiveActivityRankingItemWithFourChildView> {
  /**
   * Called from handlePostBind after the view is bound and before the post-bind validation; only
   * whether it is null takes part in equals and hashCode.
   */
  public OnModelBoundListener<IncentiveActivityRankingItemWithFourChildViewModel_, IncentiveActivityRankingItemWithFourChildView> onBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind, after the base class has unbound the view.
   */
  public OnModelUnboundListener<IncentiveActivityRankingItemWithFourChildViewModel_, IncentiveActivityRankingItemWithFourChildView> onUnboundListener_epoxyGeneratedModel;

  /**
   * Both visibility listeners are told of an event before the base class handles it; when one is
   * null, the event goes only to the base class.
   */
  public OnModelVisibilityStateChangedListener<IncentiveActivityRankingItemWithFourChildViewModel_, IncentiveActivityRankingItemWithFourChildView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<IncentiveActivityRankingItemWithFourChildViewModel_, IncentiveActivityRankingItemWithFourChildView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Sent to the view only when bit 0 is set; otherwise bind uses the view's no-argument
   * setRankTextColor, so the default 0 here is never passed as a colour.
   */
  @ColorRes
  public int rankTextColor;

  /**
   * Sent to the view only when bit 1 is set, in the same way as rankTextColor.
   */
  @DrawableRes
  public int rankIcon;

  // Bits: 0 rankTextColor, 1 rankIcon, 2 rankText, 3 secondText, 4 thirdText, 5 forthText
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Each text field starts holding null and is turned into text against the view's context only at
   * bind time; diffing compares the holders through StringAttributeData.equals.
   */
  public StringAttributeData rankText = new StringAttributeData(null);

  public StringAttributeData secondText = new StringAttributeData(null);

  public StringAttributeData thirdText = new StringAttributeData(null);

  public StringAttributeData forthText = new StringAttributeData(null);

  @Override
  public IncentiveActivityRankingItemWithFourChildViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IncentiveActivityRankingItemWithFourChildViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IncentiveActivityRankingItemWithFourChildViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource backs this row: the view must come from buildView, and anything that asks
    // for a layout gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public IncentiveActivityRankingItemWithFourChildView buildView(ViewGroup parent) {
    // The view is created from the parent's context and given MarginLayoutParams that fill the
    // parent's width while the height wraps the content.
    IncentiveActivityRankingItemWithFourChildView incentiveActivityRankingItemWithFourChildView = new IncentiveActivityRankingItemWithFourChildView(parent.getContext());
    incentiveActivityRankingItemWithFourChildView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return incentiveActivityRankingItemWithFourChildView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final IncentiveActivityRankingItemWithFourChildView object, final int position) {
    // Runs before either bind overload and fails if any attribute changed after the model was
    // added, for example a setter called on a model already passed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final IncentiveActivityRankingItemWithFourChildView object) {
    // Full bind, used when there is no earlier model of this type to diff against: each of the six
    // view setters is called once, with the stored value when its bit is set and in its
    // no-argument form otherwise.
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setRankIcon(rankIcon);
    } else  {
      object.setRankIcon();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setForthText(forthText.toString(object.getContext()));
    } else  {
      object.setForthText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setRankTextColor(rankTextColor);
    } else  {
      object.setRankTextColor();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setSecondText(secondText.toString(object.getContext()));
    } else  {
      object.setSecondText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setRankText(rankText.toString(object.getContext()));
    } else  {
      object.setRankText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setThirdText(thirdText.toString(object.getContext()));
    } else  {
      object.setThirdText();
    }
  }

  @Override
  public void bind(final IncentiveActivityRankingItemWithFourChildView object,
      EpoxyModel previousModel) {
    // An earlier model of another type, or null, fails this instanceof test, so the code falls
    // back to the full bind.
    if (!(previousModel instanceof IncentiveActivityRankingItemWithFourChildViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityRankingItemWithFourChildViewModel_ that = (IncentiveActivityRankingItemWithFourChildViewModel_) previousModel;
    super.bind(object);
    // Diff bind: a setter runs only when the value or its assignment differs from the previous
    // model; when neither model assigned an attribute, its setter is not called at all.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (rankIcon != that.rankIcon) {
        object.setRankIcon(rankIcon);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setRankIcon();
    }
    // Example: the previous model set forthText to "A" and this one sets "B", so equals fails and
    // setForthText("B") runs; if both hold "A" nothing is called; if only the previous model set
    // it, setForthText() runs.
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        if (!(forthText != null ? forthText.equals(that.forthText) : that.forthText == null)) {
          object.setForthText(forthText.toString(object.getContext()));
        }
      } else {
        object.setForthText(forthText.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setForthText();
    }
    // The int attributes are compared by value alone, without checking whether the previous model
    // had assigned them.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (rankTextColor != that.rankTextColor) {
        object.setRankTextColor(rankTextColor);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setRankTextColor();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        if (!(secondText != null ? secondText.equals(that.secondText) : that.secondText == null)) {
          object.setSecondText(secondText.toString(object.getContext()));
        }
      } else {
        object.setSecondText(secondText.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setSecondText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if (!(rankText != null ? rankText.equals(that.rankText) : that.rankText == null)) {
          object.setRankText(rankText.toString(object.getContext()));
        }
      } else {
        object.setRankText(rankText.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setRankText();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
        if (!(thirdText != null ? thirdText.equals(that.thirdText) : that.thirdText == null)) {
          object.setThirdText(thirdText.toString(object.getContext()));
        }
      } else {
        object.setThirdText(thirdText.toString(object.getContext()));
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setThirdText();
    }
  }

  @Override
  public void handlePostBind(IncentiveActivityRankingItemWithFourChildView object,
      int position) {
    // The bound listener sees the fully bound view, and the validation after it also catches a
    // listener that changed the model.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(IncentiveActivityRankingItemWithFourChildView object) {
    // The base class unbinds first, then the listener is told.
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public IncentiveActivityRankingItemWithFourChildViewModel_ rankTextColor(
      @ColorRes int rankTextColor) {
    // Sets bit 0 and calls onMutation before storing, so the base class can object before the
    // value changes.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.rankTextColor = rankTextColor;
    return this;
  }

  public IncentiveActivityRankingItemWithFourChildViewModel_ rankIcon(@DrawableRes int rankIcon) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.rankIcon = rankIcon;
    return this;
  }

  public IncentiveActivityRankingItemWithFourChildViewModel_ rankText(
      @Nullable CharSequence rankText) {
    // A null argument is stored as given and still counts as assigned, so bind passes whatever
    // StringAttributeData yields for it instead of calling the no-argument setter.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.rankText.setValue(rankText);
    return this;
  }

  public IncentiveActivityRankingItemWithFourChildViewModel_ secondText(
      @Nullable CharSequence secondText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.secondText.setValue(secondText);
    return this;
  }

  public IncentiveActivityRankingItemWithFourChildViewModel_ thirdText(
      @Nullable CharSequence thirdText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.thirdText.setValue(thirdText);
    return this;
  }

  public IncentiveActivityRankingItemWithFourChildViewModel_ forthText(
      @Nullable CharSequence forthText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.forthText.setValue(forthText);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IncentiveActivityRankingItemWithFourChildView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's listener gets the measurements first; the base class handling follows with the
      // same values.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      IncentiveActivityRankingItemWithFourChildView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IncentiveActivityRankingItemWithFourChildViewModel_)) {
      return false;
    }
    // After the identity and type checks, base-class equality must hold before this model's own
    // fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    IncentiveActivityRankingItemWithFourChildViewModel_ that = (IncentiveActivityRankingItemWithFourChildViewModel_) o;
    // Listeners are compared only by whether each is set, so replacing one listener with another
    // does not on its own make two models unequal.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The remaining checks cover the six values that bind pushes to the view; the texts compare
    // through StringAttributeData.equals.
    if (rankTextColor != that.rankTextColor) {
      return false;
    }
    if (rankIcon != that.rankIcon) {
      return false;
    }
    if (rankText != null ? !rankText.equals(that.rankText) : that.rankText != null) {
      return false;
    }
    if (secondText != null ? !secondText.equals(that.secondText) : that.secondText != null) {
      return false;
    }
    if (thirdText != null ? !thirdText.equals(that.thirdText) : that.thirdText != null) {
      return false;
    }
    if (forthText != null ? !forthText.equals(that.forthText) : that.forthText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next term; for example, a base hash of 10 with only
    // the bound listener set gives 31*10+1 = 311 at the first step. Listener terms are only 0 or
    // 1, to match equals.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + rankTextColor;
    result = 31 * result + rankIcon;
    result = 31 * result + (rankText != null ? rankText.hashCode() : 0);
    result = 31 * result + (secondText != null ? secondText.hashCode() : 0);
    result = 31 * result + (thirdText != null ? thirdText.hashCode() : 0);
    result = 31 * result + (forthText != null ? forthText.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width: in a grid of 3 spans this returns 3 at every position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns zero rather than a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public String toString() {
    // Prints the stored values whether or not they were assigned, followed by the base class's
    // description.
    return "IncentiveActivityRankingItemWithFourChildViewModel_{"
        + "rankTextColor_Int=" + rankTextColor
        + ", rankIcon_Int=" + rankIcon
        + ", rankText_StringAttributeData=" + rankText
        + ", secondText_StringAttributeData=" + secondText
        + ", thirdText_StringAttributeData=" + thirdText
        + ", forthText_StringAttributeData=" + forthText
        + "}"
        + super.toString();
  }
}
