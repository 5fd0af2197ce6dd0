/*
 * Declares a routed service for helper features; its only operation builds a code image as a
 * Bitmap from text, size in dip and margin, and the lazily built default instance only forwards to
 * the interface's defaults.
 */
package com.valvozo.business.provider

import android.content.Context
import android.graphics.Bitmap
import com.zx.common.router.RouterService

/**
 * Description: 三方功能工具
 */
interface MethodProvider : RouterService {
    override fun init(context: Context?){}
    /**
     * Without an implementation this returns null, so callers must handle a missing image.
     */
    fun genDRCodeImg(text: String?, wDip: Float, hDip: Float, margin: Int = 1): Bitmap? = null

    companion object {
        val default: MethodProvider by lazy {
            object : MethodProvider {
                override fun init(context: Context?) {
                    super.init(context)
                }

                override fun genDRCodeImg(
                    text: String?,
                    wDip: Float,
                    hDip: Float,
                    margin: Int
                ): Bitmap? {
                    return super.genDRCodeImg(text, wDip, hDip, margin)
                }
            }
        }
    }
}
