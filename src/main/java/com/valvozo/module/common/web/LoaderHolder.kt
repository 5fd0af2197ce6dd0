/*
 * Lets callers queue AgentWebBuilder actions on a shared delegate, returning itself for chaining,
 * then create a SonicLoader from that delegate.
 */
package com.valvozo.module.common.web

class LoaderHolder(
    val delegate: LoaderHolderDelegate
) {

    fun createLoader(): SonicLoader {
        return SonicLoader(delegate)
    }

    fun addBuilderAction(builder: (AgentWebBuilder) -> Unit): LoaderHolder {
        if (builder !in delegate.builderActions) {
            delegate.builderActions.add(builder)
        }
        return this
    }

}
