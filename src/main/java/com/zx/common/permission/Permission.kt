package com.zx.common.permission

/**
 * The answer for one requested permission [name]: whether it is [granted], whether the system
 * would still show its prompt ([shouldShowRequestPermissionRationale]) and whether every
 * permission of the same request was granted.
 */
class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean,
    private val allGranted: Boolean
) {
    fun isAllGranted(): Boolean = allGranted
}
