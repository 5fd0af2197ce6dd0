/*
 * Mutable settings for rendering a View to a Bitmap: suspend hooks around measure and layout,
 * size, timeout and pixel format. copy() assigns each field to a new instance, so hook lambdas are
 * shared, not copied.
 */
package com.zx.common.utils

import android.graphics.Bitmap
import android.view.View

class ViewBitmapConfig {
    fun copy(): ViewBitmapConfig {
        val config = ViewBitmapConfig()
        config.initializer = initializer
        config.beforeMeasure = beforeMeasure
        config.afterMeasure = afterMeasure
        config.beforeLayout = beforeLayout
        config.afterLayout = afterLayout
        config.finalBlock = finalBlock
        config.width = width
        config.height = height
        config.timeoutMillis = timeoutMillis
        config.bitmapConfig = bitmapConfig
        return config
    }

    /** 10 seconds */
    var timeoutMillis: Long = 10_000L
    var initializer: suspend View.() -> Unit = {}
    var beforeMeasure: suspend View.() -> Unit = {}
    var afterMeasure: suspend View.() -> Unit = {}
    var beforeLayout: suspend View.() -> Unit = {}
    var afterLayout: suspend View.() -> Unit = {}
    var finalBlock: suspend View.() -> Unit = {}
    var width: Int = -10
    var height: Int = -10
    /**
     * RGB_565 stores 16 bits per pixel and has no alpha channel.
     */
    var bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565

    companion object
}
