/*
 * Gives the rest of the library global access to app-wide state kept by ActivityStackManager:
 * application, context, top activity, package data and permission and activity-result components.
 * Each field holds a bound property reference, so get() reads the manager's current value at call
 * time rather than a value copied at startup.
 */
package com.zx.common

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.view.View
import com.zx.common.utils.ActivityStackManager

@JvmField
val currentIPermission = ActivityStackManager::permissionComponent

@JvmField
val currentIActivityResult = ActivityStackManager::activityResultComponent

@JvmField
val applicationName = ActivityStackManager::applicationName
@JvmField
val packageName = ActivityStackManager::packageName
@JvmField
val packageManager = ActivityStackManager::packageManager

@JvmField
val appVersionCode = ActivityStackManager::appVersionCode

@JvmField
val appVersionName = ActivityStackManager::appVersionName

fun getApplicationName() = applicationName.get()

fun getApplicationContext() = ActivityStackManager.getApplicationContext()

/**
 * Throws NullPointerException when the manager reports no top activity, so callers need a live
 * activity.
 */
fun getTopActivity() = ActivityStackManager.getTopActivity()!!

fun getCurrentIActivityResult() = currentIActivityResult.get()

fun getContentResolver(): ContentResolver = ActivityStackManager.getApplication().contentResolver

fun getCurrentIPermission() = currentIPermission.get()

fun getContentView(): View = getTopActivity().findViewById<View>(android.R.id.content)

fun getRequestedPermissions(): Array<String> =
    getPackageManagerInstance().getPackageInfo(
        getPackageNameValue(),
        PackageManager.GET_PERMISSIONS
    ).requestedPermissions

fun getPackageManagerInstance() = packageManager.get()

fun getPackageNameValue() = packageName.get()

/**
 * True only if the package's manifest requests the permission; this does not check whether it has
 * been granted.
 */
fun hasPermission(permission: String) = getRequestedPermissions().asList().contains(permission)

fun isDebugBuild() = ActivityStackManager.isDebuggable
