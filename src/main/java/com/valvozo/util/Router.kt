/*
 * Extension functions that open in-app routes by URL. Every startFragment overload funnels into
 * the Context version, which hands the URL to Business.go. Both startFragmentWithContainer
 * variants share one flow. An empty URL is ignored. A URL for which isHttpUrl() holds is rerouted
 * through the web fragment path. Any other URL goes into an ARouter postcard for the container
 * activity under the "url" extra. The caller's block edits that postcard just before navigation.
 */
package com.valvozo.util

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.valvozo.business.Business
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.finder.ActivityFinder

/**
 * 启动无管理的Fragment
 */
fun Context.startFragment(url: String?, next: Arg.() -> Unit) {
    Business.go(this, url) { next(it) }
}

/**
 * 启动无管理的Fragment
 */
fun View.startFragment(url: String?, next: Arg.() -> Unit = {}) {
    context.startFragment(url, next)
}

/**
 * 启动无管理的Fragment
 */
fun BaseFragment.startFragment(url: String?, next: Arg.() -> Unit = {}) {
    requireActivity().startFragment(url, next)
}

/**
 * @param requestCode requestCode用于startActivityForResult启动容器
 */
fun Context.startFragmentWithContainer(
    url: String?,
    requestCode: Int,
    next: Postcard.() -> Unit
) {
    if (url.isNullOrEmpty()) return
    if (url.isHttpUrl()) {
        // The web path is non-empty and not an HTTP URL, so this nested call reaches the container
        // branch. There this block runs after the path was stored, so the real URL replaces it
        // under "url".
        startFragmentWithContainer("/valvozo/common/fragment/web", requestCode) {
            withString("url", url)
            next()
        }
        return
    }
    ARouter.getInstance().build("/valvozo/module/common/activity/container")
        .withString("url", url)
        .also {
            // The caller's block runs before navigation, so any extras or flags it adds, including
            // a new "url", take effect.
            next.invoke(it)
            // A negative requestCode, such as the fragment default of -1, means a plain launch
            // that expects no result.
            if (requestCode < 0) {
                it.navigation(this)
            } else {
                // Launching for a result needs an activity, so one is resolved from this context.
                it.navigation(ActivityFinder.findActivity(this), requestCode)
            }
        }
}

/**
 * @param requestCode requestCode用于startActivityForResult启动容器
 */
fun BaseFragment.startFragmentWithContainer(
    url: String?,
    requestCode: Int = -1,
    next: Postcard.() -> Unit = {}
) {
    if (url.isNullOrEmpty()) return
    val activity = activity
    // When the fragment is detached, the launch is delegated to the top activity, but only if it
    // is a BaseActivity; otherwise nothing happens.
    if (activity == null) {
        ActivityStackManager.getTopActivity()
            .let { it as? BaseActivity }
            ?.startFragmentWithContainer(url, requestCode, next)
        return
    }
    if (url.isHttpUrl()) {
        startFragmentWithContainer("/valvozo/common/fragment/web", requestCode) {
            withString("url", url)
            next()
        }
        return
    }
    ARouter.getInstance().build("/valvozo/module/common/activity/container")
        .withString("url", url)
        .also {
            next.invoke(it)
            if (requestCode < 0) {
                it.navigation()
            } else {
                // The intent is built by hand so the fragment's own startActivityForResult is used
                // and the result comes back to this fragment.
                kotlin.runCatching {
                    // completion fills in the postcard's destination class, so it must run before
                    // destination is read.
                    LogisticsCenter.completion(it)
                    val destination = it.destination
                    val intent = Intent(requireContext(), destination)
                    intent.putExtras(it.extras)
                    val flags: Int = it.flags
                    // A flags value of -1 means none were set, so the intent keeps its defaults.
                    if (-1 != flags) {
                        intent.flags = flags
                    }

                    // Set Action
                    val action: String? = it.action
                    if (!TextUtils.isEmpty(action)) {
                        intent.action = action
                    }
                    startActivityForResult(intent, requestCode)
                }.onFailure {
                    it.handle()
                }
            }
        }
}
