/*
 * Rebuilds Epoxy models from a transfer list that setTransfers replaces.
 */
package com.valvozo.shopping.module.activity

import com.airbnb.epoxy.EpoxyController

class IncentiveActivityController: EpoxyController() {
    private val _transfers: MutableList<EpoxyModelTransfer> = arrayListOf()

    override fun buildModels() {
        // Every build runs onAttach again on each transfer, in list order.
        this._transfers.toList().map {
            it.onAttach()
            it.toEpoxyModel()
        }.filterNotNull().let { add(it) }
    }

    fun setTransfers(transfers: List<EpoxyModelTransfer>?) {
        // Old transfers are detached first, and null input clears the list but still rebuilds.
        this._transfers.forEach {
            it.onDetach()
        }
        this._transfers.clear()
        if (transfers != null) {
            this._transfers.addAll(transfers)
        }
        requestModelBuild()
    }
}
