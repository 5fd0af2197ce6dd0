/*
 * Shares an image with optional decode text as a routed action. When imageUrl is set, runAction
 * builds a share with two interceptors and a listener, then starts it from the top activity;
 * otherwise the action finishes at once. The listener holds the fragment weakly and finishes it on
 * whichever of onNext or onFinished arrives first, and shareDone makes later callbacks do nothing.
 */
package com.valvozo.life.module.biz

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.zx.common.share.ShareComponent
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptor
import com.zx.common.share.ShareListener
import com.zx.common.share.shareFromTopActivity
import com.zx.common.utils.createWeakReference
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField

@Route(path = "/life/actionShareBiz", name = "分享动作")
class WebBizShareActionFragment : BusinessActionFragment<Unit>() {

    // Guards against finishing the action more than once
    private var shareDone = false

    /**
     * Filled in by the router from the route's arguments; an empty value means there is nothing to
     * share.
     */
    @JvmField
    @Autowired(name = "imageUrl")
    @Keep
    var imageUrl = ""

    @JvmField
    @Autowired(name = "decodeText")
    @Keep
    var decodeText = ""

    override suspend fun runAction() {
        if (imageUrl.isNotEmpty()) {
            val imageWithDecodeInfo = ImageWithDecodeInfo(imageUrl, decodeText)
            ShareComponent.builder(imageWithDecodeInfo)
                .addInterceptors(SaveImageBottomDialogWxPlatformSelectShareInterceptor(),
                                 ImageWithDecodeViewToBitmapShareInterceptor())
                .setListener(WebBizShareListener(this))
                .build()
                .shareFromTopActivity()
        } else {
            finish()
        }
    }

    class WebBizShareListener(actionFragment: WebBizShareActionFragment) :
            ShareListener<ImageWithDecodeInfo> {

        /**
         * A weak reference keeps the running share from holding the fragment alive; once it is
         * gone, both callbacks do nothing.
         */
        val fragmentRef: WeakReference<WebBizShareActionFragment> = createWeakReference(actionFragment)

        override suspend fun onFinished() {
            fragmentRef.get()?.apply {
                if (!shareDone) {
                    finish()
                    shareDone = true
                }
            }
        }

        /**
         * Ends the action as soon as any interceptor step calls back, so a later onFinished finds
         * shareDone set and skips finish.
         */
        override suspend fun onNext(
            interceptor: ShareInterceptor<ImageWithDecodeInfo>,
            index: Int,
            payload: ImageWithDecodeInfo,
            info: ShareInfo
        ) {
            fragmentRef.get()?.apply {
                if (!shareDone) {
                    finish()
                    shareDone = true
                }
            }
        }
    }
}
