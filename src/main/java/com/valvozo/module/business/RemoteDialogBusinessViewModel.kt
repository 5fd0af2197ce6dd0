/*
 * Loads remote dialog options from the backend and shows each one as a dialog on an attached
 * fragment, reporting which named option the user clicked. attach wires everything: a lifecycle
 * action and user-state changes both trigger getRemoteDialog, whose successful result is posted to
 * remoteDialogOptions, whose observer opens the dialogs. The isLoading and isReporting flags keep
 * fetches and reports from overlapping.
 */
package com.valvozo.module.business

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.common.apiRetry
import com.valvozo.dto.RemoteDialogOptionDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.base.BaseFragment
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.util.onLife
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.launchInScope

class RemoteDialogBusinessViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ValvozoBaseViewModel(application, savedStateHandle) {
    /**
     * Written only after a successful fetch; each list posted makes every option in it open its
     * own dialog.
     */
    private val remoteDialogOptions = MutableLiveData<List<RemoteDialogOptionDto>>()

    // Fixed key under which the lifecycle actions of this view model are registered
    private val lifecycleKey = "e207c1cf-0158-45e1-82d1-4bea909e74f1"
    /**
     * Set for one whole fetch, so a trigger that arrives during it is dropped, not queued.
     */
    private var isLoading = false
    /**
     * Likewise drops clicks while one report is in flight.
     */
    private var isReporting = false

    fun <T : BaseFragment> attach(component: T) {
        // The lifecycle action is registered under the fixed lifecycleKey, and each time it fires
        // it refetches the dialogs.
        onLife<BaseFragment>(component, lifecycleKey) {
            val action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit = { _, _ ->
                getRemoteDialog()
            }
            lifecycle(action)
        }
        val viewLifecycleOwner = component.viewLifecycleOwner
        observeUserState(viewLifecycleOwner)
        // Bound to the view lifecycle, so dialogs open only while the fragment's view exists.
        remoteDialogOptions.observe(viewLifecycleOwner) { options ->
            options?.forEach {
                it.showInDialog(component) { name ->
                    reportClick(name)
                }
            }
        }
    }

    private suspend fun getRemoteDialog() {
        suspendOnBackground {
            // Skip while a request is already running
            if (isLoading) return@suspendOnBackground
            isLoading = true
            showLoading()
            try {
                val result = apiRetry { getRemoteDialog() }
                if (result.isSuccess) {
                    remoteDialogOptions.postValue(result.result)
                } else if (ActivityStackManager.isDebuggable) {
                    toast2(result.responseMessage)
                }
            } catch (e: Throwable) {
                // Because Throwable is caught, hideLoading and the flag reset below still run
                // after a failure.
                Mock.mock(e)
            }
            hideLoading()
            isLoading = false
        }
    }

    fun reportClick(name: String?) {
        // An empty or null name sends nothing and shows no loading.
        if (name.isNullOrEmpty()) return
        if (isReporting) return
        isReporting = true
        launchThisOnBackground {
            showLoading()
            try {
                apiRetry { reportDialog(name) }
            } catch (e: Throwable) {
                e.handle(this@RemoteDialogBusinessViewModel)
            }
            hideLoading()
            isReporting = false
        }
    }

    // Reloads the remote dialogs whenever the user state changes
    private fun observeUserState(lifecycowner: LifecycleOwner) {
        // Snapshot of the current state, so a redelivered equal state does not trigger a reload.
        var userState = Business.getUserState()
        Business.observeUserState(lifecycowner) {
            if (it != userState) {
                lifecycowner.launchInScope {
                    getRemoteDialog()
                }
                userState = it
            }
        }
    }
}
