/*
 * Turns an order id into the saved share image's file name.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.zx.common.utils.MD5Utils

internal fun encodeId(orderId: String): String = MD5Utils.encode(orderId)
