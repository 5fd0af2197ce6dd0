package com.valvozo.life.module.biz

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.business.provider.BottomDialogWXPlatformSelectShareInterceptor
import com.valvozo.life.R
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.createWeakReference

/**
 * Asks whether the web business image goes to WeChat friends or moments. Cancelling the sheet
 * also ends the share action page.
 */
class SaveImageBottomDialogWxPlatformSelectShareInterceptor(fragment: WebBizShareActionFragment) :
    BottomDialogWXPlatformSelectShareInterceptor<ImageWithDecodeInfo>(R.layout.life_layout_dialog_share_wx_platform) {

    private val fragmentRef = createWeakReference(fragment)

    override val contentViewId = R.id.tvShareToFriend
    override val confirmViewId = R.id.tvShareToPyq
    override val cancelViewId = R.id.btnCancel

    override suspend fun BottomSheetDialog.showSheet(
        contextRef: ContextRef,
        model: ImageWithDecodeInfo,
        shareInfo: ShareInfo,
        result: ShareInterceptorAction<ImageWithDecodeInfo>
    ) {
        setOnCancelListener {
            result.cancel("用户取消分享")
            fragmentRef.get()?.finish()
        }
    }
}
