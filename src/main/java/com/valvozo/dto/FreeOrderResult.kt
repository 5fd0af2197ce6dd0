/*
 * Bundles a list of goods with four text fields for parcelling. The list is flattened into the
 * same parcel as a count followed by each item's own writeToParcel output, with no per-item type
 * marker. Reading therefore calls FreeOrderGoodsDto.CREATOR directly inside the loop.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreeOrderResult(
    @field:SerializedName("result")
    val result: List<FreeOrderGoodsDto>,

    @field:SerializedName("masterCode")
    val masterCode: String?,

    @field:SerializedName("desc")
    val desc: String?,

    @field:SerializedName("rules")
    val rules: String?,

    @field:SerializedName("tips")
    val tips: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix is the only thing that tells the reader where the list ends and
        // masterCode begins.
        dest.writeInt(result.size)
        result.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(masterCode)
        dest.writeString(desc)
        dest.writeString(rules)
        dest.writeString(tips)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeOrderResult> {
            override fun createFromParcel(source: Parcel): FreeOrderResult {
                // For example, a size of 2 makes the reader consume two goods records before it
                // reaches masterCode.
                val size = source.readInt()
                val result = ArrayList<FreeOrderGoodsDto>(size)
                repeat(size) {
                    result.add(FreeOrderGoodsDto.CREATOR.createFromParcel(source))
                }
                // The four strings follow the list in the order that writeToParcel used.
                return FreeOrderResult(
                    result,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<FreeOrderResult?> {
                return arrayOfNulls(size)
            }

        }
    }
}
