/*
 * Holds queued AgentWebBuilder actions for one AgentHolder; agentAction runs them in insertion
 * order, reading the list at call time, so clearing affects later runs.
 */
package com.valvozo.module.common.web

class LoaderHolderDelegate(
    val agentHolder: AgentHolder
) {

    val builderActions = arrayListOf<(AgentWebBuilder) -> Unit>()

    val agentAction: (AgentWebBuilder) -> Unit = {
        builderActions.forEach { action ->
            action(it)
        }
    }

    fun clearBuilderActions() {
        builderActions.clear()
    }
}
