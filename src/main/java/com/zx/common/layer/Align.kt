/*
 * Wraps one Direction for building alignment bounds; the empty companion lets extensions be
 * declared on Align itself.
 */
package com.zx.common.layer

class Align(val direction: Direction) {
    companion object
}
