/*
 * Builds components that expose a lifecycle owner, a context and an optional FragmentManager for
 * dialogs hosted by a fragment, an activity or the whole application. Each variant is an anonymous
 * object whose members are getters, so they reflect the host's state at the time of each read
 * rather than a snapshot. The object is wrapped in DelegatePriorityEnvironmentComponentBuilder
 * with a priority fixed at creation, and the caller's change block then runs on that builder.
 */
package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zx.common.utils.ActivityStackManager

/**
 * 在 EnvironmentComponent 的基础上增加了 FragmentManager 的获取方式
 */
interface FragmentManagerEnvironmentComponent : EnvironmentComponent {

    val fragmentManager: FragmentManager?

    companion object {

        fun from(
            fragment: Fragment,
            change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}
        ): PriorityEnvironmentComponent {
            val component = object : FragmentManagerEnvironmentComponent {
                override val lifecycleOwner: LifecycleOwner
                    get() = fragment.viewLifecycleOwnerLiveData.value ?: fragment

                override val fragmentManager: FragmentManager?
                    get() = fragment.childFragmentManager

                override val context: Context
                    get() = fragment.requireContext()
            }
            // The priority is set from fragmentLevel(fragment) before change runs on the builder.
            return DelegatePriorityEnvironmentComponentBuilder(
                component, fragmentLevel(fragment)
            ).apply(change)
        }

        fun from(
            activity: FragmentActivity,
            change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}
        ): PriorityEnvironmentComponent {
            val component = object : FragmentManagerEnvironmentComponent {
                override val lifecycleOwner: LifecycleOwner get() = activity

                override val fragmentManager: FragmentManager
                    get() = activity.supportFragmentManager

                override val context: Context
                    get() = activity
            }
            return DelegatePriorityEnvironmentComponentBuilder(
                component, activityLevel(activity)
            ).apply(change)
        }


        /**
         * 在 Application 中使用：提供一个 fragmentManager 为 null 的 FragmentManagerEnvironmentComponent，priority 为最低的 -1
         */
        fun application(
            change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}
        ): PriorityEnvironmentComponent {

            // No FragmentManager exists at application scope, so fragmentManager is null here,
            // unlike the fragment and activity variants.
            val component = object : FragmentManagerEnvironmentComponent {

                override val lifecycleOwner: LifecycleOwner
                    get() = ProcessLifecycleOwner.get()

                override val fragmentManager: FragmentManager?
                    get() = null

                override val context: Context
                    get() = ActivityStackManager.getApplicationContext()
            }
            // Fixed priority of -1, the lowest value in the shown code.
            return DelegatePriorityEnvironmentComponentBuilder(
                component, -1
            ).apply(change)
        }
    }
}
