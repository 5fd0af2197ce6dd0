package com.valvozo.life.module.biz

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.business.provider.BottomDialogWXPlatformSelectShareInterceptor
import com.valvozo.life.R
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptorAction

/**
 * Asks whether the web business image goes to WeChat friends or moments. Cancelling the sheet
 * cancels the share, and the share listener then ends the action page.
 */
class SaveImageBottomDialogWxPlatformSelectShareInterceptor :
    BottomDialogWXPlatformSelectShareInterceptor<ImageWithDecodeInfo>(R.layout.life_layout_dialog_share_wx_platform) {

    override val contentViewId = R.id.tvShareToFriend
    override val confirmViewId = R.id.tvShareToPyq
    override val cancelViewId = R.id.btnCancel

    override suspend fun BottomSheetDialog.showSheet(
        contextRef: ContextRef,
        model: ImageWithDecodeInfo,
        shareInfo: ShareInfo,
        result: ShareInterceptorAction
    ) {
        setOnCancelListener {
            result.onCancel("用户取消分享")
        }
    }
}
