/*
 * Contract for parcelable list items that each produce an optional Epoxy model on the main thread,
 * with onAttach and onDetach hooks that do nothing by default.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcelable
import androidx.annotation.MainThread
import com.airbnb.epoxy.EpoxyModel

interface EpoxyModelTransfer: Parcelable {

    @MainThread
    fun toEpoxyModel(): EpoxyModel<*>?

    @MainThread
    fun onAttach() = Unit

    @MainThread
    fun onDetach() = Unit
}
