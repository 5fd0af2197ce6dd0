/*
 * Closes the dialog it receives by calling dismiss on it.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.DialogInterface

internal fun dismissShareDialog(it: DialogInterface) {
    it.dismiss()
}
