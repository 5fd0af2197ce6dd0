/*
 * Requests the mission income and publishes the result through two observable values: the income
 * data when the call succeeds, otherwise an error message.
 */
package com.valvozo.module.main.task

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.TaskIncomeDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.base.liveDataProperty

/**
 * The type View model for task income.
 */
class TaskIncomeViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ValvozoBaseViewModel(application, savedStateHandle) {

    private val incomeResultProperty = liveDataProperty<TaskIncomeDto>()
    private val errorMsgProperty = liveDataProperty<String>()

    internal val incomeResult by incomeResultProperty
    internal val errorMsg by errorMsgProperty

    fun loadIncome() {
        // A response that arrives but reports failure posts its message to errorMsg, like a failed
        // request does, so observers watch one error channel.
        requestApi { getMissionIncome() }.addSuccessHandler { res, _ ->
            if (res.isSuccess) {
                incomeResult.postValue(res.result)
            } else {
                errorMsg.postValue(res.responseMessage)
            }
        }.addErrorHandler { error, _ -> errorMsg.postValue(error.message) }.execute {}
    }

}
