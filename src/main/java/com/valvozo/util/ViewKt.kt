/*
 * Adds View extensions that run click handlers as coroutines, close the hosting activity or
 * fragment stack, and launch work in the view's scope. The click path resolves a scope and starts
 * each handler on the immediate main dispatcher. popBackFragmentSafely falls back to finishing the
 * activity when the fragment route fails.
 */
package com.valvozo.util

import com.zx.common.utils.viewScope
import android.view.View
import androidx.fragment.app.findFragment
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.utils.DEFAULT_COROUTINE_SCOPE
import com.zx.common.utils.DEFAULT_MAIN_IMMEDIATE_DISPATCHER
import com.zx.common.utils.launchIoExt
import com.zx.common.utils.finder.ActivityFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun View.click(
    scope: CoroutineScope? = viewScope,
    listener: suspend (view: View) -> Unit
) {
    // Every click starts a new coroutine, so rapid clicks can run the handler more than once at
    // the same time.
    setOnClickListener { v ->
        launchClick(scope, listener, v)
    }
}

internal fun launchClick(
    scope: CoroutineScope?,
    listener: suspend (view: View) -> Unit,
    view: View
) {
    // Falls back from the given scope to the view's scope, then to DEFAULT_COROUTINE_SCOPE.
    val cs = scope ?: view.viewScope ?: DEFAULT_COROUTINE_SCOPE
    cs.launch(DEFAULT_MAIN_IMMEDIATE_DISPATCHER) {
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
    val scope = viewScope
    // Returns null, and launches nothing, when the view has no viewScope.
    return scope?.let { it.launchIoExt(block) }
}
