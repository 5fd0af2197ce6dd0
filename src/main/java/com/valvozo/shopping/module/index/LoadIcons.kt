/*
 * Loads the icons of one type, loading the top icons first for the home type and showing the
 * model's loading state while it works if asked.
 */
package com.valvozo.shopping.module.index

suspend fun loadIcons(
    showLoading: Boolean,
    model: ShoppingIndexViewModel,
    type: IconType,
) {
    if (showLoading) model.showLoading()
    if (type == model.getHomeIconType) model.loadTopIcon()
    model.loadIconOf(type)
    if (showLoading) model.hideLoading()
}
