/*
 * Defines dialog layers by integer priority: Default is 0, Loading is 1, and create builds any
 * other level.
 */
package com.zx.common.dialog

interface LayerChannel {
    val layerPriority: Int

    companion object {
        val Default: LayerChannel by lazy { create(0) }
        val Loading: LayerChannel by lazy { create(1) }

        fun create(priority: Int): LayerChannel = object : LayerChannel {
            override val layerPriority: Int = priority
        }
    }
}
