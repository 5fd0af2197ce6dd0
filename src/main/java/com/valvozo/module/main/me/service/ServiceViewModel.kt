/*
 * Requests the "CustomerQRcode" dictionary and publishes two values from it: the entry whose name
 * contains "二维码" goes to qrString, the one containing "微信号" goes to wxString.
 */
package com.valvozo.module.main.me.service

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.base.liveDataProperty

/**
 * 描述:售后服务viewmodel
 */
class ServiceViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ValvozoBaseViewModel(application, savedStateHandle) {

    internal val qrString by liveDataProperty<String>()
    internal val wxString by liveDataProperty<String>()


    fun fetchCustomerQRcode() {
        // Both start empty, so the terminate handler posts empty strings when no entry matches or
        // the response is not a success.
        var qrStr = ""
        var wxStr="";
        requestApi {
            getDictionary("CustomerQRcode")
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                val data=response.result;
                // When several entries match, each match overwrites the earlier one, so the last
                // one wins.
                data.forEach {
                    if(it.enumItemName?.contains("二维码") == true){
                        qrStr=it.enumItemValue
                    }
                    else if(it.enumItemName?.contains("微信号") == true){
                        wxStr=it.enumItemValue
                    }
                }
            }
        }.addTerminateHandler { _, _ ->
            qrString.postValue(qrStr)
            wxString.postValue(wxStr)
        }.execute { }

    }

}
