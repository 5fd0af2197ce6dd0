package com.valvozo.business.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.ChecksSdkIntAtLeast
import com.zx.common.getApplicationContext
import com.zx.common.getApplicationName
import com.zx.common.getContentResolver
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createSaveCacheStore
import com.zx.common.utils.suspendOnBackground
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

/**
 * Puts a picture file into the shared pictures collection; the result is temporary (not in the
 * gallery) when the collection takes no entry.
 */
class InsertPicture(private val file: File) {
    suspend fun insert(): ImageFileWrapper = suspendOnBackground {
        val resolver = getContentResolver()
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, getFileMimeType(file))
            val path = computePictureSavePath(file, true)
            if (isAndroidQOrLater()) put(MediaStore.Images.Media.RELATIVE_PATH, path) else put(MediaStore.Images.Media.DATA, path)
        }
        val uri = runCatching { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()
        uri?.let { resolver.openOutputStream(it)?.use { out -> file.inputStream().use { input -> input.copyTo(out) } } }
        ImageFileWrapper(file, uri, temporary = uri == null)
    }
}

private fun defaultImageName() = System.currentTimeMillis().toString()

/**
 * Writes the bitmap as a JPEG named by [name] into the cache folder; with [isSave] it is also put
 * into the gallery, otherwise the file stays temporary.
 */
suspend fun Bitmap.toImageFile(
    isSave: Boolean,
    quality: Int = 100,
    name: () -> String = ::defaultImageName,
): ImageFileWrapper = suspendOnBackground {
    val file = File(getApplicationContext().cacheDir, "${name()}.jpg")
    file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, quality, it) }
    if (isSave) file.insertPicture() else ImageFileWrapper(file, temporary = true)
}

suspend fun Bitmap.bitmapToImageFile(insert: Boolean, nameHandler: () -> String = ::defaultImageName) =
    toImageFile(insert, name = nameHandler)

/** As [toImageFile], with null when the file cannot be written. */
suspend fun Bitmap.saveBitmapToFile(
    isLocalOnly: Boolean,
    quality: Int = 100,
    name: () -> String = ::defaultImageName,
): ImageFileWrapper? = runCatching { toImageFile(isLocalOnly, quality, name) }.getOrNull()

fun getFileMimeType(file: File): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/*"

// On Android Q and later a relative path below Pictures is returned, otherwise a file path
suspend fun computePictureSavePath(file: File, isQ: Boolean): String =
    when {
        // The SDK check comes first, so isQ only matters below Q. With an app name of "Demo" this
        // gives "Pictures/Demo".
        isAndroidQOrLater() ->
            "${Environment.DIRECTORY_PICTURES}${File.separator}${getApplicationName()}"
        isQ -> {
            val parentFile = File(Environment.getExternalStoragePublicDirectory(ROUTE_DIR), getApplicationName())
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
