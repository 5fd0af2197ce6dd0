/*
 * Reports a Mockable's eventData through EventData.report, doing nothing when null.
 */
package com.valvozo.business.mock

fun Mockable.reportMockable() {
    eventData?.report()
}
