@file:JvmName("Log")

package com.zx.common.utils

import androidx.annotation.Keep
import com.zx.common.logger.Logger
import com.zx.common.utils.Parser.toStringSafe

// Logging helpers that only print while logging is enabled in Common.
@Keep
fun logJson(json: Any?) {
    // Checked before toStringSafe so that disabled logging skips building the string.
    if (!Common.isLogEnabled()) return
    Logger.json(json.toStringSafe())
}

@Keep
fun logWtf(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.wtf(msg.toStringSafe())
}

@Keep
fun logXml(xml: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.xml(xml.toStringSafe())
}

@Keep
fun logd(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.d(msg.toStringSafe())
}

@Keep
fun loge(msg: Any?, throwable: Throwable? = null) {
    if (!Common.isLogEnabled()) return
    Logger.e(throwable, msg.toStringSafe())
}

@Keep
fun logv(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.v(msg.toStringSafe())
}

@Keep
fun logw(msg: Any?) {
    if (!Common.isLogEnabled()) return
    Logger.w(msg.toStringSafe())
}
