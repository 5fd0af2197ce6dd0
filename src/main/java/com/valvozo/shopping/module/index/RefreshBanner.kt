/*
 * Refreshes the banner by passing straight through to the model's banner loader.
 */
package com.valvozo.shopping.module.index

suspend fun refreshBanner(model: ShoppingIndexViewModel) {
    model.loadBannerOf()
}
