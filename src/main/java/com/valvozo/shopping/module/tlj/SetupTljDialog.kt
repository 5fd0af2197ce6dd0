/*
 * Shows the dialog holder and fills its red packet card with a TLJ goods bean's details. The card
 * gets a fixed image, name and validity text, plus the red packet amount. The confirm button then
 * loads the goods link through the fragment.
 */
package com.valvozo.shopping.module.tlj

import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.valvozo.business.Business
import com.valvozo.business.util.Dialog.DefaultStyleDialogHolder
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.TLJGoodsInfoBean
import com.valvozo.shopping.epoxy.detail.GoodsInfoCouponView
import com.zx.common.utils.formatTo
import com.zx.common.utils.toNoNullHolder
import com.zx.common.utils.dpValueToPx

fun setupTljDialog(
    holder: DefaultStyleDialogHolder, bean: TLJGoodsInfoBean, fragment: TaoLiJinGoodsInfoFragment
) = with(holder) {
    setVisible(true)
    // The non-null assertions require the dialog layout to contain all three views, or setup
    // throws.
    val btnConfirm = this.findView<View>(R.id.btnConfirm)!!
    val btnCoupon = this.findView<View>(R.id.btnCoupon)!!
    val layoutRedPacket = this.findView<GoodsInfoCouponView>(R.id.layoutRedPacket)!!
    layoutRedPacket.setImage(R.drawable.shopping_tlj_details_red_packet)
    layoutRedPacket.setCouponName(buildSpannedString {
        inSpans(RelativeSizeSpan(0.8f)) { append("礼金红包") }
    })
    layoutRedPacket.setCouponTime(buildSpannedString {
        inSpans(RelativeSizeSpan(0.8f)) { append("兑换后当天有效，过期无效") }
    })
    // The coupon button is hidden here, yet it is still handed to loadTljUrl below.
    btnCoupon.visibility = View.GONE

    // Currency sign and red packet amount share the relative size; the amount itself is drawn at 30dp
    layoutRedPacket.setRightText(buildSpannedString {
        inSpans(RelativeSizeSpan(0.8f)) {
            append("\u00a5")
            inSpans(AbsoluteSizeSpan(30f.dpValueToPx())) {
                append(bean.redPacketAmount.formatTo(2))
            }
        }
    })

    // Loading is shown before loadTljUrl and hidden only after it returns.
    btnConfirm.toNoNullHolder().click {
        Business.showLoading(this)
        fragment.loadTljUrl(holder, bean, btnCoupon)
        Business.hideLoading(this)
    }
    // Ends with Unit so that with yields Unit, not the value of the click call.
    Unit
}
