/*
 * Describes a dialog's look as a theme, a layout resource, an id inside that layout and a ViewStub
 * factory. The default is built lazily on first use and returns 0 for theme and layout and
 * View.NO_ID for contentId.
 */
package com.valvozo.business.provider.dialog

import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * 对话框样式定制接口类
 */
interface DefaultDialogView {
    companion object {
        val defaultDialogView: DefaultDialogView by lazy {
            object : DefaultDialogView {
                override val theme: Int
                    get() = 0
                override val layout: Int
                    get() = 0
                override val contentId: Int
                    get() = View.NO_ID

                /**
                 * Needs only the passed view's context; nothing is inflated.
                 */
                override fun createView(view: View): ViewStub = ViewStub(view.context)
            }
        }
    }

    val theme: Int

    @get:LayoutRes
    val layout: Int

    /** The view in the layout that closes the dialog (its cancel button). */
    @get:IdRes
    val contentId: Int

    fun createView(view: View): ViewStub
}
