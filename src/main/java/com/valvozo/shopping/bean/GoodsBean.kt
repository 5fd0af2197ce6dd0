/*
 * Describes one goods item parsed from JSON, copies it through a Parcel, and turns it into list
 * item models for the shopping screens. Items on the WPH platform get extra behaviour. Their click
 * resolves a link pair (jumpUrl/appUrl) through the shopping API and caches it on the bean, and
 * openJumpUrl then tries the app link before the web link. Their share actions render a poster
 * layout to a bitmap with getWphDecodeImage, then save it or hand it to a share provider. All of
 * these flows show a loading indicator before their work and hide it afterwards.
 */
package com.valvozo.shopping.bean

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.request.RequestOptions
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.isPlatformSupported
import com.valvozo.business.platformFromName
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.toShareImage
import com.valvozo.business.throwable.handle
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.bitmapToImageFile
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.epoxy.GoodItemViewModel_
import com.valvozo.shopping.epoxy.GoodsWithIndexItemViewModel_
import com.valvozo.shopping.epoxy.vp.GoodVpItemViewModel_
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.show
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.launchInLifecycleOnce
import com.zx.common.utils.layoutToBitmap
import com.zx.common.utils.openUri
import com.zx.common.utils.suspendOnBackground
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only the 21 constructor properties take part in the generated equals, hashCode and copy, and
 * only they are written to a Parcel, always in this declaration order.
 */
data class GoodsBean(
    @SerializedName("category") val category: String?,
    @SerializedName("couponAmount") val couponAmount: String?,
    @SerializedName("couponEndTime") val couponEndTime: String?,
    @SerializedName("couponStartFee") val couponStartFee: String?,
    @SerializedName("couponStartTime") val couponStartTime: String?,
    @SerializedName("couponSurplus") val couponSurplus: String?,
    @SerializedName("goodsId") val goodsId: String?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("keyWord") val keyWord: String?,
    @SerializedName("linkJsonData") val linkJsonData: String?,
    @SerializedName("money") var money: String?,
    @SerializedName("upMoney") val upMoney: String?,
    @SerializedName("isSelf") val isSelf: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("tbType") val tbType: String?,
    @SerializedName("price") var price: String?,
    @SerializedName("saleNum") val saleNum: String?,
    @SerializedName("shopName") val shopName: String?,
    @SerializedName("couponEndPrice") val couponEndPrice: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("title") val title: String?,
) : Parcelable {
    /**
     * Declared in the body, so this link is left out of equals/hashCode and is not parcelled. A
     * bean rebuilt from a Parcel starts again at "". It is set to null when a logged-out user is
     * sent to login.
     */
    var jumpUrl: String? = ""
    var appUrl: String? = ""

    /**
     * Reads the 21 strings back by position, so the order must match writeToParcel exactly. Adding
     * a property means changing both places at the same index.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    /**
     * Writes the strings in constructor order. jumpUrl and appUrl are not written, so a receiver
     * must fetch the link pair again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(couponAmount)
        parcel.writeString(couponEndTime)
        parcel.writeString(couponStartFee)
        parcel.writeString(couponStartTime)
        parcel.writeString(couponSurplus)
        parcel.writeString(goodsId)
        parcel.writeString(imageUrl)
        parcel.writeString(keyWord)
        parcel.writeString(linkJsonData)
        parcel.writeString(money)
        parcel.writeString(upMoney)
        parcel.writeString(isSelf)
        parcel.writeString(platform)
        parcel.writeString(tbType)
        parcel.writeString(price)
        parcel.writeString(saleNum)
        parcel.writeString(shopName)
        parcel.writeString(couponEndPrice)
        parcel.writeString(discount)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun isHot(): Boolean {
        return false
    }

    /**
     * True only when isSelf is exactly "0". A null or any other value gives false.
     */
    fun isSelf2(): Boolean {
        return "0" == isSelf
    }

    /**
     * Returns null straight away when there is no image URL, and then nothing is rendered.
     * Otherwise it inflates the poster layout, binds it, and writes the bitmap to an image file.
     * shouldInsert is passed through to bitmapToImageFile, and the save flow sets it to true while
     * both share flows set it to false.
     */
    suspend fun getWphDecodeImage(shouldInsert: Boolean): ImageFileWrapper? {
        if (imageUrl.isNullOrEmpty()) {
            return null
        }
        val options = RequestOptions.centerCropTransform()
        val bitmap = layoutToBitmap(R.layout.valvozo_layout_share_goods_extra_out) {
            setQuality(1280)
            setSampleSize(720)

            val tvTitle = getView().findViewById<TextView>(R.id.tvTitle)
            val tvPrice = getView().findViewById<TextView>(R.id.tvPrice)
            val tvOriginalPrice = getView().findViewById<TextView>(R.id.tvOriginalPrice)
            val tvCoupon = getView().findViewById<TextView>(R.id.tvCoupon)
            val imageCode = getView().findViewById<ImageView>(R.id.imageCode)
            val tvHelp = getView().findViewById<TextView>(R.id.tvHelp)
            val imageLogo = getView().findViewById<ImageView>(R.id.imageLogo)
            // Platforms that platformFromName maps to a supported platform get the ordering help
            // text and no logo. Every other platform gets the logo instead.
            if (isPlatformSupported(platformFromName(platform))) {
                tvHelp.isVisible = true
                val spanText = SpannableStringBuilder()
                val styleSpan = StyleSpan(Typeface.BOLD)
                // The builder is still empty here, so start and sizeStart are both 0. Both spans
                // therefore cover only the first line, newline included.
                val start = spanText.length
                val sizeSpan = RelativeSizeSpan(1.2F)
                val sizeStart = spanText.length
                spanText.append("如何下单？\n")
                spanText.setSpan(sizeSpan, sizeStart, spanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(styleSpan, start, spanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spanText.append("1、长按识别二维码\n2、点击“去购买”按钮\n3、点击复制口令\n4、打开淘宝APP，领券下单")
                tvHelp.text = SpannedString(spanText)
                imageLogo.isVisible = false
            } else {
                tvHelp.isVisible = false
                imageLogo.isVisible = true
            }
            // Prices and title are bound in the draw callback. The code image is bound in the
            // attach callback, which receives the builder and the centre-crop options.
            setDrawAction { bindWphPrices(tvTitle, tvPrice, tvOriginalPrice, tvCoupon, this@GoodsBean) }
            val builder = this
            setAttachAction { bindWphBitmap(imageCode, builder, this@GoodsBean, options) }
        }
        // A null bitmap gives a null result. wphImageKey supplies the key for the stored file.
        return bitmap?.bitmapToImageFile(shouldInsert) { wphImageKey() }
    }

    /**
     * Every Throwable is caught, and cancellation is rethrown after hideLoading, so hideLoading
     * runs whether the request succeeds, fails or throws. A null url or deep link is stored as "", which openJumpUrl reports as bad goods
     * info.
     */
    suspend fun fetchWphJumpUrl(loadingView: View) {
        Business.showLoading(loadingView)
        try {
            val response =
                Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    suspendOnBackground { fetchWphJumpUrl(it) }
                }!!
            if (response.isSuccess()) {
                val urlBean: WphUrlBean = response.result!!
                jumpUrl = urlBean.url ?: ""
                appUrl = urlBean.deepLinkUrl ?: ""
            } else {
                ToastUtil.showToast(response.message)
            }
        } catch (t: Throwable) {
            if (t is CancellationException) {
                Business.hideLoading(loadingView)
                throw t
            }
            t.handle()
        }
        Business.hideLoading(loadingView)
    }

    /**
     * A logged-out user has both cached links cleared and goes to the login route. Nothing is
     * opened in that case.
     */
    fun jumpToWph(loadingView: View) {
        if (!Business.isUserLoggedIn()) {
            appUrl = null
            jumpUrl = null
            Business.go(loadingView, "/ui/valvozo/login")
            return
        }
        // The fetch is skipped only when both links are cached. If just one is present,
        // fetchWphJumpUrl runs again before openJumpUrl.
        if (!appUrl.isNullOrEmpty() && !jumpUrl.isNullOrEmpty()) {
            openJumpUrl(loadingView)
        } else {
            // openJumpUrl runs after the fetch returns, whether or not the fetch succeeded. A
            // failed fetch that left no usable link therefore ends in the bad-info toast.
            loadingView.launchInLifecycleOnce {
                fetchWphJumpUrl(loadingView)
                openJumpUrl(loadingView)
            }
        }
    }

    /**
     * The links are read once into locals. For example, with app set and openUri(app) returning
     * false, a non-empty url is opened through Business.go. With both links empty, only the toast
     * is shown.
     */
    fun openJumpUrl(loadingView: View) {
        val app = appUrl
        val url = jumpUrl
        if (app.isNullOrEmpty()) {
            if (url.isNullOrEmpty()) {
                ToastUtil.showToast("商品信息不正确")
            } else {
                Business.go(loadingView, url)
            }
        } else {
            if (!openUri(app)) {
                if (url.isNullOrEmpty()) {
                    ToastUtil.showToast("商品信息不正确")
                } else {
                    Business.go(loadingView, url)
                }
            }
        }
    }

    /**
     * Passes the bean itself as the loading target. It reports success only when getWphDecodeImage
     * returns a file.
     */
    suspend fun saveImage() {
        Business.showLoading(this)
        getWphDecodeImage(shouldInsert = true)
            ?.let {
                ToastUtil.showToast("保存成功")
            } ?: let {
            ToastUtil.showToast("保存失败")
        }
        Business.hideLoading(this)
    }

    /**
     * Loading is hidden before sharing. When no image was produced, nothing is shared and no
     * message is shown.
     */
    suspend fun shareImageToFriend() {
        Business.showLoading(this)
        val decodeImage = getWphDecodeImage(shouldInsert = false)
        Business.hideLoading(this)
        decodeImage?.let {
            Business.wxFriendShareProvider(Share.Type.WxFriend).shareImage(it.toShareImage())
        }
    }

    /**
     * Works like shareImageToFriend but sends the image to the WxMoment provider.
     */
    suspend fun shareImageToTimeLine() {
        Business.showLoading(this)
        val decodeImage = getWphDecodeImage(shouldInsert = false)
        Business.hideLoading(this)
        decodeImage?.let {
            Business.wxMomentProvider(Share.Type.WxMoment).shareImage(it.toShareImage())
        }
    }

    /**
     * The logged-out path matches jumpToWph: clear the links, then go to login. Otherwise the
     * share task runs in the view's lifecycle.
     */
    fun shareWphGoods(loadingView: View) {
        if (!Business.isUserLoggedIn()) {
            jumpUrl = null
            appUrl = null
            Business.go(loadingView, "/ui/valvozo/login")
            return
        }
        loadingView.launchInLifecycleOnce { shareWphGoodsTask(loadingView, this@GoodsBean) }
    }

    /**
     * Hands a dialog configurer for this bean and view to DialogManager.
     */
    fun showWphShareDialog(loadingView: View) {
        DialogManager.show(WphShareDialogConfigurer(loadingView, this))
    }

    /**
     * The id comes from the data-class hashCode. Two beans with equal constructor properties get
     * the same id, and changing imageUrl, money or price changes it. The span override returns the
     * full span count, so each item fills a whole row.
     */
    fun toGoodItemModel(): GoodItemViewModel_ {
        return GoodItemViewModel_()
            .id(hashCode().toLong())
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .backgroundResource(R.color.transparent)
            .commission(money)
            .updateCommission(upMoney)
            .title(title)
            .image(imageUrl)
            .originalPrice(price)
            .couponAmount(couponAmount)
            .platform(tbType)
            .shopName(shopName)
            .isHot(isHot())
            .couponEndPrice(couponEndPrice)
            .soldCount(saleNum)
            .onClickListener { _, parentView, _, _ ->
                Business.go(parentView, "/shopping/detail") {
                    // The detail screen gets the goods id, platform and linkJsonData as route
                    // arguments.
                    it.putArg("id", goodsId)
                    it.putArg("platform", platform)
                    it.putArg("linkJsonData", linkJsonData)
                }
            }
    }

    /**
     * Beans on the WPH platform get the WPH item model with jump and share actions. All others get
     * the plain goods item.
     */
    fun toEpoxyModel(): EpoxyModel<*> {
        return if (Platform.WPH == platformFromName(platform)) {
            toGoodVpItemModel()
        } else {
            toGoodItemModel()
        }
    }

    /**
     * Builds the same item as toGoodItemModel without the hot flag, plus an index label and an
     * index drawable.
     */
    fun toGoodsWithIndexItemModel(index: String, @DrawableRes drawableRes: Int): GoodsWithIndexItemViewModel_ {
        return GoodsWithIndexItemViewModel_()
            .id(hashCode().toLong())
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .backgroundResource(R.color.transparent)
            .commission(money)
            .updateCommission(upMoney)
            .title(title)
            .image(imageUrl)
            .originalPrice(price)
            .couponAmount(couponAmount)
            .platform(tbType)
            .shopName(shopName)
            .index(index)
            .indexImage(drawableRes)
            .couponEndPrice(couponEndPrice)
            .soldCount(saleNum)
            .onClickListener { _, parentView, _, _ ->
                Business.go(parentView, "/shopping/detail") {
                    it.putArg("id", goodsId)
                    it.putArg("platform", platform)
                    it.putArg("linkJsonData", linkJsonData)
                }
            }
    }

    /**
     * This is the only model that carries isSelf2. Clicking it goes through jumpToWph rather than
     * the detail route, and its share action calls shareWphGoods.
     */
    fun toGoodVpItemModel(): GoodVpItemViewModel_ {
        return GoodVpItemViewModel_()
            .id(hashCode().toLong())
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .setBackgroundResource(R.color.transparent)
            .setCommission(money)
            .setUpdateCommission(upMoney)
            .setTitle(title)
            .setImage(imageUrl)
            .setOriginalPrice(price)
            .setIsSelf(isSelf2())
            .setPlatform(tbType)
            .setShopName(shopName)
            .setIsHot(isHot())
            .setCouponEndPrice(couponEndPrice)
            .setSoldCount(saleNum)
            .setOnClickListener { _, parentView, _, _ ->
                jumpToWph(parentView)
            }
            .setOnShare { _, parentView, _, _ ->
                shareWphGoods(parentView)
            }
    }

    /**
     * Android finds the Parcelable creator through a static field named CREATOR, so the companion
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<GoodsBean> {
        override fun createFromParcel(parcel: Parcel): GoodsBean {
            return GoodsBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<GoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
