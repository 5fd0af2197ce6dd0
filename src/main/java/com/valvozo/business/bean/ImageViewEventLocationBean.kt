/*
 * Holds the four edges of a rectangle parsed by Gson, converts them to an android.graphics.Rect,
 * and can be parcelled. Each side is a nullable Int. equals tells null apart from 0, while toRect
 * and hashCode treat null as 0. writeToParcel and CREATOR agree on the order bottom, left, right,
 * top, with each value preceded by a 0/1 presence flag.
 */
package com.valvozo.business.bean

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageViewEventLocationBean(
    @SerializedName("bottom")
    val bottom: Int?,
    @SerializedName("left")
    val left: Int?,
    @SerializedName("right")
    val right: Int?,
    @SerializedName("top")
    val top: Int?
) : Parcelable {

    /**
     * Rect takes left, top, right, bottom, so the fields are reordered here. Missing sides become
     * 0; for example, only left=10 gives Rect(10, 0, 0, 0).
     */
    fun toRect(): Rect {
        return Rect(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageViewEventLocationBean

        if (bottom != other.bottom) return false
        if (left != other.left) return false
        if (right != other.right) return false
        if (top != other.top) return false

        return true
    }

    /**
     * Folds the sides together with multiplier 31, counting null as 0. With bottom=1, left=2,
     * right=3 and top=4 the running value is 1, then 33, then 1026, then 31810. A null side and a
     * 0 side hash alike but are still unequal.
     */
    override fun hashCode(): Int {
        var result = bottom ?: 0
        result = 31 * result + (left ?: 0)
        result = 31 * result + (right ?: 0)
        result = 31 * result + (top ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ImageViewEventLocationBean(bottom=$bottom, left=$left, right=$right, top=$top)"
    }

    /**
     * Writes in constructor order, so createFromParcel can pass each read value straight into the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bottom == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bottom)
        }
        if (left == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(left)
        }
        if (right == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(right)
        }
        if (top == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(top)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageViewEventLocationBean> =
            object : Parcelable.Creator<ImageViewEventLocationBean> {
                // Kotlin evaluates arguments left to right, so each flag read is followed by its
                // own value read before the next side starts.
                override fun createFromParcel(parcel: Parcel): ImageViewEventLocationBean {
                    return ImageViewEventLocationBean(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ImageViewEventLocationBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
