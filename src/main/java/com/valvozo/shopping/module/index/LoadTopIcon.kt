/*
 * Stores the top icon value, loaded in the given scope, in the model's map under the top icon
 * type.
 */
package com.valvozo.shopping.module.index

import kotlinx.coroutines.CoroutineScope

suspend fun loadTopIcon(
    model: ShoppingIndexViewModel,
    iScope: CoroutineScope,
) {
    model.typeIconMap[model.getTopIconType] = loadTopIconValue(iScope)
}
