/*
 * Extensions that read a TextView's auto-size, line spacing and padding as value objects, plus
 * helpers that show a single drawable as the view's text. AutoSize is a sealed, serializable model
 * of the auto-size modes, and each subtype writes itself back through applyTo. Reading a setting
 * through autoSize and later calling applyTo on a view restores that setting through
 * TextViewCompat.
 */
package com.zx.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import android.util.TypedValue
import java.io.Serializable

/**
 * Reads the current auto-size configuration of this TextView.
 */
val TextView.autoSize: AutoSize
    get() {
        // Auto-size type NONE short-circuits; the available-sizes, min, max and step values are
        // only consulted otherwise.
        return if (TextViewCompat.getAutoSizeTextType(this) == TextView.AUTO_SIZE_TEXT_TYPE_NONE) {
            AutoSize.NONE
        } else {
            val presets = TextViewCompat.getAutoSizeTextAvailableSizes(this)
            // A non-empty preset array means preset mode, so the min, max and step values are only
            // read when there are no presets.
            if (presets.isEmpty()) {
                val maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(this)
                val minTextSize = TextViewCompat.getAutoSizeMinTextSize(this)
                val stepGranularity = TextViewCompat.getAutoSizeStepGranularity(this)
                when {
                    // Both bounds at -1 maps to Uniform with library defaults; otherwise, for
                    // example min 12, max 112, step 1, the result is Configured(12, 112, 1,
                    // COMPLEX_UNIT_PX).
                    maxTextSize == -1 && minTextSize == -1 -> AutoSize.Uniform
                    else -> AutoSize.DEFAULT.uniform(minTextSize, maxTextSize, stepGranularity, TypedValue.COMPLEX_UNIT_PX)
                }
            } else {
                AutoSize.DEFAULT.fromPresets(presets, TypedValue.COMPLEX_UNIT_PX)
            }
        }
    }

inline val TextView.lineSpace: LineSpace
    get() {
        return LineSpace(lineSpacingExtra, lineSpacingMultiplier)
    }

/**
 * Uses start and end padding, not left and right, so the values follow the layout direction.
 */
inline val View.padding: Padding
    get() {
        return Padding(
            paddingStart.toDimension(this),
            paddingTop.toDimension(this),
            paddingEnd.toDimension(this),
            paddingBottom.toDimension(this)
        )
    }

/**
 * Delegates to the Context overload, so the number is always treated as PX.
 */
fun Number.toDimension(view: View): Dimension {
    return toDimension(view.context)
}

/**
 * The number is taken as pixels.
 */
fun Number.toDimension(context: Context): Dimension {
    return Dimension(this, DimensionUnit.PX, context)
}

inline fun TextView.setInlineDrawableRes(
    @DrawableRes resId: Int,
) {
    setText(SpannableStringBuilder().apply {
        val imageSpan = ImageSpan(context, resId)
        val start = length
        // The single space is the character the ImageSpan covers, so the span runs from start to
        // end, for example from 0 to 1.
        append(" ")
        val end = length
        setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }.let {
        // Copies the builder into an immutable SpannedString before it is set on the view.
        SpannedString(it)
    })
}

inline fun TextView.setInlineDrawable(
    drawable: Drawable?,
) {
    setText(
        drawable?.let {
            SpannableStringBuilder().apply {
                val imageSpan = ImageSpan(drawable)
                val start = length
                append(" ")
                val end = length
                setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let {
                SpannedString(it)
            }
        } ?: ""
    )
}

/**
 * A TextView's auto-size setting: none, uniform with defaults, uniform with bounds, or preset sizes.
 */
sealed class AutoSize : Serializable {
    /**
     * Writes this setting onto target through TextViewCompat, overwriting whatever auto-size mode
     * the view had.
     */
    abstract fun applyTo(target: TextView)

    object NONE : AutoSize() {
        override fun applyTo(target: TextView) =
            TextViewCompat.setAutoSizeTextTypeWithDefaults(target, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }

    object Uniform : AutoSize() {
        override fun applyTo(target: TextView) =
            TextViewCompat.setAutoSizeTextTypeWithDefaults(target, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }

    data class Configured(val min: Int, val max: Int, val step: Int, val unit: Int) : AutoSize() {
        override fun applyTo(target: TextView) =
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(target, min, max, step, unit)
    }

    data class Presets(val sizes: List<Int>, val unit: Int) : AutoSize() {
        override fun applyTo(target: TextView) =
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(target, sizes.toIntArray(), unit)
    }

    /**
     * The companion is named DEFAULT, so calls read as AutoSize.DEFAULT.uniform(...), as in the
     * autoSize getter.
     */
    companion object DEFAULT {
        fun uniform(min: Int, max: Int, step: Int, unit: Int = TypedValue.COMPLEX_UNIT_PX): AutoSize =
            Configured(min, max, step, unit)

        /**
         * The array is converted to a List so that Presets, as a data class, compares and hashes
         * its sizes by content.
         */
        fun fromPresets(sizes: IntArray, unit: Int = TypedValue.COMPLEX_UNIT_PX): AutoSize = Presets(sizes.toList(), unit)

        /** The setting the view has now. */
        fun from(target: TextView): AutoSize = target.autoSize
    }
}
