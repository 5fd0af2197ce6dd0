/*
 * Describes one hot-search row for an Epoxy list. Chained setters record a flag, a rank (as a
 * drawable resource, a drawable or text), a title and a click listener, and the model builds a
 * HotSearchItemView in code. A full bind pushes every value to the view. The diffing bind compares
 * against the model previously bound to the same view and calls only the setters whose values
 * differ. assignedProps records which setters ran, and the rank setters clear each other's bits so
 * that only one rank source is applied; equals and hashCode drive Epoxy's change detection and
 * count listeners only by whether they are present.
 */
package com.valvozo.shopping.epoxy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class HotSearchItemViewModel_
    extends EpoxyModel<HotSearchItemView> implements GeneratedModel<HotSearchItemView> {
  // Bit 0: showHotFlag, bit 1: rankImageRes, bit 2: rankImageDrawable, bit 3: rank
  public final BitSet assignedProps = new BitSet(6);

  /**
   * The four lifecycle listeners are public fields assigned directly; equals and hashCode only
   * look at whether each one is null.
   */
  public OnModelBoundListener<HotSearchItemViewModel_, HotSearchItemView> onBoundListener;

  public OnModelUnboundListener<HotSearchItemViewModel_, HotSearchItemView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<HotSearchItemViewModel_, HotSearchItemView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HotSearchItemViewModel_, HotSearchItemView> onVisibilityChangedListener;

  public boolean showHotFlag;

  /**
   * Zero when unset, and rank() resets it to 0, so a model showing rank text compares as having no
   * image resource.
   */
  @DrawableRes
  public int rankImageRes;

  public Drawable rankImageDrawable_Drawable;

  public CharSequence rank;

  /**
   * Always non-null from the constructor, so bind can call title.toString with the view's Context
   * without a null check; it starts out wrapping null.
   */
  public StringAttributeData title;

  /**
   * Holds the wrapped listener built by onClickListener(), or null.
   */
  public View.OnClickListener onClickListener;

  public HotSearchItemViewModel_() {
    super();
    this.rankImageRes = 0;
    this.rankImageDrawable_Drawable = null;
    this.rank = null;
    this.title = new StringAttributeData(null);
    this.onClickListener = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return and any caller
    // asking for one gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the normal add, Epoxy's debug validation runs so that later changes to this model can
    // be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public HotSearchItemView buildView(ViewGroup parent) {
    HotSearchItemView v = new HotSearchItemView(parent.getContext());
    // MATCH_PARENT width and WRAP_CONTENT height are set here because a view made in code has no
    // layout params from XML.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(HotSearchItemView view) {
    super.bind(view);
    // Set on every full bind, null included, so a recycled view never keeps another row's
    // listener.
    view.setOnClickListener(onClickListener);
    if (assignedProps.get(0)) {
      view.setHotFlagVisible(showHotFlag);
    } else {
      // Even when showHotFlag() was never called, the no-argument setter is invoked, so the view
      // is given a value on every full bind.
      view.setHotFlagVisible();
    }
    // Rank sources are tried in bit order 1, 2, 3. For example, rankImageRes(R) followed by
    // rank("5") leaves only bit 3 set, so setRank("5") runs and the image resource is not applied.
    if (assignedProps.get(1)) {
      view.setRankImageRes(rankImageRes);
    } else if (assignedProps.get(2)) {
      view.setRankImageDrawable(rankImageDrawable_Drawable);
    } else if (assignedProps.get(3)) {
      view.setRank(rank);
    } else  {
      view.setRank(rank);
    }
    view.setTitle(title.toString(view.getContext()));
  }

  @Override
  public void bind(HotSearchItemView view, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so everything is rebound.
    if (!(previousModel instanceof HotSearchItemViewModel_)) {
      bind(view);
      return;
    }
    HotSearchItemViewModel_ that = (HotSearchItemViewModel_) previousModel;
    super.bind(view);
    // Only a change between null and non-null reaches the view; replacing one non-null listener
    // with another counts as no change, matching equals.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      view.setOnClickListener(onClickListener);
    }
    if (assignedProps.get(0)) {
      if (showHotFlag != that.showHotFlag) {
        view.setHotFlagVisible(showHotFlag);
      }
    } else if (that.assignedProps.get(0)) {
      view.setHotFlagVisible();
    }
    if (assignedProps.get(1)) {
      if (rankImageRes != that.rankImageRes) {
        view.setRankImageRes(rankImageRes);
      }
    } else if (assignedProps.get(2)) {
      // Drawables are compared only by nullness, so the drawable is pushed when the previous model
      // used another rank source or exactly one side is null.
      if (!that.assignedProps.get(2) || (rankImageDrawable_Drawable == null) != (that.rankImageDrawable_Drawable == null)) {
        view.setRankImageDrawable(rankImageDrawable_Drawable);
      }
    } else if (assignedProps.get(3)) {
      if (that.assignedProps.get(3)) {
        if (rank != null ? !rank.equals(that.rank) : that.rank != null) {
          view.setRank(rank);
        }
      } else  {
        view.setRank(rank);
      }
    } else if (that.assignedProps.get(1) || that.assignedProps.get(2) || that.assignedProps.get(3)) {
      view.setRank(rank);
    }
    // StringAttributeData.equals decides, so identical title text skips both the resolve and the
    // setTitle call.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.setTitle(title.toString(view.getContext()));
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a whole line in a grid layout.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  public HotSearchItemViewModel_ showHotFlag(boolean showHotFlag) {
    // onMutation runs before the field changes, so Epoxy can flag edits made after the model was
    // added to a controller.
    assignedProps.set(0);
    onMutation();
    this.showHotFlag = showHotFlag;
    return this;
  }

  /**
   * Setting the resource clears the drawable and text bits and resets their values, so the last
   * rank setter called decides what bind shows.
   */
  public HotSearchItemViewModel_ rankImageRes(@DrawableRes int rankImageRes) {
    assignedProps.set(1);
    assignedProps.clear(2);
    this.rankImageDrawable_Drawable = null;
    assignedProps.clear(3);
    this.rank = null;
    onMutation();
    this.rankImageRes = rankImageRes;
    return this;
  }

  /**
   * Works like rankImageRes: bits 1 and 2 are cleared and their fields reset to 0 and null before
   * the text is stored.
   */
  public HotSearchItemViewModel_ rank(CharSequence rank) {
    assignedProps.set(3);
    assignedProps.clear(1);
    this.rankImageRes = 0;
    assignedProps.clear(2);
    this.rankImageDrawable_Drawable = null;
    onMutation();
    this.rank = rank;
    return this;
  }

  /**
   * Title has no bit in assignedProps; null text is accepted and is resolved against the view's
   * Context at bind time.
   */
  public HotSearchItemViewModel_ title(@Nullable CharSequence text) {
    onMutation();
    this.title.setValue(text);
    return this;
  }

  @SuppressWarnings("unchecked")
  public HotSearchItemViewModel_ onClickListener(
      OnModelClickListener<HotSearchItemViewModel_, HotSearchItemView> listener) {
    onMutation();
    // A non-null listener is wrapped so that the click callback receives this model along with the
    // view; null removes the listener.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public HotSearchItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HotSearchItemViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotSearchItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(HotSearchItemView view) {
    super.unbind(view);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, view);
    }
    // The click listener is dropped after the unbound callback, so a view waiting in the recycled
    // pool does not hold it.
    view.setOnClickListener(null);
  }

  @Override
  public String toString() {
    return "HotSearchItemViewModel_{"
        + "showHotFlag_Boolean=" + showHotFlag
        + ", rankImageRes_Int=" + rankImageRes
        + ", rankImageDrawable_Drawable=" + rankImageDrawable_Drawable
        + ", rank_CharSequence=" + rank
        + ", title_StringAttributeData=" + title
        + ", onClickListener_OnClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final HotSearchItemView view, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, view, position);
    }
    // This check runs after the bound listener, so a listener that changes the model is caught
    // here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HotSearchItemView view, final int position) {
    // Catches changes made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final HotSearchItemView view) {
    // The user's visibility listener runs before Epoxy's base handling.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final HotSearchItemView view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Fields are compared on the same terms the diffing bind uses: listeners and the drawable by
   * nullness, rank and title by equals, and the flag and resource by value. assignedProps is not
   * compared. Two rows that differ only in their click listener instance are equal, so Epoxy does
   * not rebind them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HotSearchItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HotSearchItemViewModel_ that = (HotSearchItemViewModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (showHotFlag != that.showHotFlag) {
      return false;
    }
    if (rankImageRes != that.rankImageRes) {
      return false;
    }
    if ((rankImageDrawable_Drawable == null) != (that.rankImageDrawable_Drawable == null)) {
      return false;
    }
    if (rank != null ? !rank.equals(that.rank) : that.rank != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return (onClickListener == null) == (that.onClickListener == null);
  }

  @Override
  public int hashCode() {
    // Folds each field into a 31-based hash with the same presence-only treatment as equals, so
    // equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (showHotFlag ? 1 : 0);
    result = 31 * result + rankImageRes;
    result = 31 * result + (rankImageDrawable_Drawable != null ? 1 : 0);
    result = 31 * result + (rank != null ? rank.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }
}
