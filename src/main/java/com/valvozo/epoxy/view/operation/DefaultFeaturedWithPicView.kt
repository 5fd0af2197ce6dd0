/*
 * A layout-backed card view that shows a featured item: header avatar, title, item title,
 * rich-text description, time and a fixed instruction line with an inline icon, plus buttons to
 * share, buy, copy and open details. Subclasses supply the layout id and the item data (id,
 * platform, prices). Callers bind data through the setX methods. setImages keeps a private URL
 * list that shareGoods later forwards, so images must be set before sharing. Buying and copying
 * check login, then run in a coroutine wrapped by businessRefresh and businessClick.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.R
import com.valvozo.bridge.taobao.refreshGoodsInfo
import com.valvozo.bridge.taobao.taoBaoAuthorizeOrOpenById
import com.valvozo.business.Business
import com.valvozo.business.checkPlatform
import com.valvozo.business.isPlatformSupported
import com.valvozo.business.platformFromName
import com.valvozo.business.pushPlatform
import com.valvozo.util.businessClick
import com.valvozo.util.businessRefresh
import com.valvozo.util.handle
import com.valvozo.util.launchInScope
import com.valvozo.util.startFragment
import com.zx.common.browser.ImageBrowser
import com.zx.common.browser.model.ImageBrowserConfig
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.spToPx
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.findViewLazy
import com.zzhoujay.richtext.CacheType
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.ImageFixCallback

/**
 * 带有头像一行标题 一行主题 一段文字描述 以及配带图片 复制口令按钮详情按钮
 *      分享按钮  领取优惠按钮
 */
abstract class DefaultFeaturedWithPicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Runs once, when the class is first initialized, so the RichText cache directory is set from
     * the application context before any instance renders a description.
     */
    companion object {
        init {
            RichText.initCacheDir(ActivityStackManager.getApplicationContext())
        }
    }

    /**
     * Shape with every corner at 2dp, applied by setCorner; replacing it affects only later
     * setCorner calls, not views already shaped.
     */
    var model: ShapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(
        ExtensionsUtils.dpValueToPx(2).toFloat()
    ).build()

    /**
     * The size is in pixels, computed from 17sp, so it follows the user's font scale. It is passed
     * to size in setGoodsDesc and to setWidth and setHeight in imageFixCallback.
     */
    private val imageSize = spToPx(17f)

    /**
     * Only onImageReady acts: it forces each inline description image to an imageSize square
     * whatever its natural size, so a 200x100 image is drawn at imageSize by imageSize.
     */
    private val imageFixCallback = object : ImageFixCallback {
        override fun onSizeReady(holder: ImageHolder, width: Int, height: Int, sizeHolder: ImageHolder.SizeHolder) {

        }

        override fun onFailure(holder: ImageHolder, exception: Exception?) {

        }

        override fun onInit(holder: ImageHolder) {

        }

        override fun onLoading(holder: ImageHolder) {}

        override fun onImageReady(holder: ImageHolder, width: Int, height: Int) {
            holder.run {
                this.setWidth(imageSize)
                this.setHeight(imageSize)
            }

        }
    }

    /**
     * Read during init to inflate the content; the layout must contain every view id looked up
     * below, since the listeners and texts in init reach those views.
     */
    abstract val layoutId: Int
    private val imageHeader by findViewLazy<ImageView>(R.id.imageHeader)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val btnShare by findViewLazy<TextView>(R.id.btnShare)
    private val tvGoodsTitle by findViewLazy<TextView>(R.id.tvGoodsTitle)
    private val tvDes by findViewLazy<TextView>(R.id.tvDes)
    private val tvTime by findViewLazy<TextView>(R.id.tvTime)
    private val tvWord by findViewLazy<TextView>(R.id.tvWord)
    private val btnBuy by findViewLazy<TextView>(R.id.btnBuy)
    private val btnCopy by findViewLazy<TextView>(R.id.btnCopy)
    private val btnDetail by findViewLazy<View>(R.id.btnDetail)

    abstract val goodsId : String
    abstract val platform : String
    abstract val buyPrice : String
    abstract val price : String
    private val images = ArrayList<String>()

    /**
     * Inflation comes first so the child views exist before listeners are attached and tvWord is
     * filled.
     */
    init {
        View.inflate(context, layoutId, this)
        bindClickListeners()
        setBackgroundResource(R.color.backGroundColor1)
        val text = SpannableStringBuilder().apply {
            append("復製评论\n")
            val iconSpan = ImageSpan(context, R.drawable.valvozo_hair_bands_finger)
            // spanStart is the length before the single space is appended, so the icon span covers
            // exactly that one character, [spanStart, spanStart + 1).
            val spanStart = length
            append(" ")
            setSpan(iconSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" 去【tao寳】下单")
        }
        // SpannedString stores an immutable copy of the built text, keeping the icon span.
        tvWord.text = SpannedString(text)
    }

    /**
     * Each call replaces the previous listeners, since every setter overwrites the one before.
     */
    fun bindClickListeners() {
        // 分享
        btnShare.setOnClickListener { onShareClick(it) }
        // 购买
        btnBuy.setOnClickListener { onBuyClick(it) }
        // 复制
        btnCopy.setOnClickListener { onCopyClick(it) }
        // 长按复制标题
        tvGoodsTitle.setOnLongClickListener { onGoodsTitleLongClick(it) }
        // 长按复制内容
        tvDes.setOnLongClickListener { onDesLongClick(it) }
        // 详情点击
        btnDetail.setOnClickListener { onDetailClick(it) }
    }

    private fun onShareClick(view: View) {
        shareGoods()
    }

    private fun onBuyClick(view: View) {
        buyGoods()
    }

    private fun onCopyClick(view: View) {
        copyPassword()
    }

    /**
     * Returning false reports the long click as not consumed after the text is copied.
     */
    private fun onGoodsTitleLongClick(view: View): Boolean {
        copyText()
        return false
    }

    private fun onDesLongClick(view: View): Boolean {
        copyText()
        return false
    }

    private fun onDetailClick(view: View) {
        goDetail()
    }

    open fun onBindHook() {}

    /**
     * The recommend argument joins the title and description currently shown with a newline, and
     * images is whatever list setImages last stored.
     */
    fun shareGoods() {
        startFragment("/shopping/share/goods") {
            putArg("goodsId", goodsId)
            putArg("platform", platform)
            putArg("isFromJump", "2")
            putArg("images", images)
            putArg("recommend", SpannedString(SpannableStringBuilder().apply {
                append(tvGoodsTitle.text)
                append("\n")
                append(tvDes.text)
            }))
        }
    }

    /**
     * The login check runs inside the coroutine; a logged-out user is sent to the login page and
     * nothing else happens, otherwise the item is opened by goodsId with source "2" between the
     * refresh and click calls.
     */
    fun buyGoods() {
        launchInScope {
            if (!Business.isUserLoggedIn()) {
                this@DefaultFeaturedWithPicView.startFragment("/ui/valvozo/login")
                return@launchInScope
            }
            this@DefaultFeaturedWithPicView.businessRefresh()
            taoBaoAuthorizeOrOpenById(goodsId, "2")
            this@DefaultFeaturedWithPicView.businessClick()
        }
    }

    fun bindImageClick(image: ImageView, index: Int, list: List<String>?) {
        image.setOnClickListener { view -> openImageBrowser(index, list, view) }
    }

    /**
     * A null list becomes an empty one and is copied into a new ArrayList; each page loads its URL
     * with Glide and shows a numeric position indicator.
     */
    private fun openImageBrowser(index: Int, list: List<String>?, view: View) {
        ImageBrowser.create(context).setPosition(index).setImageList(ArrayList(list.orEmpty()))
            .setImageEngine { ctx, url, imageView ->
                Glide.with(ctx).load(url).into(imageView)
            }.setIndicatorType(ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER).show(view)
    }

    /**
     * Unlike buyGoods, the login check happens before any coroutine starts, and it navigates with
     * Business.go.
     */
    fun copyPassword() {
        if (!Business.isUserLoggedIn()) {
            Business.go(this, "/ui/valvozo/login")
            return
        }
        launchInScope {
            this@DefaultFeaturedWithPicView.businessRefresh()
            try {
                val plat = platformFromName(platform)
                // A supported platform that fails checkPlatform is pushed to the user instead of
                // copying; every other case, including unsupported platforms, goes on to a forced
                // refresh.
                if (isPlatformSupported(plat) && !checkPlatform(plat)) {
                    pushPlatform(plat)
                } else {
                    refreshGoodsInfo(itemId = goodsId,
                        platform = plat,
                        forceRefresh = true,
                        source = "2"
                    )?.let {
                        ExtensionsUtils.copyToClipboard(
                            StringBuilder().apply {
                                if (it.copyCode == null) {
                                    append("1👇👇👇\n原价】¥")
                                    append("${it.price}元")
                                    append("\n")
                                    append("【券后价】¥")
                                    append("${it.couponPrice}元")
                                    append("\n")
                                    append("復製评论${it.commentText}，去【🍑寳】下单")
                                } else {
                                    append(it.copyCode)
                                }
                            }.toString()
                        )
                    }
                }
            } catch (th: Throwable) {
                // Any Throwable from platform lookup, refresh or copying is handed to handle, so
                // the coroutine goes on to businessClick.
                th.handle()
            }
            // Reached after the push, the copy, a null result or a caught failure alike.
            this@DefaultFeaturedWithPicView.businessClick()
        }
    }

    /**
     * The copied text keeps the spans of the title and description, joined by a newline, and the
     * toast is shown after every call.
     */
    fun copyText() {
        ExtensionsUtils.copyToClipboard(SpannedString(SpannableStringBuilder().apply {
            append(tvGoodsTitle.text)
            append("\n")
            append(tvDes.text)
        }), false)
        ToastUtil.showToast("文案已复制，可直接粘贴使用！")
    }

    fun goDetail() {
        startFragment("/shopping/detail") {
            putArg("id", goodsId)
            putArg("platform", platform)
            putArg("isFromJump", "2")
        }
    }

    /**
     * The same model instance is assigned to every view passed in; with no arguments nothing
     * changes.
     */
    fun setCorner(vararg images: ShapeableImageView) {
        images.forEach {
            it.shapeAppearanceModel = model
        }
    }


    /**
     * Every inline image passes through imageFixCallback, and size and cache settings are applied
     * before rendering into tvDes.
     */
    open fun setGoodsDesc(desc: CharSequence?) {
        // The description is passed to RichText as HTML; a null description is treated as empty.
        RichText.from(
            desc?.toString().orEmpty()
        ).autoFix(false).autoPlay(true).scaleType(ImageHolder.ScaleType.fit_center).fix(imageFixCallback).run {
            this.size(imageSize, imageSize).cache(CacheType.none).into(tvDes)
        }
    }

    open fun setGoodsTitle(title: CharSequence?) {
        tvGoodsTitle.text = title
    }

    /**
     * Applies a circle crop to the loaded avatar before it is shown in imageHeader.
     */
    open fun setHeader(url: String?) {
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
            .into(imageHeader)
    }

    /**
     * Overrides must call super so the list shareGoods forwards stays in step with what is shown;
     * null leaves the list empty.
     */
    @CallSuper
    open fun setImages(images: List<String>?) {
        this.images.clear()
        if (images != null) {
            this.images.addAll(images)
        }
    }

    open fun setShareMoney(money: CharSequence?) {}

    /**
     * Hidden for null or empty text; for example, "" hides tvTime, while "3m" shows it.
     */
    open fun setTime(time: CharSequence?) {
        tvTime.isVisible = !time.isNullOrEmpty()
        tvTime.text = time
    }

    open fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    /**
     * The logo background is set before loading and removed only once a resource is ready, so it
     * stays behind a failed load.
     */
    fun loadImage(image: ImageView, url: String?) {
        image.setBackgroundResource(R.drawable.valvozo_default_image_background_logo)
        Glide.with(this).load(url).priority(Priority.HIGH).dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure in its normal way.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    image.setBackgroundResource(0)
                    // Returning false lets Glide still place the drawable into the target.
                    return false
                }

            }).into(image)
    }
}
