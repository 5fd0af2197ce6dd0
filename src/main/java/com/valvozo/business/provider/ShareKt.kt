/*
 * Extension shorthand that delegates to Share.Image.fromWrapper with the same text.
 */
package com.valvozo.business.provider

import com.valvozo.business.util.ImageFileWrapper

fun ImageFileWrapper.toShareImage(text: CharSequence? = null): Share.Image {
    return Share.Image.fromWrapper(this, text)
}
