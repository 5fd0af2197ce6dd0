/*
 * Contract for a store that shows a dialog from an environment and a factory, returning a handle,
 * and that pauses, cancels or resumes dialogs by channel, with cancel also matching by tag. The
 * companion holds a store that does nothing.
 */
package com.zx.common.dialog

interface IDialogStore {

    /**
     * @param environment 用于创建 Dialog 的环境参数
     * @param factory Dialog 构造的具体方法
     */
    fun show(environment: IEnvironment, factory: DialogFactory): DialogHandle

    fun pause(channel: LayerChannel?)

    /**
     * 按 channel 或 tag 批量 cancel
     */
    fun cancel(channel: LayerChannel? = null, tag: String? = null)

    fun resume(channel: LayerChannel?)

    companion object {

        // Created once on first access; Kotlin's default lazy is synchronized. show never calls
        // the factory and returns DialogHandle.Companion.
        internal val empty: IDialogStore by lazy {
            object : IDialogStore {

                override fun show(
                    environment: IEnvironment,
                    factory: DialogFactory
                ): DialogHandle {
                    return DialogHandle.Companion
                }

                override fun pause(channel: LayerChannel?) {
                }

                override fun cancel(channel: LayerChannel?, tag: String?) {
                }

                override fun resume(channel: LayerChannel?) {
                }
            }
        }
    }
}
