package com.valvozo.epoxy.view.image

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder for an ImageClickViewModel_, added to the collector once initialised.
 */
inline fun ModelCollector.imageClickViewModel(modelInitializer: ImageClickViewModelBuilder.() -> Unit) {
    add(ImageClickViewModel_().apply { modelInitializer() })
}
