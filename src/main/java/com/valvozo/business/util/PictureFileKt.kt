package com.valvozo.business.util

import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.annotation.ChecksSdkIntAtLeast
import com.zx.common.appName
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createSaveCacheStore
import java.io.File

/**
 * The value is persisted and defaults to true until it is written.
 */
var shouldShowRequestStoragePermissionRationale by createSaveCacheStore()
    .bundleOfWithDefault("shouldShowRequestStoragePermissionRationale", true)

private val ROUTE_DIR: String = Environment.DIRECTORY_PICTURES

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
fun isAndroidQOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

suspend fun insertPictureFile(file: File) = file.insertPicture()

private suspend fun File.insertPicture() = InsertPicture(this).insert()

fun getFileMimeType(file: File): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/*"

// On Android Q and later a relative path below Pictures is returned, otherwise a file path
suspend fun computePictureSavePath(file: File, isQ: Boolean): String =
    when {
        // The SDK check comes first, so isQ only matters below Q. With an app name of "Demo" this
        // gives "Pictures/Demo".
        isAndroidQOrLater() ->
            "${Environment.DIRECTORY_PICTURES}${File.separator}$appName"
        isQ -> {
            val parentFile = File(Environment.getExternalStoragePublicDirectory(ROUTE_DIR), appName)
            // The result of mkdirs is ignored, so the path is returned even if the folder could
            // not be created.
            parentFile.mkdirs()
            val resultFile = File(
                parentFile,
                file.name
            )
            resultFile.path
        }
        else -> "/$ROUTE_DIR/${file.name}"
    }
