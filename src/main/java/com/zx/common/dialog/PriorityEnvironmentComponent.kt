package com.zx.common.dialog

/**
 * A component that brings its own queue priority (the activity or fragment level).
 */
interface PriorityEnvironmentComponent : FragmentManagerEnvironmentComponent {
    val priority: Int
}
