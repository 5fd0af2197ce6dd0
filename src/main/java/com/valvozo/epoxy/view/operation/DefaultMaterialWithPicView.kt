/*
 * Abstract card that shows a title, round avatar, time, rich-text description and a list of image
 * URLs, and lets the user copy its text or share it. Subclasses may change the inflated layout
 * through layoutId and bind data through the @CallSuper setters. setImages and setQRCodeIndex fill
 * the state that doBusiness reads later. share() requires a logged-in user and opens a share
 * bottom dialog from the enclosing fragment, or else from the activity. doBusiness copies the text
 * and saves every image at the same time, then enables the dialog's positive button only if both
 * succeed.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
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
import com.valvozo.business.Business
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.ImageKt
import com.valvozo.business.util.saveBitmapToFile
import com.valvozo.shareUrl
import com.valvozo.util.downloadImageFromUrl
import com.valvozo.util.setSuspendClickListener
import com.valvozo.util.showImagePreview
import com.valvozo.util.showShareDialogFromActivity
import com.valvozo.util.showShareDialogFromFragment
import com.valvozo.util.ShareBottomDialogInitializer
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.asyncIoNotNull
import com.zx.common.utils.asyncMainNotNull
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.layoutToBitmap
import com.zx.common.utils.toNoNullHolder
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder
import com.zzhoujay.richtext.CacheType
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.ImageFixCallback

abstract class DefaultMaterialWithPicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        init {
            // Runs once, when the companion is first used, so RichText has a cache directory from
            // the application context before any description is rendered.
            RichText.initCacheDir(ActivityStackManager.getApplicationContext())
        }
    }

    /**
     * setCorner applies this 2dp-corner shape, so replacing it affects only later setCorner calls.
     */
    var model: ShapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(2.dpValueToPx().toFloat())
        .build()
    /**
     * A value of -1 means no image gets the QR layout, because forEachIndexed in doBusiness counts
     * from 0.
     */
    internal var qrCodeIndex = -1
    /**
     * 17dp in pixels, used as both the width and the height of every inline image in the
     * description.
     */
    private val imageSize = 17f.dpValueToPx()
    private val imageFixCallback = object : ImageFixCallback {
        // Forces each ready inline image to an imageSize square whatever its own width and height
        // are; the other callbacks do nothing.
        override fun onImageReady(holder: ImageHolder, width: Int, height: Int) {
            holder.setWidth(imageSize)
            holder.setHeight(imageSize)
        }

        override fun onInit(holder: ImageHolder) {
        }

        override fun onLoading(holder: ImageHolder) {
        }

        override fun onFailure(holder: ImageHolder, exception: Exception) {
        }

        override fun onSizeReady(holder: ImageHolder, width: Int, height: Int, sizeHolder: ImageHolder.SizeHolder) {
        }
    }
    private val imageHeader: ImageView by findViewLazy(R.id.imageHeader)
    private val btnShare by findViewLazy<TextView>(R.id.btnShare)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    internal val tvDes by findViewLazy<TextView>(R.id.tvDes)
    private val tvTime by findViewLazy<TextView>(R.id.tvTime)
    /**
     * Image URLs that doBusiness saves; setImages replaces the contents but keeps the same list
     * object.
     */
    internal val images: ArrayList<String> = arrayListOf()
    /**
     * Set by setTitle. A null title is stored as the text "null", because toString on a nullable
     * CharSequence returns "null".
     */
    internal var title: String = ""

    /**
     * This is read in the superclass init block before subclass properties are initialized, so an
     * override should return a constant layout resource.
     */
    open val layoutId: Int
        get() = R.layout.valvozo_layout_epoxy_material_pic_none

    init {
        // Inflates into this view so the findViewLazy lookups resolve here. bindListeners must run
        // after this because it touches btnShare and tvDes.
        inflate(context, layoutId, this)
        setBackgroundResource(R.color.backGroundColor1)
        setPadding(0, 0, 0, 5.dpValueToPx())
        bindListeners()
    }

    /**
     * 分享
     */
    fun share() {
        // Users who are not logged in are sent to the login route and no dialog is shown.
        if (!Business.isUserLoggedIn()) {
            Business.go(this, "/ui/valvozo/login")
            return
        }
        // Handlers for the share dialog's buttons; each one passes the dialog on to a function
        // that acts on it.
        val initializer: suspend ShareBottomDialogInitializer<Unit>.() -> Unit = {
            dispatchTitleClick { dialog, title ->
                dialog.setShareImageTitle(title)
            }
            onLeftClick { dialog, _ ->
                copyShareText(dialog)
            }
            onBottomClick { dialog, view ->
                dialog.dismissDialog(view)
            }
            onCenterClick { dialog, _ ->
                shareToMoment(this@DefaultMaterialWithPicView, dialog)
            }
            onRightClick { dialog, _ ->
                saveImages(this@DefaultMaterialWithPicView, dialog)
            }
        }
        // An enclosing BaseFragment is preferred, then the view's AppCompatActivity; if neither is
        // found, share does nothing.
        val fragment = FragmentFinder.findFragmentByView(this, BaseFragment::class.java, AnyFragmentPredicate) as? BaseFragment
        if (fragment != null) {
            fragment.showShareDialogFromFragment(initializer)
        } else {
            val activity = ActivityFinder.findAppCompatActivityOfView(this) ?: return
            activity.showShareDialogFromActivity(initializer)
        }
    }

    /**
     * 预览图片
     */
    fun previewImage(image: ImageView, index: Int, images: List<String>?) {
        // Only registers a click handler; the preview opens the given list starting at index.
        image.toNoNullHolder().click {
            showImagePreview(this@DefaultMaterialWithPicView, images, index)
        }
    }

    /**
     * 复制文案
     */
    fun copyShareText() {
        // Clipboard text is the description, a blank line, the download prompt with shareUrl, a
        // blank line, then the current user's inviteCode value.
        val items = SpannableStringBuilder()
        items.append(tvDes.text)
        items.append("\n\n")
        val code = Business.getCurrentUser().getDefaultValue<String>("inviteCode")
        items.append("点击下载示例APP\n" + shareUrl + "\n")
        items.append("\n")
        items.append("邀请码：$code")
        SpannedString(items).copyToClipboard(false)
    }

    /**
     * 把图片放进带二维码的布局里生成新图后保存
     */
    suspend fun decodeAndSaveImage(
        url: String,
        insert: Boolean
    ): ImageFileWrapper? {
        // Renders the QR layout to a bitmap. The attach action blocks on Glide's submit().get(),
        // which is why doBusiness calls this from its IO block. A null bitmap makes the whole call
        // return null.
        val bitmap =
            layoutToBitmap(R.layout.valvozo_layout_share_single_image_with_qr) {
                setAttachAction { view ->
                    val picture = Glide.with(view).asBitmap().load(url).submit().get()
                    view.findViewById<ImageView>(R.id.image).setImageBitmap(picture)
                }
            } ?: return null
        // The file is named after the URL's last path segment; for example, "a/b/photo.jpg" gives
        // "photo.jpg".
        return bitmap.saveBitmapToFile(insert) {
            url.substringAfterLast('/')
        }
    }

    @CallSuper
    open fun setDesc(desc: CharSequence?) {
        // The description is passed to RichText as HTML; a null description is treated as empty.
        RichText.from(desc?.toString().orEmpty())
            .autoFix(false).autoPlay(true).scaleType(ImageHolder.ScaleType.fit_center).fix(imageFixCallback)
            .size(imageSize, imageSize).cache(CacheType.none).into(tvDes)
    }

    @CallSuper
    open fun setHeader(url: String?) {
        // Loads the avatar with a circle crop; the url is passed to Glide even when it is null.
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(imageHeader)
    }

    @CallSuper
    @JvmOverloads
    open fun setImages(images: List<String>?) {
        // Clearing happens before the null check, so a null list leaves images empty rather than
        // unchanged.
        this.images.clear()
        images ?: return
        this.images.addAll(images)
    }

    /**
     * 该下标的图片保存时会套用带二维码的布局
     */
    @CallSuper
    open fun setQRCodeIndex(index: Int) {
        qrCodeIndex = index
    }

    @CallSuper
    open fun setTime(time: CharSequence?) {
        tvTime.text = time
    }

    @CallSuper
    open fun setTitle(title: CharSequence?) {
        tvTitle.text = title
        this.title = title.toString()
    }

    /**
     * 复制文案并保存图片，两者都成功后才能点击确定按钮
     */
    suspend fun doBusiness(
        holder: Dialog.DefaultStyleDialogHolder,
        isFilePublicWithExceptionMsg: Boolean
    ) {
        val rbTextCopied = holder.findView<RadioButton>(R.id.rbTextCopied)!!
        val rbSavedImages = holder.findView<RadioButton>(R.id.rbSavedImages)!!
        val btnNegative = holder.findView<View>(R.id.btnNegative)!!
        val btnPositive = holder.findView<View>(R.id.btnPositive)!!
        // Both jobs start before either is awaited, so the text copy on main and the image saving
        // on IO run at the same time.
        val textCopied = asyncMainNotNull {
            copyShareText()
            true
        }
        val imageSaved = asyncIoNotNull {
            val wrappers = mutableListOf<ImageFileWrapper?>()
            // Images are saved one after another inside the IO block. Only the entry whose index
            // equals qrCodeIndex is wrapped in the QR layout; every other entry is downloaded
            // directly.
            images.forEachIndexed { index, image ->
                wrappers.add(
                    if (index == qrCodeIndex) {
                        decodeAndSaveImage(image, isFilePublicWithExceptionMsg)
                    } else {
                        image.downloadImageFromUrl(isFilePublicWithExceptionMsg = isFilePublicWithExceptionMsg)
                    }
                )
            }
            // Failed images raise a toast and make the block's result false.
            val result = wrappers.all { ImageKt.isUsableImage(it) }
            if (!result) {
                ToastUtil.showToast("部分图片保存失败")
            }
            return@asyncIoNotNull result
        }
        // The radio buttons only report status, and the positive button stays disabled until the
        // results are known.
        rbTextCopied.isClickable = false
        rbSavedImages.isClickable = false
        btnPositive.isEnabled = false
        // Handlers are attached before awaiting, so the negative button can dismiss the dialog
        // while saving is still in progress.
        setClick(holder, btnNegative, btnPositive)
        // Awaiting a finished Deferred again returns the same result, so the repeated awaits below
        // do not redo any work.
        rbTextCopied.isChecked = textCopied.await()
        rbSavedImages.isChecked = imageSaved.await()
        // For example, if the text is copied but one image fails, imageSaved is false and the
        // positive button stays disabled.
        if (!textCopied.await()) {
            btnPositive.isEnabled = false
            return
        }
        btnPositive.isEnabled = imageSaved.await()
    }

    /**
     * url是图片链接
     */
    fun loadImage(image: ImageView, url: String?) {
        // The logo background is a placeholder; onResourceReady clears it once the image loads,
        // and on failure it stays.
        image.setBackgroundResource(R.drawable.valvozo_default_image_background_logo)
        Glide.with(this).load(url).priority(Priority.HIGH).dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    image.background = null
                    // Returning false lets Glide still put the drawable into the target.
                    return false
                }
            }).into(image)
    }

    fun bindListeners() {
        btnShare.setOnClickListener {
            share()
        }
        tvDes.setOnLongClickListener {
            copyShareText()
            ToastUtil.showToast("文案已复制，可直接粘贴使用！")
            // Returning false reports the long click as not consumed.
            return@setOnLongClickListener false
        }
    }

    /**
     * 设置点击事件。
     */
    fun setClick(holder: Dialog.DefaultStyleDialogHolder, btnNegative: View, btnPositive: View) {
        btnNegative.setSuspendClickListener(onClick = {
            holder.dialog.dismiss()
        })

        btnPositive.setOnClickListener {
            // The dialog is dismissed before the launch attempt, so it closes even when the
            // package is missing and only the toast is shown.
            holder.dialog.dismiss()
            // Looks up the launcher intent of the fixed package; null means it is not installed.
            val intent = ActivityStackManager.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent == null) {
                ToastUtil.showToast("请安装微信")
                return@setOnClickListener
            }
            context.startActivity(intent)
        }
    }

    /**
     * 为所有的ShapeableImageView设置圆角
     */
    fun setCorner(vararg images: ShapeableImageView) {
        // Every view gets the same model instance.
        images.forEach {
            it.shapeAppearanceModel = model
        }
    }
}
