package com.fenvevan.yangpijuan.android.service.push

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.valvozo.ValvoZo

/**
 * Getui's message service: the push client id it is given goes to the server through [ValvoZo].
 */
class YpjPushIntentService : GTIntentService() {

    override fun onReceiveClientId(context: Context, clientid: String?) {
        ValvoZo.updatePushClientId(clientid)
    }
}
