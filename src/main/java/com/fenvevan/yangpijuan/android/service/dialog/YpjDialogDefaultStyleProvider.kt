/*
 * Supplies the default dialog look as an ARouter service: an animation theme, a window style, a
 * layout with a cancel button, and itself as the view callback.
 */
package com.fenvevan.yangpijuan.android.service.dialog

import android.content.Context
import android.view.View
import android.view.ViewStub
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.dialog.DefaultDialogView
import com.valvozo.business.provider.dialog.DialogDefaultStyleProvider
import com.valvozo.module.common.CommonDialog
import com.fenvevan.yangpijuan.android.R

/**
 * 该类已继承DialogDefaultStyleProvider，并已注册为路由服务
 */
@Route(path = "/business/service/defaultDialog")
class
YpjDialogDefaultStyleProvider : DialogDefaultStyleProvider, DefaultDialogView {


    override val theme get() = R.style.DialogAnimations

    // A transparent, dimmed window: the × under the content stands on the dimmed screen.
    override fun getStyleRes() = CommonDialog.commonTransparentDialogStyle

    // Returns this same object, so one instance acts as both the style provider and the
    // DefaultDialogView.
    override val view: DefaultDialogView get() = this

    override val layout get() = R.layout.valvozo_dialog_with_cancel_button

    override val contentId get() = R.id.btnCancel

    override fun init(context: Context) {
        super.init(context)
    }

    // The inflated layout must contain a ViewStub with id container; otherwise the null lookup
    // fails the non-null return type.
    override fun createView(view: View): ViewStub = view.findViewById<ViewStub>(R.id.container)
}
