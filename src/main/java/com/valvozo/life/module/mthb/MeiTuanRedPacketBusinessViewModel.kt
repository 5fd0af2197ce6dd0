/*
 * Drives the red-packet purchase. A phone number is checked against the server for the current
 * card, and only a number the server marks enabled can then be paid for. submitPhone remembers
 * that number and publishes the check result. pay fetches payment info for it, and clearState
 * resets both published values. setCardId must come first, because both requests send cardId.
 */
package com.valvozo.life.module.mthb

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.MeiTuanRedPacketPayInfoBean
import com.valvozo.life.bean.MeiTuanRedPacketPhoneResultBean

class MeiTuanRedPacketBusinessViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    private var cardId = ""

    // The number the server last accepted; the purchase is made for it
    private var checkedPhone: String? = null

    val phoneResult = MutableLiveData<MeiTuanRedPacketPhoneResultBean?>()

    val payInfo = MutableLiveData<MeiTuanRedPacketPayInfoBean?>()

    val payResult: LiveData<PayResult?> = MutableLiveData()

    fun setCardId(cardId: String) {
        this.cardId = cardId
    }

    fun defaultCardId() = ""

    private fun api() = Business.lifeRetrofit.create(Api::class.java)

    fun submitPhone(phone: String) {
        launchOnBackgroundThread {
            showLoading()
            try {
                val result = Business.retryOnService(3, api()) { it.checkMTHBPhone(phone, cardId) }
                if (result?.isSuccess() == true) {
                    // A successful reply that is not enabled sets checkedPhone to null. For
                    // example, checking A (enabled) and then B (disabled) leaves nothing to pay. A
                    // failed reply leaves checkedPhone unchanged.
                    checkedPhone = phone.takeIf { result.result?.enable == true }
                    phoneResult.postValue(result.result)
                } else {
                    toast(result?.message)
                }
            } catch (ex: Throwable) {
                ex.handle(this@MeiTuanRedPacketBusinessViewModel)
            }
            hideLoading()
        }
    }

    fun pay() {
        // Returns at once, without a request, when no number has been accepted.
        val phone = checkedPhone ?: return
        launchOnBackgroundThread {
            showLoading()
            try {
                // phone was read before launch, so a submitPhone running meanwhile does not change
                // which number this request is for.
                val result = Business.retryOnService(3, api()) { it.getPayInfo(phone, cardId) }
                if (result?.isSuccess() == true) {
                    payInfo.postValue(result.result)
                } else {
                    toast(result?.message)
                }
            } catch (ex: Throwable) {
                ex.handle(this@MeiTuanRedPacketBusinessViewModel)
            }
            hideLoading()
        }
    }

    fun clearState() {
        // Set with value, so clearState must run on the main thread. A request still in flight can
        // post its result after this reset.
        phoneResult.value = null
        payInfo.value = null
    }
}
