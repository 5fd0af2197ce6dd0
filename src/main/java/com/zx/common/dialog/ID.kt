/*
 * A type that exposes a single string id.
 */
package com.zx.common.dialog

interface ID {
    val id: String
}
