package com.zx.common.permission

/**
 * The answer to one permission request: the permission it is about ([name]: the first one
 * refused, or the last one asked when all were granted), whether that one is granted, whether the
 * system would still explain it before asking again, and whether all of the request was granted.
 */
class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean,
    private val allGranted: Boolean
) {
    fun isAllGranted(): Boolean = allGranted
}
