/*
 * Opens a url in another app by parsing it as an intent URI and limiting it to browsable
 * activities. It starts the activity only if one resolves and returns true in that case; parse or
 * start errors give false.
 */
@file:JvmName("WebFragmentKt")

package com.valvozo.module.common.web

import android.content.Intent
import android.content.pm.PackageManager
import com.zx.common.utils.ActivityStackManager

/**
 * Starts the activity that handles [url], if there is one.
 */
fun openExternalUrl(url: String): Boolean {
    try {
        ActivityStackManager.context.run {
            packageManager.run {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector keeps the url from naming a specific activity,
                // so only the browsable filter picks the target.
                intent.component = null
                intent.selector = null
                if (resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent)
                    return true
                }
            }
        }
    } catch (e: Throwable) {
        if (ActivityStackManager.isDebuggable) {
            e.printStackTrace()
        }
    }
    return false
}
