/*
 * Top-level helpers that resolve colors, drawables, strings, the Resources object and XML parsers,
 * using the application context from ActivityStackManager whenever the caller gives no Context.
 */
package com.zx.common.utils

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.zx.common.aspect.annotations.PushError

import kotlin.jvm.JvmOverloads

/**
 * 获取主题颜色
 * */
@Keep
fun getColor(
    @ColorRes color: Int,
    context: Context = ActivityStackManager.getApplicationContext(),
): Int {
    // ContextCompat resolves the color against the given context's theme, so passing an Activity
    // context can yield a themed value where the application context would not.
    return ContextCompat.getColor(context, color)
}

@PushError
@Keep
fun getDrawable(@DrawableRes id: Int): Drawable? {
    // Drawables are always loaded from the application context, so an Activity's theme is never
    // applied here.
    return ContextCompat.getDrawable(ActivityStackManager.getApplicationContext(), id)
}

@PushError
@Keep
@JvmOverloads
fun getString(@StringRes id: Int, context: Context = ActivityStackManager.getApplicationContext()): String {
    return context.getString(id)
}

@Keep
fun getResource(): Resources = ActivityStackManager.getApplication().resources

@Keep
fun getXml(res: Int): XmlResourceParser = ActivityStackManager.getApplication().resources.getXml(res)


