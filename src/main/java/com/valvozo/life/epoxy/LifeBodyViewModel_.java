/*
 * Carries the settings for one LifeBodyView row in an Epoxy list and applies them when the row is
 * bound. Each setter calls onMutation before storing, so Epoxy can flag a change made after the
 * model was added. addTo records the state at that point, and handlePreBind and handlePostBind
 * check that it has not changed. unbind detaches both click listeners. equals and hashCode decide
 * whether the diff sees a row as changed and rebinds it.
 */
package com.valvozo.life.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.Objects;

/**
 * Model for a LifeBodyView under the names its controller sets: the three process icons, the
 * body's own background, the promote button (text colours "top", left click "body") and the cash
 * back button (name, "cash" colours, right click), and the short url drawn as a QR code. Colours
 * left unset keep the view's own.
 */
public class LifeBodyViewModel_ extends EpoxyModel<LifeBodyView> implements GeneratedModel<LifeBodyView> {
  /**
   * The three process icon fields hold resource ids. Zero means unset, so bind skips the icon
   * setter and the view keeps what it shows.
   */
  public int qrCodeTextRes = 0;
  public int shortUrlClickTextRes = 0;
  public int cashBackTextRes = 0;
  /**
   * These fields are boxed so that null can mean unset. Every int is a valid colour, including 0,
   * so 0 cannot act as the sentinel here as it does for the resource ids.
   */
  @Nullable
  public Integer topBackgroundColor = null;
  public int topTextBackgroundColorRes = 0;
  public int textColorRes = 0;
  @Nullable
  public Integer cashTextBackgoundColor = null;
  public int cashTextColorRes = 0;
  @Nullable
  public CharSequence name = null;
  /**
   * shortUrl and the two listeners have no guard in bind. The view receives this model's value on
   * every bind, null included.
   */
  @Nullable
  public String shortUrl = null;
  @Nullable
  public View.OnClickListener bodyClick = null;
  @Nullable
  public View.OnClickListener cashBackClick = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's state as it was when added. The validate calls in handlePreBind and
    // handlePostBind compare against this stored state.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(final LifeBodyView object) {
    super.bind(object);
    // These calls are guarded. A field left at 0 or null leaves whatever a reused view currently
    // shows.
    if (qrCodeTextRes != 0) object.setProcess1ImageIcon(qrCodeTextRes);
    if (shortUrlClickTextRes != 0) object.setProcess2ImageIcon(shortUrlClickTextRes);
    if (cashBackTextRes != 0) object.setProcess3ImageIcon(cashBackTextRes);
    // The null check just above keeps the unboxing of the Integer from throwing.
    if (topBackgroundColor != null) object.setBackgroundColor(topBackgroundColor);
    if (topTextBackgroundColorRes != 0) object.setSecondTextBackgroundColorRes(topTextBackgroundColorRes);
    if (textColorRes != 0) object.setSecondTextColorRes(textColorRes);
    if (cashTextBackgoundColor != null) object.setFirstTextBackgroundColor(cashTextBackgoundColor);
    if (cashTextColorRes != 0) object.setFirstTextColorRes(cashTextColorRes);
    if (name != null) object.setFirstText(name);
    object.setImageDecodeText(shortUrl);
    object.setOnLeftButtonClickListener(bodyClick);
    object.setOnRightClickListener(cashBackClick);
  }

  @Override
  public void bind(final LifeBodyView object, EpoxyModel previousModel) {
    // Every attribute is cheap to apply, so a rebind applies them all.
    bind(object);
  }

  @Override
  public void unbind(LifeBodyView object) {
    super.unbind(object);
    // A reused view can bind another row's model, so the listeners are removed here. Otherwise it
    // would still call this model's wrapped listener. All other values stay until the next bind
    // overwrites them.
    object.setOnLeftButtonClickListener(null);
    object.setOnRightClickListener(null);
  }

  @Override
  public LifeBodyView buildView(ViewGroup parent) {
    LifeBodyView view = new LifeBodyView(parent.getContext());
    // The view is built in code rather than inflated, which is why getDefaultLayout throws. The
    // row is as wide as its parent and as tall as its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LifeBodyView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LifeBodyView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, so in a grid it fills a whole line. For example, with 4 spans this
    // returns 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public LifeBodyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LifeBodyViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public LifeBodyViewModel_ qrCodeTextRes(int res) {
    onMutation();
    this.qrCodeTextRes = res;
    return this;
  }

  public LifeBodyViewModel_ shortUrlClickTextRes(int res) {
    onMutation();
    this.shortUrlClickTextRes = res;
    return this;
  }

  public LifeBodyViewModel_ cashBackTextRes(int res) {
    onMutation();
    this.cashBackTextRes = res;
    return this;
  }

  public LifeBodyViewModel_ topBackgroundColor(int color) {
    onMutation();
    this.topBackgroundColor = color;
    return this;
  }

  public LifeBodyViewModel_ topTextBackgroundColorRes(int res) {
    onMutation();
    this.topTextBackgroundColorRes = res;
    return this;
  }

  public LifeBodyViewModel_ textColorRes(int res) {
    onMutation();
    this.textColorRes = res;
    return this;
  }

  public LifeBodyViewModel_ cashTextBackgoundColor(int color) {
    onMutation();
    this.cashTextBackgoundColor = color;
    return this;
  }

  public LifeBodyViewModel_ cashTextColorRes(int res) {
    onMutation();
    this.cashTextColorRes = res;
    return this;
  }

  public LifeBodyViewModel_ name(@Nullable CharSequence name) {
    onMutation();
    this.name = name;
    return this;
  }

  public LifeBodyViewModel_ shortUrl(@Nullable String shortUrl) {
    onMutation();
    this.shortUrl = shortUrl;
    return this;
  }

  public LifeBodyViewModel_ bodyClick(@Nullable final OnModelClickListener<LifeBodyViewModel_, LifeBodyView> listener) {
    onMutation();
    // The wrapper is a View.OnClickListener. On a click it passes the bound model, the view and
    // the position to the given listener. A null listener stores null.
    this.bodyClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public LifeBodyViewModel_ cashBackClick(@Nullable final OnModelClickListener<LifeBodyViewModel_, LifeBodyView> listener) {
    onMutation();
    this.cashBackClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  /**
   * Click listeners count only by presence, as in the other models.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LifeBodyViewModel_)) return false;
    if (!super.equals(o)) return false;
    LifeBodyViewModel_ that = (LifeBodyViewModel_) o;
    // The boxed colours, name and shortUrl are compared with Objects.equals, so two nulls match. A
    // model with a listener and one without are not equal, so turning a click on or off triggers a
    // rebind.
    return qrCodeTextRes == that.qrCodeTextRes && shortUrlClickTextRes == that.shortUrlClickTextRes
        && cashBackTextRes == that.cashBackTextRes && Objects.equals(topBackgroundColor, that.topBackgroundColor)
        && topTextBackgroundColorRes == that.topTextBackgroundColorRes && textColorRes == that.textColorRes
        && Objects.equals(cashTextBackgoundColor, that.cashTextBackgoundColor) && cashTextColorRes == that.cashTextColorRes
        && Objects.equals(name, that.name) && Objects.equals(shortUrl, that.shortUrl)
        && (bodyClick == null) == (that.bodyClick == null) && (cashBackClick == null) == (that.cashBackClick == null);
  }

  @Override
  public int hashCode() {
    // This must stay in step with equals. Listeners enter as booleans, so two models that hold
    // different listeners still get the same hash, as equals requires.
    return 31 * super.hashCode() + Objects.hash(qrCodeTextRes, shortUrlClickTextRes, cashBackTextRes, topBackgroundColor,
        topTextBackgroundColorRes, textColorRes, cashTextBackgoundColor, cashTextColorRes, name, shortUrl,
        bodyClick != null, cashBackClick != null);
  }

  @Override
  public String toString() {
    // Only name and shortUrl are printed, followed by the base model's own text.
    return "LifeBodyViewModel_{" + "name=" + name + ", shortUrl=" + shortUrl + "}" + super.toString();
  }
}
