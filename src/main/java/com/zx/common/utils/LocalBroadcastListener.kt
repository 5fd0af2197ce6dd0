/*
 * Wraps a no-argument action as a one-argument function that ignores its argument.
 */
package com.zx.common.utils

/**
 * 局部广播辅助类
 *
 * 代理监听器
 */
private class LocalBroadcastListener(private val action: () -> Unit) : (Any?) -> Unit {

    private fun runAction(input: Any?) {
        action()
    }

    override operator fun invoke(p1: Any?) {
        runAction(p1)
    }
}
