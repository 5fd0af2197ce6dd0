/*
 * Sends requests to WeChat through one IWXAPI made lazily from the application context:
 * launchMiniProgram and openWXMiniProg open a release mini-program, and openWXPay turns a JSON pay
 * order into a PayReq. Answers come back through the entry activities in this package.
 */
@file:JvmName("WXFunctionsKt")

package com.fenvevan.yangpijuan.android.wxapi

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvevan.yangpijuan.android.R
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getString
import org.json.JSONObject

/**
 * Shared by every function in this file and created on first use.
 */
private var api: IWXAPI? = null

private fun getOrCreateApi(): IWXAPI? {
    if (api == null) {
        api = WXAPIFactory.createWXAPI(ActivityStackManager.getApplicationContext(), getString(R.string.wx_app_id))
    }
    return api
}

fun launchMiniProgram(userName: String, path: String?) {
    val req = WXLaunchMiniProgram.Req()
    req.userName = userName
    req.path = path
    // Always targets the release build of the mini-program.
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    getOrCreateApi()?.sendReq(req)
}

@IgnoreException
fun openWXMiniProg(json: String?) {
    // A null or empty string sends no request.
    if (!json.isNullOrEmpty()) {
        val data = JSONObject(json)
        val userName = data.optString("userName")
        val path = data.optString("path")
        launchMiniProgram(userName, path)
    }
}

@IgnoreException
fun openWXPay(json: String?) {
    if (!json.isNullOrEmpty()) {
        // Gson maps the JSON keys through WXPayDto's SerializedName names, e.g. "package" fills
        // pkg, which becomes packageValue below.
        val dto = Gson().fromJson(json, WXPayDto::class.java)

        val req = PayReq()
        req.appId = dto.appid
        req.partnerId = dto.partnerid
        req.prepayId = dto.prepayid
        req.packageValue = dto.pkg
        req.nonceStr = dto.noncestr
        req.timeStamp = dto.timestamp
        req.sign = dto.sign

        getOrCreateApi()?.sendReq(req)
    }
}
