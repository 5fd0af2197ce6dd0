package com.valvozo.module.main.me.invitecode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.requestApi
import com.valvozo.dto.InviteCodeCondition
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.utils.launchIo
import com.zx.common.base.liveDataProperty

class ApplyInviteCodeViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    /**
     * Posts the fetched condition on success, and null when the response is unsuccessful or the
     * request errors, so observers must treat null as "no condition available".
     */
    internal val condition by liveDataProperty<InviteCodeCondition>()
    /**
     * Carries either the literal "success" or a message to show the user; observers can compare
     * against "success" to tell the two apart.
     */
    internal val applyResult by liveDataProperty<String>()

    fun inviteCodeChangeCondition() {
        requestApi { inviteCodeChangeCondition() }
            .addSuccessHandler { t, e ->
                if (t.isSuccess) {
                    condition.postValue(t.result)
                } else {
                    condition.postValue(null)
                }
            }
            .addErrorHandler { t, e ->
                condition.postValue(null)
            }
            .execute {

            }
    }

    fun applyInviteCode(inviteCode: String) {
        requestApi { applyInviteCode(inviteCode) }
            .addSuccessHandler { t, e ->
                if (t.isSuccess) {
                    // The refresh runs on an IO coroutine and "success" is posted only after it
                    // returns, so observers reacting to success see the refreshed user details.
                    launchIo {
                        // 刷新用户信息
                        UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                        applyResult.postValue("success")
                    }
                } else {
                    // An empty or missing server message falls back to the same fixed text posted
                    // on request errors.
                    if (t.responseMessage.isNullOrEmpty()) {
                        applyResult.postValue("服务器异常，请稍候重试")
                    } else {
                        applyResult.postValue(t.responseMessage)
                    }
                }
            }
            .addErrorHandler { t, e ->
                applyResult.postValue("服务器异常，请稍候重试")
            }
            .execute {

            }
    }

}
