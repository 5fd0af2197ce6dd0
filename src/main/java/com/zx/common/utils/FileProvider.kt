/*
 * Turns a File into a Uri another app can open. From Android N this is a FileProvider content Uri
 * under the package-based authority, which must match a provider declared in the manifest; before
 * N it is a plain file Uri.
 */
package com.zx.common.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.zx.common.getApplicationContext
import com.zx.common.getPackageNameValue
import java.io.File

@JvmOverloads
fun File.toUriGranted(packageName: String? = null): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        getFileProviderUri(this, packageName)
    } else {
        Uri.fromFile(this)
    }
}

@JvmOverloads
fun getFileProviderUri(file: File, packageName: String? = null): Uri {
    val uri = FileProvider.getUriForFile(
        getApplicationContext(),
        "${getPackageNameValue()}.lib.libFileProvider",
        file
    )
    // Grants read access only, and only to the named package. With no name, no permission is
    // granted here.
    if (!packageName.isNullOrEmpty()) {
        getApplicationContext().grantUriPermission(
            packageName,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    return uri
}
