/*
 * Lets a fragment declare a launch mode; any implementer that doesn't override launchMode gets
 * STANDARD.
 */
package com.zx.common.router

interface FragmentLaunchMode {
    enum class Mode {
        /**
         * 默认
         */
        STANDARD,

        SINGLE_TOP,

        SINGLE_TASK
    }

    /**
     * 默认为standard模式
     */
    val launchMode: Mode
        get() = Mode.STANDARD
}
