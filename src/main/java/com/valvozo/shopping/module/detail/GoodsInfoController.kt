/*
 * Turns one goods-detail bean into the Epoxy models for a product detail page: a square banner,
 * status flags, the title and price block, an optional coupon, the VIP cash-back row, the shop row
 * and a collapsible list of detail images. Data comes in through setInfo, which stores the bean
 * and asks Epoxy for a rebuild. buildModels then reads that stored bean on each pass. The isExpand
 * field is shared between buildModels and the click listeners on the toggle row, and each toggle
 * click triggers a fresh build. The owning fragment is reached only through a weak reference, and
 * only from the coupon click.
 */
package com.valvozo.shopping.module.detail

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.core.text.inSpans
import com.airbnb.epoxy.EpoxyController
import com.valvozo.business.Business
import com.valvozo.business.platformFromName
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.business.epoxy.BusinessBannerSingleImageModel_
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsDetailBean
import com.valvozo.shopping.epoxy.SingleImageModel_
import com.valvozo.shopping.epoxy.detail.GoodsFlagViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoCouponViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoExpandViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoImageTitleViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoShopNameViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoSumViewModel_
import com.valvozo.shopping.epoxy.detail.GoodsInfoUpdateVipViewModel_
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.createWeakReference
import com.zx.common.utils.getColor
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import com.zx.common.utils.spToPx
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.dpValueToPx

class GoodsInfoController(
    fragment: GoodsInfoFragment
) : EpoxyController() {
    /**
     * Held weakly so the controller does not keep the fragment alive; if it has been collected,
     * ref.get() returns null and a coupon click does nothing.
     */
    private val fragmentRef = fragment.createWeakReference()

    /**
     * Shared price formatter with no grouping separators and at most two fraction digits; trailing
     * zeros are dropped, so in an English locale 1999.999 becomes "2000" and 1234.5 stays
     * "1234.5".
     */
    private val numberFormat: NumberFormat =
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            isGroupingUsed = false
            roundingMode = RoundingMode.HALF_DOWN
            maximumFractionDigits = 2
        }


    private fun formatPrice(price: String?) = if (price.isNullOrEmpty()) {
        "0"
    } else {
        runCatching { price.toDouble() }.map { numberFormat.format(it) }.getOrDefault("0")
    }

    /**
     * Null until setInfo receives a bean; while it is null, buildModels adds no models at all.
     */
    private var info: GoodsDetailBean? = null

    private fun getPlatform(goods: GoodsDetailBean) = platformFromName(goods.platform)

    /**
     * Starts expanded and keeps its value across rebuilds, because only the toggle click listeners
     * assign it.
     */
    private var isExpand = true

    /**
     * Blank URLs are dropped. The main image is used only when no banner URL is left, so the
     * result is still empty when both are missing.
     */
    private fun getBannerImages(goods: GoodsDetailBean): MutableList<String> =
        mutableListOf<String>().apply {
            addAll(goods.bannerImages?.filter { it.isNotBlank() } ?: emptyList())
            if (isEmpty()) {
                goods.mainImage?.let { add(it) }
            }
        }

    override fun buildModels() {
        val data = info ?: return

        val imageList = getBannerImages(data)
        val ref = fragmentRef
        // A delegated local, so assignments to expand inside the click lambdas write through to
        // the isExpand field.
        var expand by this::isExpand

        if (imageList.isNotEmpty()) {
            // Banner
            val layoutOption = DesignImageLayoutOptionBean(
                ExtensionsUtils.getScreenWidth(ActivityStackManager.context).toFloat(),
                ExtensionsUtils.getScreenWidth(ActivityStackManager.context).toFloat()
            )
            // The banner id comes from the content hash of the URL array, so a different image
            // list gives a different id. Width and height are both the screen width, which makes
            // the banner square.
            BusinessBannerModel_()
                .setIds(imageList.toTypedArray().contentHashCode())
                .setLayout(layoutOption)
                .setBannerData(imageList.map { url ->
                    BusinessBannerSingleImageModel_()
                        .key("banner" + url)
                        .imageWithBackground(false)
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .layout(layoutOption)
                        .image(url)
                })
                .addTo(this)
        }

        // addIf evaluates the lambda, so this row appears only when at least one of the three
        // flags is true.
        GoodsFlagViewModel_()
            .setSubsidy(data.isSubsidy)
            .setWarmUp(data.isWarmUp)
            .setKey(MD5Utils.md5(data.goodsId + data.title + data.subtitle + data.tag + data.brand))
            .setTextVisible(data.isTextVisible)
            .setTextViewClick { _, view, _, _ -> Business.go(view, data.jumpUrl) }
            .addIf({ data.isWarmUp || data.isTextVisible || data.isSubsidy }, this)

        // 标题和价格
        GoodsInfoSumViewModel_()
            .setKey(MD5Utils.md5(data.title + data.originalPrice + data.couponAmount + data.salesNum))
            .setTitle(SpannedString(SpannableStringBuilder().apply {
                // The platform icon is drawn as an ImageSpan over a single placeholder space, and
                // the title follows after one more space.
                inSpans(ImageSpan(
                    ActivityStackManager.context,
                    getPlatform(data).iconRes
                )) { append(" ") }
                append(" " + data.title)
            }))
            .setPrice(SpannedString(SpannableStringBuilder().apply {
                // currentPrice is appended as given, not passed through formatPrice, after a
                // smaller currency sign; a null price shows "--" instead.
                data.currentPrice?.let { price ->
                    inSpans(AbsoluteSizeSpan(
                        spToPx(13f)
                    )) { append("¥") }
                    append(price)
                }
                    ?: append("--")

            }))
            .setOriginalPrice(SpannedString(SpannableStringBuilder().apply {

                inSpans(StrikethroughSpan()) {
                    // The original price is always shown and struck through, falling back to "0"
                    // through formatPrice when it is missing.
                    append("原价¥").append(formatPrice(data.originalPrice))
                }
            }))
            .setSalesNum(SpannedString(SpannableStringBuilder().apply {
                append("已售" + data.salesNum)
            }))
            .addTo(this)

        // 优惠券
        if ((data.couponAmount ?: "0").toDoubleOrNull() ?: 0.0 > 0.0) {
            // Reached only when couponAmount parses to a number above zero; a null or unparsable
            // amount counts as 0 and hides the coupon.
            GoodsInfoCouponViewModel_()
                .setKey(MD5Utils.md5(data.couponAmount + data.couponCode + data.couponEndTime + data.couponStartTime))
                .setRightText(if (data.isWarmUp) "提前领券" else "领券购买")
                .setCouponName(SpannedString(SpannableStringBuilder().apply {
                    append("¥")
                    // The one-argument AbsoluteSizeSpan takes pixels, so the 30 dp size is
                    // converted first, just as the price sign above converts 13 sp.
                    inSpans(AbsoluteSizeSpan(dpValueToPx(30f))) { append(formatPrice(data.couponAmount)) }
                    append("元优惠券")
                }))
                .setCouponTime(
                    if (data.couponEndTime != null && data.couponStartTime != null) {
                        // A dated range is shown only when both start and end times exist;
                        // otherwise the fixed store-activity text is used.
                        val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        "使用期限：${format.format(data.couponStartTime)}-${format.format(
                            data.couponEndTime
                        )}"
                    } else {
                        "使用期限：店铺活动期间使用"
                    }
                )
                .setOnCouponClickListener { _, _, _, _ ->
                    ref.get()?.openGoodsDetailApp(data)
                }
                .addTo(this)
        }

        // 升级vip
        GoodsInfoUpdateVipViewModel_()
            .setKey(MD5Utils.md5(data.orderCashBack + data.maxCashBack))
            .setOrderCashBack("下单返 ¥${formatPrice(data.orderCashBack)},")
            .setMaxCashBack(SpannedString(SpannableStringBuilder().apply {
                append("升级VIP最高返 ")
                // The bold and colour spans wrap only the currency sign and the amount, not the
                // leading label.
                inSpans(StyleSpan(Typeface.BOLD)) {
                    inSpans(ForegroundColorSpan(getColor(R.color.tagColor6))) {
                        append("¥")
                        append(formatPrice(data.maxCashBack))
                    }
                }
            }))
            .setUpdateVipClickListener { _, _, view, _ ->
                Business.go(view, "/valvozo/module/fragment/main/vip")
            }
            .addTo(this)

        // 店铺名称
        GoodsInfoShopNameViewModel_()
            .key(MD5Utils.md5("" + data.shopIcon + data.shopLabel + data.shopName))
            .also {
                // A shop icon URL wins; without one, the platform's detail image resource is
                // shown.
                data.shopIcon?.let { url ->
                    it.shopIcon(url)
                } ?: it.platformLogo(getPlatform(data).detailImageRes)
            }
            .shopName(data.shopName)
            .addTo(this)

        // 展开||收缩
        data.imageList?.let { list ->
            GoodsInfoImageTitleViewModel_()
                .key(MD5Utils.md5("" + list.toTypedArray().contentHashCode()))
                .addTo(this)
            // When expanded, one image model is added per URL. Each id combines the URL with its
            // index, so repeated URLs still get distinct ids.
            if (expand) {
                add(list.mapIndexed { index, url ->
                    SingleImageModel_().setAdjustViewBounds(true).setImage(url)
                        .setScaleType(
                            ImageView.ScaleType.FIT_XY
                        ).id(url, index.toLong())
                })
                // The key includes the expand state, so the toggle row gets a different id in each
                // state. Clicking it clears the flag, and the rebuild then drops the image models.
                GoodsInfoExpandViewModel_()
                    .key(MD5Utils.md5("" + expand))
                    .text(R.string.clickToCollapse)
                    .imageRotation(180f)
                    .onClickListener { _, _, _, _ ->
                        expand = false
                        requestModelBuild()
                    }
                    .addTo(this)
            } else {
                // When collapsed, only the title row and this toggle remain; clicking it sets the
                // flag back and rebuilds with the images.
                GoodsInfoExpandViewModel_()
                    .key(MD5Utils.md5("" + expand))
                    .text(R.string.clickToExpand)
                    .imageRotation(0f)
                    .onClickListener { _, _, _, _ ->
                        expand = true
                        requestModelBuild()
                    }
                    .addTo(this)
            }
        }
    }

    fun setInfo(info: GoodsDetailBean?) {
        // Kotlin's != calls equals, so passing a bean equal to the current one skips the rebuild.
        // Passing null after a bean still rebuilds, and buildModels then returns early, which
        // leaves the model list empty.
        val needUpdate = info != this.info
        this.info = info
        if (needUpdate) requestModelBuild()
    }

}
