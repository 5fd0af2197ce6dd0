@file:JvmName("BaseKt")

package com.valvozo.module.base

import androidx.lifecycle.viewModelScope
import com.valvozo.business.Business
import com.zx.common.base.BaseAndroidViewModel
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.launchIoExt
import com.zx.common.utils.launchMainExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 派发到主线程
 * @receiver BaseAndroidViewModel
 * @param block [@kotlin.ExtensionFunctionType] SuspendFunction1<CoroutineScope,Unit>
 * @return Job
 */
fun BaseAndroidViewModel.launchOnThisMain(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launchMainExt(block)

/**
 * 派发到后台线程
 */
fun BaseAndroidViewModel.launchThisOnBackground(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launchIoExt(block)

/**
 * Keyed by the runtime class, so each subclass needs its own registration.
 */
fun ValvozoBaseFragment.registerInterceptors(vararg factory: FragmentInterceptFactory) {
    FragmentInterceptFactory.register(javaClass, *factory)
}

/**
 * Copies this fragment's arguments first; block runs afterwards, so its entries are applied last.
 */
suspend fun BaseFragment.fetchFragmentWithArgs(
    url: String,
    block: Arg.() -> Unit
): BaseFragment = fetchFragment(url) { this@fetchFragmentWithArgs.arguments?.let { postcard.extras.putAll(it) };block() }

/**
 * The fragment the route gives after its interceptors; Java callers pass null for no arguments.
 */
suspend fun fetchFragment(
    url: String,
    block: (Arg.() -> Unit)? = null
): BaseFragment = getFragmentImmediate(url, block ?: {}).let { (it as? IFragmentRouter<*>)?.createFragment(null) ?: it }

/**
 * Non-suspending variant: the routed fragment itself, before any interceptor runs.
 */
fun getFragmentImmediate(
    url: String,
    args: Arg.() -> Unit = {}
): BaseFragment = Business.getFragmentImmediate(url) { args() }
