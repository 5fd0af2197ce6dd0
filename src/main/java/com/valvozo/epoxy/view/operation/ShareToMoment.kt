/*
 * Handles the share-to-moments action for a picture post after dismissing the calling dialog. With
 * zero or several images, it opens the share-to-moments dialog layout from the enclosing
 * BaseFragment or, if none is found, from the enclosing activity. With exactly one image, it
 * shares straight through wxMomentProvider, copies the share text and shows a toast, all between
 * showLoading and hideLoading.
 */
package com.valvozo.epoxy.view.operation

import android.content.DialogInterface
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.valvozo.util.showDialogFromActivity
import com.valvozo.util.showDialogFromFragment
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder

internal suspend fun shareToMoment(
    view: DefaultMaterialWithPicView,
    dialog: DialogInterface
) {
    dialog.dismiss()
    val count = view.images.size
    // A count of 0 also takes this dialog branch, and no loading indicator is shown on it.
    if (count != 1) {
        val fragment: BaseFragment? = FragmentFinder.findFragmentByView(
            view,
            BaseFragment::class.java,
            ShareFragmentPredicate
        ) as? BaseFragment
        if (fragment != null) {
            // 显示弹窗
            fragment.showDialogFromFragment(
                R.layout.valvozo_layout_dialog_share_to_pyq,
                shareDialogHolderAction(view)
            )
        } else {
            // When neither a fragment nor an activity is found, the function returns quietly, and
            // the dialog has already been dismissed.
            val activity = ActivityFinder.findAppCompatActivityOfView(view) ?: return
            activity.showDialogFromActivity(
                R.layout.valvozo_layout_dialog_share_to_pyq,
                shareDialogHolderAction(view)
            )
        }
    } else {
        Business.showLoading(view)
        if (view.qrCodeIndex != 0) { // 如果只有一张图片，不是二维码
            Business.wxMomentProvider(Share.Type.WxMoment)
                .shareImage(
                    Share.Image(
                        Share.Text(
                            title = view.title,
                            text = view.tvDes.text.toString()
                        ),
                        imageUrl = view.images[0]
                    )
                )
            view.copyShareText()
            ToastUtil.showToast("文案已复制，可直接粘贴使用！")
            Business.hideLoading(view)
            return
        }
        val url = view.images[0]
        // insert = false is passed here, while saveImages passes true. If the decode or
        // fromWrapper gives null, nothing is shared, but the text is still copied and the same
        // toast is shown.
        val wrapper = view.decodeAndSaveImage(url, insert = false)
        wrapper?.let { Share.Image.fromWrapper(it) }?.let {
            Business.wxMomentProvider(Share.Type.WxMoment)
                .shareImage(it)
        }
        view.copyShareText()
        ToastUtil.showToast("文案已复制，可直接粘贴使用！")
        Business.hideLoading(view)
    }
}
