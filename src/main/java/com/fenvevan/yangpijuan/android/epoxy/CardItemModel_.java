/*
 * An Epoxy model that builds a CardItem view in code and binds it, at full width and wrapped
 * height. Each builder setter stores its value, marks a bit in assignedAttributes and calls
 * onMutation. bind then applies the values that were set and resets the ones that were not. The
 * two-argument bind compares against the previous model and touches only what changed. equals and
 * hashCode drive Epoxy's diffing, and listeners count there only by whether they are present.
 * addTo demands that text was set before the model joins a controller.
 */
package com.fenvevan.yangpijuan.android.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

public class CardItemModel_ extends EpoxyModel<CardItem>
		implements GeneratedModel<CardItem> {
	
	/**
	 * Optional lifecycle callbacks. Each is invoked only when non-null, and only its null-ness
	 * takes part in equals and hashCode.
	 */
	public OnModelBoundListener<CardItemModel_, CardItem> onBoundListener_epoxyGeneratedModel;
	
	public OnModelUnboundListener<CardItemModel_, CardItem> onUnboundListener_epoxyGeneratedModel;
	
	public OnModelVisibilityStateChangedListener<CardItemModel_, CardItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
	
	public OnModelVisibilityChangedListener<CardItemModel_, CardItem> onVisibilityChangedListener_epoxyGeneratedModel;
	
	/**
	 * This colour is applied only while bit 0 is set; otherwise bind resets the background. That
	 * way an unset colour and the colour 0 stay distinct.
	 */
	@ColorInt
	public int backgroundColor;
	
	@ColorInt
	public int textColor;
	
	/**
	 * Created empty in the constructor, so it is never null. During bind it is turned into a
	 * string against the view's Context.
	 */
	@NonNull
	public StringAttributeData text;
	
	/**
	 * Either null or the WrappedEpoxyModelClickListener built by onClick. It is compared only by
	 * null-ness.
	 */
	@Nullable
	public View.OnClickListener clickListener;
	
	
	public CardItemModel_() {
		super();
		text = new StringAttributeData();
		clickListener = null;
	}
	
	
	// Bits: 0 backgroundColor, 1 textColor, 2 text, 3 onClick
	public final BitSet assignedAttributes = new BitSet(4);
	
	
	@Override
	@SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "StatementWithEmptyBody"})
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof CardItemModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		CardItemModel_ that = (CardItemModel_) o;
		// Listeners count only by presence, so swapping one non-null listener for another does not
		// make two models unequal.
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
		if (backgroundColor != that.backgroundColor) {
			return false;
		}
		if (textColor != that.textColor) {
			return false;
		}
		if (text != null ? !text.equals(that.text) : that.text != null) {
			return false;
		}
		return (clickListener == null) == (that.clickListener == null);
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals field for field. Each listener adds 1 or 0 by presence, so models that
		// are equal also hash alike.
		result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + backgroundColor;
		result = 31 * result + textColor;
		result = 31 * result + (text != null ? text.hashCode() : 0);
		result = 31 * result + (clickListener == null ? 0 : 1);
		return result;
	}
	
	@Override
	public CardItemModel_ id(long id) {
		super.id(id);
		return this;
	}
	
	public CardItemModel_ ids(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}
	
	/**
	 * onMutation is Epoxy's hook for catching a change to the model after it was added to a
	 * controller.
	 */
	public CardItemModel_ backgroundColor(@ColorInt int backgroundColor) {
		assignedAttributes.set(0);
		onMutation();
		this.backgroundColor = backgroundColor;
		return this;
	}
	
	public CardItemModel_ textColor(@ColorInt int textColor) {
		assignedAttributes.set(1);
		onMutation();
		this.textColor = textColor;
		return this;
	}
	
	/**
	 * Stores the value inside the existing StringAttributeData instead of replacing it. A null
	 * argument throws IllegalArgumentException.
	 */
	public CardItemModel_ text(@NonNull CharSequence text) {
		onMutation();
		assignedAttributes.set(2);
		if (text == null) {
			throw new IllegalArgumentException("text cannot be null");
		}
		this.text.setValue(text);
		return this;
	}
	
	/**
	 * Wraps the model-aware listener so the view receives a plain View.OnClickListener. Passing
	 * null still sets bit 3, so bind hands null to setClickListener instead of calling
	 * clearClickListener.
	 */
	public CardItemModel_ onClick(OnModelClickListener<CardItemModel_, CardItem> clickListener) {
		assignedAttributes.set(3);
		onMutation();
		if (clickListener == null) {
			this.clickListener = null;
		} else {
			this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
		}
		return this;
	}
	
	@Override
	public CardItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}
	
	@Override
	public CardItem buildView(ViewGroup parent) {
		CardItem v = new CardItem(parent.getContext());
		// MATCH_PARENT width and WRAP_CONTENT height give a card that fills the row and is as tall
		// as its content.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}
	
	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final CardItem object, final int position) {
		// Epoxy checks here that the model was not changed after it was added. The message is used
		// if it was.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}
	
	@Override
	public void handlePostBind(final CardItem object, int position) {
		if (onBoundListener_epoxyGeneratedModel != null) {
			onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// Checked after the bound listener runs, so a listener that mutates the model is also
		// caught.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}
	
	@Override
	public void bind(final CardItem object) {
		super.bind(object);
		
		// Each optional attribute is applied when its bit is set and reset otherwise, so a
		// recycled view keeps nothing from an earlier model. Text is applied on every bind because
		// addTo requires it.
		if (assignedAttributes.get(0)) {
			object.setCardBackground(backgroundColor);
		} else {
			object.resetCardBackground();
		}
		if (assignedAttributes.get(3)) {
			object.setClickListener(clickListener);
		} else {
			object.clearClickListener();
		}
		if (assignedAttributes.get(1)) {
			object.setTextColor(textColor);
		} else {
			object.resetTextColor();
		}
		object.setText(text.toString(object.getContext()));
	}
	
	@Override
	public void bind(final CardItem object, EpoxyModel previousModel) {
		// A previous model of another type gives nothing to compare against, so a full bind is
		// done.
		if (!(previousModel instanceof CardItemModel_)) {
			bind(object);
			return;
		}
		CardItemModel_ that = (CardItemModel_) previousModel;
		super.bind(object);
		
		// Example: the previous model set bit 0 with some colour and this one leaves it unset. Bit
		// 0 is clear here but set in that, so the background is reset. If both set the same
		// colour, nothing is called.
		if (assignedAttributes.get(0)) {
			if (backgroundColor != that.backgroundColor) {
				object.setCardBackground(backgroundColor);
			}
		} else if (that.assignedAttributes.get(0)) {
			object.resetCardBackground();
		}
		if (assignedAttributes.get(3)) {
			// Since equality ignores listener identity, the listener is reapplied only when the
			// previous model had no click attribute or the null-ness differs.
			if (!that.assignedAttributes.get(3) || ((clickListener == null) != (that.clickListener == null))) {
				object.setClickListener(clickListener);
			}
		} else if (that.assignedAttributes.get(3)) {
			object.clearClickListener();
		}
		if (assignedAttributes.get(1)) {
			if (textColor != that.textColor) {
				object.setTextColor(textColor);
			}
		} else if (that.assignedAttributes.get(1)) {
			object.resetTextColor();
		}
		// Text is re-resolved and pushed to the view only when its StringAttributeData differs
		// from the previous one.
		if (text != null ? !text.equals(that.text) : that.text != null) {
			object.setText(text.toString(object.getContext()));
		}
	}
	
	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CardItem object) {
		// The model's own listener runs before the base class handles the same event.
		if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
			onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}
	
	@Override
	public void onVisibilityStateChanged(int visibilityState, final CardItem object) {
		if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}
	
	@Override
	public void unbind(CardItem object) {
		super.unbind(object);
		if (onUnboundListener_epoxyGeneratedModel != null) {
			onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// Clearing the click listener on unbind keeps the recycled view from holding the old
		// model's callback.
		object.setClickListener(null);
	}
	
	@Override
	public String toString() {
		return "CardItemModel_{"
				+ "backgroundColor_Int=" + backgroundColor
				+ ", textColor_Int=" + textColor
				+ ", text_StringAttributeData=" + text
				+ ", onClick_OnClickListener=" + clickListener
				+ "}"
				+ super.toString();
	}
	
	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
		// The controller registration runs first; the required text bit is checked only
		// afterwards, and IllegalStateException is thrown when text() was never called.
		if (!assignedAttributes.get(2)) {
			throw new IllegalStateException("A value is required for setText");
		}
	}
	
	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Returning the whole span count makes the card fill an entire row in a grid.
		return totalSpanCount;
	}
	
	@LayoutRes
	@Override
	public int getDefaultLayout() {
		// The view is built in buildView, so there is no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}
	
	@Override
	public int getViewType() {
		// Every instance reports view type 0.
		return 0;
	}
	
}
