/*
 * Line-spacing values that applyTo sets on a TextView, skipping the DEFAULT instance.
 */
package com.zx.common.utils

import android.widget.TextView
import java.io.Serializable

data class LineSpace(
    val lineSpacingExtra: Float,
    val lineSpacingMultiplier:Float
):Serializable{

    companion object{
        val DEFAULT = LineSpace(Float.MIN_VALUE,Float.MIN_VALUE)
    }

    fun applyTo(target:TextView){
        // Identity check: an equal copy, such as a deserialized DEFAULT, is still applied.
        if (this === DEFAULT) return

        target.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
    }
}
