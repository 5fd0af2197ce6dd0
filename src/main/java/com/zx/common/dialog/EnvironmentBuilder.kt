/*
 * Lets a dialog request be configured through the property and component block calls of
 * StoreEnvironmentBuilder. Both are forwarded to the abstract setters here, which a subclass
 * implements, together with the lifecycle owner setter.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

/**
 * A dialog request for DialogManager.show: the StoreEnvironmentBuilder parts plus the lifecycle owner
 * whose store queues the dialog.
 */
abstract class EnvironmentBuilder internal constructor() : StoreEnvironmentBuilder() {
    abstract fun setComponent(
        component: FragmentManagerEnvironmentComponent?,
        componentBuilder: (FragmentManagerEnvironmentComponentBuilder) -> Unit
    )

    abstract fun setProperty(
        property: EnvironmentProperty?,
        propertyBuilder: (EnvironmentPropertyBuilder) -> Unit
    )

    abstract fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): StoreEnvironmentBuilder

    /**
     * A lambda with a receiver fits the plain function parameter, so the configure block is passed
     * on unchanged.
     */
    override fun property(
        property: EnvironmentProperty?,
        configure: EnvironmentPropertyBuilder.() -> Unit
    ) = setProperty(property, configure)

    override fun component(
        component: FragmentManagerEnvironmentComponent?,
        configure: FragmentManagerEnvironmentComponentBuilder.() -> Unit
    ) = setComponent(component, configure)
}
