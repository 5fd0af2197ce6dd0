/*
 * Bundles the environment and handle given to a dialog builder, and dismiss forwards to that
 * handle.
 */
package com.zx.common.dialog

class FactoryParams(val environment: Environment, val handle: DialogHandle) {

    fun dismiss() {
        handle.dismiss()
    }
}
