/*
 * Entry points for Ks event reporting and ad clearing; releaseKsAd simply delegates to clearKsAd.
 */
package com.fenvevan.yangpijuan.android.ad.ks

fun reportKsEvent(type: String, title: String?, event: String) {
}

fun clearKsAd() {
}

fun releaseKsAd() {
    clearKsAd()
}
