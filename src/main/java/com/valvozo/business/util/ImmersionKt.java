/*
 * Static helpers that route immersion requests for an activity, a fragment or a view to the
 * ImmersionProvider held by Business.INSTANCE. Each helper returns without doing anything when
 * given null. Otherwise it wraps its argument with the matching ImmersionTarget factory and calls
 * one provider method. Activities and fragments can get dark-font immersion, and fragments can
 * also be switched to transparent or brand immersion. Fragments and views can take an explicit
 * color together with a dark-font flag.
 */
package com.valvozo.business.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.valvozo.business.Business;
import com.valvozo.business.provider.ImmersionProvider;

public final class ImmersionKt {
    public static final void applyActivityImmersion(Activity activity) {
        if (activity == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().applyDarkFontImmersion(ImmersionProvider.ImmersionTarget.Companion.ofActivity(activity));
    }

    public static final void applyFragmentImmersion(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().applyDarkFontImmersion(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment));
    }

    public static final void cancelFragmentImmersion(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Cancel maps to applyTransparentImmersion, while reset maps to applyBrandImmersion rather
        // than undoing this call.
        Business.INSTANCE.getImmersionProvider().applyTransparentImmersion(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment));
    }

    public static final void resetFragmentImmersion(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().applyBrandImmersion(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment));
    }

    public static final void setFragmentImmersionColor(Fragment fragment, @ColorInt int color, boolean darkFont) {
        if (fragment == null) {
            return;
        }
        // The @ColorInt value and darkFont flag are passed through to the provider unchanged.
        Business.INSTANCE.getImmersionProvider().applyColorImmersion(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment), color, darkFont);
    }

    public static final void setViewImmersionColor(View view, @ColorInt int color, boolean darkFont) {
        if (view == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().applyColorImmersion(ImmersionProvider.ImmersionTarget.Companion.ofView(view), color, darkFont);
    }
}
