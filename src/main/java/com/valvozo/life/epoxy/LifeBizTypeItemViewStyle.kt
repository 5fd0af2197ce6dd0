package com.valvozo.life.epoxy

/**
 * Looks of one row in the life home's type list: the selected row, its neighbours (corner on the
 * side that touches it) and the rest.
 */
enum class LifeBizTypeItemViewStyle {
    DEFAULT,
    FOCUS,
    CORNER,
    HEADER,
    FOOTER,
}
