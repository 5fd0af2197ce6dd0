/*
 * Helpers that wire BusinessViewModel loading and toast LiveData into fragments and activities,
 * and launch view-model coroutines whose failures go to the model's toaster. Loading observers are
 * kept as fragment tags under two keys: attachLoading's default observer and replaceLoading's
 * custom one. Each of these functions removes the other's observer before registering, so a
 * fragment handles loading through one path at a time. Observers added with observeForever are
 * removed when the fragment's lifecycle reaches onDestroy.
 */
package com.valvozo.business.component

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.throwable.handle
import com.zx.common.base.BaseAndroidViewModel
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.launchIoExt
import com.zx.common.utils.launchMainExt
import com.zx.common.utils.ToastUtil
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Fragment 上保存 loading 观察者的 key：replaceLoading 使用前者，attachLoading 使用后者
private const val LOADING_OBSERVER_KEY = "a220f686-8ea8-453e-a5f8-e46a3733375c"
private const val LOADING_OBSERVER_KEY_FRAGMENT = "9ad97116-2424-4225-babe-f3c18a083d42"

/**
 * 返回该 ViewModel 对应的 [Toaster]。
 *
 * owner 未实现 [Toaster] 时回退到 [DefaultToaster]。
 */
fun BaseAndroidViewModel.toasterOf(): Toaster = resolveToaster(this)

/**
 * Posts to the main looper because LiveData values must be set there, so callers may be on any
 * thread; for example, [a, b] plus [c] becomes a new list [a, b, c], and a null value plus [c]
 * gives [c].
 */
fun <T> MutableLiveData<List<T>>.appendToLiveList(list: List<T>) {
    Handler(Looper.getMainLooper()).post {
        value = (value?.toMutableList() ?: ArrayList()).apply { addAll(list) }
    }
}

fun BaseFragment.attachLoading(viewModel: BusinessViewModel) {
    getTag<Any>(LOADING_OBSERVER_KEY)?.let {
        @Suppress("UNCHECKED_CAST")
        viewModel.loadingLiveData.removeObserver(it as Observer<Boolean>)
    }
    // Reuses the observer stored under the fragment key, so repeated calls hand LiveData the same
    // instance.
    val loadingObserver = getTag<Any>(LOADING_OBSERVER_KEY_FRAGMENT)?.let {
        @Suppress("UNCHECKED_CAST")
        it as Observer<Boolean>
    } ?: Observer<Boolean> { isLoading: Boolean? ->
        handleLoadingState(this, isLoading)
    }.also {
        putTag(LOADING_OBSERVER_KEY_FRAGMENT, it)
    }
    // Registers only when the LiveData has no observer at all, so nothing is added while another
    // observer is already attached.
    if (viewModel.loadingLiveData.hasObservers().not()) {
        viewModel.loadingLiveData.observeForever(loadingObserver)
    }
    // Each call adds another lifecycle observer, and each of them removes the same loading
    // observer on destroy.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            viewModel.loadingLiveData.removeObserver(loadingObserver)
        }
    })
}

fun handleLoadingState(fragment: BaseFragment, isLoading: Boolean?) {
    when (isLoading) {
        true -> Business.showLoading(fragment)
        false -> Business.hideLoading(fragment)
        // A null value leaves the loading UI unchanged.
        null -> {}
    }
}

fun BaseFragment.attachLoadingAndToast(viewModel: BusinessViewModel) {
    attachLoading(viewModel)
    attachFragmentToastObserver(viewModel)
}

fun Fragment.attachFragmentToastObserver(viewModel: BusinessViewModel) {
    // Needs the fragment's view to exist, because viewLifecycleOwner is read here; null toast info
    // is skipped.
    viewModel.toastLiveData.observe(viewLifecycleOwner) { info ->
        info ?: return@observe
        ToastUtil.showToast(info.msg, info.duration, info.gravity)
    }
}

fun FragmentActivity.attachActivityToastObserver(viewModel: BusinessViewModel) {
    viewModel.toastLiveData.observe(this) { info ->
        info ?: return@observe
        ToastUtil.showToast(info.msg, info.duration, info.gravity)
    }
}

/**
 * 判断 owner 是否实现 [Toaster]：
 * - 实现 → 返回 owner 自身；
 * - 否则 → 回退到 [DefaultToaster]。
 */
fun resolveToaster(owner: BaseAndroidViewModel): Toaster = owner as? Toaster ?: DefaultToaster.INSTANCE

/**
 * Null gives false, an empty list gives false, and [x] gives true.
 */
fun <T, R : List<T>?> MutableLiveData<R>.hasData(): Boolean = value?.takeIf { it.isNotEmpty() } != null

fun BaseAndroidViewModel.launchOnMainThread(block: suspend CoroutineScope.() -> Unit): Job {
    val job: Job = viewModelScope.launchMainExt(block)
    // The cause is null on normal completion, and a cancelled job also ends with a non-null cause,
    // so both failure and cancellation reach handle.
    job.invokeOnCompletion {
        // The job's failure is passed to handle with this model's toaster.
        it?.handle(toasterOf())
    }
    return job
}

fun BaseAndroidViewModel.launchOnBackgroundThread(
    block: suspend CoroutineScope.() -> Unit
): Job {
    val job: Job = viewModelScope.launchIoExt(block)
    job.invokeOnCompletion {
        it?.handle(toasterOf())
    }
    return job
}


fun BusinessViewModel.bindLocalBroadcast(action: String, callback: () -> Unit) {
    val broadcastObserve = ExtensionsUtils.registerLocalBroadcast(action, callback)
    // A second bind with the same action overwrites the stored registration in the map.
    localeObservers[action] = broadcastObserve
}

fun BaseFragment.bindRefreshLoading(
    viewModel: BusinessViewModel,
    refresh: SmartRefreshLayout,
) {
    // A true value does nothing here; only false ends both the refresh and the load-more
    // indicators.
    replaceLoading(viewModel) {
        if (it.not()) {
            refresh.finishRefresh()
            refresh.finishLoadMore()
        }
    }
}

fun <T : BaseFragment> T.bindRefreshLoadingProperty(
    viewModel: BusinessViewModel,
    refresh: SmartRefreshLayout,
    isRefreshShowingProperty: KMutableProperty1<T, Boolean>,
) {
    // The flag suppresses the loading dialog for one value only and is then cleared; for example,
    // with the flag true, a true value shows nothing and clears it, so the next false calls
    // hideLoading and finishes both refresh states.
    replaceLoading(viewModel) {
        val isRefreshShowing = isRefreshShowingProperty.get(this)
        if (it) {
            if (!isRefreshShowing) {
                Business.showLoading(this)
            }
        } else {
            if (!isRefreshShowing) {
                Business.hideLoading(this)
            }
            refresh.finishLoadMore()
            refresh.finishRefresh()
        }
        isRefreshShowingProperty.set(this, false)
    }
}

fun BaseFragment.replaceLoading(viewModel: BusinessViewModel, method: (Boolean) -> Unit) {
    // Removes both stored observers from the LiveData, but attachLoading's observer stays in its
    // tag and is reused by a later attachLoading call.
    getTag<Any>(LOADING_OBSERVER_KEY_FRAGMENT)?.let {
        @Suppress("UNCHECKED_CAST")
        viewModel.loadingLiveData.removeObserver(it as Observer<Boolean>)
    }
    getTag<Any>(LOADING_OBSERVER_KEY)?.let {
        @Suppress("UNCHECKED_CAST")
        viewModel.loadingLiveData.removeObserver(it as Observer<Boolean>)
    }
    val obs = Observer<Boolean> { method.invoke(it) }
    putTag(LOADING_OBSERVER_KEY, obs)
    viewModel.loadingLiveData.observeForever(obs)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            viewModel.loadingLiveData.removeObserver(obs)
        }
    })
}
