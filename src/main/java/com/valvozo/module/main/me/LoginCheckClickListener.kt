/*
 * Click handler that copies copyText from ApiInterface.userDetailInfo to the clipboard. It does
 * nothing while that info is null, and the Debounce aspect filters repeated clicks.
 */
package com.valvozo.module.main.me

import android.view.View
import com.valvozo.common.ApiInterface
import com.valvozo.dto.UserDetailInfo
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.isNull

object LoginCheckClickListener : View.OnClickListener {
    @Debounce(1000)
    override fun onClick(view: View) {
        val userDetailInfo: UserDetailInfo? = ApiInterface.userDetailInfo
        if (!userDetailInfo.isNull()) {
            copyToClipboard(ApiInterface.userDetailInfo?.copyText)
        }
    }
}
