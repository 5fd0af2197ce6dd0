/*
 * Describes one fragment to show, with its route url, title and arguments, and can be passed in a
 * Parcel. The fragment itself is built on demand from url and bundle.
 */
package com.valvozo.dto

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.valvozo.business.Business

data class FragmentOptionDto(val url: String,
                             val title: CharSequence,
                             val bundle: Bundle) : Parcelable {

    /**
     * Nothing is cached: every read calls Business.getFragmentImmediate again, with a block that
     * copies all bundle entries into postcard.extras.
     */
    val fragment: Fragment get() = Business.getFragmentImmediate(url) { postcard.extras.putAll(bundle) }

    /**
     * bundle is left out of the text, so two objects can print the same and still be unequal.
     */
    override fun toString(): String = "FragmentOptionDto(url='$url', title=$title)"

    override fun describeContents(): Int = 0

    /**
     * Bundle does not override equals, so two objects whose bundles have equal contents but are
     * different Bundle instances are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentOptionDto) return false

        if (url != other.url) return false
        if (title != other.title) return false
        if (bundle != other.bundle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + bundle.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // TextUtils.writeToParcel keeps the spans of a styled title. CHAR_SEQUENCE_CREATOR reads
        // it back from the same slot, between url and bundle.
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeBundle(bundle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentOptionDto> = object : Parcelable.Creator<FragmentOptionDto> {
            override fun createFromParcel(source: Parcel): FragmentOptionDto {
                return FragmentOptionDto(source.readString(),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        source.readBundle()
                )
            }

            override fun newArray(size: Int): Array<FragmentOptionDto?> {
                return arrayOfNulls(size)
            }

        }
    }

}
