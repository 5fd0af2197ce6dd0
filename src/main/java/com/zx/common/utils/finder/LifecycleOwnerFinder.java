/*
 * Resolves a LifecycleOwner for a Context or a View. For a View it tries, in order, the owner
 * registered on the view tree, the Fragment that contains the view, and finally the view's
 * Context. Context lookups go through ActivityStackManager, which uses the top activity for
 * Application and Service contexts. A null view gives null.
 */
package com.zx.common.utils.finder;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zx.common.utils.ActivityStackManager;

import kotlin.jvm.JvmStatic;

/**
 * 生命周期拥有者查找类
 */
public final class LifecycleOwnerFinder {
    public static final LifecycleOwnerFinder instance = new LifecycleOwnerFinder();

    /**
     * 采用默认行为获取 @see LifecycleOwner
     * 1. 当此 Context 为 Application 或者 Service 时，获取应用 TopActivity 的对象
     * 2. 其他情况通过 ActivityStackManager.getAppCompatActivityContext(context) 获取
     */
    @JvmStatic
    public static LifecycleOwner findLifecycleOwner(Context context) {
        if (context instanceof Application || context instanceof Service) {
            Activity topActivity = ActivityStackManager.getTopActivity();
            // For these contexts the current top activity is used, but only if it is an
            // AppCompatActivity; otherwise the result is null.
            return topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null;
        }
        return ActivityStackManager.getAppCompatActivityContext(context);
    }

    @JvmStatic
    public static LifecycleOwner findLifecycleOwnerOfView(View view) {
        if (view == null) {
            return null;
        }
        // ViewTreeLifecycleOwner looks at the view and its ancestors for an owner that was set on
        // the tree. Null means none was set, so the Fragment lookup runs next.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(view);
        if (lifecycleOwner == null) {
            return instance.findLifecycleOwnerByFragment(view);
        }
        return lifecycleOwner;
    }

    public final LifecycleOwner findLifecycleOwnerByFragment(View view) {
        if (view == null) {
            return null;
        }
        Fragment fragment;
        try {
            fragment = androidx.fragment.app.ViewKt.findFragment(view);
        } catch (Throwable throwable) {
            fragment = null;
        }
        if (fragment == null) {
            // A view outside any Fragment is resolved through its Context, the same way as
            // findLifecycleOwner.
            return findLifecycleOwner(view.getContext());
        }
        // A Fragment is itself a LifecycleOwner, so it is returned directly. This is the
        // Fragment's own lifecycle, not its view lifecycle.
        return fragment;
    }
}
