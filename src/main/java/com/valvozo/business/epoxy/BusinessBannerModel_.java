/*
 * Holds the settings for one BusinessBanner row in an Epoxy list and applies them to the view.
 * Each setter stores a public field, calls onMutation and, for most properties, marks a bit in
 * assignedFlags. bind then calls the view's one-argument setter for a marked property and its
 * no-argument default otherwise. When Epoxy rebinds a view, bind with a previous model calls only
 * the setters whose values differ from that model's. equals and hashCode cover the same fields for
 * Epoxy's diffing, and buildView creates the view in code, so no layout resource exists.
 */
package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valvozo.business.bean.DesignImageLayoutOptionBean;

import java.util.BitSet;
import java.util.List;

public class BusinessBannerModel_ extends com.airbnb.epoxy.EpoxyModel<BusinessBanner> implements com.airbnb.epoxy.GeneratedModel<BusinessBanner> {
    /**
     * Bit indexes read here: 0 image resource, 1 image URL, 3 image drawable, 5 auto turning, 6
     * banner data, 7 background drawable, 8 background color, 9 background resource, 10 and 11 dot
     * colors, 12 key, 13 page change listener. A set bit means the value was assigned, even to
     * null or 0, and makes bind pass that value instead of calling the default.
     */
    public final BitSet assignedFlags = new BitSet(15);
    public int backgroundImageRes_Int = 0;
    public String backgroundImageUrl_String = null;
    public DesignImageLayoutOptionBean layout_DesignImageLayoutOptionBean = null;
    public Drawable backgroundImage_Drawable = null;
    public int backgroundTint_Int = 0;
    public Drawable background_Drawable = null;
    public int backgroundColor_Int = 0;
    public int backgroundResource_Int = 0;
    /**
     * These two have no initializer and stay 0 until assigned; bind reads them only when bits 10
     * and 11 are set.
     */
    public int dotsIndicatorSelectColor_Int;
    public int dotsIndicatorUnselectedColor_Int;
    /**
     * bind passes this string to the view's setKey under bit 12; once the setter has run, null
     * counts as assigned.
     */
    public String changeListener_String = null;
    /**
     * Compared only by nullness in equals, hashCode and the diffing bind, so replacing one
     * non-null listener with another is not seen as a change.
     */
    public BusinessBanner.BusinessBannerPageChangeListener onBannerChangeListener_BusinessBannerPageChangeListener = null;
    /**
     * Has no flag bit; bind always hands it to bindLifecycle, null included.
     */
    public LifecycleOwner addLifecycleOwner_LifecycleOwner = null;

    @Override
    public void handlePostBind(BusinessBanner object, int modelPosition) {
        if (this.onBoundListener != null) {
            this.onBoundListener.onModelBound(this, object, modelPosition);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", modelPosition);
        object.resetPosition();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BusinessBanner object, int modelPosition) {
        // The same check, run before binding, catches a model that was changed after being added
        // to the controller, before any view setter has run.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", modelPosition);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy builds this view through buildView and getViewType supplies a fixed type, so there
        // is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public com.valvozo.business.epoxy.BusinessBannerModel_ setLifecycleOwner(LifecycleOwner addLifecycleOwner2_LifecycleOwner) {
        this.onMutation();
        this.addLifecycleOwner_LifecycleOwner = addLifecycleOwner2_LifecycleOwner;
        return this;
    }

    /**
     * Color, drawable and resource form one group: choosing the color clears bits 7 and 9 and
     * resets their fields, so bind applies only the color. For example, setBackgroundResource(r)
     * followed by setBackgroundColor(c) leaves bit 8 as the only one set and
     * backgroundResource_Int at 0.
     */
    public com.valvozo.business.epoxy.BusinessBannerModel_ setBackgroundColor(int backgroundColor2_Int) {
        this.assignedFlags.set(8);
        this.assignedFlags.clear(7);
        background_Drawable = null;
        this.assignedFlags.clear(9);
        this.backgroundResource_Int = 0;
        this.onMutation();
        this.backgroundColor_Int = backgroundColor2_Int;
        return this;
    }

    /**
     * Image resource, URL and drawable form a second exclusive group: this marks bit 1, clears
     * bits 0 and 3 and resets their fields. A null URL still marks bit 1, so bind calls
     * setBackgroundImageUrl(null).
     */
    public com.valvozo.business.epoxy.BusinessBannerModel_ setBackgroundImageUrl(String backgroundImageUrl2_String) {
        this.assignedFlags.set(1);
        this.assignedFlags.clear(0);
        this.backgroundImageRes_Int = 0;
        this.assignedFlags.clear(3);
        backgroundImage_Drawable = null;
        this.onMutation();
        this.backgroundImageUrl_String = backgroundImageUrl2_String;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BusinessBannerModel_)) {
            return false;
        }
        // super.equals compares the base model's state, including the id.
        if (!super.equals(o)) {
            return false;
        }
        BusinessBannerModel_ that = (BusinessBannerModel_) o;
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
        if (backgroundImageRes_Int != that.backgroundImageRes_Int) {
            return false;
        }
        if (backgroundImageUrl_String != null ? !backgroundImageUrl_String.equals(that.backgroundImageUrl_String) : that.backgroundImageUrl_String != null) {
            return false;
        }
        if (layout_DesignImageLayoutOptionBean != null ? !layout_DesignImageLayoutOptionBean.equals(that.layout_DesignImageLayoutOptionBean) : that.layout_DesignImageLayoutOptionBean != null) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if ((backgroundImage_Drawable == null) != (that.backgroundImage_Drawable == null)) {
            return false;
        }
        if (backgroundTint_Int != that.backgroundTint_Int) {
            return false;
        }
        if (bannerAutoTurning_Boolean != that.bannerAutoTurning_Boolean) {
            return false;
        }
        // List.equals compares element by element, so the child models' own equals decides whether
        // the banner data changed.
        if (bannerData_List != null ? !bannerData_List.equals(that.bannerData_List) : that.bannerData_List != null) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if ((background_Drawable == null) != (that.background_Drawable == null)) {
            return false;
        }
        if (backgroundColor_Int != that.backgroundColor_Int) {
            return false;
        }
        if (backgroundResource_Int != that.backgroundResource_Int) {
            return false;
        }
        if (dotsIndicatorSelectColor_Int != that.dotsIndicatorSelectColor_Int) {
            return false;
        }
        if (dotsIndicatorUnselectedColor_Int != that.dotsIndicatorUnselectedColor_Int) {
            return false;
        }
        if (changeListener_String != null ? !changeListener_String.equals(that.changeListener_String) : that.changeListener_String != null) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if ((onBannerChangeListener_BusinessBannerPageChangeListener == null) != (that.onBannerChangeListener_BusinessBannerPageChangeListener == null)) {
            return false;
        }
        return (addLifecycleOwner_LifecycleOwner == null) == (that.addLifecycleOwner_LifecycleOwner == null);
    }

    public com.valvozo.business.epoxy.BusinessBannerModel_ setBackgroundResource(int backgroundResource2_Int) {
        this.assignedFlags.set(9);
        this.assignedFlags.clear(7);
        background_Drawable = null;
        this.assignedFlags.clear(8);
        this.backgroundColor_Int = 0;
        this.onMutation();
        this.backgroundResource_Int = backgroundResource2_Int;
        return this;
    }

    public com.valvozo.business.epoxy.BusinessBannerModel_ setBackgroundTint(int backgroundTint) {
        this.onMutation();
        this.backgroundTint_Int = backgroundTint;
        return this;
    }

    public boolean bannerAutoTurning_Boolean;

    public List<? extends com.airbnb.epoxy.EpoxyModel<?>> bannerData_List;

    public com.valvozo.business.epoxy.BusinessBannerModel_ setBannerData(List<? extends com.airbnb.epoxy.EpoxyModel<?>> bannerData) {
        // A null list is rejected before any flag or field changes, so a failed call leaves the
        // model as it was.
        if (bannerData == null) {
            throw new IllegalArgumentException("bannerData cannot be null");
        }
        this.assignedFlags.set(6);
        this.onMutation();
        this.bannerData_List = bannerData;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + backgroundImageRes_Int;
        result = 31 * result + (backgroundImageUrl_String != null ? backgroundImageUrl_String.hashCode() : 0);
        result = 31 * result + (layout_DesignImageLayoutOptionBean != null ? layout_DesignImageLayoutOptionBean.hashCode() : 0);
        result = 31 * result + (backgroundImage_Drawable != null ? 1 : 0);
        result = 31 * result + backgroundTint_Int;
        result = 31 * result + (bannerAutoTurning_Boolean ? 1 : 0);
        result = 31 * result + (bannerData_List != null ? bannerData_List.hashCode() : 0);
        result = 31 * result + (background_Drawable != null ? 1 : 0);
        result = 31 * result + backgroundColor_Int;
        result = 31 * result + backgroundResource_Int;
        result = 31 * result + dotsIndicatorSelectColor_Int;
        result = 31 * result + dotsIndicatorUnselectedColor_Int;
        result = 31 * result + (changeListener_String != null ? changeListener_String.hashCode() : 0);
        result = 31 * result + (onBannerChangeListener_BusinessBannerPageChangeListener != null ? 1 : 0);
        result = 31 * result + (addLifecycleOwner_LifecycleOwner != null ? 1 : 0);
        return result;
    }

    @Override
    public void bind(final BusinessBanner object) {
        // Full bind for a fresh or recycled view: each flagged property is set from its field and
        // each unflagged one goes through the view's no-argument setter, so every one of these
        // properties is assigned on each bind.
        super.bind(object);
        if (assignedFlags.get(10)) {
            object.setDotsIndicatorSelectColor((int) dotsIndicatorSelectColor_Int);
        } else {
            object.setDotsIndicatorSelectColor();
        }
        if (assignedFlags.get(5)) {
            object.setBannerAutoTurning((boolean) bannerAutoTurning_Boolean);
        } else {
            object.setBannerAutoTurning();
        }
        if (assignedFlags.get(11)) {
            object.setDotsIndicatorUnselectedColor((int) dotsIndicatorUnselectedColor_Int);
        } else {
            object.setDotsIndicatorUnselectedColor();
        }
        if (assignedFlags.get(12)) {
            object.setKey((String) changeListener_String);
        } else {
            object.setKey();
        }
        if (assignedFlags.get(13)) {
            object.setPageChangeListener((BusinessBanner.BusinessBannerPageChangeListener) onBannerChangeListener_BusinessBannerPageChangeListener);
        } else {
            object.setPageChangeListener();
        }
        // Within the image group the order is resource, then URL, then drawable, and the setters
        // keep only one of these bits set. With none set, setBackgroundImage still runs with the
        // drawable field, so the group is assigned on every bind.
        if (assignedFlags.get(0)) {
            object.setBackgroundImageRes((int) backgroundImageRes_Int);
        } else if (assignedFlags.get(1)) {
            object.setBackgroundImageUrl((String) backgroundImageUrl_String);
        } else if (assignedFlags.get(3)) {
            object.setBackgroundImage((Drawable) backgroundImage_Drawable);
        } else {
            object.setBackgroundImage((Drawable) backgroundImage_Drawable);
        }
        // The background group follows the same pattern: drawable first, then color, then
        // resource. When none is set, setBackground runs with the drawable field.
        if (assignedFlags.get(7)) {
            object.setBackground((Drawable) background_Drawable);
        } else if (assignedFlags.get(8)) {
            object.setBackgroundColor((int) backgroundColor_Int);
        } else if (assignedFlags.get(9)) {
            object.setBackgroundResource((int) backgroundResource_Int);
        } else {
            object.setBackground((Drawable) background_Drawable);
        }
        if (assignedFlags.get(6)) {
            object.setBannerData((List<? extends com.airbnb.epoxy.EpoxyModel<?>>) bannerData_List);
        } else {
            object.setBannerData();
        }
        // Layout, lifecycle owner and tint have no flag bits and are applied on every bind,
        // passing null or 0 when never set.
        object.setLayout(layout_DesignImageLayoutOptionBean);
        object.bindLifecycle(addLifecycleOwner_LifecycleOwner);
        object.setBackgroundTint(backgroundTint_Int);
    }

    @Override
    public void bind(final BusinessBanner object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare with, so the full bind runs
        // instead.
        if (!(previousModel instanceof com.valvozo.business.epoxy.BusinessBannerModel_)) {
            bind(object);
            return;
        }
        com.valvozo.business.epoxy.BusinessBannerModel_ that = (com.valvozo.business.epoxy.BusinessBannerModel_) previousModel;
        super.bind(object);
        // Each property follows one rule. When this model has its bit, the setter runs only if the
        // value differs from the previous model's. When only the previous model had the bit, the
        // no-argument default is restored, and when neither had it, nothing is called. For
        // example, a previous dot color set under bit 10 and this model without bit 10 produce one
        // setDotsIndicatorSelectColor() call.
        if (assignedFlags.get(10)) {
            if ((dotsIndicatorSelectColor_Int != that.dotsIndicatorSelectColor_Int)) {
                object.setDotsIndicatorSelectColor((int) dotsIndicatorSelectColor_Int);
            }
        } else if (that.assignedFlags.get(10)) {
            object.setDotsIndicatorSelectColor();
        }
        if (assignedFlags.get(5)) {
            if ((bannerAutoTurning_Boolean != that.bannerAutoTurning_Boolean)) {
                object.setBannerAutoTurning((boolean) bannerAutoTurning_Boolean);
            }
        } else if (that.assignedFlags.get(5)) {
            object.setBannerAutoTurning();
        }
        if (assignedFlags.get(11)) {
            if ((dotsIndicatorUnselectedColor_Int != that.dotsIndicatorUnselectedColor_Int)) {
                object.setDotsIndicatorUnselectedColor((int) dotsIndicatorUnselectedColor_Int);
            }
        } else if (that.assignedFlags.get(11)) {
            object.setDotsIndicatorUnselectedColor();
        }
        if (assignedFlags.get(12)) {
            // For the key, a previous model without bit 12 forces the call even when both strings
            // are equal, because the view may hold the default; otherwise equals decides.
            if (!that.assignedFlags.get(12)) {
                object.setKey((String) changeListener_String);
            } else {
                if (changeListener_String != null ? !changeListener_String.equals(that.changeListener_String) : that.changeListener_String != null) {
                    object.setKey((String) changeListener_String);
                }
            }
        } else if (that.assignedFlags.get(12)) {
            object.setKey();
        }
        if (assignedFlags.get(13)) {
            // Listeners are pushed only when the previous model lacked the bit or the nullness
            // differs, matching equals.
            if (!that.assignedFlags.get(13)) {
                object.setPageChangeListener((BusinessBanner.BusinessBannerPageChangeListener) onBannerChangeListener_BusinessBannerPageChangeListener);
            } else {
                if ((onBannerChangeListener_BusinessBannerPageChangeListener == null) != (that.onBannerChangeListener_BusinessBannerPageChangeListener == null)) {
                    object.setPageChangeListener((BusinessBanner.BusinessBannerPageChangeListener) onBannerChangeListener_BusinessBannerPageChangeListener);
                }
            }
        } else if (that.assignedFlags.get(13)) {
            object.setPageChangeListener();
        }
        // In the image group the branch is chosen by this model's bits alone. The resource case
        // compares only the ints, while the URL and drawable cases also force the call when the
        // previous model lacked the same bit.
        if (assignedFlags.get(0)) {
            if ((backgroundImageRes_Int != that.backgroundImageRes_Int)) {
                object.setBackgroundImageRes((int) backgroundImageRes_Int);
            }
        } else if (assignedFlags.get(1)) {
            if (!that.assignedFlags.get(1)) {
                object.setBackgroundImageUrl((String) backgroundImageUrl_String);
            } else {
                if (backgroundImageUrl_String != null ? !backgroundImageUrl_String.equals(that.backgroundImageUrl_String) : that.backgroundImageUrl_String != null) {
                    object.setBackgroundImageUrl((String) backgroundImageUrl_String);
                }
            }
        } else if (assignedFlags.get(3)) {
            if (!that.assignedFlags.get(3)) {
                object.setBackgroundImage((Drawable) backgroundImage_Drawable);
            } else {
                //noinspection SimplifiableIfStatement
                if ((backgroundImage_Drawable == null) != (that.backgroundImage_Drawable == null)) {
                    object.setBackgroundImage((Drawable) backgroundImage_Drawable);
                }
            }
        } else if (that.assignedFlags.get(0) || that.assignedFlags.get(1) || that.assignedFlags.get(3)) {
            object.setBackgroundImage((Drawable) backgroundImage_Drawable);
        }
        if (assignedFlags.get(7)) {
            if (!that.assignedFlags.get(7)) {
                object.setBackground((Drawable) background_Drawable);
            } else {
                //noinspection SimplifiableIfStatement
                if ((background_Drawable == null) != (that.background_Drawable == null)) {
                    object.setBackground((Drawable) background_Drawable);
                }
            }
        } else if (assignedFlags.get(8)) {
            if ((backgroundColor_Int != that.backgroundColor_Int)) {
                object.setBackgroundColor((int) backgroundColor_Int);
            }
        } else if (assignedFlags.get(9)) {
            if ((backgroundResource_Int != that.backgroundResource_Int)) {
                object.setBackgroundResource((int) backgroundResource_Int);
            }
        } else if (that.assignedFlags.get(7) || that.assignedFlags.get(8) || that.assignedFlags.get(9)) {
            object.setBackground((Drawable) background_Drawable);
        }
        if (assignedFlags.get(6)) {
            if (!that.assignedFlags.get(6)) {
                object.setBannerData((List<? extends com.airbnb.epoxy.EpoxyModel<?>>) bannerData_List);
            } else {
                if (bannerData_List != null ? !bannerData_List.equals(that.bannerData_List) : that.bannerData_List != null) {
                    object.setBannerData((List<? extends com.airbnb.epoxy.EpoxyModel<?>>) bannerData_List);
                }
            }
        } else if (that.assignedFlags.get(6)) {
            object.setBannerData();
        }
        // The unflagged fields are compared directly with the previous model; the layout bean uses
        // its own equals.
        if (layout_DesignImageLayoutOptionBean != null ? !layout_DesignImageLayoutOptionBean.equals(that.layout_DesignImageLayoutOptionBean) : that.layout_DesignImageLayoutOptionBean != null) {
            object.setLayout(layout_DesignImageLayoutOptionBean);
        }
        // The lifecycle owner is compared only by nullness, so bindLifecycle runs again only when
        // an owner appears or disappears, not when one owner is swapped for another.
        if ((addLifecycleOwner_LifecycleOwner == null) != (that.addLifecycleOwner_LifecycleOwner == null)) {
            object.bindLifecycle(addLifecycleOwner_LifecycleOwner);
        }
        if ((backgroundTint_Int != that.backgroundTint_Int)) {
            object.setBackgroundTint((int) backgroundTint_Int);
        }
    }

    @Override
    public BusinessBanner buildView(ViewGroup parent) {
        // The view is created in code from the parent's context. -1 and -2 are Android's
        // MATCH_PARENT and WRAP_CONTENT, so the banner spans the parent's width and sizes its own
        // height.
        BusinessBanner v = new BusinessBanner(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    public com.valvozo.business.epoxy.BusinessBannerModel_ setChangeListener(String changeListener2_String) {
        // Marks bit 12 even for null, so bind then calls setKey(null) rather than the no-argument
        // setKey().
        this.assignedFlags.set(12);
        this.onMutation();
        this.changeListener_String = changeListener2_String;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final BusinessBanner object) {
        // The model's listener is told first, then the base class handles the event.
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public String toString() {
        return "BusinessBannerModel_{" +
                "backgroundImageRes_Int=" + backgroundImageRes_Int +
                ", backgroundImageUrl_String=" + backgroundImageUrl_String +
                ", layout_DesignImageLayoutOptionBean=" + layout_DesignImageLayoutOptionBean +
                ", backgroundImage_Drawable=" + backgroundImage_Drawable +
                ", backgroundTint_Int=" + backgroundTint_Int +
                ", bannerAutoTurning_Boolean=" + bannerAutoTurning_Boolean +
                ", bannerData_List=" + bannerData_List +
                ", background_Drawable=" + background_Drawable +
                ", backgroundColor_Int=" + backgroundColor_Int +
                ", backgroundResource_Int=" + backgroundResource_Int +
                ", dotsIndicatorSelectColor_Int=" + dotsIndicatorSelectColor_Int +
                ", dotsIndicatorUnselectedColor_Int=" + dotsIndicatorUnselectedColor_Int +
                ", changeListener_String=" + changeListener_String +
                ", onBannerChangeListener_BusinessBannerPageChangeListener=" + onBannerChangeListener_BusinessBannerPageChangeListener +
                ", addLifecycleOwner_LifecycleOwner=" + addLifecycleOwner_LifecycleOwner +
                "}" + super.toString();
    }

    /**
     * Epoxy's callback slots; only their nullness takes part in equals and hashCode.
     * onBoundListener runs in handlePostBind, and onUnboundListener runs after super.unbind.
     */
    public OnModelBoundListener<com.valvozo.business.epoxy.BusinessBannerModel_, BusinessBanner> onBoundListener;
    public OnModelUnboundListener<com.valvozo.business.epoxy.BusinessBannerModel_, BusinessBanner> onUnboundListener;
    public OnModelVisibilityStateChangedListener<com.valvozo.business.epoxy.BusinessBannerModel_, BusinessBanner> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<com.valvozo.business.epoxy.BusinessBannerModel_, BusinessBanner> onVisibilityChangedListener;


    /**
     * Stores the listener without a flag bit; onVisibilityStateChanged calls it before forwarding
     * the state to the view.
     */
    public com.valvozo.business.epoxy.BusinessBannerModel_ setOnVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<com.valvozo.business.epoxy.BusinessBannerModel_, BusinessBanner> onVisibilityStateChangedListener) {
        this.onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BusinessBanner object) {
        // After the listener, the state goes to the view's updatePlayback and then to the base
        // class, so the view receives every visibility state Epoxy reports.
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        object.updatePlayback(visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public com.valvozo.business.epoxy.BusinessBannerModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy turns the string key into the numeric id, so two models with the same key get the same
     * id.
     */
    public com.valvozo.business.epoxy.BusinessBannerModel_ setId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The base class combines several numbers into a single id; the annotation allows null.
     */
    public com.valvozo.business.epoxy.BusinessBannerModel_ setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Null is accepted, and the diffing bind calls setLayout only when this bean is not equal to
     * the previous one.
     */
    public com.valvozo.business.epoxy.BusinessBannerModel_ setLayout(DesignImageLayoutOptionBean addLayout2_DesignImageLayoutOptionBean) {
        this.onMutation();
        this.layout_DesignImageLayoutOptionBean = addLayout2_DesignImageLayoutOptionBean;
        return this;
    }

    public com.valvozo.business.epoxy.BusinessBannerModel_ setOnBannerChangeListener(BusinessBanner.BusinessBannerPageChangeListener onBannerChangeListener2_BusinessBannerPageChangeListener) {
        // Marks bit 13 even when the listener is null, so bind passes null instead of calling
        // setPageChangeListener().
        this.assignedFlags.set(13);
        this.onMutation();
        this.onBannerChangeListener_BusinessBannerPageChangeListener = onBannerChangeListener2_BusinessBannerPageChangeListener;
        return this;
    }

    @Override
    public com.valvozo.business.epoxy.BusinessBannerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(BusinessBanner object) {
        // The base unbind runs before the unbound listener is notified.
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // After the model is registered with the controller, the debug validation records its
        // state, which handlePreBind and handlePostBind later check.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
