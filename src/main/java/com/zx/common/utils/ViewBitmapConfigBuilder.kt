/*
 * Collects options for turning a View into a Bitmap by writing into one ViewBitmapConfig that the
 * builder holds. Each setter changes one field and returns the same builder so calls can be
 * chained. build then returns config.copy(). Three setters store suspend callbacks that receive
 * the view, for before measure, after measure and after layout.
 */
package com.zx.common.utils

import android.graphics.Bitmap
import android.view.View

/**
 * The config defaults to a new ViewBitmapConfig, and the view is only kept so that getView can
 * return it.
 */
class ViewBitmapConfigBuilder(private val view: View, private val config: ViewBitmapConfig = ViewBitmapConfig()) {

    /**
     * 配置Bitmap的宽度参数
     */
    fun setSampleSize(sampleSize:Int):ViewBitmapConfigBuilder{
        return this.apply {
            config.width = sampleSize
        }
    }

    /**
     * 配置Bitmap的高度参数
     */
    fun setQuality(quality:Int):ViewBitmapConfigBuilder{
        return this.apply {
            config.height = quality
        }
    }

    /**
     * 配置View布局后的操作
     */
    fun setAttachAction(action:suspend (view:View)->Unit):ViewBitmapConfigBuilder{
        return this.apply {
            config.afterLayout = action
        }
    }

    /**
     * 配置View测量后的操作
     */
    fun setDetachAction(action:suspend (view:View)->Unit):ViewBitmapConfigBuilder{
        return this.apply {
            config.afterMeasure = action
        }
    }

    /**
     * 配置View测量前的操作
     */
    fun setDrawAction(action:suspend (view:View)->Unit):ViewBitmapConfigBuilder{
        return this.apply {
            config.beforeMeasure = action
        }
    }

    /**
     * 配置转换的bitmap类型
     */
    fun setBitmapConfig(config: Bitmap.Config):ViewBitmapConfigBuilder{
        return this.apply {
            // The prefix this. is required here because the parameter named config hides the
            // property of the same name.
            this.config.bitmapConfig = config
        }
    }

    /**
     * 创建bitmap配置的拷贝
     */
    fun build():ViewBitmapConfig{
        return config.copy()
    }

    fun getView(): View {
        return view
    }
}
