/*
 * Describes one EmptyLayout row for an Epoxy list; the view is built in code rather than inflated.
 * Setters store each value in a field and mark it in assignedAttributes, and the image and
 * background setters each clear the other members of their group, so only one source per group
 * stays set. bind(EmptyLayout) applies every group to the view, while bind with a previous model
 * of this class pushes only what differs. equals() and hashCode() read the same fields, counting
 * drawables and listeners by null-ness alone. The pre-bind and post-bind hooks check that the
 * model's state has not changed since it was added.
 */
package com.valvozo.shopping.epoxy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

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

/**
 * Epoxy model that builds an {@link EmptyLayout} programmatically.
 */
@SuppressWarnings({"unchecked", "unused"})
public class EmptyLayoutModel_ extends EpoxyModel<EmptyLayout> implements GeneratedModel<EmptyLayout>,
		EmptyLayoutModelBuilder {
	// Optional callbacks assigned directly to these fields; equals() and hashCode() see only
	// whether each one is null.
	public OnModelBoundListener<EmptyLayoutModel_, EmptyLayout> onModelBoundListener_epoxyGeneratedModel;
	public OnModelUnboundListener<EmptyLayoutModel_, EmptyLayout> onModelUnboundListener_epoxyGeneratedModel;
	public OnModelVisibilityStateChangedListener<EmptyLayoutModel_, EmptyLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	public OnModelVisibilityChangedListener<EmptyLayoutModel_, EmptyLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;
	// Bit indices as read in bind(): 0 image resource, 1 image URL, 2 image drawable, 3 background
	// drawable, 4 background color, 5 background resource, 7 image click, 8 text click, 9 click.
	// Bit 6 is never read, and text has no bit.
	public final BitSet assignedAttributes = new BitSet(10);
	public int imageResource_Int = 0;
	public String imageUrl_String = null;
	public Drawable imageDrawable_Drawable = null;
	public Drawable background_Drawable = null;
	public int backgroundColor_Int = 0;
	public int backgroundResource_Int = 0;
	// Holds the text as either a string resource or a CharSequence and is resolved with the view's
	// context at bind time.
	public StringAttributeData text_StringAttributeData = new StringAttributeData(null);
	public View.OnClickListener imageClick_OnClickListener = null;
	public View.OnClickListener textClick_OnClickListener = null;
	public View.OnClickListener click_OnClickListener = null;

	@Override
	public EmptyLayoutModel_ setBackgroundResource(int backgroundResource) {
		// Bits 3 to 5 are one exclusive group. Setting 5 clears 3 and 4 and resets their values,
		// so bind() chooses the resource. Stale values would also make equals() and hashCode()
		// differ.
		this.assignedAttributes.set(5);
		this.assignedAttributes.clear(3);
		this.background_Drawable = null;
		this.assignedAttributes.clear(4);
		this.backgroundColor_Int = 0;
		// onMutation() runs before any field is written. Each setter keeps that order.
		onMutation();
		this.backgroundResource_Int = backgroundResource;
		return this;
	}

	@Override
	public EmptyLayoutModel_ setClick(final OnModelClickListener<EmptyLayoutModel_, EmptyLayout> click) {
		// Bit 9 is set even for a null listener, so bind() then calls setClick(null) instead of
		// the no-argument setClick().
		this.assignedAttributes.set(9);
		onMutation();
		if (click == null) {
			this.click_OnClickListener = null;
		} else {
			// The wrapper turns the model click listener into a View.OnClickListener that the view
			// can hold.
			this.click_OnClickListener = new WrappedEpoxyModelClickListener<>(
					(com.airbnb.epoxy.OnModelClickListener<EmptyLayoutModel_, EmptyLayout>) click);
		}
		return this;
	}

	@Override
	public EmptyLayout buildView(ViewGroup parent) {
		// The view is created in code and fills its parent in both dimensions. This is why getDefaultLayout()
		// throws.
		EmptyLayout emptyLayout = new EmptyLayout(parent.getContext());
		emptyLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return emptyLayout;
	}

	@Override
	public void bind(EmptyLayout object) {
		// Each group below takes the first assigned bit in order: for the image, bit 0 wins over
		// 1, and 1 wins over 2. When no bit is set, the drawable field, null by default, is
		// applied.
		super.bind(object);
		if (assignedAttributes.get(0)) {
			object.setImageResource(imageResource_Int);
		} else if (assignedAttributes.get(1)) {
			object.setImageUrl(imageUrl_String);
		} else if (assignedAttributes.get(2)) {
			object.setImageDrawable(imageDrawable_Drawable);
		} else {
			object.setImageDrawable(imageDrawable_Drawable);
		}
		if (assignedAttributes.get(8)) {
			object.setTextClick(textClick_OnClickListener);
		} else {
			// With bit 8 unset, the view's no-argument overload is called rather than being passed
			// null.
			object.setTextClick();
		}
		if (assignedAttributes.get(3)) {
			object.setBackground(background_Drawable);
		} else if (assignedAttributes.get(4)) {
			object.setBackgroundColor(backgroundColor_Int);
		} else if (assignedAttributes.get(5)) {
			object.setBackgroundResource(backgroundResource_Int);
		} else {
			object.setBackground(background_Drawable);
		}
		if (assignedAttributes.get(9)) {
			object.setClick(click_OnClickListener);
		} else {
			object.setClick();
		}
		if (assignedAttributes.get(7)) {
			object.setImageClick(imageClick_OnClickListener);
		} else {
			object.setImageClick();
		}
		// Text has no bit, so every full bind applies it.
		object.setText(text_StringAttributeData.toString(object.getContext()));
	}

	@Override
	public void bind(EmptyLayout object, EpoxyModel previousModel) {
		// Diffing only works against a model of this class; any other previous model gets a full
		// bind.
		if (!(previousModel instanceof EmptyLayoutModel_)) {
			bind(object);
			return;
		}
		EmptyLayoutModel_ that = (EmptyLayoutModel_) previousModel;
		super.bind(object);
		// Only the int is compared, so a resource equal to the previous one, for example 5 and 5,
		// makes no call.
		if (assignedAttributes.get(0)) {
			if (imageResource_Int != that.imageResource_Int) {
				object.setImageResource(imageResource_Int);
			}
		} else if (assignedAttributes.get(1)) {
			// A URL is applied when the previous model had no URL assigned, or when the two
			// strings differ, with null equal only to null.
			if (that.assignedAttributes.get(1)) {
				if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
					object.setImageUrl(imageUrl_String);
				}
			} else {
				object.setImageUrl(imageUrl_String);
			}
		} else if (assignedAttributes.get(2)) {
			// Drawables are compared by null-ness only, matching equals().
			if (!that.assignedAttributes.get(2) || !((imageDrawable_Drawable == null) == (that.imageDrawable_Drawable == null))) {
				object.setImageDrawable(imageDrawable_Drawable);
			}
		} else {
			// No image is assigned now, so the view is reset only when the previous model had set
			// one of the three image sources.
			if (that.assignedAttributes.get(0) || that.assignedAttributes.get(1) || that.assignedAttributes.get(2)) {
				object.setImageDrawable(imageDrawable_Drawable);
			}
		}
		if (assignedAttributes.get(8)) {
			if (!that.assignedAttributes.get(8) || !((textClick_OnClickListener == null) == (that.textClick_OnClickListener == null))) {
				object.setTextClick(textClick_OnClickListener);
			}
		} else if (that.assignedAttributes.get(8)) {
			object.setTextClick();
		}
		if (assignedAttributes.get(3)) {
			if (!that.assignedAttributes.get(3) || !((background_Drawable == null) == (that.background_Drawable == null))) {
				object.setBackground(background_Drawable);
			}
		} else if (assignedAttributes.get(4)) {
			// Colors and background resources are compared as plain ints, so an equal value skips
			// the call.
			if (backgroundColor_Int != that.backgroundColor_Int) {
				object.setBackgroundColor(backgroundColor_Int);
			}
		} else if (assignedAttributes.get(5)) {
			if (backgroundResource_Int != that.backgroundResource_Int) {
				object.setBackgroundResource(backgroundResource_Int);
			}
		} else {
			// The background is reset only when the previous model had set one of bits 3 to 5.
			if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4) || that.assignedAttributes.get(5)) {
				object.setBackground(background_Drawable);
			}
		}
		if (assignedAttributes.get(9)) {
			if (!that.assignedAttributes.get(9) || !((click_OnClickListener == null) == (that.click_OnClickListener == null))) {
				object.setClick(click_OnClickListener);
			}
		} else if (that.assignedAttributes.get(9)) {
			object.setClick();
		}
		if (assignedAttributes.get(7)) {
			if (!that.assignedAttributes.get(7) || !((imageClick_OnClickListener == null) == (that.imageClick_OnClickListener == null))) {
				object.setImageClick(imageClick_OnClickListener);
			}
		} else if (that.assignedAttributes.get(7)) {
			object.setImageClick();
		}
		// Text is reapplied only when its StringAttributeData differs from the previous model's.
		if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
			object.setText(text_StringAttributeData.toString(object.getContext()));
		}
	}

	@Override
	public void handlePostBind(EmptyLayout object, int index) {
		// The bound listener runs first, and the change check runs after it, so a listener that
		// changes this model during binding trips that check.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
	                           int visibleWidth, EmptyLayout object) {
		// The listener receives the raw visibility values before the base class handles them.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, EmptyLayout object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public EmptyLayoutModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		// Overridden only to return this type, so the call can be chained.
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	@LayoutRes
	public int getDefaultLayout() {
		// This model has no layout resource because buildView() builds the view.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, EmptyLayout object, int position) {
		// Runs before binding and checks that no setter ran between adding the model to the
		// controller and binding it.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public EmptyLayoutModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public void unbind(EmptyLayout object) {
		// All three click listeners are cleared on unbind, so a view that is reused no longer
		// holds this model's callbacks.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		object.setImageClick(null);
		object.setTextClick(null);
		object.setClick(null);
	}

	@Override
	public EmptyLayoutModel_ setKey(@Nullable CharSequence key) {
		// The key becomes the model id through the CharSequence overload of id().
		super.id(key);
		return this;
	}

	@Override
	public EmptyLayoutModel_ setImageResource(int imageResource) {
		// Uses the same exclusive-group rule as the background: bit 0 clears bits 1 and 2 and
		// resets the URL and drawable.
		this.assignedAttributes.set(0);
		this.assignedAttributes.clear(1);
		this.imageUrl_String = null;
		this.assignedAttributes.clear(2);
		this.imageDrawable_Drawable = null;
		onMutation();
		this.imageResource_Int = imageResource;
		return this;
	}

	@Override
	public EmptyLayoutModel_ setTextRes(@StringRes int stringRes) {
		// Text has no bit, but onMutation() still runs before the value changes.
		onMutation();
		text_StringAttributeData.setValue(stringRes);
		return this;
	}

	@Override
	public EmptyLayoutModel_ setText(@Nullable CharSequence text) {
		onMutation();
		text_StringAttributeData.setValue(text);
		return this;
	}

	@Override
	@SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "MismatchedReadAndWriteOfArray"})
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Any object that is not this class is unequal; the base class then compares its own
		// state.
		if (!(o instanceof EmptyLayoutModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		EmptyLayoutModel_ that = (EmptyLayoutModel_) o;
		// Listeners and drawables count only by null-ness. Two models that hold different non-null
		// listeners are therefore equal, the same rule that bind with a previous model follows.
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
		if (imageResource_Int != that.imageResource_Int) {
			return false;
		}
		if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
			return false;
		}
		if ((imageDrawable_Drawable == null) != (that.imageDrawable_Drawable == null)) {
			return false;
		}
		if ((background_Drawable == null) != (that.background_Drawable == null)) {
			return false;
		}
		if (backgroundColor_Int != that.backgroundColor_Int) {
			return false;
		}
		if (backgroundResource_Int != that.backgroundResource_Int) {
			return false;
		}
		if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
			return false;
		}
		if ((imageClick_OnClickListener == null) != (that.imageClick_OnClickListener == null)) {
			return false;
		}
		if ((textClick_OnClickListener == null) != (that.textClick_OnClickListener == null)) {
			return false;
		}
		if ((click_OnClickListener == null) != (that.click_OnClickListener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener or drawable adds 1 or 0, matching equals(). For example, a model with only
		// click set differs from an otherwise empty one by exactly 1 in the last step.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + imageResource_Int;
		result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
		result = 31 * result + (imageDrawable_Drawable != null ? 1 : 0);
		result = 31 * result + (background_Drawable != null ? 1 : 0);
		result = 31 * result + backgroundColor_Int;
		result = 31 * result + backgroundResource_Int;
		result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
		result = 31 * result + (imageClick_OnClickListener != null ? 1 : 0);
		result = 31 * result + (textClick_OnClickListener != null ? 1 : 0);
		result = 31 * result + (click_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, followed by the base class string.
		return "EmptyLayoutModel_{" +
				"imageResource_Int=" + imageResource_Int +
				", imageUrl_String=" + imageUrl_String +
				", imageDrawable_Drawable=" + imageDrawable_Drawable +
				", background_Drawable=" + background_Drawable +
				", backgroundColor_Int=" + backgroundColor_Int +
				", backgroundResource_Int=" + backgroundResource_Int +
				", text_StringAttributeData=" + text_StringAttributeData +
				", imageClick_OnClickListener=" + imageClick_OnClickListener +
				", textClick_OnClickListener=" + textClick_OnClickListener +
				", click_OnClickListener=" + click_OnClickListener +
				"}" +
				super.toString();
	}

	@Override
	public void addTo(EpoxyController controller) {
		// The base class adds the model first, and the debug validation runs after it.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public int getSpanSize(int spanCount, int position, int itemCount) {
		// Returns the full span count, so in a grid of 3 spans this row fills all 3.
		return spanCount;
	}

	@Override
	public int getViewType() {
		return 0;
	}
}
