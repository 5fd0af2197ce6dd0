/*
 * Turns the openWXMiniProgram route's query into a JSON string holding userName and path, posts it
 * on the valvozo_wx_mini_program LiveEventBus channel for String observers, then finishes the
 * fragment.
 */
package com.valvozo.module.main.action

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessActionFragment
import com.zx.common.logger.Logger

@Route(path = "/valvozo/action/openWXMiniProgram", name = "跳转微信小程序")
class GoWXMiniPragActionFragment : BusinessActionFragment<Unit>() {

    override suspend fun runAction() {
        // Without a userName parameter nothing is posted and the action just finishes.
        val path = uri?.getQueryParameter("userName") ?: run {
            finish()
            return
        }
        val jsonObj = JSONObject()
        jsonObj["userName"] =path
        jsonObj["path"] = uri?.getQueryParameter("path") ?: ""
        Logger.d("enter this line wxMiniProgram uri=$uri")
        Logger.d("enter this line wxMiniProgram path=${uri?.getQueryParameter("path") ?: ""}")
        Logger.d("enter this line wxMiniProgram=${jsonObj.toJSONString()}")

        jsonObj.toString()?.let {
            LiveEventBus.get("valvozo_wx_mini_program", String::class.java).post(it)
        }

        finish()
    }
}
