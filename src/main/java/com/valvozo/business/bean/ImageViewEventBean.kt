/*
 * Describes a click event attached to an image, parsed by Gson and parcelable for passing between
 * Android components. getEventType maps the raw type string to a ClickEventType, and equals and
 * hashCode both use that mapped type instead of the raw string, which keeps them consistent with
 * each other. navigate passes the view and the target string to Business.go. writeToParcel and
 * CREATOR must keep the same field order and the same boolean flag format.
 */
package com.valvozo.business.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.util.ObjectsCompat
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business

data class ImageViewEventBean(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shouldLogin")
    val shouldLogin: Boolean?,
    @SerializedName("shouldTaoBaoAuthorize")
    val shouldTaoBaoAuthorize: Boolean?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("target")
    val target: String?,
    @SerializedName("type")
    val mType: String?
) : Parcelable {

    /**
     * Matching is exact string equality against the value of ACTION and JUMP. Any other value
     * yields NONE.
     */
    fun getEventType(): ClickEventType {
        return when (mType) {
            ClickEventType.ACTION.value -> {
                ClickEventType.ACTION
            }
            ClickEventType.JUMP.value -> {
                ClickEventType.JUMP
            }
            else -> ClickEventType.NONE
        }
    }

    fun navigate(view: View) {
        Business.go(view, target)
    }

    /**
     * Compares the mapped event type rather than mType. Two beans whose type strings are different
     * unrecognised values both map to NONE, so they are equal when every other field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageViewEventBean

        if (desc != other.desc) return false
        if (name != other.name) return false
        if (shouldLogin != other.shouldLogin) return false
        if (shouldTaoBaoAuthorize != other.shouldTaoBaoAuthorize) return false
        if (tag != other.tag) return false
        if (target != other.target) return false
        if (getEventType() != other.getEventType()) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, including the mapped type, so equal beans
     * always hash alike.
     */
    override fun hashCode(): Int {
        return ObjectsCompat.hash(
            desc,
            name,
            shouldLogin,
            shouldTaoBaoAuthorize,
            tag,
            target,
            getEventType()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints the raw mType, even though equality uses the mapped type.
     */
    override fun toString(): String {
        return "ImageViewEventBean(desc=$desc, name=$name, shouldLogin=$shouldLogin, shouldTaoBaoAuthorize=$shouldTaoBaoAuthorize, tag=$tag, target=$target, mType=$mType)"
    }

    /**
     * Each nullable Boolean is written as a presence int, then 1 for true or 0 for false. A null
     * therefore takes one int, and a present value takes two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(name)
        if (shouldLogin == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldLogin) 1 else 0)
        }
        if (shouldTaoBaoAuthorize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldTaoBaoAuthorize) 1 else 0)
        }
        parcel.writeString(tag)
        parcel.writeString(target)
        parcel.writeString(mType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageViewEventBean> = object : Parcelable.Creator<ImageViewEventBean> {
            // Reads back in write order: desc, name, two flagged booleans, tag, target, type. Any
            // non-zero stored value counts as true.
            override fun createFromParcel(parcel: Parcel): ImageViewEventBean {
                return ImageViewEventBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ImageViewEventBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
