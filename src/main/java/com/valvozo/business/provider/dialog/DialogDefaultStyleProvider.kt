/*
 * Supplies the dialog style settings through ARouter and falls back to a built-in provider whose
 * view is DefaultDialogView.defaultDialogView. provider is resolved once, on first access, and
 * then reused. getStyleRes and getLayoutRes default to 0 and init does nothing, so an
 * implementation need only give view.
 */
package com.valvozo.business.provider.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.router.RouterService

/**
 * 提供默认的Dialog 样式配置
 */
interface DialogDefaultStyleProvider : RouterService {

    override fun init(context: Context) {

    }

    companion object {
        private val defaultDialogStyleProvider by lazy {
            object : DialogDefaultStyleProvider {
                override val view: DefaultDialogView
                    get() = DefaultDialogView.defaultDialogView
            }
        }

        val provider: DialogDefaultStyleProvider by lazy {
            // If the ARouter lookup throws or returns null, provider becomes the built-in
            // fallback.
            runCatching {
                ARouter.getInstance().navigation(DialogDefaultStyleProvider::class.java) as IProvider?
            }.getOrNull() as DialogDefaultStyleProvider? ?: defaultDialogStyleProvider
        }
    }

    @StyleRes
    fun getStyleRes(): Int = 0

    @LayoutRes
    fun getLayoutRes(): Int = 0

    val view: DefaultDialogView
}
