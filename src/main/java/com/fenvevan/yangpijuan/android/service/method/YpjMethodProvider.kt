/*
 * Registered as a router service, it builds a code image bitmap by passing text, size in dip and
 * margin unchanged to a utility function.
 */
package com.fenvevan.yangpijuan.android.service.method

import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.MethodProvider
import com.valvozo.util.genDRCodeImg as genDRCodeImgUtil

@Route(path = "/business/service/method")
class YpjMethodProvider : MethodProvider {

    override fun genDRCodeImg(
        text: String?,
        wDip: Float,
        hDip: Float,
        margin: Int
    ): Bitmap {
        return genDRCodeImgUtil(text, wDip, hDip, margin)
    }

}
