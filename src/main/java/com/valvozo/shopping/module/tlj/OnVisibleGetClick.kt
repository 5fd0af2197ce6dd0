package com.valvozo.shopping.module.tlj

import android.view.View
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.util.Dialog.DefaultStyleDialogHolder

// Opens the goods link on the TLJ platform, or reports an error when no link is available
internal fun onVisibleGetClick(
    url: String?,
    fragment: TaoLiJinGoodsInfoFragment,
    holder: DefaultStyleDialogHolder
): suspend (View) -> Unit = {
    if (url.isNullOrEmpty()) {
        // A null or empty url both land here, and the dialog stays open.
        fragment.showToast("商品信息出错")
    } else {
        Business.showLoading(fragment)
        // Dismissed before the platform opens, not after.
        holder.dismiss()
        Business.go(fragment, "/shopping/action/jumpToPlatform") {
            it.putArg("platform", Platform.TLJ.code)
            it.putArg("url", url)
        }
        Business.hideLoading(fragment)
    }
}
