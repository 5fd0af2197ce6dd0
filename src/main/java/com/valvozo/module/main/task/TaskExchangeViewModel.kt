/*
 * Sends gold-exchange requests through requestApi and publishes their outcomes as LiveData.
 * Querying and converting call the same goldExchange endpoint with different second arguments, and
 * their results go to separate LiveData. Both share errorMsg for failures.
 */
package com.valvozo.module.main.task

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.TaskExchangeDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.base.liveDataProperty

class TaskExchangeViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
): ValvozoBaseViewModel(application, savedStateHandle) {

    internal val queryResult by liveDataProperty<TaskExchangeDto>()
    internal val exchangeResult by liveDataProperty<TaskExchangeDto>()
    /**
     * Both requests post here, so the value alone does not show which request failed.
     */
    internal val errorMsg by liveDataProperty<String>()

    /**
     * 金币转现金
     */
    fun goldsToMoney(gold: Int) {
        requestApi {
            // Passing 2 here, against 1 in queryExchange, is all that separates a conversion from
            // a query.
            goldExchange(gold, 2)
        }.addSuccessHandler { api, _ ->
            if (api.isSuccess) {
                exchangeResult.postValue(api.result)
            }else {
                // A response that arrived but is not isSuccess reports its responseMessage. A
                // request that errors reports api.message instead.
                errorMsg.postValue(api.responseMessage)
            }
        }.addErrorHandler { api, _ ->
            errorMsg.postValue(api.message)
        }.execute { }
    }


    /**
     * 兑换查询
     */
    fun queryExchange(gold: Int) {
        requestApi {
            goldExchange(gold, 1)
        }.addSuccessHandler { api, _ ->
            if (api.isSuccess) {
                // postValue may be called from any thread, so this works wherever the handler
                // runs.
                queryResult.postValue(api.result)
            }else {
                errorMsg.postValue(api.responseMessage)
            }
        }.addErrorHandler { api, _ ->
            errorMsg.postValue(api.message)
        }.execute { }
    }

}
