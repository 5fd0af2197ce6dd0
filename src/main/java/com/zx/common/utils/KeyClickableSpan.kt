package com.zx.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

private class KeyClickableSpan(
    action: () -> Unit,
    private val color: Int
) : ClickableSpan() {
    private val delegate = action

    override fun onClick(widget: View) {
        delegate()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the link colour and underline first. Both are overridden after it, so this
        // order must stay.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
