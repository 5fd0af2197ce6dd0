/*
 * A single release call; as a fun interface it can be written as a lambda.
 */
package com.zx.common.interfaces

fun interface Disposable {
    fun dispose()
}
