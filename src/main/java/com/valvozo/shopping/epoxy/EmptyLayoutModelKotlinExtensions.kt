package com.valvozo.shopping.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder for an EmptyLayoutModel_, added to the collector once initialised.
 */
inline fun ModelCollector.emptyLayout(modelInitializer: EmptyLayoutModelBuilder.() -> Unit) {
    add(EmptyLayoutModel_().apply { modelInitializer() })
}
