package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SingleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These values are only staged; they take effect when applyLineSpacing runs.
     */
    var spaceExtra = 0f
    var spacingMultiplier = 1f

    // The size the view was built with, in pixels; a size of 0 restores it.
    private val defaultTextSize = textSize

    fun applyLineSpacing() {
        // setLineSpacing is called only when the staged values differ from the current ones.
        if (spaceExtra != lineSpacingExtra || spacingMultiplier != lineSpacingMultiplier) {
            setLineSpacing(spaceExtra, spacingMultiplier)
        }
    }

    @JvmOverloads
    fun setPaddingBottom(value: Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, value)
    }


    /**
     * Unlike the 10dp left and right defaults in the other views, every default here is 0.
     */
    @JvmOverloads
    fun setPaddingLeft(value: Int = 0) {
        setPadding(value, paddingTop, paddingRight, paddingBottom)
    }

    @JvmOverloads
    fun setPaddingRight(value: Int = 0) {
        setPadding(paddingLeft, paddingTop, value, paddingBottom)
    }

    fun setMsg(msg: CharSequence?) {
        // Null is shown as empty text.
        text = msg ?: ""
    }

    @JvmOverloads
    fun setPaddingTop(value: Int = 0) {
        setPadding(paddingLeft, value, paddingRight, paddingBottom)
    }

    @JvmOverloads
    fun setTextGravity(value: Int = Gravity.NO_GRAVITY) {
        gravity = value
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    override fun setTextSize(textSize: Float) {
        // 0 restores the size the view was built with; other sizes go to TextView in sp.
        if (textSize == 0f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            return
        }
        super.setTextSize(textSize)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
    }

}
