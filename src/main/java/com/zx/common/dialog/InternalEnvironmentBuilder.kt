/*
 * Gathers a dialog factory, a component builder, a property builder and a lifecycle owner through
 * setter calls. build or buildWith merges the component and property builders with
 * componentEnvironmentDefaults and passes the result to a store's show. If a required piece was
 * never set, either method returns DialogHandle.Companion and nothing is shown.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

internal class InternalEnvironmentBuilder : EnvironmentBuilder() {

    var emptyComponentBuilder: EmptyEnvironmentComponentBuilder? = null

    private var dialogFactory: DialogFactory? = null

    private var owner: LifecycleOwner? = null

    private var envPropertyBuilder: EnvironmentPropertyBuilder = EmptyEnvironmentPropertyBuilder()

    private val createdAt: Long = timestamp()

    override fun setDialogBuilder(
        dialogBuilder: suspend (FactoryParams) -> IDialog
    ) {
        dialogFactory = DialogFactory.create(dialogBuilder)
    }

    override fun setComponent(
        component: FragmentManagerEnvironmentComponent?,
        componentBuilder: (FragmentManagerEnvironmentComponentBuilder) -> Unit
    ) {
        // The same cached builder is reused, so repeated calls accumulate; copyFrom runs before
        // the caller's block, so the block's values win.
        obtainComponentBuilder().let { build ->
            component?.let { build.copyFrom(it) }
            componentBuilder(build)
        }
    }

    override fun setProperty(
        property: EnvironmentProperty?,
        propertyBuilder: (EnvironmentPropertyBuilder) -> Unit
    ) {
        // A new base property replaces the builder with a fresh delegate, and changes recorded on
        // a previous delegate are copied into it so earlier edits survive. A null property keeps
        // the current builder.
        property?.let {
            DelegateEnvironmentPropertyBuilder(property).apply {
                (envPropertyBuilder as? DelegateEnvironmentPropertyBuilder)?.copyChangesTo(this)
            }.let {
                envPropertyBuilder = it
            }
        }
        propertyBuilder(envPropertyBuilder)
    }

    /**
     * 设置用于获取 IDialogStore 的生命周期 Owner。
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): StoreEnvironmentBuilder = apply {
        this.owner = lifecycleOwner
    }

    fun obtainComponentBuilder(): EmptyEnvironmentComponentBuilder {
        // Created on first use and cached, so later calls return the same builder.
        return emptyComponentBuilder ?: run {
            EmptyEnvironmentComponentBuilder()
        }.also {
            emptyComponentBuilder = it
        }
    }

    fun build(): DialogHandle {
        // The owner is needed only to look up the store, which buildWith receives directly.
        val owner = owner ?: return DialogHandle.Companion
        val component = emptyComponentBuilder ?: return DialogHandle.Companion
        val factory = dialogFactory ?: return DialogHandle.Companion
        val store = DialogManager.getDialogStore(owner)
        return store.show(componentEnvironmentDefaults(envPropertyBuilder, component), factory)
    }

    fun buildWith(store: IDialogStore): DialogHandle {
        val component = emptyComponentBuilder ?: return DialogHandle.Companion
        val factory = dialogFactory ?: return DialogHandle.Companion
        return store.show(componentEnvironmentDefaults(envPropertyBuilder, component), factory)
    }
}
