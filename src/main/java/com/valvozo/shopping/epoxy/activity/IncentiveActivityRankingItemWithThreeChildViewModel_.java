/*
 * Models one full-width ranking row in an Epoxy list, holding a rank icon, a rank text colour and
 * three texts for a view that is built in code. Each chained setter records its value and sets a
 * bit in a five-bit set, and bind reads those bits to choose between the stored value and the
 * view's no-argument setter. Before and after binding, validation checks that the model has not
 * changed since it was added to a controller. With a previous model of the same type, the second
 * bind overload sends only the differences. equals and hashCode cover the same values that bind
 * sends to the view.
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

public class IncentiveActivityRankingItemWithThreeChildViewModel_ extends EpoxyModel<IncentiveActivityRankingItemWithThreeChildView> implements GeneratedModel<IncentiveActivityRankingItemWithThreeChildView> {
  /**
   * Invoked by handlePostBind once the view holds the model's values; only its presence affects
   * equals and hashCode.
   */
  public OnModelBoundListener<IncentiveActivityRankingItemWithThreeChildViewModel_, IncentiveActivityRankingItemWithThreeChildView> onBoundListener_epoxyGeneratedModel;

  /**
   * Notified from unbind after the base class has finished unbinding.
   */
  public OnModelUnboundListener<IncentiveActivityRankingItemWithThreeChildViewModel_, IncentiveActivityRankingItemWithThreeChildView> onUnboundListener_epoxyGeneratedModel;

  /**
   * This listener and the one below receive visibility events ahead of the base class; when one is
   * null, the event goes only to the base class.
   */
  public OnModelVisibilityStateChangedListener<IncentiveActivityRankingItemWithThreeChildViewModel_, IncentiveActivityRankingItemWithThreeChildView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<IncentiveActivityRankingItemWithThreeChildViewModel_, IncentiveActivityRankingItemWithThreeChildView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Reaches the view only when bit 0 is set; otherwise the no-argument setRankTextColor is called,
   * so the zero default is never passed on.
   */
  @ColorRes
  public int rankTextColor;

  /**
   * Reaches the view only when bit 1 is set; otherwise setRankIcon() is called.
   */
  @DrawableRes
  public int rankIcon;

  // Bits: 0 rankTextColor, 1 rankIcon, 2 rankText, 3 secondText, 4 thirdText
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * The three text holders start out holding null; their content is resolved using the view's
   * context during bind and compared through StringAttributeData.equals.
   */
  public StringAttributeData rankText = new StringAttributeData(null);

  public StringAttributeData secondText = new StringAttributeData(null);

  public StringAttributeData thirdText = new StringAttributeData(null);

  @Override
  public IncentiveActivityRankingItemWithThreeChildViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IncentiveActivityRankingItemWithThreeChildViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IncentiveActivityRankingItemWithThreeChildViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller first, then through addWithDebugValidation, which the later
    // validateStateHasNotChangedSinceAdded checks rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This row has no layout resource; Epoxy must go through buildView, and a request for a layout
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public IncentiveActivityRankingItemWithThreeChildView buildView(ViewGroup parent) {
    // Built with the parent's context; the layout params make the row as wide as the parent and as
    // tall as its content.
    IncentiveActivityRankingItemWithThreeChildView incentiveActivityRankingItemWithThreeChildView = new IncentiveActivityRankingItemWithThreeChildView(parent.getContext());
    incentiveActivityRankingItemWithThreeChildView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return incentiveActivityRankingItemWithThreeChildView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final IncentiveActivityRankingItemWithThreeChildView object, final int position) {
    // Fails before binding if an attribute was set after the model reached the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final IncentiveActivityRankingItemWithThreeChildView object) {
    // Used when no previous model of this type exists: all five view setters run once each, with
    // the stored value when the bit is set and in their no-argument form otherwise.
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setRankIcon(rankIcon);
    } else  {
      object.setRankIcon();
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
  public void bind(final IncentiveActivityRankingItemWithThreeChildView object,
      EpoxyModel previousModel) {
    // A null previous model or one of another class fails this test, so the full bind runs
    // instead.
    if (!(previousModel instanceof IncentiveActivityRankingItemWithThreeChildViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityRankingItemWithThreeChildViewModel_ that = (IncentiveActivityRankingItemWithThreeChildViewModel_) previousModel;
    super.bind(object);
    // From here each attribute is reconciled with the previous model: set here but changed, or set
    // only here, calls the setter with the value; set only there calls the no-argument form; set
    // in neither leaves the view alone.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (rankIcon != that.rankIcon) {
        object.setRankIcon(rankIcon);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setRankIcon();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (rankTextColor != that.rankTextColor) {
        object.setRankTextColor(rankTextColor);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setRankTextColor();
    }
    // Example: the previous model has secondText "1st" and this one has "2nd", so equals is false
    // and setSecondText("2nd") runs; with "1st" in both, nothing is called.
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
  public void handlePostBind(IncentiveActivityRankingItemWithThreeChildView object,
      int position) {
    // The listener runs after all setters, and the validation that follows also catches a listener
    // that changed the model.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(IncentiveActivityRankingItemWithThreeChildView object) {
    // The listener hears about the unbind only after the base class has handled it.
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public IncentiveActivityRankingItemWithThreeChildViewModel_ rankTextColor(
      @ColorRes int rankTextColor) {
    // Marks bit 0 and calls onMutation before the new value is stored, so the base class can
    // object to the change first.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.rankTextColor = rankTextColor;
    return this;
  }

  public IncentiveActivityRankingItemWithThreeChildViewModel_ rankIcon(@DrawableRes int rankIcon) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.rankIcon = rankIcon;
    return this;
  }

  public IncentiveActivityRankingItemWithThreeChildViewModel_ rankText(
      @Nullable CharSequence rankText) {
    // Passing null still marks the text as assigned, so bind hands the view whatever
    // StringAttributeData resolves for it rather than calling setRankText().
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.rankText.setValue(rankText);
    return this;
  }

  public IncentiveActivityRankingItemWithThreeChildViewModel_ secondText(
      @Nullable CharSequence secondText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.secondText.setValue(secondText);
    return this;
  }

  public IncentiveActivityRankingItemWithThreeChildViewModel_ thirdText(
      @Nullable CharSequence thirdText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.thirdText.setValue(thirdText);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, IncentiveActivityRankingItemWithThreeChildView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is called first, then the base class gets the same visibility numbers.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      IncentiveActivityRankingItemWithThreeChildView object) {
    // The state-change listener, if set, is called first, then the base class handles the same
    // state.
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
    if (!(o instanceof IncentiveActivityRankingItemWithThreeChildViewModel_)) {
      return false;
    }
    // Base-class equality must hold before this model's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    IncentiveActivityRankingItemWithThreeChildViewModel_ that = (IncentiveActivityRankingItemWithThreeChildViewModel_) o;
    // Listener fields count only as set or unset, so swapping one non-null listener for another
    // does not by itself make the models differ.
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
    // The int attributes compare directly and the texts through StringAttributeData.equals,
    // covering every value bind sends to the view.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each term as 31*result + term; for example, a base
    // hash of 2 with no listeners gives 62 after the first step. Listener terms are only 0 or 1,
    // to stay consistent with equals.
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
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the whole grid: with 4 spans, every position gets 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns zero instead of a layout id, as this model has no layout resource.
    return 0;
  }

  @Override
  public String toString() {
    // Includes every stored value, assigned or not, followed by the base description.
    return "IncentiveActivityRankingItemWithThreeChildViewModel_{"
        + "rankTextColor_Int=" + rankTextColor
        + ", rankIcon_Int=" + rankIcon
        + ", rankText_StringAttributeData=" + rankText
        + ", secondText_StringAttributeData=" + secondText
        + ", thirdText_StringAttributeData=" + thirdText
        + "}"
        + super.toString();
  }
}
