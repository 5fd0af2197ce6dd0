/*
 * Describes a click action from JSON. resolveEventType maps the raw type string onto
 * ClickEventType, and onClick passes target to Business.go. The class is Parcelable and writes its
 * five strings in declaration order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business

data class ClickEvent(
    @SerializedName("type") val mType: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("target") val target: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("tag") val tag: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    fun onClick(view: View) {
        Business.go(view, target)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mType)
        parcel.writeString(desc)
        parcel.writeString(target)
        parcel.writeString(name)
        parcel.writeString(tag)
    }

    /**
     * Checks mType against ACTION's value first and JUMP's value second. A null, empty or
     * unmatched string falls back to NONE, so callers never get null.
     */
    fun resolveEventType(): ClickEventType {
        return when(mType){
            ClickEventType.ACTION.value ->{
                ClickEventType.ACTION
            }
            ClickEventType.JUMP.value ->{
                ClickEventType.JUMP
            }
            else -> {
                ClickEventType.NONE
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickEvent> {
        override fun createFromParcel(parcel: Parcel): ClickEvent {
            return ClickEvent(parcel)
        }

        override fun newArray(size: Int): Array<ClickEvent?> {
            return arrayOfNulls(size)
        }
    }

}
