/*
 * Holds five text and image values, three ints and four optional lifecycle listeners for a
 * MaterialWithPic1View, and applies them to a view it creates in code. Setters call onMutation()
 * before they write a field. Epoxy calls handlePreBind, a bind overload, and then handlePostBind,
 * which ends with clearState on the view. unbind ends with clearImage. The int fields are compared
 * with != and hashed by their own value. Object fields use null-safe equals, and listeners count
 * only by presence in equals and hashCode.
 */
package com.valvozo.epoxy.view.operation;

import android.view.ViewGroup;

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

import java.util.List;

public class MaterialWithPic1ViewModel_ extends EpoxyModel<MaterialWithPic1View> implements GeneratedModel<MaterialWithPic1View> {
  /**
   * Optional, and null by default. When set, handlePostBind calls it with the model, the view and
   * the position.
   */
  public OnModelBoundListener<MaterialWithPic1ViewModel_, MaterialWithPic1View> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind and before clearImage.
   */
  public OnModelUnboundListener<MaterialWithPic1ViewModel_, MaterialWithPic1View> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityStateChanged before the base class handles the state.
   */
  public OnModelVisibilityStateChangedListener<MaterialWithPic1ViewModel_, MaterialWithPic1View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityChanged with the visible percentages and sizes, before the base class
   * sees them.
   */
  public OnModelVisibilityChangedListener<MaterialWithPic1ViewModel_, MaterialWithPic1View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller and then runs the add-time validation on the model in the
    // state it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * No layout resource backs this model. buildView builds the view in code, so getDefaultLayout
   * always throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final MaterialWithPic1View object) {
    super.bind(object);
    // The ints go straight to the view. The three StringAttributeData fields are turned into
    // Strings with the view's Context.
    object.setQRCodeIndex(qRCodeIndex);
    object.setTitle(title.toString(object.getContext()));
    object.setDesc(desc.toString(object.getContext()));
    object.setImages(images);
    object.setHeight(height);
    object.setWidth(width);
    object.setHeader(header);
    object.setTime(time.toString(object.getContext()));
  }

  // Only properties that differ from the previously bound model are pushed to the view.
  @Override
  public void bind(final MaterialWithPic1View object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so every property is set as in
    // bind(object).
    if (!(previousModel instanceof MaterialWithPic1ViewModel_)) {
      bind(object);
      return;
    }
    MaterialWithPic1ViewModel_ that = (MaterialWithPic1ViewModel_) previousModel;
    // Calls super.bind(object) rather than bind(object), so only the changed properties below reach
    // the view.
    super.bind(object);
    // Ints are compared by value. For example, a previous height of 120 and a new height of 120
    // skip setHeight, while a new height of 0 calls it.
    if (qRCodeIndex != that.qRCodeIndex) {
      object.setQRCodeIndex(qRCodeIndex);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      object.setDesc(desc.toString(object.getContext()));
    }
    // List.equals compares element by element, so an equal but separate list does not re-set the
    // images.
    if (images != null ? !images.equals(that.images) : that.images != null) {
      object.setImages(images);
    }
    if (height != that.height) {
      object.setHeight(height);
    }
    if (width != that.width) {
      object.setWidth(width);
    }
    if (header != null ? !header.equals(that.header) : that.header != null) {
      object.setHeader(header);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      object.setTime(time.toString(object.getContext()));
    }
  }

  @Override
  public MaterialWithPic1View buildView(ViewGroup parent) {
    // Built with the parent's Context.
    MaterialWithPic1View v = new MaterialWithPic1View(parent.getContext());
    // Full width, with height sized to content. MarginLayoutParams allows margins to be set later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MaterialWithPic1ViewModel_)) {
      return false;
    }
    // The base class state is checked before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    MaterialWithPic1ViewModel_ that = (MaterialWithPic1ViewModel_) o;
    // Only whether each listener is null matters. Two different non-null listeners still leave the
    // models equal.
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
    // Ints are compared before the object fields. The first mismatch returns false.
    if (qRCodeIndex != that.qRCodeIndex) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (images != null ? !images.equals(that.images) : that.images != null) {
      return false;
    }
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A listener adds 1 when set and 0 when not, matching the presence-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each int is folded in by its own value. For example, with a running result r, qRCodeIndex 3,
    // height 100 and width 50 give 31(31(31r+3)+100)+50, and overflow wraps.
    result = 31 * result + qRCodeIndex;
    result = 31 * result + height;
    result = 31 * result + width;
    // A null reference adds 0.
    result = 31 * result + (images != null ? images.hashCode() : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The keys carry the field types. The base class string follows the closing brace.
    return "MaterialWithPic1ViewModel_{" +
        "qRCodeIndex_Int=" + qRCodeIndex +
        ", height_Int=" + height +
        ", width_Int=" + width +
        ", images_List=" + images +
        ", header_String=" + header +
        ", title_StringAttributeData=" + title +
        ", time_StringAttributeData=" + time +
        ", desc_StringAttributeData=" + desc +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    // A fixed 0 means the view type is never derived from getDefaultLayout, which would throw.
    return 0;
  }

  /**
   * Order matters: the bound listener runs first, then validateStateHasNotChangedSinceAdded with the
   * position, and clearState on the view runs last.
   */
  @Override
  public void handlePostBind(final MaterialWithPic1View object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.clearState();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MaterialWithPic1View object, final int position) {
    // Catches a setter call made after addTo but before the first bind, reporting it with the
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MaterialWithPic1ViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Narrows the return type for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Starts at 0, and 0 is also what bind passes to the view if no setter is called.
   */
  public int qRCodeIndex = 0;

  /**
   * Any int is stored as given. onMutation() is called before the field changes.
   */
  public MaterialWithPic1ViewModel_ setQRCodeIndex(int qRCodeIndex) {
    onMutation();
    this.qRCodeIndex = qRCodeIndex;
    return this;
  }

  /**
   * Starts at 0. bind passes it to setHeight unchanged, so the meaning of 0 is left to the view.
   */
  public int height = 0;

  public MaterialWithPic1ViewModel_ setHeight(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  /**
   * Starts at 0 and is passed to setWidth unchanged.
   */
  public int width = 0;

  public MaterialWithPic1ViewModel_ setWidth(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  /**
   * The list is held by reference. Mutating it later changes equals and hashCode without
   * onMutation() being called.
   */
  public List<String> images = null;

  public MaterialWithPic1ViewModel_ setImages(List<String> images) {
    onMutation();
    this.images = images;
    return this;
  }

  /**
   * Defaults to null and is passed to the view as is.
   */
  public String header = null;

  public MaterialWithPic1ViewModel_ setHeader(String header) {
    onMutation();
    this.header = header;
    return this;
  }

  /**
   * Starts as a non-null holder that setTitle updates in place through setValue, so bind(object)
   * and bind(object, previousModel) can call toString(Context) on it directly.
   */
  public StringAttributeData title = new StringAttributeData(null);

  public MaterialWithPic1ViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * Non-null holder updated in place by setTime.
   */
  public StringAttributeData time = new StringAttributeData(null);

  public MaterialWithPic1ViewModel_ setTime(@Nullable CharSequence time) {
    onMutation();
    this.time.setValue(time);
    return this;
  }

  /**
   * Non-null holder updated in place by setDesc. A null argument is stored inside the holder.
   */
  public StringAttributeData desc = new StringAttributeData(null);

  public MaterialWithPic1ViewModel_ setDesc(@Nullable CharSequence desc) {
    onMutation();
    this.desc.setValue(desc);
    return this;
  }

  /**
   * super.unbind runs first, then the unbound listener, which sees the view before clearImage runs.
   */
  @Override
  public void unbind(MaterialWithPic1View object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clearImage();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full row. For example, a totalSpanCount of 4 returns 4.
    return totalSpanCount;
  }

  @Override
  public MaterialWithPic1ViewModel_ id(long id) {
    // Delegates to the base class and returns this with the concrete type.
    super.id(id);
    return this;
  }

  public MaterialWithPic1ViewModel_ id(@Nullable Number... ids) {
    // The base class derives one id from all the numbers given. The same sequence gives the same
    // id.
    super.id(ids);
    return this;
  }

  /**
   * The visibility listener is notified before super.onVisibilityChanged is called.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MaterialWithPic1View object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MaterialWithPic1View object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
