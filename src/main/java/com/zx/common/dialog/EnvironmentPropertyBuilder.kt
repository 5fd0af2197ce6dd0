package com.zx.common.dialog

/**
 * The mutable form of an EnvironmentProperty. channelId is the LayerChannel priority the dialog is
 * queued in.
 */
abstract class EnvironmentPropertyBuilder : EnvironmentProperty {
    abstract override var tag: String

    abstract override var displayTime: Long

    abstract override var timeout: Long

    abstract override var priority: Int

    abstract override var id: String

    abstract var channelId: Int

    override val layerPriority: Int
        get() = channelId

    /**
     * Fixed when the builder is made, so dialogs of equal priority keep the order they were built in.
     */
    override val delay: Long = timestamp()

    private var windowElapse = 0L

    override val windowElapseRealtimeMillis: Long
        get() = windowElapse

    fun setWindowElapseRealtimeMillis(value: Long) {
        windowElapse = value
    }

    /**
     * This property on top of component.
     */
    fun defaults(component: FragmentManagerEnvironmentComponent): IEnvironment =
        DelegateIEnvironment(this, component)
}
