/*
 * Pairs a route url and a title with a Bundle of arguments, builds the matching Fragment through
 * Business, and travels as a Parcelable. getFragment copies the bundle's entries into the postcard
 * extras inside the block passed to getFragmentImmediate.
 */
package com.valvozo.business.bean

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvozo.business.Business

class FragmentOptionBean(val url: String, val title: CharSequence, @JvmField val bundle: Bundle = bundleOf()) : Parcelable {

    fun getBundle() = bundle

    fun getFragment(): Fragment = Business.getFragmentImmediate(url) {
        postcard.extras.putAll(getBundle())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FragmentOptionBean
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

    override fun toString(): String {
        return "FragmentOptionDto(url='$url', title=$title)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The title goes through TextUtils so that styled CharSequence spans survive the parcel.
     * createFromParcel reads url, title and bundle back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeBundle(bundle)
    }

    companion object CREATOR : Parcelable.Creator<FragmentOptionBean> {
        /**
         * The bundle is read with this class's class loader, and the !! calls fail if the parcel
         * holds a null url or bundle.
         */
        override fun createFromParcel(parcel: Parcel) = FragmentOptionBean(
            parcel.readString()!!, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readBundle(FragmentOptionBean::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<FragmentOptionBean?> {
            return arrayOfNulls(size)
        }
    }

}
