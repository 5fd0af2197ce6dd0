/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers until it reaches an
 * Activity or a Context that is not a wrapper. The View and AppCompatActivity variants all route
 * through findActivityRecursive and adapt or narrow its result. Each returns null when no matching
 * Activity is found.
 */
package com.zx.common.utils.finder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TintContextWrapper;

import kotlin.jvm.JvmStatic;

/**
 * 根据 Context 获取 Activity
 */
public final class ActivityFinder {
    public static final ActivityFinder instance = new ActivityFinder();

    @JvmStatic
    public static final Activity findActivity(Context context) {
        return findActivityRecursive(context);
    }

    @JvmStatic
    public static final Activity findActivityOfView(View view) {
        // A null view becomes a null context, which fails every instanceof check in the recursive
        // search and yields null.
        return findActivity(view == null ? null : view.getContext());
    }

    @JvmStatic
    public static final AppCompatActivity findAppCompatActivity(Context context) {
        Activity activity = findActivity(context);
        // A found Activity that is not an AppCompatActivity is reported as null, just as if no
        // Activity had been found.
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    @JvmStatic
    public static final AppCompatActivity findAppCompatActivityOfView(View view) {
        Activity activity = findActivityOfView(view);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * 依次尝试：Context 本身是 Activity；TintContextWrapper 的 baseContext；ContextWrapper 的 baseContext
     */
    @JvmStatic
    public static final Activity findActivityRecursive(Context context) {
        // An Activity is itself a ContextWrapper, so this check must come first. Without it, the
        // search would walk past the Activity into its base context.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            return activity;
        }
        ContextWrapper tintWrapper = context instanceof TintContextWrapper ? (TintContextWrapper) context : null;
        activity = tintWrapper == null ? null : findActivityRecursive(tintWrapper.getBaseContext());
        if (activity != null) {
            return activity;
        }
        ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
        if (wrapper == null) {
            return null;
        }
        // Each call descends one base-context level. The recursion ends at the first Context that
        // is neither an Activity nor a ContextWrapper, and then returns null.
        return findActivityRecursive(wrapper.getBaseContext());
    }
}
