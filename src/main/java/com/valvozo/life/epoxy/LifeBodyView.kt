/*
 * Builds a card from R.layout.valvozo_epoxy_eleme_body with two styled buttons, three step icons
 * with captions, two arrows and one central image. Callers set it up through setters that pass
 * values straight to child views, which are looked up lazily after the init block inflates the
 * layout. The central image can come from a bitmap, from text turned into a bitmap by the business
 * MethodProvider, from a resource id or from a URL. Every one of these paths loads through Glide
 * with one shared listener, and that listener enables or disables the second button depending on
 * whether a load succeeded.
 */
package com.valvozo.life.epoxy

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.coorchice.library.SuperTextView
import com.valvozo.business.Business
import com.valvozo.business.provider.MethodProvider
import com.valvozo.business.throwable.handle
import com.valvozo.life.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.getColor

class LifeBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first use, so Business.methods is not read until setImageDecodeText needs it.
     */
    private val methodProvider: MethodProvider by lazy { Business.methods }
    /**
     * Child lookups are lazy because the children exist only after the init block inflates the
     * layout; the first access caches the view.
     */
    private val btnSecond by lazy { findViewById<SuperTextView>(R.id.btnSecond) }
    private val btnFirst by lazy { findViewById<SuperTextView>(R.id.btnFirst) }
    private val imageDecode by lazy { findViewById<ImageView>(R.id.imageDecode) }
    private val imageProcess1 by lazy { findViewById<ImageView>(R.id.imageProcess1) }
    private val tvProcess1 by findViewLazy<TextView>(R.id.tvProcess1)
    private val imageProcess2 by lazy { findViewById<ImageView>(R.id.imageProcess2) }
    private val tvProcess2 by findViewLazy<TextView>(R.id.tvProcess2)
    private val imageProcess3 by lazy { findViewById<ImageView>(R.id.imageProcess3) }
    private val tvProcess3 by findViewLazy<TextView>(R.id.tvProcess3)
    private val imageArrow1 by lazy { findViewById<ImageView>(R.id.imageArrow1) }
    private val imageArrow2 by lazy { findViewById<ImageView>(R.id.imageArrow2) }

    init {
        // Inflation adds the layout's children to this view, and it must come before any setter
        // runs, since every child property resolves against them.
        inflate(context, R.layout.valvozo_epoxy_eleme_body, this)
        // Animates layout changes such as imageDecode being shown or hidden by setImageRes and
        // setImageUrl.
        layoutTransition = LayoutTransition()
    }

    /**
     * The left button is btnSecond and the right button is btnFirst; passing null removes the
     * listener.
     */
    fun setOnLeftButtonClickListener(listener: OnClickListener?) {
        btnSecond.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: OnClickListener?) {
        btnFirst.setOnClickListener(listener)
    }

    fun setFirstTextBackgroundColor(@ColorInt color: Int) {
        btnFirst.setSolid(color)
    }

    /**
     * Resolves the colour resource through the shared getColor helper before applying it as the
     * button's solid fill.
     */
    fun setFirstTextBackgroundColorRes(@ColorRes res: Int) {
        btnFirst.setSolid(getColor(res))
    }

    fun setFirstTextColor(@ColorInt color: Int) {
        btnFirst.setTextColor(color)
    }

    fun setFirstTextColorRes(@ColorRes res: Int) {
        btnFirst.setTextColor(getColor(res))
    }

    fun setSecondTextBackgroundColor(@ColorInt color: Int) {
        btnSecond.setSolid(color)
    }

    fun setSecondTextBackgroundColorRes(@ColorRes res: Int) {
        btnSecond.setSolid(getColor(res))
    }

    fun setSecondTextColor(@ColorInt color: Int) {
        btnSecond.setTextColor(color)
    }

    fun setSecondTextColorRes(@ColorRes res: Int) {
        btnSecond.setTextColor(getColor(res))
    }

    /**
     * Both arrows always receive the same image; the default is a colour resource.
     */
    @JvmOverloads
    fun setArrowImage(res: Int = R.color.white) {
        imageArrow1.setImageResource(res)
        imageArrow2.setImageResource(res)
    }

    /**
     * Fills each arrow with a flat colour drawable instead of tinting an existing image.
     */
    fun setArrowImageColor(@ColorInt color: Int) {
        imageArrow1.setImageDrawable(ColorDrawable(color))
        imageArrow2.setImageDrawable(ColorDrawable(color))
    }

    /**
     * Each text and icon setter has a default, so calling it with no argument restores the stock
     * content.
     */
    @JvmOverloads
    fun setFirstText(text: CharSequence? = "领券点外卖") {
        btnFirst.text = text
    }

    @JvmOverloads
    fun setProcess1ImageIcon(res: Int = R.drawable.valvozo_eleme_erweima01) {
        imageProcess1.setImageResource(res)
    }

    @JvmOverloads
    fun setProcess1Text(text: CharSequence? = "先领券") {
        tvProcess1.text = text
    }

    @JvmOverloads
    fun setProcess2ImageIcon(res: Int = R.drawable.valvozo_eleme_weixin02) {
        imageProcess2.setImageResource(res)
    }

    @JvmOverloads
    fun setProcess2Text(text: CharSequence? = "再下单") {
        tvProcess2.text = text
    }

    @JvmOverloads
    fun setProcess3ImageIcon(res: Int = R.drawable.valvozo_eleme_coupons03) {
        imageProcess3.setImageResource(res)
    }

    @JvmOverloads
    fun setProcess3Text(text: CharSequence? = "等返利") {
        tvProcess3.text = text
    }

    @JvmOverloads
    fun setSecondText(text: CharSequence? = "推广赚钱") {
        btnSecond.text = text
    }

    /**
     * Unlike setImageRes and setImageUrl, this leaves imageDecode's visibility unchanged; a null
     * bitmap is passed straight to Glide.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        Glide.with(this)
            .load(bitmap)
            .listener(imageDecodeLoadListener)
            .into(imageDecode)
    }

    fun setImageDecodeText(text: CharSequence?) {
        // Null or empty text returns early, leaving the current image and button state as they
        // are.
        if (text.isNullOrEmpty()) return
        // The bitmap is requested at 145 by 145 with a final argument of 0, then loaded like any
        // other bitmap.
        setImageBitmap(methodProvider.genDRCodeImg(text.toString(), 145f, 145f, 0))
    }

    fun setImageRes(res: Int) {
        // A zero id hides the image, but the Glide request is still issued with it.
        imageDecode.isVisible = res != 0
        Glide.with(this)
            .load(res)
            .listener(imageDecodeLoadListener)
            .into(imageDecode)
    }

    fun setImageUrl(url: String?) {
        // A null or empty URL hides the image, but the request is still made with that value.
        imageDecode.isVisible = !url.isNullOrEmpty()
        Glide.with(this)
            .load(url)
            .listener(imageDecodeLoadListener)
            .into(imageDecode)
    }

    /**
     * Declared after the init block, so it is assigned only after init runs, and no image setter
     * may be called from init. Returning false from both callbacks lets Glide go on to display the
     * image or handle the error in its usual way.
     */
    private val imageDecodeLoadListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // A failed load disables the second button and passes the exception to the business
            // error handler.
            btnSecond.isEnabled = false
            e?.handle()
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // A successful load enables the second button again.
            btnSecond.isEnabled = true
            return false
        }
    }
}
