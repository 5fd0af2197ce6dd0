/*
 * Edges and the center used when aligning a layer's rect.
 */
package com.zx.common.layer

enum class Direction {
    Center,
    Left,
    Top,
    Right,
    Bottom;

    val isVertical: Boolean
        get() = this == Top || this == Bottom

    /**
     * Center pairs with anything; otherwise both must lie on one axis, so Left with Right passes
     * and Left with Top fails.
     */
    fun isCompatibleWith(direction: Direction): Boolean {
        return (this.isVertical == direction.isVertical) || this == Center || direction == Center
    }

    fun toAlign(): Align {
        return Align(this)
    }

}
