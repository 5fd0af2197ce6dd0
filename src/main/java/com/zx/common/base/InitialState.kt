/*
 * Sealed state type; NewInstance's INSTANCE is a Java static singleton.
 */
package com.zx.common.base

sealed class InitialState {
    class NewInstance : InitialState() {
        companion object {
            @JvmField
            val INSTANCE = NewInstance()
        }
    }
}
