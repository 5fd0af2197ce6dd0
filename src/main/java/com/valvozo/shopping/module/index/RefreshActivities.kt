/*
 * Refreshes activities by passing straight through to the model's activity loader.
 */
package com.valvozo.shopping.module.index

suspend fun refreshActivities(model: ShoppingIndexViewModel) {
    model.loadActivityOf()
}
