/*
 * Pairs a Direction with the views it applies to, and create accepts the views as varargs.
 */
package com.zx.common.layer

import android.view.View

class ViewAlign(
    val direction: Direction,
    val views: Array<out View>
) {
    companion object {
        fun create(direction: Direction, vararg views: View): ViewAlign =
            ViewAlign(direction, views)
    }
}
