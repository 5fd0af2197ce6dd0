/*
 * Builds a dialog for an environment and handle; build may return null, but factories made by
 * create run the suspending builder with FactoryParams built from both arguments.
 */
package com.zx.common.dialog

interface DialogFactory {
    suspend fun build(
        environment: Environment,
        handle: DialogHandle
    ): IDialog?

    companion object {
        fun create(builder: suspend FactoryParams.() -> IDialog): DialogFactory {
            return object : DialogFactory {
                override suspend fun build(environment: Environment, handle: DialogHandle) :IDialog{
                    return FactoryParams(environment, handle).builder()
                }
            }
        }
    }
}
