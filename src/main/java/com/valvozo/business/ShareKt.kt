/*
 * Builds and shares goods promotion images. bindGoodsDetail fills goods text views,
 * getDecodeBitmapFromInfoAndImage renders an off-screen share layout with the goods fields and a
 * code image into a bitmap, and collectShareFiles turns that poster plus downloaded goods pictures
 * into image files. save and share refresh goods info and gather those files, then keep them, send
 * them through the friend provider, or open a dialog whose share button goes to the moment
 * provider. When checkPlatform fails, pushPlatform is called and no image is produced. The
 * ShareCallback DSL supplies the copy text and receives start, save and any calls, while
 * businessRefresh and businessClick bracket the work on the view.
 */
package com.valvozo.business

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.valvozo.R
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.dto.GoodsDetailData
import com.valvozo.util.genDRCodeImg
import com.valvozo.util.subtractFormatted
import com.valvozo.util.syncImageWithTimeout
import com.valvozo.view.span.ImageSpan
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.logd
import com.zx.common.utils.launchIo
import com.zx.common.utils.launchMain
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.ViewBitmapConfigBuilder
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.formatTo
import com.zx.common.utils.spToPx
import com.zx.common.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions.centerCropTransform
import com.valvozo.bridge.taobao.refreshGoodsInfo
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.ImageKt
import com.valvozo.business.util.toImageFile
import com.valvozo.common.ApiInterface
import com.valvozo.util.businessClick
import com.valvozo.util.businessRefresh
import com.valvozo.util.handle
import com.valvozo.util.resetBusiness
import com.valvozo.util.retryOnFailure
import com.valvozo.util.click
import com.valvozo.util.showDialogFromActivity
import com.valvozo.util.showDialogFromFragment
import com.zx.common.base.BaseFragment
import com.zx.common.browser.ImageBrowser
import com.zx.common.browser.model.ImageBrowserConfig
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.viewScope
import com.zx.common.utils.layoutToBitmap
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder
import com.zx.common.utils.finder.Predicate

/**
 * The result is always true, whatever the clipboard call does.
 */
fun CharSequence.copyShareText(): Boolean {
    copyToClipboard(this, false)
    return true
}

/**
 * Returns performClick's result, which is true only when the view had a click listener to run.
 */
fun performDownloadClick(view: View) = view.performClick()

/**
 * Fills the goods card: a title led by the platform icon, the price after coupon, a struck-through
 * original price and the coupon amount, each with the currency sign or the yuan resource string.
 */
fun bindGoodsDetail(
    titleTv: TextView,
    goods: GoodsDetailData,
    priceTv: TextView,
    priceOldTv: TextView,
    couponTv: TextView
) {
    // The three leading spaces give the icon span a character to replace; the span covers only
    // index 0, so the title "Tea" shows as icon, two spaces, "Tea".
    val ssb = SpannableStringBuilder("   ${goods.title}")
    ssb.setSpan(
        ImageSpan(
            ActivityStackManager.getApplicationContext(),
            platformFromName(goods.platformCode).iconRes
        ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    titleTv.text = ssb

    val realPriceSsb = SpannableStringBuilder()
    // The shown price is price minus coupon through subtractFormatted, prefixed by the yen sign;
    // the 14sp span covers only index 0, the sign, so the digits keep the view's own size.
    realPriceSsb.append("\u00a5" + (goods.price subtractFormatted goods.coupon))
    realPriceSsb.setSpan(
        AbsoluteSizeSpan(spToPx(14f)), 0, 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    priceTv.text = SpannedString(realPriceSsb)

    // OR-ing the flag keeps whatever flags the paint already has and adds the strikethrough.
    priceOldTv.paint.flags = priceOldTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    priceOldTv.text =
        "${getString(R.string.originalPrice)} \u00a5${goods.price}${getString(R.string.yuan)}"
    couponTv.text = "${goods.coupon.formatTo(2)}${getString(R.string.yuan)}${getString(R.string.coupon)}"
}

/**
 * Fills the share layout held by configBuilder: the QR view gets a code generated from
 * goods.qrCodeUrl, and the poster image is loaded into the layout's R.id.image view.
 */
suspend fun showShareQrCode(
    goods: GoodsDetailData,
    qrCode: ImageView,
    configBuilder: ViewBitmapConfigBuilder,
    imageUrl: String,
    requestOptions: RequestOptions
) {
    // 生成二维码图片
    goods.qrCodeUrl?.takeIf { it.isNotEmpty() }?.let {
        logd("shareQRCodeUrl=$it")
        // The sizes come from the view's measured pixels converted to dp, so the view must already
        // be measured, because both are 0 before a measure pass; a null bitmap leaves the view
        // unchanged.
        genDRCodeImg(
            it,
            SmartUtil.px2dp(qrCode.measuredWidth),
            SmartUtil.px2dp(qrCode.measuredHeight),
            0
        )?.let { bitmapQRCode -> qrCode.setImageBitmap(bitmapQRCode) }
    }
    // The Glide request is built and run through syncImageWithTimeout off the main thread,
    // targeting the image view inside configBuilder's layout.
    suspendOnBackground {
        val dImage: RequestBuilder<Drawable> = Glide.with(configBuilder.getView()).asDrawable().load(imageUrl).apply(requestOptions)
        val image = configBuilder.getView().findViewById<ImageView>(R.id.image)
        dImage.syncImageWithTimeout(image)
    }
}

/**
 * Blocks on Glide's submit().get() inside the IO dispatcher and then writes the bitmap with
 * saveBitmapToFile; any Throwable, whether from the load or the write, prints its stack trace and
 * yields null.
 */
suspend fun downloadImage(
    view: View,
    imageUrl: String,
    isLocalOnly: Boolean
): ImageFileWrapper? = withContext(Dispatchers.IO) {
    try {
        val bitmap: Bitmap = Glide.with(view).asBitmap().load(imageUrl).submit().get()
        bitmap.saveBitmapToFile(isLocalOnly)
    } catch (e: Throwable) {
        e.printStackTrace()
        null//Glide下载失败
    }
}


/**
 * RGB_565 stores two bytes per pixel and no alpha, half of ARGB_8888, so the rendered poster takes
 * less memory and any transparency in the layout is dropped.
 */
private val imageConfig: Bitmap.Config = Bitmap.Config.RGB_565


/**
 * Shows the rendered share poster in the image browser and returns silently when data is null or
 * decode is empty. For platforms that isPlatformSupported accepts, it defers to the id overload,
 * which reloads goods info; otherwise the given data is drawn as is. decode is used as the URL of
 * the image placed in the poster's code slot.
 */
fun showShareGoodsImageWithDecode(
    view: View,
    data: GoodsDetailData?,
    decode: String?
) {
    if (
        data == null
        || decode.isNullOrEmpty()
    ) {
        return
    }
    val platform = platformFromName(data.platformName)
    if (isPlatformSupported(platform)) {
        showShareGoodsImageWithDecode(view, data.goodsId, decode, platform)
        return
    }

    suspend fun show(view: View, data: GoodsDetailData, imageUrl: String, platform: Platform) {
        // A null bitmap after retryOnFailure ends the call quietly; only a thrown error reaches
        // the toast below.
        val bitmap = retryOnFailure { getDecodeBitmapFromInfoAndImage(data, imageUrl, platform) } ?: return
        // The file name is the MD5 of the URL plus "decode", so the rendered poster never shares a
        // name with a plain download of the same URL, which downloadShareImage names by the MD5 of the
        // URL alone.
        val imageFile = bitmap.toImageFile(isSave = false) {
            MD5Utils.encode(imageUrl + "decode")
        }
        // The bitmap is recycled only after toImageFile has used it, and runCatching keeps an
        // error from recycle from reaching the caller's toast.
        runCatching {
            bitmap.recycle()
        }
        val drawable = suspendOnBackground {
            // Glide has to be set up on the main thread, the blocking load runs here
            val requestBuilder = suspendOnMain {
                Glide.with(view)
                    .load(imageFile.file)
            }
            requestBuilder.submit().get()

        } ?: return
        showImages(view.context, arrayListOf(drawable))
    }

    // Without a viewScope nothing is launched, so there is no refresh/click bracket and no toast.
    val scope = view.viewScope ?: return
    // businessRefresh and businessClick bracket the work; because show's errors are caught,
    // businessClick runs on both success and failure.
    launchMain(scope) {
        view.businessRefresh()
        try {
            show(view, data, decode, platform)
        } catch (t: Throwable) {
            t.handle()
            ToastUtil.showToast("生成图片失败，请稍后重试！")
        }
        view.businessClick()
    }
}


/**
 * Reloads goods info by id and shows the rendered poster. Unlike the data overload, it checks
 * checkPlatform for every platform and calls pushPlatform instead of rendering when that check
 * fails.
 */
fun showShareGoodsImageWithDecode(
    view: View,
    id: String?,
    decode: String?,
    platform: Platform
) {
    // Nothing happens while no user is logged in, not even a toast.
    if (!ApiInterface.isLoggedIn()) {
        return
    }
    if (id.isNullOrEmpty()
        || decode.isNullOrEmpty()
    ) {
        return
    }

    suspend fun show(id: String, platform: Platform, view: View, imageUrl: String) {
        // A null refresh result ends quietly without a toast; the poster is drawn from the freshly
        // loaded data.
        val goodsDetailData = refreshGoodsInfo(id, platform) ?: return
        val bitmap = retryOnFailure { getDecodeBitmapFromInfoAndImage(goodsDetailData, imageUrl, platform) } ?: return
        // This is the same naming rule as the data overload, so both overloads give a poster for
        // one decode URL the same file name.
        val imageFile = bitmap.toImageFile(isSave = false) {
            MD5Utils.encode(imageUrl + "decode")
        }
        val drawable = suspendOnBackground {
            Glide.with(view)
                .load(imageFile.file)
                .submit()
                .get()

        } ?: return
        showImages(view.context, arrayListOf(drawable))
    }

    val scope = view.viewScope ?: return
    launchMain(scope) {
        view.businessRefresh()
        try {
            if (!checkPlatform(platform)) {
                pushPlatform(platform)
            } else {
                show(id, platform, view, decode)
            }
        } catch (t: Throwable) {
            t.handle()
            ToastUtil.showToast("生成图片失败，请稍后重试！")
        }
        view.businessClick()

    }

}

/**
 * Renders the share layout off screen into an RGB_565 bitmap, returning null without inflating
 * anything when image is null or empty. Goods text goes in through setDrawAction and the code
 * image through setAttachAction, whose Glide get() blocks until the centre-cropped image arrives.
 */
private suspend fun getDecodeBitmapFromInfoAndImage(
    data: GoodsDetailData,
    image: String?,
    platform: Platform
): Bitmap? {
    if (image.isNullOrEmpty()) {
        return null
    }
    val requestOptions = centerCropTransform()
    return layoutToBitmap(R.layout.valvozo_layout_share_goods_extra_out) {
        setQuality(1280)
        setSampleSize(720)

        setBitmapConfig(imageConfig)
        val tvTitle = getView().findViewById<TextView>(R.id.tvTitle)
        val tvPrice = getView().findViewById<TextView>(R.id.tvPrice)
        val tvOriginalPrice = getView().findViewById<TextView>(R.id.tvOriginalPrice)
        val tvCoupon = getView().findViewById<TextView>(R.id.tvCoupon)
        val imageCode = getView().findViewById<ImageView>(R.id.imageCode)
        val tvHelp = getView().findViewById<TextView>(R.id.tvHelp)
        val imageLogo = getView().findViewById<ImageView>(R.id.imageLogo)
        // Special platforms replace the logo with ordering instructions; every other platform
        // shows the logo and hides the help text.
        if (isSpecialPlatform(platform)) {
            tvHelp.isVisible = true
            val spannableStringBuilder = SpannableStringBuilder()
            val styleSpanBold = StyleSpan(Typeface.BOLD)
            // The builder is still empty here, so position is 0 and both spans cover just the
            // heading line, including its newline.
            val position = spannableStringBuilder.length
            val styleSpanSize = RelativeSizeSpan(1.2f)
            spannableStringBuilder.append("如何下单？\n")
            // The exclusive end keeps text appended later at the end out of the span, so the
            // numbered steps stay at normal size and weight.
            spannableStringBuilder.setSpan(styleSpanSize, position, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(styleSpanBold, position, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append("1、长按识别二维码\n2、点击\u201c去购买\u201d按钮\n3、点击复制口令\n4、打开淘宝APP，领券下单")
            // Copying into a SpannedString fixes the text and its spans before they reach the
            // view.
            tvHelp.text = SpannedString(spannableStringBuilder)
            imageLogo.isVisible = false
        } else {
            tvHelp.isVisible = false
            imageLogo.isVisible = true
        }

        // The goods fields are set as given, so the price strings appear without the currency sign
        // that bindGoodsDetail adds.
        setDrawAction {
            tvTitle.text = data.title
            tvPrice.text = data.price
            tvOriginalPrice.text = data.originalPrice
            tvCoupon.text = data.couponPrice
        }
        setAttachAction {
            val drawable = Glide.with(getView())
                .load(image)
                .apply(requestOptions)
                .submit()
                .get()
            imageCode.setImageDrawable(drawable)
        }
    }
}

/**
 * Runs the caller's DSL on a ShareCallback that wraps a fresh ShareCallbackInternal, so what the
 * DSL registers lands on the internal object, which is returned.
 */
private  suspend fun initCallback(
    callback: suspend ShareCallback.() -> Unit,
) = ShareCallbackInternal().apply {
    ShareCallback(this).callback()
}

/**
 * Returns an empty list without a toast in two cases: a supported platform fails checkPlatform,
 * after which pushPlatform is called, or the goods info cannot be refreshed.
 */
private suspend fun refreshInfoAndSaveImage(
    view: View,
    id: String,
    platform: Platform,
    images: List<String>,
    decode: String,
    force: Boolean
): List<ImageFileWrapper> {
    if (isPlatformSupported(platform) && !checkPlatform(platform)) {
        pushPlatform(platform)
        return emptyList()
    }
    val goodsDetailData = refreshGoodsInfo(id, platform)
        ?: return emptyList()
    return collectShareFilesOrEmpty(view, goodsDetailData, images, decode, platform, force)
}

/**
 * Takes id and platform from data and always saves with isSave true; a null data gives a null id,
 * which save rejects with the network toast.
 */
suspend fun saveWithData(
    view: View,
    data: GoodsDetailData?,
    images: List<String>,
    decode: String,
    callback: suspend ShareCallback.() -> Unit,
) = save(view, data?.goodsId, platformFromName(data?.platformName), images, decode, true, callback)

/**
 * Saves the poster and the goods pictures for one goods item. The steps run in order: start the
 * callback, validate input, call businessRefresh, check the platform, copy the share text, refresh
 * goods info, and collect and filter the files. Only when at least one usable file remains are
 * save and then any called.
 */
suspend fun save(
    view: View,
    id: String?,
    platform: Platform?,
    images: List<String>,
    decode: String,
    isSave: Boolean,
    callback: suspend ShareCallback.() -> Unit,
) {
    val callbackInternal = initCallback(callback)
    // start runs before validation, so it is called even when the call ends at the network toast.
    callbackInternal.start()
    if (id.isNullOrEmpty()
        || platform == null
    ) {
        ToastUtil.showToast("请检查网络状况后重新进入本页重试！")
        return
    }
    view.businessRefresh()
    try {
        if (isPlatformSupported(platform) && !checkPlatform(platform)) {
            pushPlatform(platform)
            view.businessClick()
            return
        }
        // The text is copied before the goods refresh, so it stays on the clipboard even if no
        // image is saved afterwards.
        callbackInternal.copy().let {
            if (it.isNullOrEmpty().not()) {
                ExtensionsUtils.copyToClipboard(it.toString(), false)
                ToastUtil.showToast("分享文案已复制到剪贴板")
            }
        }
        val goodsDetailData = refreshGoodsInfo(id, platform)
        // A failed refresh calls resetBusiness and returns without businessClick or a toast.
        if (goodsDetailData == null) {
            resetBusiness()
            return
        }
        // Only files that ImageKt.isUsableImage accepts count; two downloads with one unusable
        // still count as success with one file.
        val files = collectShareFilesOrEmpty(view, goodsDetailData, images, decode, platform, isSave)
            .filter { ImageKt.isUsableImage(it) }
        if (files.isEmpty()) {
            ToastUtil.showToast("图片保存失败，请检查网络状况以及外部存储权限是否打开")
        } else {
            // save comes before any, and neither runs after a caught error or when no usable file
            // is left.
            callbackInternal.save()
            callbackInternal.any()
        }
    } catch (t: Throwable) {
        t.handle()
        ToastUtil.showToast("保存图片失败，请稍后重试！")
    }
    // Reached after success, an empty result and a caught error; the platform and refresh returns
    // above skip this line.
    view.businessClick()
}

/**
 * Turns a null data into an empty list, so callers can pass a refresh result straight in.
 */
private suspend fun collectShareFilesOrEmpty(
    view: View,
    data: GoodsDetailData?,
    images: List<String>?,
    decode: String,
    platform: Platform,
    isSave: Boolean
): List<ImageFileWrapper> {
    if (data == null) {
        return emptyList()
    }
    return collectShareFiles(view, data, images, decode, platform, isSave)
}

/**
 * As with saveWithData, id and platform come from data, so a null data ends at the network toast.
 */
suspend fun shareWithData(
    share: Share,
    view: View,
    data: GoodsDetailData?,
    images: List<String>,
    decode: String,
    callback: suspend ShareCallback.() -> Unit,
) = share(share, view, data?.goodsId, platformFromName(data?.platformName), images, decode, callback)

/**
 * Shares goods images either straight to a friend chat or through the moments dialog. Validation
 * mirrors save; any is called at the end of every path except the invalid-input return, including
 * after a caught error, while save is never called here.
 */
suspend fun share(
    share: Share,
    view: View,
    id: String?,
    platform: Platform?,
    images: List<String>,
    decode: String,
    callback: suspend ShareCallback.() -> Unit,
) {
    val callbackInternal = initCallback(callback)
    callbackInternal.start()
    if (
        id.isNullOrEmpty()
        || platform == null
    ) {
        ToastUtil.showToast("请检查网络状况后重新进入本页重试！")
        return
    }
    view.businessRefresh()
    try {
        when (share) {
            Share.FRIEND -> {
                // Files are always kept (isSave true) for a friend share, and businessClick runs
                // once they are collected, before filtering.
                val getImages = refreshInfoAndSaveImage(view, id, platform, images, decode, true)
                view.businessClick()
                getImages
                    .filter { ImageKt.isUsableImage(it) }
                    .apply {
                        if (isEmpty()) {
                            ToastUtil.showToast("图片保存失败，请检查网络状况以及外部存储权限是否打开")
                        } else {
                            // The clipboard copy is switched to the main thread, and the text is
                            // copied before the images go to the provider.
                            suspendOnMain {
                                callbackInternal.copy().let {
                                    if (it.isNullOrEmpty().not()) {
                                        ExtensionsUtils.copyToClipboard(it.toString(), false)
                                        ToastUtil.showToast("分享文案已复制到剪贴板")
                                    }
                                }
                            }
                            this.shareToWxFriend()
                        }
                    }
            }
            else -> {
                view.businessClick()
                // businessClick runs before shareToPyq, which collects the images later inside the
                // dialog's initializer.
                shareToPyq(view, id, platform, images, decode, callbackInternal)
            }
        }
    } catch (t: Throwable) {
        t.handle()
        view.businessClick()
        ToastUtil.showToast("分享图片失败，请稍后重试！")
    }
    callbackInternal.any()
}

/**
 * Converts each wrapper with Share.Image.fromWrapper, keeping the order, and hands the list to the
 * friend provider; an empty list sends nothing.
 */
private fun List<ImageFileWrapper>.shareToWxFriend() {
    if (isEmpty()) {
        return
    }
    Business.wxFriendShareProvider(com.valvozo.business.provider.Share.Type.WxFriend).shareImageList(
        com.valvozo.business.provider.Share.ImageList(
            map {
                com.valvozo.business.provider.Share.Image.fromWrapper(it)
            }
        )
    )
}

/**
 * Opens the moments share dialog; when a supported platform fails checkPlatform, it calls
 * pushPlatform and shows nothing.
 */
private suspend fun shareToPyq(
    view: View,
    id: String,
    platform: Platform,
    images: List<String>,
    decode: String,
    callbackInternal: ShareCallbackInternal
) {
    if (isPlatformSupported(platform) && !checkPlatform(platform)) {
        pushPlatform(platform)
        return
    }
    // Runs when the dialog is set up. Images are collected on an IO coroutine against the dialog's
    // own view, then the UI part switches to the main thread; if no image results, a toast shows
    // and the buttons get no listeners.
    val initializer: suspend (Dialog.DefaultStyleDialogHolder) -> Unit = { holder ->
        launchIo {
            val getImages = refreshInfoAndSaveImage(holder.dialogView, id, platform, images, decode, true)
            suspendOnMain {
                if (getImages.isEmpty()) {
                    ToastUtil.showToast("图片保存失败，请稍后重试！")
                    return@suspendOnMain
                }
                val copyText = callbackInternal.copy()
                if (copyText.isNullOrEmpty().not()) {
                    ExtensionsUtils.copyToClipboard(copyText.toString(), false)
                    ToastUtil.showToast("分享文案已复制到剪贴板")
                }
                // the sheet's one row, as the materials' share uses it: its ticks say the text is copied and the pictures saved
                listOf(R.id.rbTextCopied, R.id.rbSavedImages).forEach { holder.dialogView.findViewById<android.widget.RadioButton>(it).isChecked = true }
                holder.setClick(
                    holder.dialogView.findViewById(R.id.btnNegative),
                    holder.dialogView.findViewById(R.id.btnPositive),
                    getImages,
                    copyText
                )
            }
        }.start()
    }
    // The accept-all Predicate returns the BaseFragment hosting the view, if any. The dialog then
    // comes from that fragment, otherwise from the view's AppCompatActivity, and without either
    // nothing is shown.
    val baseFragment = FragmentFinder.findFragmentByView(view, BaseFragment::class.java, Predicate { true })
    if (baseFragment is BaseFragment) {
        baseFragment.showDialogFromFragment(R.layout.valvozo_layout_dialog_share_to_pyq, initializer)
    }
    else {
        val activity = ActivityFinder.findAppCompatActivityOfView(view) ?: return
        activity.showDialogFromActivity(R.layout.valvozo_layout_dialog_share_to_pyq, initializer)
    }
}

/**
 * The result holds the rendered poster first, then one file for each URL in images in input order;
 * a failed render or download is skipped, not replaced, so images [a, b] with b failing give
 * [poster, a].
 */
private suspend fun collectShareFiles(
    view: View,
    data: GoodsDetailData,
    images: List<String>?,
    imageUrl: String,
    platform: Platform,
    isSave: Boolean
): MutableList<ImageFileWrapper> {
    return arrayListOf<ImageFileWrapper>().apply {
        val bitmap = retryOnFailure {
            getDecodeBitmapFromInfoAndImage(data, imageUrl, platform)
        }
        val imageFileWrapper = bitmap?.let {
            it.toImageFile(
                isSave = isSave
            ) {
                MD5Utils.encode(imageUrl + "decode")
            }
        }
        imageFileWrapper?.let(::add)
        // The downloads are gathered in a separate list and appended with addAll, so they always
        // follow the poster.
        arrayListOf<ImageFileWrapper>().apply {
            images?.forEach { url ->
                downloadShareImage(view, url, isSave)?.let(::add)
            }
        }.let(::addAll)
    }
}

/**
 * Each attempt runs Glide's blocking get() off the main thread; the file is named by the URL's
 * MD5, so the same URL always maps to the same file name.
 */
private suspend fun downloadShareImage(
    view: View,
    url: String,
    isSave: Boolean
): ImageFileWrapper? = retryOnFailure {
    suspendOnBackground {
        val bitmap = Glide.with(view)
            .asBitmap()
            .load(url)
            .submit()
            .get()
        bitmap.toImageFile(isSave = isSave) {
            MD5Utils.encode(url)
        }
    }
}

/**
 * Opens the image browser at the first image with a numeric indicator and uses Glide to load each
 * item.
 */
private fun showImages(context: Context, images: ArrayList<Any>) {
    ImageBrowser.create(context)
        .setPosition(0)
        .setImageList(images)
        .setImageEngine { imageContext, image, imageView ->
            Glide.with(imageContext).load(image).into(imageView)
        }
        .setIndicatorType(ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER)
        .show(null)
}

/**
 * Both buttons dismiss the dialog first. With exactly one image, the moment provider shares it;
 * with any other count, the launch intent for the com.tencent.mm package is started, and a toast
 * asks for installation when no such intent exists.
 */
private fun Dialog.DefaultStyleDialogHolder.setClick(
    closeView: View,
    shareView: View,
    images: List<ImageFileWrapper>,
    copyText: CharSequence?
) {
    closeView.click {
        dialog.dismiss()
    }
    shareView.setOnClickListener {
        dialog.dismiss()
        if (images.size == 1) {
            Business.wxMomentProvider(com.valvozo.business.provider.Share.Type.WxMoment).shareImage(
                com.valvozo.business.provider.Share.Image.fromWrapper(
                    images[0]
                )
            )
        }
        else {
            val intent = ActivityStackManager.packageManager
                .getLaunchIntentForPackage("com.tencent.mm")
            if (intent == null) {
                ToastUtil.showToast("请安装微信")
            } else {
                it.context.startActivity(intent)
            }
        }
    }
}
