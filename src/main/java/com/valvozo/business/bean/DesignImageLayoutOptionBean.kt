/*
 * Describes an image's design width and height plus four margins, all nullable floats that read
 * back as 0 when null, and applies them to ConstraintLayout parameters. applyTo derives a width
 * percentage from the width against the width plus the side margins, a dimension ratio from width
 * over height, vertical margins via dpValueToPx, and a horizontal bias from how the side margins
 * split. The bean is a Parcelable whose writer and CREATOR share one field order, with a presence
 * flag before each value.
 */
package com.valvozo.business.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.ObjectsCompat
import com.zx.common.utils.dpValueToPx

class DesignImageLayoutOptionBean(
        @JvmField val designWidth: Float? = 0f,
        @JvmField val designHeight: Float? = 0f,
        @JvmField var marginTop: Float? = 0f,
        @JvmField var marginBottom: Float? = 0f,
        @JvmField var marginLeft: Float? = 0f,
        @JvmField var marginRight: Float? = 0f
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DesignImageLayoutOptionBean
        if (designWidth != other.designWidth) return false
        if (designHeight != other.designHeight) return false
        if (marginTop != other.marginTop) return false
        if (marginBottom != other.marginBottom) return false
        if (marginLeft != other.marginLeft) return false
        if (marginRight != other.marginRight) return false
        return true
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(designWidth, designHeight, marginTop, marginBottom, marginLeft, marginRight)
    }

    /**
     * Design width plus both side margins, with nulls counted as 0; getHorizontalWeight divides
     * the width by this same sum.
     */
    val horizontalSpace: Float
        get() = getDesignWidth() + getLeftMargin() + getRightMargin()

    fun getLeftMargin(): Float = marginLeft ?: 0f

    // Width to height ratio, -1 when either size is not positive
    fun getAspectRatio(): Float {
        val h = getDesignHeight()
        val w = getDesignWidth()
        // Example: width 300 and height 150 give 2.0, which applyTo writes as the ratio "2.0:1".
        return when {
            h <= 0 -> -1f
            w <= 0 -> -1f
            else -> w / h
        }
    }

    fun getRightMargin(): Float = marginRight ?: 0f

    fun getTopMargin(): Float = marginTop ?: 0f

    fun getBottomMargin(): Float = marginBottom ?: 0f

    val verticalSpace: Float get() = getDesignHeight() + getTopMargin() + getBottomMargin()

    fun getDesignHeight(): Float {
        return designHeight ?: 0f
    }

    fun getDesignWidth(): Float {
        return designWidth ?: 0f
    }

    /**
     * Share of the horizontal space taken by the image. For example, width 300 with margins 30 and
     * 70 gives 300 / 400 = 0.75; a zero total returns 1 so there is no division by zero.
     */
    fun getHorizontalWeight(): Float {
        return if ((getDesignWidth() + getLeftMargin() + getRightMargin()) == 0f) 1f
        else (1f * getDesignWidth()) / (getDesignWidth() + getLeftMargin() + getRightMargin())
    }

    fun applyTo(layoutParams: ConstraintLayout.LayoutParams) {
        layoutParams.matchConstraintPercentWidth = getHorizontalWeight()
        val aspectRatio = getAspectRatio()
        // A non-positive ratio leaves any existing dimensionRatio on the params untouched.
        if (aspectRatio > 0) {
            layoutParams.dimensionRatio = "$aspectRatio:1"
        }
        // Only the top and bottom margins become pixel margins; the side margins are expressed
        // through the width percentage and the bias below.
        layoutParams.bottomMargin = getBottomMargin().dpValueToPx()
        layoutParams.topMargin = getTopMargin().dpValueToPx()
        // This local sums only the side margins, unlike the horizontalSpace property, which also
        // includes the width.
        val horizontalSpace = getLeftMargin() + getRightMargin()
        // With no side margins the image is centred at 0.5. Otherwise, margins of 30 and 70 give a
        // bias of 30 / 100 = 0.3.
        if (horizontalSpace == 0f) {
            layoutParams.horizontalBias = 0.5f
        } else {
            layoutParams.horizontalBias = getLeftMargin() / horizontalSpace
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DesignImageLayoutOptionBean(designWidth=$designWidth, designHeight=$designHeight, marginTop=$marginTop, marginBottom=$marginBottom, marginLeft=$marginLeft, marginRight=$marginRight)"
    }

    /**
     * Each field is written as an int flag, 0 for null or 1 followed by the float. The !! on the
     * var margins is needed because Kotlin cannot smart-cast mutable properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (designWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(designWidth)
        }
        if (designHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(designHeight)
        }
        if (marginTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(marginTop!!)
        }
        if (marginBottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(marginBottom!!)
        }
        if (marginLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(marginLeft!!)
        }
        if (marginRight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(marginRight!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DesignImageLayoutOptionBean> {
            override fun createFromParcel(parcel: Parcel): DesignImageLayoutOptionBean {
                // Arguments are evaluated left to right, so each flag is read just before its
                // float, in the same field order writeToParcel uses.
                return DesignImageLayoutOptionBean(
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<DesignImageLayoutOptionBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
