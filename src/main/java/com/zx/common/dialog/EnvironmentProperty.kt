/*
 * Defines the scheduling attributes of a dialog environment (delay, display time, timeout,
 * priority, tag and layer priority) and factories that pair them with a host component. Empty
 * computes its defaults in getters, so each read is evaluated again rather than stored. The create
 * overloads start from an Empty whose priority comes from fragmentLevel or activityLevel, apply
 * the caller's block through build, and wrap the result with a component made from the same
 * fragment or activity.
 */
package com.zx.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.UUID

/**
 * EnvironmentProperty 是对 Environment 的属性定义
 * 包括了 id 和优先级
 */
interface EnvironmentProperty : ID, LayerChannel {

    val delay: Long

    val displayTime: Long

    val timeout: Long

    val priority: Int

    val tag: String

    /**
     * Implementers that don't override this get 0.
     */
    val windowElapseRealtimeMillis: Long
        get() = 0L

    open class Empty : EnvironmentProperty {

        /**
         * This is a getter, so every read returns a new random UUID string; read it once if a
         * stable id is needed.
         */
        override val id: String
            get() = UUID.randomUUID().toString()

        /**
         * Evaluated on each read, so it returns timestamp() at the moment of access, not at
         * construction.
         */
        override val delay: Long
            get() = timestamp()

        override val displayTime: Long
            get() = -1L

        override val timeout: Long
            get() = -1L

        override val priority: Int
            get() = 0

        /**
         * Like id, each read yields a different random tag, so two reads of the same Empty never
         * match.
         */
        override val tag: String
            get() = UUID.randomUUID().toString()

        override val layerPriority: Int
            get() = LayerChannel.Default.layerPriority
    }

    class Default : Empty()

    companion object {

        /**
         * Being a getter, each access returns a new Default instance.
         */
        val createDefault: EnvironmentProperty
            get() {
                return Default()
            }

        // 创建原生 Fragment 的时候，可直接用这个方法
        fun create(
            fragment: Fragment,
            change: EnvironmentPropertyBuilder.() -> Unit = {}
        ): EnvironmentPropertyWithComponent {
            // Only priority is overridden; every other value keeps Empty's per-read defaults.
            return (object : Empty() {
                override val priority: Int
                    get() = fragmentLevel(fragment)
            }).build(change).let {
                // The component is also built from this fragment, and it takes its priority from
                // fragmentLevel(fragment), the same value the property uses.
                DelegateEnvironmentPropertyWithComponent(FragmentManagerEnvironmentComponent.from(fragment), it)
            }
        }

        fun create(
            activity: FragmentActivity,
            change: EnvironmentPropertyBuilder.() -> Unit = {}
        ): EnvironmentPropertyWithComponent {
            return (object : Empty() {
                override val priority: Int
                    get() = activityLevel(activity)
            }).build(change).let {
                DelegateEnvironmentPropertyWithComponent(FragmentManagerEnvironmentComponent.from(activity), it)
            }
        }

        /**
         * The builder itself is returned as the property, with the block already applied to it
         * through apply.
         */
        fun EnvironmentProperty.build(
            block: EnvironmentPropertyBuilder.() -> Unit
        ): EnvironmentProperty {
            return DelegateEnvironmentPropertyBuilder(this).apply(block)
        }
    }
}
