/*
 * Sets a text view's label to the share-image string resource.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.widget.TextView
import com.valvozo.R

internal fun setShareImageText(it: TextView) {
    it.setText(R.string.shareImage)
}
