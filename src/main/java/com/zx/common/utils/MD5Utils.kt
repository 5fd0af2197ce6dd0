package com.zx.common.utils

import java.security.MessageDigest

object MD5Utils {
    /** Lower-case hex MD5 of the text's UTF-8 bytes; null counts as "". */
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray()).joinToString("") { "%02x".format(it) }

    fun encode(text: String?): String = md5(text)
}
