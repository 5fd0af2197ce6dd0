/*
 * Defines the payloads that share calls accept, the result states they report, and access to the
 * WxMoment and WxFriend providers. Each provider is looked up through ARouter once, on first use,
 * and then cached. If the lookup throws or returns null, that provider's stub is used instead.
 * forWxMoment and forWxFriend just return those cached instances.
 */
package com.valvozo.business.provider

import android.graphics.Bitmap
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.util.ImageFileWrapper
import com.zx.common.share.ShareResource

object Share {
    enum class State {
        Completed,
        Error,
        Cancel
    }

    data class Text(
        val title: CharSequence? = null,
        val text: CharSequence? = null
    ) : ShareResource

    data class Image(
        val text: Text? = null,
        val imagePath: String? = null,
        val imageData: Bitmap? = null,
        val imageUrl: String? = null,
        val imageFileProviderUri: Uri? = null,
        val imageUri: Uri? = null
    ) : ShareResource {
        /**
         * True when at least one image source is set. Text alone does not count, and neither does
         * an empty path or URL string, so Image(Text("a"), imagePath = "") is invalid.
         */
        val isValid: Boolean
            get() = imageData != null ||
                !imagePath.isNullOrEmpty() ||
                !imageUrl.isNullOrEmpty() ||
                imageFileProviderUri != null ||
                imageUri != null

        companion object {
            /**
             * Temporary files are shared by path, everything else by its uri.
             */
            @JvmStatic
            fun fromWrapper(
                wrapper: ImageFileWrapper,
                text: CharSequence? = null
            ): Image {
                // The text becomes both title and body. A temporary wrapper whose file is null
                // yields an Image with no source at all, so isValid is false.
                return if (wrapper.temporary) {
                    Image(Text(text, text), wrapper.file?.path)
                } else {
                    Image(Text(text, text), imageUri = wrapper.uri)
                }
            }
        }
    }

    data class ImageList(
        val images: List<Image> = emptyList(),
        val text: Text? = null
    ) : ShareResource

    data class WebPage(
        val text: Text?,
        val url: String?,
        val imageUrl: String?
    ) : ShareResource

    data class Video(
        val image: Image,
        val url: String?
    ) : ShareResource

    sealed class Type {
        object WxMoment : Type()
        object WxFriend : Type()
    }

    /**
     * A failed lookup is cached as well, so the stub stays for the lifetime of the object.
     */
    val wxMomentShareProvider: WxMomentShareProvider by lazy {
        runCatching {
            ARouter.getInstance().navigation(WxMomentShareProvider::class.java) as IProvider
        }.getOrNull() as WxMomentShareProvider? ?: WxMomentShareProvider.stub
    }

    val wxFriendShareProvider: WxFriendShareProvider by lazy {
        runCatching {
            ARouter.getInstance().navigation(WxFriendShareProvider::class.java) as IProvider
        }.getOrNull() as WxFriendShareProvider? ?: WxFriendShareProvider.stub
    }

    fun forWxMoment(@Suppress("UNUSED_PARAMETER") type: Type.WxMoment): WxMomentShareProvider {
        return wxMomentShareProvider
    }

    fun forWxFriend(@Suppress("UNUSED_PARAMETER") type: Type.WxFriend): WxFriendShareProvider {
        return wxFriendShareProvider
    }
}
