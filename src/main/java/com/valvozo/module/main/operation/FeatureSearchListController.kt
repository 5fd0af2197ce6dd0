/*
 * Shows feature search results: setData replaces the held list and requests a rebuild, and
 * buildModels shows an empty-state layout or one model per item.
 */
package com.valvozo.module.main.operation

import com.airbnb.epoxy.EpoxyController
import com.valvozo.R
import com.valvozo.dto.OperationDto
import com.valvozo.epoxy.view.EmptyLayoutModel_

class FeatureSearchListController : EpoxyController() {

    private val data = mutableListOf<OperationDto>()

    override fun buildModels() {
        if (data.isNullOrEmpty()) {
            EmptyLayoutModel_()
                .key("empty")
                .textRes(R.string.NoGoods)
                .imageResource(R.drawable.valvozo_goods_no_data)
                .backgroundResource(R.color.backGroundColor1)
                .addTo(this)
        } else {
            // Items whose buildModel returns null are skipped, so a list of only such items shows
            // neither rows nor the empty state.
            val models = data.mapNotNull { item ->
                item.buildModel()
            }
            add(models)
        }
    }

    fun setData(data: List<OperationDto>?) {
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        requestModelBuild()
    }
}
