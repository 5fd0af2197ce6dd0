/*
 * Holds the result of a share action as a numeric code and a message; the companion factories set
 * the code for each outcome, and the three flags are derived from it.
 */
package com.zx.common.share

/**
 * 分享结果，code：1 成功，0 取消，-1 失败，-2 未知
 */
data class ShareResultInfo(
    val code: Int, val msg: String = ""
) {

    /**
     * The flags are fixed when the object is built, so the unknown code -2 leaves all three false.
     */
    val isSuccess: Boolean = code == 1
    val isCancelled: Boolean = code == 0
    val isFailed: Boolean = code == -1

    companion object {
        fun failure(msg: String): ShareResultInfo {
            return ShareResultInfo(-1, msg)
        }

        fun cancel(msg: String): ShareResultInfo {
            return ShareResultInfo(0, msg)
        }

        fun unknown(): ShareResultInfo {
            return ShareResultInfo(-2)
        }

        fun success(msg: String): ShareResultInfo {
            return ShareResultInfo(1, msg)
        }
    }
}
