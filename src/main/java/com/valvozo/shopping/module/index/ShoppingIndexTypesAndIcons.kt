/*
 * Adds a suspending extension to ShoppingIndexViewModel that only calls syncTabSelectionOf.
 */
package com.valvozo.shopping.module.index

/**
 * 获取商品类型和图标
 */
internal suspend fun ShoppingIndexViewModel.refreshTypesAndIcons() {
    syncTabSelectionOf()
}
