package com.valvozo.module.business

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.common.apiRetry

class UserMessageViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    companion object

    private var refreshing = false

    /**
     * 刷新用户消息状态
     */
    fun refreshMessageState() {
        // Calls made while a refresh is in flight are dropped, not queued, so repeated onResume
        // events never stack requests.
        if (refreshing) {
            return
        }
        refreshing = true
        launchOnBackgroundThread {
            showLoading()
            // Failures are swallowed so hideLoading and the flag reset always run; otherwise
            // refreshing would stay true and block every later refresh.
            runCatching {
                val response = apiRetry { getUserMessageState() }
                if (response.isSuccess) {
                    val result = response.result
                    // The user is refreshed only when the unread flag actually changed.
                    if (Business.getCurrentUser().hasMessage != result.hasMessageNotRead) {
                        Business.editUser {
                            hasMessage = result.hasMessageNotRead
                        }
                    }
                }
            }
            hideLoading()
            refreshing = false
        }
    }


    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                refreshMessageState()
            }
        })
    }
}
