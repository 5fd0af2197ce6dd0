/*
 * Models a sprint progress payload parsed from JSON: rule text, an image, a countdown, two lists
 * of SprintProgressItem conditions, an image list, a top image, two text fields and a type.
 * writeToParcel and the Parcel constructor must agree field by field. Each nullable Int, list or
 * object is preceded by a 1/0 presence flag and each list by its size. Nested items are handed to
 * their own writeToParcel and createFromParcel, so adding or reordering a field needs the same
 * change on both sides.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SprintProgressBean(
    @SerializedName("rules")
    val rules: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("countdown")
    val countdown: Int?,
    @SerializedName("conditions")
    val progress: List<SprintProgressItem>?,
    @SerializedName("conditions2")
    val progress2: List<SprintProgressItem>?,
    @SerializedName("imgList")
    val imgList: List<ImageItem>?,
    @SerializedName("topImg")
    val topImg: ImageItem?,
    @SerializedName("explain")
    val explain: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("type")
    val type: Int?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the order of the writes.
     * A flag of 0 yields null and skips the value, so no extra read happens for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)null else parcel.readInt(),
        if (parcel.readInt() == 0) null
        else ArrayList<SprintProgressItem>().apply {
            // The range end is read once, so a size of 3 reads three items straight after the
            // count.
            for (i in 0 until parcel.readInt()){
                add(SprintProgressItem.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null
        else ArrayList<SprintProgressItem>().apply {
            for (i in 0 until parcel.readInt()){
                add(SprintProgressItem.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null
        else ArrayList<ImageItem>().apply{
            for (i in 0 until  parcel.readInt()){
                add(ImageItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null
        else ImageItem.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rules)
        parcel.writeString(img)
        // A null countdown writes only 0, while a countdown of 5 writes 1 and then 5.
        if (countdown==null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(countdown)
        }
        if (progress==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to consume. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(progress.size)
            progress.forEach { it.writeToParcel(parcel,flags) }
        }
        if (progress2==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(progress2.size)
            progress2.forEach { it.writeToParcel(parcel,flags) }
        }
        if (imgList==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(imgList.size)
            imgList.forEach { it.writeToParcel(parcel,flags) }
        }
        if (topImg==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            topImg.writeToParcel(parcel,flags)
        }
        parcel.writeString(explain)
        parcel.writeString(desc)
        if(type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprintProgressBean> {
        override fun createFromParcel(parcel: Parcel): SprintProgressBean {
            return SprintProgressBean(parcel)
        }

        override fun newArray(size: Int): Array<SprintProgressBean?> {
            return arrayOfNulls(size)
        }



    }
}
