/*
 * Builds and binds an IconItemView in code for Epoxy: the fluent setters record an icon URL, a
 * title, paddings, margins, a width share, a position and a click listener, and bind copies them
 * onto the view. Each setter calls onMutation before writing, and equals and hashCode cover the
 * same fields, so the Epoxy diff sees a change in any of them.
 */
package com.valvozo.shopping.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import java.util.Objects;

/**
 * Builds an IconItemView in code. Fields are private so that Kotlin apply-blocks that set them
 * from like-named values outside (icon, padding, ...) read those values, not the model's.
 */
public class IconItemViewModel_ extends EpoxyModel<IconItemView> {
  @Nullable
  private String iconUrl = null;

  @Nullable
  private CharSequence titleText = null;

  private int paddingValue;

  private int topMarginValue;

  private int bottomMarginValue;

  private int itemPosition;

  private float widthPercent = 1f;

  @Nullable
  private OnModelClickListener<IconItemViewModel_, IconItemView> clickListener = null;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout resources are not used here; buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // The view type is fixed at 0 rather than taken from a layout resource, which this model does
    // not have.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IconItemViewModel_) || !super.equals(o)) {
      return false;
    }
    IconItemViewModel_ that = (IconItemViewModel_) o;
    // The listener counts only as present or absent, so a new lambda with the same presence on
    // each build does not make the model differ.
    return paddingValue == that.paddingValue
        && topMarginValue == that.topMarginValue
        && bottomMarginValue == that.bottomMarginValue
        && itemPosition == that.itemPosition
        && Float.compare(widthPercent, that.widthPercent) == 0
        && Objects.equals(iconUrl, that.iconUrl)
        && Objects.equals(titleText, that.titleText)
        && (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Matches equals: the listener adds only its presence to the hash.
    return 31 * super.hashCode() + Objects.hash(iconUrl, titleText, paddingValue, topMarginValue,
        bottomMarginValue, itemPosition, widthPercent, clickListener != null);
  }

  @Override
  public IconItemView buildView(ViewGroup parent) {
    IconItemView v = new IconItemView(parent.getContext());
    // The row spans the parent's width and is as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(IconItemView object) {
    super.bind(object);
    object.setImage(iconUrl);
    object.setText(titleText);
    object.setPaddingDp(paddingValue);
    object.setMarginTopDp(topMarginValue);
    object.setMarginBottomDp(bottomMarginValue);
    object.setIconWidthPercent(widthPercent);
    final OnModelClickListener<IconItemViewModel_, IconItemView> listener = clickListener;
    // The click reports the position the model was built for.
    object.setIconClickListener(listener == null ? null : view -> listener.onClick(this, object, view, itemPosition));
  }

  public IconItemViewModel_ itemId(int id) {
    id(id);
    return this;
  }

  public IconItemViewModel_ icon(@Nullable String icon) {
    onMutation();
    this.iconUrl = icon;
    return this;
  }

  public IconItemViewModel_ title(@Nullable CharSequence title) {
    onMutation();
    this.titleText = title;
    return this;
  }

  public IconItemViewModel_ padding(int padding) {
    onMutation();
    this.paddingValue = padding;
    return this;
  }

  public IconItemViewModel_ topMargin(int topMargin) {
    onMutation();
    this.topMarginValue = topMargin;
    return this;
  }

  public IconItemViewModel_ bottomMargin(int bottomMargin) {
    onMutation();
    this.bottomMarginValue = bottomMargin;
    return this;
  }

  public IconItemViewModel_ position(int position) {
    onMutation();
    this.itemPosition = position;
    return this;
  }

  /**
   * The weight becomes the icon's width share in bind; left unset it stays 1f.
   */
  public IconItemViewModel_ weight(float weight) {
    onMutation();
    this.widthPercent = weight;
    return this;
  }

  public IconItemViewModel_ onClick(@Nullable OnModelClickListener<IconItemViewModel_, IconItemView> listener) {
    onMutation();
    this.clickListener = listener;
    return this;
  }
}
