/*
 * Runs two referral-code requests and reports their results to observers through three LiveData
 * fields. getReferrer posts the lookup result to referred, and active posts true to active when
 * the request succeeds. In both methods, a rejected response posts its responseMessage to failMsg,
 * while a thrown error posts null there and then passes the error to handle.
 */
package com.valvozo.module.main.me.active

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.apiRetry
import com.valvozo.dto.ReferrerDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.business.throwable.handle
import com.zx.common.utils.asyncMain
import com.zx.common.base.liveDataProperty

class ActiveViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    internal val referred by liveDataProperty<ReferrerDto?>()

    internal val active by liveDataProperty<Boolean?>()

    internal val failMsg by liveDataProperty<String?>()

    fun getReferrer(pid: Int, inviteCode: String) {
        asyncMain {
            try {
                val resp = apiRetry { getReferrer(pid, inviteCode) }
                if (resp.isSuccess) {
                    referred.postValue(resp.result)
                } else {
                    failMsg.postValue(resp.responseMessage)
                }
            } catch (e: Throwable) {
                // A null failMsg marks a thrown error, as opposed to a rejected response, which
                // posts its own message.
                failMsg.postValue(null)
                e.handle(this@ActiveViewModel)
            }
        }
    }

    fun active(pid: Int, inviteCode: String, sessionId: String) {
        asyncMain {
            try {
                val resp = apiRetry { inviteWithCode(pid, inviteCode, sessionId) }
                if (resp.isSuccess) {
                    // Only true is ever posted here, so observers learn of a failure through
                    // failMsg alone.
                    active.postValue(true)
                } else {
                    failMsg.postValue(resp.responseMessage)
                }
            } catch (e: Throwable) {
                failMsg.postValue(null)
                e.handle(this@ActiveViewModel)
            }
        }
    }
}
