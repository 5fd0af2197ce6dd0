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

/**
 * Epoxy model for IncentiveActivityOrdersQuadrupleInfoView: a title image, four ContentPair cells,
 * a backdrop colour and two visibility switches. Setters only store values; the view sees them
 * only through bind(object) or bind(object, previousModel).
 */
public class IncentiveActivityOrdersQuadrupleInfoViewModel_ extends EpoxyModel<IncentiveActivityOrdersQuadrupleInfoView> implements GeneratedModel<IncentiveActivityOrdersQuadrupleInfoView> {
  public OnModelBoundListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> boundListener;

  public OnModelUnboundListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> unboundListener;

  public OnModelVisibilityStateChangedListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> visibilityStateListener;

  public OnModelVisibilityChangedListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> visibilityListener;

  /**
   * One bit per attribute, set by its setter and never cleared here: 0 titleImage, 1 leftTop, 2
   * rightTop, 3 leftBottom, 4 rightBottom, 5 backgroundColor, 6 spaceVisible, 7 endingFlagVisible.
   * A clear bit makes binding call the view's clear, reset or hide method instead of its setter. A
   * new attribute needs a new index here and matching branches in bind(object),
   * bind(object, previousModel), equals and hashCode.
   */
  public final BitSet changedFlags = new BitSet(8);

  /**
   * Can stay null with bit 0 set, because setTitleImage accepts null.
   */
  public String titleImage_String = null;

  public ContentPair leftTop_ContentPair;

  public ContentPair rightTop_ContentPair;

  public ContentPair leftBottom_ContentPair;

  public ContentPair rightBottom_ContentPair;

  @ColorInt
  public int backgroundColor_Int;

  public boolean spaceVisible_Boolean;

  public boolean endingFlagVisible_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setTitleImage(String titleImage) {
    changedFlags.set(0);
    onMutation();
    titleImage_String = titleImage;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setLeftTop(ContentPair leftTop) {
    // Checked before the flag or field is touched, so a rejected call leaves the model unchanged.
    // The same holds for the other three cells, so a set bit 1 to 4 always comes with a non-null
    // ContentPair.
    if (leftTop == null) {
      throw new IllegalArgumentException("leftTop cannot be null");
    }
    changedFlags.set(1);
    onMutation();
    leftTop_ContentPair = leftTop;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setRightTop(ContentPair rightTop) {
    if (rightTop == null) {
      throw new IllegalArgumentException("rightTop cannot be null");
    }
    changedFlags.set(2);
    onMutation();
    rightTop_ContentPair = rightTop;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setLeftBottom(ContentPair leftBottom) {
    if (leftBottom == null) {
      throw new IllegalArgumentException("leftBottom cannot be null");
    }
    changedFlags.set(3);
    onMutation();
    leftBottom_ContentPair = leftBottom;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setRightBottom(ContentPair rightBottom) {
    if (rightBottom == null) {
      throw new IllegalArgumentException("rightBottom cannot be null");
    }
    changedFlags.set(4);
    onMutation();
    rightBottom_ContentPair = rightBottom;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setBackgroundColor(@ColorInt int backgroundColor) {
    changedFlags.set(5);
    onMutation();
    backgroundColor_Int = backgroundColor;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setSpaceVisible(boolean spaceVisible) {
    changedFlags.set(6);
    onMutation();
    spaceVisible_Boolean = spaceVisible;
    return this;
  }

  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setEndingFlagVisible(boolean endingFlagVisible) {
    changedFlags.set(7);
    onMutation();
    endingFlagVisible_Boolean = endingFlagVisible;
    return this;
  }

  @Override
  public IncentiveActivityOrdersQuadrupleInfoView buildView(ViewGroup parent) {
    // Built in code at full parent width and content height. There is no layout resource, which is
    // why getDefaultLayout throws.
    IncentiveActivityOrdersQuadrupleInfoView view = new IncentiveActivityOrdersQuadrupleInfoView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  @Override
  public void handlePostBind(final IncentiveActivityOrdersQuadrupleInfoView object, int position) {
    // The bound listener runs before validateStateHasNotChangedSinceAdded is called.
    OnModelBoundListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final IncentiveActivityOrdersQuadrupleInfoView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind. Every attribute gets exactly one call: its setter when its bit is set, otherwise
   * the clear, reset or hide counterpart. This leaves nothing from an earlier binding on a
   * recycled view. The call order (bits 1, 2, 5, 7, 3, 6, 0, 4) is repeated in
   * bind(object, previousModel), so keep the two in step.
   */
  @Override
  public void bind(final IncentiveActivityOrdersQuadrupleInfoView object) {
    super.bind(object);
    if (changedFlags.get(1)) {
      object.setLeftTop(leftTop_ContentPair);
    } else {
      object.setLeftTop();
    }
    if (changedFlags.get(2)) {
      object.setRightTop(rightTop_ContentPair);
    } else {
      object.setRightTop();
    }
    // backgroundColor is applied through setBackdropColor; its unset state is
    // resetBackdropColor().
    if (changedFlags.get(5)) {
      object.setBackdropColor(backgroundColor_Int);
    } else {
      object.setBackdropColor();
    }
    // endingFlagVisible drives setInnerBackgroundVisible; its unset state is
    // hideInnerBackground().
    if (changedFlags.get(7)) {
      object.setInnerBackgroundVisible(endingFlagVisible_Boolean);
    } else {
      object.setInnerBackgroundVisible();
    }
    if (changedFlags.get(3)) {
      object.setLeftBottom(leftBottom_ContentPair);
    } else {
      object.setLeftBottom();
    }
    if (changedFlags.get(6)) {
      object.setSpaceVisible(spaceVisible_Boolean);
    } else {
      object.setSpaceVisible();
    }
    if (changedFlags.get(0)) {
      object.setTitleImage(titleImage_String);
    } else {
      object.setTitleImage();
    }
    if (changedFlags.get(4)) {
      object.setRightBottom(rightBottom_ContentPair);
    } else {
      object.setRightBottom();
    }
  }

  /**
   * Diff bind against the model last bound to this view; any other model type gets the full
   * bind(object). Per attribute: set on both, so call only if the value differs; set only here, so
   * call; set only before, so clear; set on neither, so no call, since the earlier bind already
   * cleared it.
   */
  @Override
  public void bind(final IncentiveActivityOrdersQuadrupleInfoView object,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof IncentiveActivityOrdersQuadrupleInfoViewModel_)) {
      bind(object);
      return;
    }
    IncentiveActivityOrdersQuadrupleInfoViewModel_ that = (IncentiveActivityOrdersQuadrupleInfoViewModel_) previousModel;
    // super.bind(object) rather than bind(object), because bind(object) would resend every
    // attribute and undo the diff below.
    super.bind(object);
    if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
        if ((leftTop_ContentPair != null ? !leftTop_ContentPair.equals(that.leftTop_ContentPair) : that.leftTop_ContentPair != null)) {
          object.setLeftTop(leftTop_ContentPair);
        }
      } else {
        object.setLeftTop(leftTop_ContentPair);
      }
    } else if (that.changedFlags.get(1)) {
      object.setLeftTop();
    }
    if (changedFlags.get(2)) {
      if (that.changedFlags.get(2)) {
        if ((rightTop_ContentPair != null ? !rightTop_ContentPair.equals(that.rightTop_ContentPair) : that.rightTop_ContentPair != null)) {
          object.setRightTop(rightTop_ContentPair);
        }
      } else {
        object.setRightTop(rightTop_ContentPair);
      }
    } else if (that.changedFlags.get(2)) {
      object.setRightTop();
    }
    // For the colour and the two booleans the values are compared only when both flags are set;
    // if the previous model's flag is clear, the setter is always called.
    if (changedFlags.get(5)) {
      if (!that.changedFlags.get(5) || backgroundColor_Int != that.backgroundColor_Int) {
        object.setBackdropColor(backgroundColor_Int);
      }
    } else if (that.changedFlags.get(5)) {
      object.setBackdropColor();
    }
    if (changedFlags.get(7)) {
      if (!that.changedFlags.get(7) || endingFlagVisible_Boolean != that.endingFlagVisible_Boolean) {
        object.setInnerBackgroundVisible(endingFlagVisible_Boolean);
      }
    } else if (that.changedFlags.get(7)) {
      object.setInnerBackgroundVisible();
    }
    if (changedFlags.get(3)) {
      if (that.changedFlags.get(3)) {
        if ((leftBottom_ContentPair != null ? !leftBottom_ContentPair.equals(that.leftBottom_ContentPair) : that.leftBottom_ContentPair != null)) {
          object.setLeftBottom(leftBottom_ContentPair);
        }
      } else {
        object.setLeftBottom(leftBottom_ContentPair);
      }
    } else if (that.changedFlags.get(3)) {
      object.setLeftBottom();
    }
    if (changedFlags.get(6)) {
      if (!that.changedFlags.get(6) || spaceVisible_Boolean != that.spaceVisible_Boolean) {
        object.setSpaceVisible(spaceVisible_Boolean);
      }
    } else if (that.changedFlags.get(6)) {
      object.setSpaceVisible();
    }
    if (changedFlags.get(0)) {
      if (that.changedFlags.get(0)) {
        if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
          object.setTitleImage(titleImage_String);
        }
      } else {
        object.setTitleImage(titleImage_String);
      }
    } else if (that.changedFlags.get(0)) {
      object.setTitleImage();
    }
    if (changedFlags.get(4)) {
      if (that.changedFlags.get(4)) {
        if ((rightBottom_ContentPair != null ? !rightBottom_ContentPair.equals(that.rightBottom_ContentPair) : that.rightBottom_ContentPair != null)) {
          object.setRightBottom(rightBottom_ContentPair);
        }
      } else {
        object.setRightBottom(rightBottom_ContentPair);
      }
    } else if (that.changedFlags.get(4)) {
      object.setRightBottom();
    }
  }

  @Override
  public IncentiveActivityOrdersQuadrupleInfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * ids may be null; they are passed unchanged to super.id.
   */
  public IncentiveActivityOrdersQuadrupleInfoViewModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IncentiveActivityOrdersQuadrupleInfoViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, e.g. 2 of 2 spans in a two-column grid.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final IncentiveActivityOrdersQuadrupleInfoView object) {
    OnModelVisibilityChangedListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final IncentiveActivityOrdersQuadrupleInfoView object) {
    OnModelVisibilityStateChangedListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(IncentiveActivityOrdersQuadrupleInfoView object) {
    // Unlike onVisibilityChanged and onVisibilityStateChanged, where the listener runs before
    // super, the unbound listener is notified after super.unbind.
    super.unbind(object);
    OnModelUnboundListener<IncentiveActivityOrdersQuadrupleInfoViewModel_, IncentiveActivityOrdersQuadrupleInfoView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Listeners count only by presence, so models with different listener instances are equal.
   * changedFlags is not compared. A model given setTitleImage(null) equals one never given a title
   * image, yet bind(object) calls setTitleImage(null) for the first and clearTitleImage() for the
   * second.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IncentiveActivityOrdersQuadrupleInfoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    IncentiveActivityOrdersQuadrupleInfoViewModel_ that = (IncentiveActivityOrdersQuadrupleInfoViewModel_) o;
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
    if ((titleImage_String != null ? !titleImage_String.equals(that.titleImage_String) : that.titleImage_String != null)) {
      return false;
    }
    if ((leftTop_ContentPair != null ? !leftTop_ContentPair.equals(that.leftTop_ContentPair) : that.leftTop_ContentPair != null)) {
      return false;
    }
    if ((rightTop_ContentPair != null ? !rightTop_ContentPair.equals(that.rightTop_ContentPair) : that.rightTop_ContentPair != null)) {
      return false;
    }
    if ((leftBottom_ContentPair != null ? !leftBottom_ContentPair.equals(that.leftBottom_ContentPair) : that.leftBottom_ContentPair != null)) {
      return false;
    }
    if ((rightBottom_ContentPair != null ? !rightBottom_ContentPair.equals(that.rightBottom_ContentPair) : that.rightBottom_ContentPair != null)) {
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

  /**
   * Must hash exactly the fields equals compares. Listener presence adds 1 or 0; with only
   * boundListener present, the first step gives 31 * super.hashCode() + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (titleImage_String != null ? titleImage_String.hashCode() : 0);
    result = 31 * result + (leftTop_ContentPair != null ? leftTop_ContentPair.hashCode() : 0);
    result = 31 * result + (rightTop_ContentPair != null ? rightTop_ContentPair.hashCode() : 0);
    result = 31 * result + (leftBottom_ContentPair != null ? leftBottom_ContentPair.hashCode() : 0);
    result = 31 * result + (rightBottom_ContentPair != null ? rightBottom_ContentPair.hashCode() : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + (spaceVisible_Boolean ? 1 : 0);
    result = 31 * result + (endingFlagVisible_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IncentiveActivityOrdersQuadrupleInfoViewModel_{"
        + "titleImage_String=" + titleImage_String
        + ", leftTop_ContentPair=" + leftTop_ContentPair
        + ", rightTop_ContentPair=" + rightTop_ContentPair
        + ", leftBottom_ContentPair=" + leftBottom_ContentPair
        + ", rightBottom_ContentPair=" + rightBottom_ContentPair
        + ", backgroundColor_Int=" + backgroundColor_Int
        + ", spaceVisible_Boolean=" + spaceVisible_Boolean
        + ", endingFlagVisible_Boolean=" + endingFlagVisible_Boolean
        + "}"
        + super.toString();
  }
}
