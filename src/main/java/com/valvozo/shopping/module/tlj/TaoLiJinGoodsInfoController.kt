package com.valvozo.shopping.module.tlj

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.valvozo.business.Platform
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.business.epoxy.BusinessBannerSingleImageModel_
import com.valvozo.business.platformFromName
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.TLJGoodsInfoBean
import com.valvozo.shopping.epoxy.SingleImageModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoCouponViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoExpandViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoImageTitleViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoSumViewModel_
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.createWeakReference
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.formatTo
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import com.zx.common.utils.spToPx
import com.zx.common.utils.ExtensionsUtils

class TaoLiJinGoodsInfoController(
    fragment: TaoLiJinGoodsInfoFragment
) : EpoxyController() {
    /**
     * Held weakly so the controller, which can outlive the view, does not keep the fragment alive;
     * listeners must tolerate a cleared reference.
     */
    val fragmentRef: WeakReference<TaoLiJinGoodsInfoFragment> = createWeakReference(fragment)

    private var isExpand = true

    var goods: TLJGoodsInfoBean? = null
        set(value) {
            // Rebuilds only when the new value is not equal to the current one, so changing fields
            // on the same instance does not refresh the list.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    /**
     * Blank or whitespace-only URLs are dropped. The cover image is used only when none remain,
     * and the result is empty if the cover is also null.
     */
    private fun getBannerImages(goods: TLJGoodsInfoBean): List<String> =
        ArrayList<String>().apply {
            addAll(
                goods.bannerImages?.filter { it.trim().isNotEmpty() } ?: emptyList()
            )
            if (isEmpty()) {
                goods.coverImage?.run {
                    add(this)
                }
            }
        }

    private fun getPlatform(goods: TLJGoodsInfoBean): Platform =
        platformFromName(goods.platformCode)

    @Suppress("BlockingMethodInCoroutine")
    override fun buildModels() {
        goods?.let { goods ->
            val bannerImages = getBannerImages(goods)

            // Local copy so click lambdas capture the WeakReference rather than the controller's
            // property.
            val fragmentRef = fragmentRef

            // With no images the banner is skipped entirely.
            if (bannerImages.isNotEmpty()) {
                val screenWidth = ExtensionsUtils.getScreenWidth(ActivityStackManager.context).toFloat()
                // A square banner: its height equals the screen width.
                val layoutOption = DesignImageLayoutOptionBean(screenWidth, screenWidth)
                // The key is derived from the image list, so a different list produces a new
                // banner model instead of rebinding the old one.
                BusinessBannerModel_()
                    .key("banner${Arrays.hashCode(bannerImages.toTypedArray())}")
                    .setLayout(layoutOption)
                    .setBannerData(
                        bannerImages.map {
                            BusinessBannerSingleImageModel_()
                                .key(it)
                                .scaleType(ImageView.ScaleType.CENTER_CROP)
                                .layout(layoutOption)
                                .image(it)
                        }
                    ).addTo(this)
            }

            // The key hashes the concatenated fields, and null fields appear as "null" in the
            // template. The price field is not part of the key.
            GoodsInfoSumViewModel_()
                .setKey(
                    MD5Utils.md5(
                        "${goods.title}${goods.originalPrice}${goods.couponAmount}${goods.shopName}"
                    )
                )
                .setPriceFlag("到手价")
                .setTitle(
                    SpannableStringBuilder().apply {
                        // platform icon drawn over a single space
                        val start = length
                        // The icon replaces a single space character. The next append adds another
                        // space to separate it from the title.
                        append(" ")
                        setSpan(
                            ImageSpan(ActivityStackManager.context, getPlatform(goods).iconRes),
                            start,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(" ${goods.title}")
                    }.let {
                        // Passes an immutable copy, so later edits to the builder cannot alter the
                        // model's text.
                        SpannedString(it)
                    }
                )
                .setPrice(
                    SpannableStringBuilder().apply {
                        val start = length
                        // Only the "¥" sign is set to 13sp; the digits keep the view's default
                        // size. A null price shows just the sign.
                        append("¥")
                        setSpan(
                            AbsoluteSizeSpan(spToPx(13F)),
                            start,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(goods.price ?: "")
                    }.let {
                        SpannedString(it)
                    }
                )
                .setOriginalPrice(
                    SpannableStringBuilder().apply {
                        val start = length
                        append("原价¥").append(goods.originalPrice.formatTo(2))
                        // The strikethrough covers the "原价¥" label as well as the amount.
                        setSpan(
                            StrikethroughSpan(),
                            start,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        SpannedString(it)
                    }
                )
                .setSalesNumEnable(false)
                .addTo(this)

            // 优惠券模块
            if ((goods.couponAmount?.toDoubleOrNull() ?: 0.0) > 0) {
                // Shown only when couponAmount parses to a positive number; null or unparseable
                // amounts hide the block.
                GoodsInfoCouponViewModel_().apply {
                    setKey(
                        MD5Utils.md5(
                            "${goods.couponAmount}${goods.couponId}${goods.couponEndTime}${goods.couponStartTime}"
                        )
                    )
                    setUpdateTopMargin(dpValueToPx(10))
                    setUpdateBottomMargin(dpValueToPx(5))
                    setCouponName(
                        SpannableStringBuilder().apply {
                            append("商品优惠券")
                        }.let {
                            SpannedString(it)
                        }
                    )
                    setImage(R.drawable.shopping_tlj_details_coupons)
                    setCouponTime(
                        run {
                            // A date range is shown only when both ends are present; otherwise
                            // fixed text is used. The pattern gives year.month.day for each end,
                            // joined by "-".
                            if (goods.couponEndTime != null && goods.couponStartTime != null) {
                                SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                                    .run {
                                        format(goods.couponStartTime!!) + "-" + format(goods.couponEndTime!!)
                                    }
                            } else {
                                "使用期限：" + "店铺活动期间使用"
                            }
                        }
                    )
                    setRightText(
                        SpannableStringBuilder().apply {
                            append("¥")
                            // Here the span starts after "¥", so only the amount is enlarged to
                            // 30sp. This is the reverse of the price line above.
                            val start = length
                            append(goods.couponAmount.formatTo(2))
                            setSpan(
                                AbsoluteSizeSpan(spToPx(30F)),
                                start,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.let {
                            SpannedString(it)
                        }
                    )
                    setOnCouponClickListener { _, _, _, _ ->
                        ToastUtil.showToast("下单时直接抵扣哦！")
                    }
                }.addTo(this)
            }

            // 红包
            if ((goods.redPacketAmount?.toDoubleOrNull() ?: 0.0) > 0) {
                GoodsInfoCouponViewModel_().apply {
                    setKey(
                        MD5Utils.md5(
                            "${goods.redPacketAmount}${goods.couponId}${goods.couponEndTime}${goods.couponStartTime}"
                        )
                    )
                    setUpdateTopMargin(dpValueToPx(5))
                    setUpdateBottomMargin(dpValueToPx(15))
                    setCouponName(
                        SpannableStringBuilder().apply {
                            append("礼金红包")
                        }.let {
                            SpannedString(it)
                        }
                    )
                    setImage(R.drawable.shopping_tlj_details_red_packet)
                    setCouponTime("兑换后当天有效，过期无效")
                    setRightText(
                        SpannableStringBuilder().apply {
                            append("¥")
                            val start = length
                            append(goods.redPacketAmount.formatTo(2))
                            setSpan(
                                AbsoluteSizeSpan(spToPx(30F)),
                                start,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.let {
                            SpannedString(it)
                        }
                    )
                    // Does nothing once the fragment has been collected.
                    setOnCouponClickListener { _, _, _, _ ->
                        fragmentRef.get()?.onCouponClicked(goods)
                    }
                }.addTo(this)
            }

            // 详情图
            goods.detailImages?.also { imageList ->
                GoodsInfoImageTitleViewModel_()
                    .key(MD5Utils.md5(Arrays.hashCode(imageList.toTypedArray()).toString()))
                    .addTo(this)

                // Starts expanded. isExpand is not part of goods, so toggling it has to request a
                // rebuild itself.
                if (isExpand) {
                    imageList.map {
                        SingleImageModel_()
                            .setAdjustViewBounds(true)
                            .id(it)
                            .setImage(it)
                            .setScaleType(ImageView.ScaleType.FIT_XY)
                    }.run {
                        // Adds every image model in one call. A null detail list skips this
                        // section, but an empty list still shows the title and toggle.
                        add(this)
                    }

                    // Keyed on the expand state, so the collapse and expand buttons are separate
                    // models.
                    GoodsInfoExpandViewModel_()
                        .key(MD5Utils.md5(isExpand.toString()))
                        .text(R.string.clickToCollapse)
                        .imageRotation(180F)
                        .onClickListener { _, _, _, _ ->
                            isExpand = false
                            requestModelBuild()
                        }
                        .addTo(this)
                } else {
                    GoodsInfoExpandViewModel_()
                        .key(MD5Utils.md5(isExpand.toString()))
                        .text(R.string.clickToExpand)
                        .imageRotation(0F)
                        .onClickListener { _, _, _, _ ->
                            isExpand = true
                            requestModelBuild()
                        }
                        .addTo(this)
                }
            }
        }
    }


}
