/*
 * Shares images to WeChat by sending an explicit intent to a named WeChat activity, either one
 * image to the moments timeline or several images to a friend. Both methods check that the WeChat
 * package is installed first; if it is not, they show a toast and return without ever calling the
 * callback. Otherwise the intent is launched through the current activity-result component.
 */
package com.zx.common.apk

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.zx.common.getCurrentIActivityResult
import com.zx.common.utils.isAppInstalled
import com.zx.common.utils.ToastUtil

object Wechat {
    var shareText: String = ""

    var shareTitle: String = ""

    val isWechatInstalled: Boolean
        get() = isAppInstalled("com.tencent.mm")

    fun shareImageToMoment(uri: Uri, description: CharSequence?, callback: () -> Unit) {
        if (isWechatInstalled.not()) {
            ToastUtil.showToast("请首先安装微信")
            return
        }
        val intent = Intent().apply {
            component = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
            putExtra("Kdescription", description)
        }
        // The callback runs only once the launched activity delivers its result, and it ignores
        // what that result is.
        getCurrentIActivityResult().launch(intent, null) {
            callback()
        }
    }


    fun shareImagesToFriend(uri: Array<Uri?>, description: CharSequence?, callback: () -> Unit) {
        if (isWechatInstalled.not()) {
            ToastUtil.showToast("请首先安装微信")
            return
        }
        // Null entries are dropped, so an array holding only nulls still launches the share with
        // an empty stream list.
        val uris = uri.filterNotNull().toTypedArray()
        val intent = Intent().apply {
            component = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            action = Intent.ACTION_SEND_MULTIPLE
            type = "image/*"
            putExtra("Kdescription", description)
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                uris.toCollection(arrayListOf())
            )
        }
        getCurrentIActivityResult().launch(intent, null) {
            callback()
        }
    }
}
