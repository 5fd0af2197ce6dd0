/*
 * Binds one favorites entry to a list row: it loads the rounded goods image and title, prefixes
 * the shop name with a platform icon, and shows either the valid or the invalid layout depending
 * on the entry's valid flag. bind wires two click targets. The selection marker calls
 * toggleChoose, which flips the entry's selected field and swaps the marker image. The row
 * container calls openDetail, which checks an invalid entry through the API before it opens the
 * detail fragment. Because selection is stored on the data object, a later bind redraws the same
 * choice.
 */
package com.valvozo.item

import com.zx.common.utils.dpValueToPx
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.valvozo.common.requestApi
import com.valvozo.dto.FavoritesDto
import com.valvozo.util.resetBusiness
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.valvozo.view.span.ImageSpan
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ToastUtil

class MeFavoritesItem : AbstractSelfItemLinker<FavoritesDto>() {
    override fun bind(bundle: SourceBundle<FavoritesDto>) {
        // The 5dp corner radius is converted to pixels, and the placeholder shows until the goods
        // image has loaded.
        val requestOptions =
            RequestOptions.bitmapTransform(RoundedCorners(5f.dpValueToPx())).placeholder(R.drawable.valvozo_goods_img_loading)
        val iconView = bundle.getView<ImageView>(R.id.valvozo_favorites_icon)
        Glide.with(iconView).load(bundle.data.goodsImg).apply(requestOptions)
            .into(iconView)
        bundle.getView<TextView>(R.id.valvozo_favorites_title).text = bundle.data.goodsName

        //商铺名 带icon
        bundle.getView<TextView?>(R.id.valvozo_favorites_shopname)?.let {
            bundle.data.shopName?.let { shopName ->
                val builder = SpannableStringBuilder("   $shopName")
                // A null tbType falls back to Platform.TB.code, so createPlatformIcon always
                // receives a code.
                builder.setSpan(createPlatformIcon(bundle.data.tbType ?: Platform.TB.code), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.text = builder
            }
        }

        // 有效Layout
        val validLayout = bundle.getView<View>(R.id.valvozo_favorites_valid_layout)
        // 失效Layout
        val invalidLayout = bundle.getView<View>(R.id.valvozo_favorites_invalid_layout)

        val couponView = bundle.getView<TextView>(R.id.valvozo_favorites_coupon)
        val commissionView = bundle.getView<TextView>(R.id.valvozo_favorites_commission)
        val upMoneyView = bundle.getView<TextView>(R.id.valvozo_favorites_upMoney)
        // Any value other than "1", null included, counts as invalid. In that case the coupon,
        // commission and upgrade views are hidden and the price is not set.
        if (bundle.data.valid != "1") {
            invalidLayout.visibility = View.VISIBLE
            validLayout.visibility = View.GONE
            // 隐藏券、预估赚、升级赚
            couponView.visibility = View.GONE
            commissionView.visibility = View.GONE
            upMoneyView.visibility = View.GONE
        } else {
            invalidLayout.visibility = View.GONE
            validLayout.visibility = View.VISIBLE
            // 有效，分情况处理
            if (bundle.data.couponAmount != null && bundle.data.couponAmount!! > 0) {
                couponView.visibility = View.VISIBLE
                couponView.text = "${formatNumber(bundle.data.couponAmount)}元券"
            } else {
                couponView.visibility = View.GONE
            }
            if (bundle.data.commission != null && bundle.data.commission!! > 0) {
                commissionView.visibility = View.VISIBLE
                commissionView.text = "预估赚 ¥${bundle.data.commission}"
            } else {
                commissionView.visibility = View.GONE
            }
            if (bundle.data.upMoney != null && bundle.data.upMoney!! > 0) {
                upMoneyView.visibility = View.VISIBLE
                upMoneyView.text = "升级赚 ¥${bundle.data.upMoney}"
            } else {
                upMoneyView.visibility = View.GONE
            }
            // 价格
            bundle.getView<TextView>(R.id.valvozo_favorites_price).text = bundle.data.endPrice.toString()
        }

        val deleteView = bundle.getView<ImageView>(R.id.valvozo_favorites_delete_flag)

        // The marker's visibility and image are set on every bind, so a recycled row never keeps
        // another entry's selection icon.
        if (FavoritesDto.isEnabled()) deleteView.visibility = View.VISIBLE else deleteView.visibility = View.GONE
        if (bundle.data.selected) Glide.with(deleteView).load(R.drawable.valvozo_favorites_choose_selected)
            .into(deleteView) else Glide.with(deleteView).load(R.drawable.valvozo_favorites_choose_normal).into(deleteView)

        // The listeners are replaced on every bind and capture the current bundle, so a click acts
        // on the entry bound most recently.
        deleteView.setOnClickListener { toggleChoose(bundle, deleteView, it) }
        bundle.getView<View>(R.id.valvozo_favorites_container).setOnClickListener { openDetail(bundle, it) }
    }

    private fun openDetail(bundle: SourceBundle<FavoritesDto>, view: View) {
        // Without goodsId or plat the detail route can't be built, so the user sees a toast and
        // nothing opens.
        if (bundle.data.goodsId == null || bundle.data.plat == null) {
            ToastUtil.showToast("该商品链接已失效")
            return
        }
        if (bundle.data.valid != "1") {
            // 失效的 先请求接口，成功后再跳转
            showBusinessDialog()
            // plat was null-checked above. The business dialog shown just before is reset in the
            // terminate handler after the request finishes.
            requestApi {
                checkGoodsValid(bundle.data.goodsId.toString(), bundle.data.plat!!)
            }.addSuccessHandler { result, _ ->
                if (!result.responseMessage.isNullOrEmpty()) {
                    ToastUtil.showToast(result.responseMessage)
                }
                // Any response message is toasted first, and navigation happens only on success.
                // Only this path adds isFromJump.
                if (result.isSuccess) {
                    view.startFragment("/valvozo/module/fragment/main/home/content/detail") {
                        putArg("id", bundle.data.goodsId.toString())
                        putArg("platform", bundle.data.plat)
                        putArg("isFromJump", true)
                    }
                }
            }.addTerminateHandler { _, _ ->
                resetBusiness()
            }.execute {}
        } else {
            view.startFragment("/valvozo/module/fragment/main/home/content/detail") {
                putArg("id", bundle.data.goodsId.toString())
                putArg("platform", bundle.data.plat)
            }
        }
    }

    /**
     * The platform code is resolved through platformFromName, and the span is built with the
     * application context.
     */
    fun createPlatformIcon(platCode: String): ImageSpan {
        return ImageSpan(ActivityStackManager.getApplicationContext(), platformFromName(platCode).iconRes)
    }

    private fun toggleChoose(bundle: SourceBundle<FavoritesDto>, image: ImageView, view: View) {
        // Only this entry's field and marker image change here; the adapter is not notified.
        bundle.data.selected = !bundle.data.selected
        if (bundle.data.selected) Glide.with(image).load(R.drawable.valvozo_favorites_choose_selected).into(image)
        else Glide.with(image).load(R.drawable.valvozo_favorites_choose_normal).into(image)
    }

    // 整数时不显示小数部分
    fun formatNumber(value: Double?): String {
        // A null value becomes 0.0, so the result is "0".
        val v = value ?: "0".toDouble()
        // A zero remainder modulo 1 means a whole number: 12.0 gives "12", while 12.5 stays
        // "12.5".
        return if (v % 1 == 0.0) {
            v.toInt().toString()
        } else {
            v.toString()
        }
    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    /**
     * Every entry uses the same layout resource, whatever its data.
     */
    override fun type(bundle: InitialBundle<FavoritesDto>): Int {
        return R.layout.valvozo_layout_item_favorites_list
    }
}
