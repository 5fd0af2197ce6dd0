package com.valvozo.module.main.home.content.favourite.freeOrder

/**
 * The controller gets both this fragment and its type value.
 */
fun FreeOrderFragment.createController(): FreeOrderController {
    return FreeOrderController(this, type)
}
