package com.zx.common.router

import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * A route's ARouter Postcard and its arguments, and what the route gives (a fragment or a
 * service).
 */
open class Arg(val postcard: Postcard) {
    private var found = false

    fun putArg(key: String, value: Any?): Arg = apply {
        val extras: Bundle = postcard.extras
        when (value) {
            null -> extras.remove(key)
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Double -> extras.putDouble(key, value)
            is Float -> extras.putFloat(key, value)
            is Bundle -> extras.putBundle(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Serializable -> extras.putSerializable(key, value)
            else -> extras.putString(key, value.toString())
        }
    }

    /** Looks the path up; a path no route knows leaves the route unfound. */
    fun initialize() {
        found = try {
            LogisticsCenter.completion(postcard)
            true
        } catch (e: NoRouteFoundException) {
            false
        }
    }

    /** A new instance of the route's target (fragment or provider), or null for no route. */
    fun createFragment(): Any? {
        if (!found) initialize()
        if (!found) return null
        return ARouter.getInstance().navigation(null, postcard, -1, null)
    }

    fun getResult(): Any? = createFragment()
}
