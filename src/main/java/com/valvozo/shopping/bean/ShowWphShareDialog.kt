/*
 * Calls showWphShareDialog on the receiver goods with the same anchor view.
 */
package com.valvozo.shopping.bean

import android.view.View

fun GoodsBean.showWphShareDialog(anchor: View) {
    val goods = this
    goods.showWphShareDialog(anchor)
}
