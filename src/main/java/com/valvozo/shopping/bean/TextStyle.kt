/*
 * Bundles a text size, a TextTypeface value and a colour int, which default to
 * TextTypeface.DEFAULT and white, and makes them Parcelable. The typeface travels as its name and
 * is rebuilt with valueOf.
 */
package com.valvozo.shopping.bean

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class TextStyle(val textSize: Float,
                    val typeface: TextTypeface=TextTypeface.DEFAULT,
                    @ColorInt val textColor:Int = Color.WHITE):Parcelable {
    /**
     * Reads the float, the string and the int in the order writeToParcel writes them. Because of
     * the !! and valueOf, this throws if the string is null or matches no TextTypeface name.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        TextTypeface.valueOf(parcel.readString()!!),
        parcel.readInt()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(textSize)
        parcel.writeString(typeface.name)
        parcel.writeInt(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextStyle> {
        override fun createFromParcel(parcel: Parcel): TextStyle {
            return TextStyle(parcel)
        }

        override fun newArray(size: Int): Array<TextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
