@file:JvmName("BaseKt")

package com.valvozo.module.base

import androidx.lifecycle.viewModelScope
import com.valvozo.business.Business
import com.zx.common.base.BaseAndroidViewModel
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg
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
): BaseFragment = Business.getFragment(url) { putAll(this@fetchFragmentWithArgs.arguments);block() }

suspend fun fetchFragment(
    url: String,
    block: Arg.() -> Unit = {}
): BaseFragment = Business.getFragment(url) { block() }

/**
 * Non-suspending variant, built with getFragmentImmediate.
 */
fun getFragmentImmediate(
    url: String,
    args: Arg.() -> Unit = {}
): BaseFragment = Business.getFragmentImmediate(url) { args() }
