/*
 * Pairs an optional file and an optional uri with a required temporary flag.
 */
package com.valvozo.business.util

import android.net.Uri
import java.io.File

class ImageFileWrapper(
    val file: File? = null,
    val uri: Uri? = null,
    val temporary: Boolean
)
