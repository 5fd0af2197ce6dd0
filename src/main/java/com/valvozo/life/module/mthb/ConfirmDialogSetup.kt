/*
 * Fills a default-style dialog as a confirmation with a fixed title and the given message, shows
 * the left button to simply dismiss it, and has the right button dismiss it and then pass the
 * click receiver to the fragment's onConfirmClick.
 */
package com.valvozo.life.module.mthb

import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog
import com.valvozo.life.R
import com.zx.common.utils.findNullableHolder

/**
 * 配置确认对话框：标题、描述以及左右两个按钮的点击处理。
 */
internal suspend fun Dialog.DefaultStyleDialogHolder.confirmDialogSetup(
    message: String,
    fragment: MeiTuanRedPacketBusinessFragment
) {
    setVisible(false)
    invokeOnView {
        findNullableHolder<TextView>(R.id.tvTitle).property { text = "确认信息" }
        findNullableHolder<TextView>(R.id.tvDesc).property { text = message }
        findNullableHolder<SuperTextView>(R.id.btnLeft)
            .property { visibility = View.VISIBLE }
            .click { dismiss2() }
        findNullableHolder<SuperTextView>(R.id.btnRight)
            .click {
                dismiss2()
                // Called after dismiss2(), so the fragment handles the confirmation with the
                // dialog already closed.
                fragment.onConfirmClick(this!!)
            }
    }
}
