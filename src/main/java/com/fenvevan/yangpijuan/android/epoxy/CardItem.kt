/*
 * A CardView made in code for one centred line of text. The colour and click setters come with
 * reset or clear calls that restore the starting state: white card, black text, no listener. The
 * init block fixes the margins and corner radius and ends with resetCardBackground, so a new card
 * matches a reset one. Each size is given in dp and multiplied by the display density.
 */
package com.fenvevan.yangpijuan.android.epoxy

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView

/**
 * A card built in code for the test menu list: one centred text, a card colour, a text colour and
 * a click listener (bound by [CardItemModel_]).
 */
class CardItem(context: Context) : CardView(context) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(DEFAULT_TEXT_COLOR)
        // 16 dp times the density, so at density 2.0 this is 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = (6 * resources.displayMetrics.density).toInt()
            setMargins(margin, margin, margin, margin)
        }
        radius = 8 * resources.displayMetrics.density
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        resetCardBackground()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    fun resetTextColor() {
        textView.setTextColor(DEFAULT_TEXT_COLOR)
    }

    fun setCardBackground(@ColorInt color: Int) {
        setCardBackgroundColor(color)
    }

    fun resetCardBackground() {
        setCardBackgroundColor(Color.WHITE)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * setOnClickListener makes the view clickable even when it is given null, so clickable is
     * cleared afterwards; otherwise the card would still take presses.
     */
    fun clearClickListener() {
        setOnClickListener(null)
        isClickable = false
    }

    private companion object {
        const val DEFAULT_TEXT_COLOR = Color.BLACK
    }
}
