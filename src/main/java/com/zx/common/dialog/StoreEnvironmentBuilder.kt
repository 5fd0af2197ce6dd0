/*
 * Declares a builder for store environments, where property and component each take an optional
 * ready instance plus a configuring lambda.
 */
package com.zx.common.dialog

abstract class StoreEnvironmentBuilder internal constructor() : ContentBuilder() {

    abstract fun property(
        property: EnvironmentProperty? = null,
        configure: EnvironmentPropertyBuilder.() -> Unit = {},
    )

    abstract fun component(
        component: FragmentManagerEnvironmentComponent? = null,
        configure: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {},
    )
}
