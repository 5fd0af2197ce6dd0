/*
 * Refreshes goods by passing straight through to the model's internal goods loader.
 */
package com.valvozo.shopping.module.index

suspend fun refreshGoods(model: ShoppingIndexViewModel) {
    model.loadGoodsInternalOf()
}
