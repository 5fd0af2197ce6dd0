/*
 * Supplies the MD5 of the bean's shareImage string, computed afresh on each call.
 */
package com.valvozo.shopping.module.hCommission

import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.zx.common.utils.MD5Utils

class ShareImageMd5Lambda(
    private val bean: HighCommissionMsgBean
) : () -> String {
    override fun invoke(): String {
        return MD5Utils.md5(bean.shareImage)
    }
}
