package com.valvozo.util

import android.view.View
import androidx.fragment.app.findFragment
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.getViewScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun View.click(
    scope: CoroutineScope? = getViewScope(this),
    listener: suspend (view: View) -> Unit
) {
    setOnClickListener { v ->
        launchClick(scope, listener, v)
    }
}

internal fun launchClick(
    scope: CoroutineScope?,
    listener: suspend (view: View) -> Unit,
    view: View
) {
    val cs = scope ?: getViewScope(view) ?: ThreadUtil.defaultScope()
    cs.launch(ThreadUtil.mainImmediateDispatcher()) {
        listener(view)
    }
}

fun View.finishActivity() {
    ActivityFinder.findActivityOfView(this)?.finish()
}

fun View.businessClick() {
    Business.hideLoading(this)
}

fun View.businessRefresh() {
    Business.showLoading(this)
}

fun View.popBackFragmentSafely() {
    runCatching {
        popBackFragment()
    }.getOrElse {
        it.printStackTrace()
        finishActivity()
    }
}

fun View.popBackFragment() {
    (findFragment() as BaseFragment).popToRoot()
}

fun View.launchInScope(block: suspend CoroutineScope.() -> Unit): Job? {
    val scope = getViewScope(this)
    return scope?.let { ThreadUtil.launchIoExt(it, block) }
}
