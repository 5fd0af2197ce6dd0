/*
 * Builds SpannableStrings that colour, or make tappable, every occurrence of a key or every digit
 * in a text. spanEach finds the matches and asks a factory for one span per match.
 * KeyClickableSpan runs the action when tapped and draws the text in its colour with no underline.
 */
package com.zx.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/** [text] with each [key] in it drawn in [color] and running [action] when tapped. */
fun setKeyClickListener(color: Int, text: CharSequence, key: String, action: () -> Unit): SpannableString =
    SpannableString(text).apply { spanEach(text, key) { KeyClickableSpan(action, color) } }

/** [text] with each [key] in it drawn in [color]. */
fun changeKeyTextColor(color: Int, text: CharSequence, key: String): SpannableString =
    SpannableString(text).apply { spanEach(text, key) { ForegroundColorSpan(color) } }

/** [text] with each digit drawn in [color]. */
fun changeDigitTextColor(color: Int, text: CharSequence): SpannableString =
    SpannableString(text).apply {
        text.forEachIndexed { i, c -> if (c.isDigit()) setSpan(ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

private fun SpannableString.spanEach(text: CharSequence, key: String, span: () -> Any) {
    // An empty key would match at the same index without moving forward, which would loop forever.
    if (key.isEmpty()) return
    var start = text.indexOf(key)
    while (start >= 0) {
        // Each match gets a new span, because setting the same span object again would only move
        // it.
        setSpan(span(), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search restarts past the match, so matches never overlap: key "aa" in "aaa" marks
        // only 0..2.
        start = text.indexOf(key, start + key.length)
    }
}

private class KeyClickableSpan(
    action: () -> Unit,
    private val color: Int
) : ClickableSpan() {
    private val delegate = action

    override fun onClick(widget: View) {
        delegate()
    }

    /**
     * The colour and underline are set after super, which would otherwise overwrite them.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
