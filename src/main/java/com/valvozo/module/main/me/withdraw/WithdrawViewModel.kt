/*
 * Backs the withdraw screen by sending each request through requestApi and posting its outcome to
 * the LiveData fields that the screen observes. The TTLY cash info, the Alipay binding, the tax
 * check and the withdraw request each publish to their own field. Failures from both the tax check
 * and the withdraw request are posted to applyFailed. The SMS-code request reads
 * timerCountdownData to refuse a resend while a countdown is still running, and starts that
 * countdown itself once a code has been sent.
 */
package com.valvozo.module.main.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.requestApi
import com.valvozo.dto.AlipayDto
import com.valvozo.dto.CheckTaxDto
import com.valvozo.dto.TTLYCash
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.base.liveDataProperty
import kotlinx.coroutines.delay

class WithdrawViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    internal val ttlyInfo by liveDataProperty<TTLYCash>()
    internal val applyFailed by liveDataProperty<String>()
    internal val applySuccess by liveDataProperty<String>()
    internal val alipayInfo by liveDataProperty<AlipayDto>()
    internal val checkTaxResult by liveDataProperty<CheckTaxDto>()
    internal val toastMsg by liveDataProperty<String>()
    internal val timerCountdownData by liveDataProperty<Int>()

    /**
     * Posts null on a failed response and on an error alike, so an observer gets one null value
     * for every kind of failure.
     */
    fun loadTTLYInfo() {
        requestApi {
            getTTLYMoney()
        }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    ttlyInfo.postValue(response.result)
                } else {
                    ttlyInfo.postValue(null)
                }
            }
            .addErrorHandler { exception, _ ->
                ttlyInfo.postValue(null)
            }
            .execute { }
    }

    fun setAlipayAcount(alipay: String, code: String) {
        // The success handler overwrites this text, and the terminate handler posts whatever it
        // holds at that point: the success text, the server message, or this default.
        var toast = "保存失败，请稍后重试"
        requestApi {
            bindAlipayAccount(alipay, code)
        }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    alipayInfo.postValue(response.result)
                    toast = "保存成功"
                } else {
                    toast = response.responseMessage ?: toast
                }
            }
            .addTerminateHandler { _, _ ->
                toastMsg.postValue(toast)
            }
            .execute { }
    }

    /**
     * A successful apply first refreshes the user detail info in the background and only then
     * posts applySuccess.
     */
    fun withdrawApply(cashChannel: Int, amount: Double, account: String, name: String, type: Int) {
        requestApi {
            withdrawApply(cashChannel, amount, account, name, type)
        }
            .addSuccessHandler { response, _ ->
                // Failures are reported to applyFailed as negative codes or as the server message
                if (response.isSuccess) {
                    launchThisOnBackground {
                        UserDetailInfoRepository.fetchDetailUserInfoIfStale(0)
                        applySuccess.postValue(response.responseMessage)
                    }
                } else if (response.needsMobileBind) {
                    applyFailed.postValue("-1")
                } else if (response.needsWxBind) {
                    applyFailed.postValue("-2")
                } else if (response.needsIdCardBind) {
                    applyFailed.postValue("-3")
                } else if (response.needsIdCardRebind) {
                    applyFailed.postValue("-4")
                } else if (response.needsAlipayBind) {
                    applyFailed.postValue("-5")
                } else {
                    applyFailed.postValue(response.responseMessage)
                }
            }
            .addErrorHandler { _, _ ->
                applyFailed.postValue("您的提现申请失败，请稍后重新提交")
            }
            .execute { }
    }

    /**
     * A successful check posts to checkTaxResult, but a failure goes to applyFailed, the same
     * field the withdraw request uses.
     */
    fun checkTax(ttlyId: Int, cash: Double) {
        requestApi {
            checkTax(ttlyId, cash)
        }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    checkTaxResult.postValue(response.result)
                } else {
                    applyFailed.postValue(response.responseMessage)
                }
            }
            .addErrorHandler { _, _ ->
                applyFailed.postValue("您的提现申请失败，请稍后重新提交")
            }
            .execute { }
    }

    fun getAlipayVerifyCode() {
        // A resend is refused while the last countdown value is above zero, and is allowed before
        // any countdown has run, when the value is null.
        if (ExtensionsUtils.isNotNull(timerCountdownData.value) && timerCountdownData.value!! > 0) {
            toastMsg.postValue("接收验证码过于频繁，请稍候重试")
            return
        }
        var toast = "验证码发送失败，请稍后重试"
        requestApi {
            getAlipayVerifyCode()
        }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    toast = "验证码已发送"

                    // Count down from 60 to 0, one step per second
                    launchThisOnBackground {
                        // Posts 61 values over about 61 seconds, from 60 down to 0, and the final
                        // 0 lets the check above pass again.
                        for (second in 60 downTo 0) {
                            timerCountdownData.postValue(second)
                            delay(1000)
                        }
                    }
                } else {
                    toast = response.responseMessage ?: toast
                }
            }
            .addTerminateHandler { _, _ ->
                toastMsg.postValue(toast)
            }
            .execute { }
    }
}
