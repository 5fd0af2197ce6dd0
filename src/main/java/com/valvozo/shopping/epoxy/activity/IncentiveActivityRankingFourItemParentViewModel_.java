/*
 * Builds and binds a full-width row view that shows four ContentPair entries, a nested list of
 * Epoxy models, a title image, a tips flag, a height and a panel colour. Each chainable setter
 * records a bit in assignedFlags, calls onMutation, then stores the value. A full bind writes
 * every property to the view: the stored value if its bit is set, otherwise the view's no-argument
 * setter. The two-argument bind compares against the previously bound model and calls only the
 * setters whose value or assigned state differs. equals and hashCode cover the same fields, so
 * diffing and the pre- and post-bind state checks all see the same state.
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

public class IncentiveActivityRankingFourItemParentViewModel_ extends EpoxyModel<IncentiveActivityRankingFourItemParentView> implements GeneratedModel<IncentiveActivityRankingFourItemParentView> {
/**
 * Optional callbacks. equals and hashCode only count whether each one is set, so replacing one
 * non-null listener with another does not change model equality.
 */
public OnModelBoundListener<IncentiveActivityRankingFourItemParentViewModel_, IncentiveActivityRankingFourItemParentView> boundListener;
public OnModelUnboundListener<IncentiveActivityRankingFourItemParentViewModel_, IncentiveActivityRankingFourItemParentView> unboundListener;
public OnModelVisibilityStateChangedListener<IncentiveActivityRankingFourItemParentViewModel_, IncentiveActivityRankingFourItemParentView> visibilityStateListener;
public OnModelVisibilityChangedListener<IncentiveActivityRankingFourItemParentViewModel_, IncentiveActivityRankingFourItemParentView> visibilityListener;
/**
 * Stored as given with no range check; the view receives it through setRecyclerHeight.
 */
public int recyclerHeight;
@ColorInt
public int backgroundColor;
/**
 * Nested models handed to the view. They are compared with List.equals, so a new list holding
 * equal models counts as unchanged.
 */
public List<? extends EpoxyModel<?>> epoxyModels;
/**
 * The four entries. Their setters reject null, so once bits 3 to 6 are set these fields are
 * non-null.
 */
public ContentPair first;
public ContentPair second;
public ContentPair third;
public ContentPair forth;
public boolean tipsVisible;
/** Bit i is set once the matching property has been assigned (0 = recyclerHeight ... 8 = titleImage). */
public final BitSet assignedFlags = new BitSet(9);
/**
 * Unlike the four entries, null is accepted here. Assigning null still sets bit 8, so bind then
 * calls setTitleImage(null) rather than the no-argument form.
 */
public String titleImage = null;

/**
 * Returns this type so a call chain keeps access to the property setters below.
 */
@Override
public IncentiveActivityRankingFourItemParentViewModel_ id (long id) {
super.id(id);
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ ids (@Nullable Number... ids) {
super.id(ids);
return this;
}

@Override
public IncentiveActivityRankingFourItemParentViewModel_ spanSizeOverride (@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
super.spanSizeOverride(callback);
return this;
}

/**
 * Every setter uses the same order: set the flag bit, call onMutation, then store the value. This
 * way onMutation runs before any field of the model changes.
 */
public IncentiveActivityRankingFourItemParentViewModel_ recyclerHeight (int recyclerHeight) {
assignedFlags.set(0);
onMutation();
this.recyclerHeight = recyclerHeight;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ backgroundColor (@ColorInt int backgroundColor) {
assignedFlags.set(1);
onMutation();
this.backgroundColor = backgroundColor;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ epoxyModels (List<? extends EpoxyModel<?>> epoxyModels) {
// Null is rejected with IllegalArgumentException before the flag is touched, so a failed call
// leaves the model's flags and fields unchanged.
if (epoxyModels == null) {
throw new IllegalArgumentException("epoxyModels cannot be null");
}
assignedFlags.set(2);
onMutation();
this.epoxyModels = epoxyModels;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ first (ContentPair first) {
if (first == null) {
throw new IllegalArgumentException("first cannot be null");
}
assignedFlags.set(3);
onMutation();
this.first = first;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ second (ContentPair second) {
if (second == null) {
throw new IllegalArgumentException("second cannot be null");
}
assignedFlags.set(4);
onMutation();
this.second = second;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ third (ContentPair third) {
if (third == null) {
throw new IllegalArgumentException("third cannot be null");
}
assignedFlags.set(5);
onMutation();
this.third = third;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ forth (ContentPair forth) {
if (forth == null) {
throw new IllegalArgumentException("forth cannot be null");
}
assignedFlags.set(6);
onMutation();
this.forth = forth;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ tipsVisible (boolean tipsVisible) {
assignedFlags.set(7);
onMutation();
this.tipsVisible = tipsVisible;
return this;
}

public IncentiveActivityRankingFourItemParentViewModel_ titleImage (String titleImage) {
assignedFlags.set(8);
onMutation();
this.titleImage = titleImage;
return this;
}

/**
 * The view is created in code by buildView, so a request for a layout resource throws.
 */
@Override
@LayoutRes
public int getDefaultLayout() {
throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
}

@Override
public void addTo(EpoxyController controller) {
super.addTo(controller);
addWithDebugValidation(controller);
}

/**
 * Each full bind calls all nine view setters, so every property is written whether or not it was
 * assigned. The order is second, panel colour, first, forth, height, tips, third, title image,
 * then nested models, which differs from the field order.
 */
@Override
public void bind(final IncentiveActivityRankingFourItemParentView object) {
super.bind(object);
if (assignedFlags.get(4)) {
object.setSecond(second);
} else {
object.setSecond();
}
if (assignedFlags.get(1)) {
object.setPanelColor(backgroundColor);
} else {
object.setPanelColor();
}
if (assignedFlags.get(3)) {
object.setFirst(first);
} else {
object.setFirst();
}
if (assignedFlags.get(6)) {
object.setForth(forth);
} else {
object.setForth();
}
if (assignedFlags.get(0)) {
object.setRecyclerHeight(recyclerHeight);
} else {
object.setRecyclerHeight();
}
if (assignedFlags.get(7)) {
object.setHelpTipsVisible(tipsVisible);
} else {
object.setHelpTipsVisible();
}
if (assignedFlags.get(5)) {
object.setThird(third);
} else {
object.setThird();
}
if (assignedFlags.get(8)) {
object.setTitleImage(titleImage);
} else {
object.setTitleImage();
}
if (assignedFlags.get(2)) {
object.setEpoxyModels(epoxyModels);
} else {
object.setEpoxyModels();
}
}

/**
 * Rebinds only the properties that differ from the previously bound model.
 */
@Override
public void bind(final IncentiveActivityRankingFourItemParentView object, EpoxyModel other) {
// Falls back to a full bind when the previous model is a different type, because its fields cannot
// be compared.
if (!(other instanceof IncentiveActivityRankingFourItemParentViewModel_)) {
bind(object);
return;
}
IncentiveActivityRankingFourItemParentViewModel_ that = (IncentiveActivityRankingFourItemParentViewModel_) other;
super.bind(object);
// Object properties have four cases. If both models assigned the property and the values differ,
// or only this model assigned it, the setter gets the value. If only the previous model assigned
// it, the no-argument form is called. If neither assigned it, nothing is called.
if (assignedFlags.get(4)) {
if (that.assignedFlags.get(4)) {
if ((this.second != null) ? !this.second.equals(that.second) : that.second != null) {
object.setSecond(second);
}
} else {
object.setSecond(second);
}
} else if (that.assignedFlags.get(4)) {
object.setSecond();
}
// Primitive properties compare values only and ignore the previous model's flag. For example, an
// assigned colour of 0 bound after a model that never assigned a colour (field still 0) skips
// setPanelColor entirely.
if (assignedFlags.get(1)) {
if (backgroundColor != that.backgroundColor) {
object.setPanelColor(backgroundColor);
}
} else if (that.assignedFlags.get(1)) {
object.setPanelColor();
}
if (assignedFlags.get(3)) {
if (that.assignedFlags.get(3)) {
if ((this.first != null) ? !this.first.equals(that.first) : that.first != null) {
object.setFirst(first);
}
} else {
object.setFirst(first);
}
} else if (that.assignedFlags.get(3)) {
object.setFirst();
}
if (assignedFlags.get(6)) {
if (that.assignedFlags.get(6)) {
if ((this.forth != null) ? !this.forth.equals(that.forth) : that.forth != null) {
object.setForth(forth);
}
} else {
object.setForth(forth);
}
} else if (that.assignedFlags.get(6)) {
object.setForth();
}
if (assignedFlags.get(0)) {
if (recyclerHeight != that.recyclerHeight) {
object.setRecyclerHeight(recyclerHeight);
}
} else if (that.assignedFlags.get(0)) {
object.setRecyclerHeight();
}
if (assignedFlags.get(7)) {
if (tipsVisible != that.tipsVisible) {
object.setHelpTipsVisible(tipsVisible);
}
} else if (that.assignedFlags.get(7)) {
object.setHelpTipsVisible();
}
if (assignedFlags.get(5)) {
if (that.assignedFlags.get(5)) {
if ((this.third != null) ? !this.third.equals(that.third) : that.third != null) {
object.setThird(third);
}
} else {
object.setThird(third);
}
} else if (that.assignedFlags.get(5)) {
object.setThird();
}
if (assignedFlags.get(8)) {
if (that.assignedFlags.get(8)) {
if ((this.titleImage != null) ? !this.titleImage.equals(that.titleImage) : that.titleImage != null) {
object.setTitleImage(titleImage);
}
} else {
object.setTitleImage(titleImage);
}
} else if (that.assignedFlags.get(8)) {
object.setTitleImage();
}
if (assignedFlags.get(2)) {
if (that.assignedFlags.get(2)) {
// Uses List.equals, so lists with equal elements skip setEpoxyModels even when they are different
// list objects.
if ((this.epoxyModels != null) ? !this.epoxyModels.equals(that.epoxyModels) : that.epoxyModels != null) {
object.setEpoxyModels(epoxyModels);
}
} else {
object.setEpoxyModels(epoxyModels);
}
} else if (that.assignedFlags.get(2)) {
object.setEpoxyModels();
}
}

@Override
public void handlePostBind(final IncentiveActivityRankingFourItemParentView object, int position) {
// The bound listener runs before the state check, so a listener that changes this model is also
// reported as a change during the bind call.
if (boundListener != null) {
boundListener.onModelBound(this, object, position);
}
validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

@Override
public void handlePreBind(final EpoxyViewHolder holder,
		final IncentiveActivityRankingFourItemParentView object, final int adapterPosition)
{
// Compares the model's current state with its state when it was added to the controller, so a
// setter called after adding is reported here at bind time.
validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
}

@Override
public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
		int visibleWidth, IncentiveActivityRankingFourItemParentView object)
{
// The model's own listener is notified first, then the base class handles the event.
if (visibilityListener != null) {
visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
}
super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
}

@Override
public void onVisibilityStateChanged(int visibilityState, IncentiveActivityRankingFourItemParentView object) {
if (visibilityStateListener != null) {
visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
}
super.onVisibilityStateChanged(visibilityState, object);
}

@Override
public void unbind(IncentiveActivityRankingFourItemParentView object) {
super.unbind(object);
// The unbound listener runs only after the base class has finished its own unbind.
if (unboundListener != null) {
unboundListener.onModelUnbound(this, object);
}
}

@Override
public int getSpanSize(int totalSpanCount, int position, int itemCount) {
// Returning the full span count makes this row take every column of a grid.
return totalSpanCount;
}

@Override
public String toString() {
return "IncentiveActivityRankingFourItemParentViewModel_{"
+ "recyclerHeight_Int=" + recyclerHeight
+ ", backgroundColor_Int=" + backgroundColor
+ ", epoxyModels_List=" + epoxyModels
+ ", first_ContentPair=" + first
+ ", second_ContentPair=" + second
+ ", third_ContentPair=" + third
+ ", forth_ContentPair=" + forth
+ ", tipsVisible_Boolean=" + tipsVisible
+ ", titleImage_String=" + titleImage
+ "}"
+ super.toString();
}

@Override
public IncentiveActivityRankingFourItemParentView buildView(ViewGroup parent) {
IncentiveActivityRankingFourItemParentView view = new IncentiveActivityRankingFourItemParentView(parent.getContext());
// Width fills the parent and height wraps the content. MarginLayoutParams lets the parent apply
// margins to the row.
view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
return view;
}

@Override
public int hashCode() {
// Folds the same fields as equals with a multiplier of 31. For example, with super.hashCode()
// equal to 7 and only boundListener set, the first step gives 31*7+1 = 218.
int result = super.hashCode();
result = 31 * result + (boundListener != null ? 1 : 0);
result = 31 * result + (unboundListener != null ? 1 : 0);
result = 31 * result + (visibilityStateListener != null ? 1 : 0);
result = 31 * result + (visibilityListener != null ? 1 : 0);
result = 31 * result + recyclerHeight;
result = 31 * result + backgroundColor;
result = 31 * result + (epoxyModels != null ? epoxyModels.hashCode() : 0);
result = 31 * result + (first != null ? first.hashCode() : 0);
result = 31 * result + (second != null ? second.hashCode() : 0);
result = 31 * result + (third != null ? third.hashCode() : 0);
result = 31 * result + (forth != null ? forth.hashCode() : 0);
result = 31 * result + (tipsVisible ? 1 : 0);
result = 31 * result + (titleImage != null ? titleImage.hashCode() : 0);
return result;
}

@Override
public boolean equals(Object o) {
if (this == o) return true;
if (!(o instanceof IncentiveActivityRankingFourItemParentViewModel_)) return false;
if (!super.equals(o)) return false;
IncentiveActivityRankingFourItemParentViewModel_ that = (IncentiveActivityRankingFourItemParentViewModel_) o;
// Listeners are compared by presence only, which matches the 1/0 terms in hashCode.
if ((boundListener == null) != (that.boundListener == null)) return false;
if ((unboundListener == null) != (that.unboundListener == null)) return false;
if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
if (recyclerHeight != that.recyclerHeight) return false;
if (backgroundColor != that.backgroundColor) return false;
if ((epoxyModels != null) ? !epoxyModels.equals(that.epoxyModels) : that.epoxyModels != null) return false;
if ((first != null) ? !first.equals(that.first) : that.first != null) return false;
if ((second != null) ? !second.equals(that.second) : that.second != null) return false;
if ((third != null) ? !third.equals(that.third) : that.third != null) return false;
if ((forth != null) ? !forth.equals(that.forth) : that.forth != null) return false;
if (tipsVisible != that.tipsVisible) return false;
if ((titleImage != null) ? !titleImage.equals(that.titleImage) : that.titleImage != null) return false;
return true;
}

@Override
public int getViewType() {
// Returns a constant 0 instead of a layout id, consistent with getDefaultLayout having no layout.
return 0;
}
}
