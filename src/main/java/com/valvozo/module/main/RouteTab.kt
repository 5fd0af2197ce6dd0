/*
 * Bundles a route path, tab entity, event id and a fragment intercept check; the second
 * constructor makes a check that returns a fixed Boolean.
 */
package com.valvozo.module.main

import com.valvozo.business.component.BusinessFragment

class RouteTab(
    val path: String,
    val entity: TabEntity,
    val eventId: String,
    val intercept: (BusinessFragment) -> Boolean,
) {
    constructor(
        path: String,
        entity: TabEntity,
        eventId: String,
        intercept: Boolean,
    ) : this(path, entity, eventId, { intercept })
}
