/*
 * Fills a default-style dialog as a one-button notice with a fixed title and the given message,
 * where the right button only calls dismiss2() and triggers nothing else.
 */
package com.valvozo.life.module.mthb

import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog
import com.valvozo.life.R
import com.zx.common.utils.findNullableHolder

/**
 * 配置次数不足提示对话框：隐藏左按钮，右按钮关闭对话框。
 */
internal suspend fun Dialog.DefaultStyleDialogHolder.noTimesDialogSetup(
    message: String
) {
    setVisible(false)
    invokeOnView {
        findNullableHolder<TextView>(R.id.tvTitle).property { text = "确认信息" }
        findNullableHolder<TextView>(R.id.tvDesc).property { text = message }
        // GONE rather than INVISIBLE also frees the left button's layout space.
        findNullableHolder<SuperTextView>(R.id.btnLeft).property { visibility = View.GONE }
        findNullableHolder<SuperTextView>(R.id.btnRight)
            .click { dismiss2() }
    }
}
