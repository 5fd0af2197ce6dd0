/*
 * Fetches withdraw limit details, and the unlock condition for a given amount, through requestApi.
 * Each successful response is published into its own LiveData. The two loads are independent. A
 * response whose isSuccess is false leaves the matching LiveData at its previous value.
 */
package com.valvozo.module.main.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.WithdrawLimitDto
import com.valvozo.dto.WithdrawLimitUnlockConditionDto
import com.valvozo.module.base.ValvozoBaseViewModel

class WithdrawLimitViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    val limitData = MutableLiveData<WithdrawLimitDto>()
    /**
     * postValue is used for both LiveData fields, so results may be delivered from a non-main
     * thread.
     */
    val unlockConditionData = MutableLiveData<WithdrawLimitUnlockConditionDto>()

    fun loadLimit() {
        requestApi { withdrawUnlockDetails()
        }.addSuccessHandler { result, _ ->
            if (result.isSuccess) {
                limitData.postValue(result.result)
            }
        }.execute { }
    }

    /**
     * The amount is passed straight to withdrawUnlockCondition with no range check here.
     */
    fun loadUnlockCondition(amount: Int) {
        requestApi { withdrawUnlockCondition(amount)
        }.addSuccessHandler { result, _ ->
            if (result.isSuccess) {
                unlockConditionData.postValue(result.result)
            }
        }.execute { }
    }
}
