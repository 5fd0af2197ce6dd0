/*
 * Shows a bottom sheet where the user picks WeChat friend or Moment sharing before the share goes
 * on. intercept needs an activity from the ContextRef; without one it reports failure and stops.
 * Subclasses give the layout's content, confirm and cancel view ids and add to the sheet in
 * showSheet. Each platform choice sets info.platform, passes item and info to action.onNext and
 * dismisses the sheet, while cancelling reports action.onCancel.
 */
package com.valvozo.business.provider

import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.business.Business
import com.valvozo.business.R
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.component
import com.zx.common.dialog.dialog
import com.zx.common.dialog.show
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptor
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.toNullableHolder

abstract class BottomDialogWXPlatformSelectShareInterceptor<T : Any>(
    @LayoutRes private val layoutId: Int
) : ShareInterceptor<T> {

    abstract val contentViewId: Int
    abstract val confirmViewId: Int
    abstract val cancelViewId: Int

    abstract suspend fun BottomSheetDialog.showSheet(
        contextRef: ContextRef,
        model: T,
        shareInfo: ShareInfo,
        result: ShareInterceptorAction
    )

    override suspend fun intercept(
        ref: ContextRef,
        item: T,
        info: ShareInfo,
        action: ShareInterceptorAction
    ) {
        val activity = ref.getActivity() ?: run {
            action.onFailure("不存在可用的activity")
            return
        }
        DialogManager.getDialogStore(activity).show {
            dialog { params ->
                BottomSheetDialog(activity).apply {
                    setContentView(layoutId)
                    // Clears the sheet container's background so the layout's own background shows
                    // through.
                    findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)

                    // A back press or an outside tap cancels the dialog and is reported the same
                    // way as the cancel view.
                    setOnCancelListener {
                        action.onCancel("用户取消分享")
                    }
                    findViewById<View?>(contentViewId).toNullableHolder().click {
                        info.platform = Business.wxFriendShareProvider(Share.Type.WxFriend)
                        action.onNext(item, info)
                        params.dismiss()
                    }
                    findViewById<View?>(confirmViewId)?.setOnClickListener {
                        info.platform = Business.wxMomentProvider(Share.Type.WxMoment)
                        action.onNext(item, info)
                        params.dismiss()
                    }
                    // The safe calls skip confirm or cancel views that the layout lacks.
                    findViewById<View?>(cancelViewId)?.setOnClickListener {
                        action.onCancel("用户取消分享")
                        params.dismiss()
                    }
                    // This is called last, so a subclass can replace any listener set above.
                    showSheet(ref, item, info, action)
                }
            }
            component(activity)
        }
    }
}
