/*
 * Describes one home tab by a name, a numeric type and a factory that builds the tab's fragment.
 * The factory defaults to the routed content-type fragment. Only name and type are written to a
 * Parcel; the factory is transient, so a bundle rebuilt by CREATOR carries the default factory.
 */
package com.valvozo.module.main.home

import android.os.Parcel
import android.os.Parcelable
import com.valvozo.module.base.getFragmentImmediate
import com.zx.common.base.BaseFragment
import com.zx.common.router.Arg

open class TypeBundle(
        val name: String,
        val type: Int,
) : SelectType(), Parcelable {
    @Transient
    var fragment: (TypeBundle) -> BaseFragment = {
        getFragmentImmediate("/valvozo/module/fragment/main/home/content/type")
    }

    constructor(name: String, type: Int, fragment: (TypeBundle) -> BaseFragment) : this(name, type) {
        this.fragment = fragment
    }

    fun createFragment(url: String, args: Arg.() -> Unit = {}): BaseFragment {
        return getFragmentImmediate(url, args)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<TypeBundle> {
        override fun createFromParcel(parcel: Parcel): TypeBundle {
            // Reads the fields in the order writeToParcel wrote them: name first, then type.
            return TypeBundle(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<TypeBundle?> {
            return arrayOfNulls(size)
        }
    }


}
