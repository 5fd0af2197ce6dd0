package com.fenvevan.yangpijuan.android.ad.tuia

/**
 * Tuia interactive ads (the task types that name a Tuia slot id). The app carries no Tuia SDK, so
 * a task of this kind shows no ad and reports no reward.
 */
fun openTuiaAd(type: String, scene: String?, slotId: String) {
}

/**
 * Nothing is held between opens, so there is nothing to release.
 */
fun destroyTuiaAd() {
}
