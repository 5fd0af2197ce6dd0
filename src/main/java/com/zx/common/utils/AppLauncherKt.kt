/*
 * Parses an intent-scheme URI and clears its component and selector, so only URI matching picks
 * the target. The intent starts only if a default activity resolves, and the result tells whether
 * it started.
 */
@file:JvmName("AppLauncherKt")

package com.zx.common.utils

import android.content.Intent
import android.content.pm.PackageManager

fun openUri(uri: String?): Boolean {
    return try {
        val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        intent.component = null
        intent.selector = null
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resolveInfo =
            ActivityStackManager.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfo != null){
            ActivityStackManager.startIntent(intent)
            true
        }else{
            false
        }
    } catch (e: Throwable) {
        false
    }
}
