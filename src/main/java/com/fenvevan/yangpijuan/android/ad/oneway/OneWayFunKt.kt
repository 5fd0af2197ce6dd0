/*
 * Entry points for OneWay event reporting and ad destruction; destroyOneWayAd hands its work to
 * asyncIo.
 */
package com.fenvevan.yangpijuan.android.ad.oneway

import com.zx.common.utils.asyncIo

fun reportOneWayEvent(type: String, title: String?, event: String) {
}

fun destroyOneWayAd() {
    asyncIo {
    }
}
