/*
 * Turns a page config's image options into Epoxy models and rebuilds only when a different config
 * is assigned.
 */
package com.valvozo.life.module.index

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.life.bean.LifePageConfigInfoBean

class LifeIndexController : EpoxyController() {
    internal var config: LifePageConfigInfoBean? = null
        set(value) {
            // Setting a config equal to the current one triggers no rebuild.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    /**
     * Each option's model list is flattened into one list, keeping source order.
     */
    override fun buildModels() {
        // A null config or null source adds no models.
        config?.source?.asSequence()?.map(OptionItemsMapper)?.flatten()?.toMutableList()?.let(::add)
    }

    private object OptionItemsMapper : (ImageViewOptionBean) -> List<EpoxyModel<*>> by ImageViewOptionBean::toEpoxyModels
}
