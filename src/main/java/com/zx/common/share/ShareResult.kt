/*
 * Awaitable share outcome whose helpers complete it with a success, failure or cancel
 * ShareResultInfo and return the same instance for chaining. failNoActivity and failIncompleteInfo
 * are failures with fixed messages.
 */
package com.zx.common.share

import com.zx.common.coroutines.AwaitResult

class ShareResult : AwaitResult<ShareResultInfo>() {

    fun cancelWith(msg: String = ""): ShareResult {
        complete(ShareResultInfo.cancel(msg))
        return this
    }

    fun failWith(msg: String = ""): ShareResult {
        complete(ShareResultInfo.failure(msg))
        return this
    }

    fun failNoActivity(): ShareResult {
        failWith("宿主activity为空，不能分享")
        return this
    }

    fun failIncompleteInfo(): ShareResult {
        failWith("分享信息不全，不能分享")
        return this
    }

    /**
     * Same as succeedWith() with its default empty message.
     */
    fun succeed(): ShareResult {
        complete(ShareResultInfo.success(""))
        return this
    }

    fun succeedWith(msg: String = ""): ShareResult {
        complete(ShareResultInfo.success(msg))
        return this
    }


}
