@file:JvmName("MTTGControllerKt")

package com.valvozo.life.module.mttg

import android.content.Intent

// No package-specific intent is resolved; callers fall back to a plain ACTION_VIEW intent.
fun findIntentForPackages(vararg packageNames: String): Intent? {
    return null
}

/**
 * This always yields a bare ACTION_VIEW intent; callers must set the data URI.
 */
fun browserIntent(): Intent =
    findIntentForPackages("com.android.browser", "com.vivo.browser", "com.huawei.browser")
        ?: Intent(Intent.ACTION_VIEW)
