/*
 * Attach action for the share image render: it loads the bean's shareImage with Glide, bound to
 * the builder's view, and hands the drawable to syncDrawable for the ImageView.
 */
package com.valvozo.shopping.module.hCommission

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.business.util.syncDrawable
import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.zx.common.utils.ViewBitmapConfigBuilder

class ShareImageLoader(
    private val builder: ViewBitmapConfigBuilder,
    private val bean: HighCommissionMsgBean,
    private val image: ImageView
) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        Glide.with(builder.getView()).asDrawable().load(bean.shareImage).syncDrawable(image)
    }
}
