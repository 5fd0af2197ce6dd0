/*
 * Card view that shows at most one picture of a featured item on top of the shared text fields of
 * DefaultFeaturedWithPicView. Only the four public setters can change goodsId, platform, price and
 * buyPrice, while the text setters pass straight to the parent. setImages loads the first URL into
 * image1, or hides image1 when there is nothing to show. clearImages cancels that load through
 * Glide.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R
import com.zx.common.utils.findViewLazy

class FeaturedWithPic1View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultFeaturedWithPicView(context, attrs, defStyleAttr) {
    override var goodsId = ""
        private set
    override var platform = ""
        private set
    override var price = ""
        private set
    override var buyPrice = ""
        private set

    private val image1 by findViewLazy<ShapeableImageView>(R.id.image1)

    override fun onBindHook() {
        super.onBindHook()
        super.bindClickListeners()
    }

    fun setGoodsId(id: String?) {
        goodsId = id ?: ""
    }

    fun setPlatform(platform: String?) {
        this.platform = platform ?: ""
    }

    /**
     * Unlike setGoodsId and setPlatform, which turn null into an empty string, a null price here
     * keeps the value from the earlier bind.
     */
    fun setBuyPrice(price: String?) {
        this.buyPrice = price ?: this.buyPrice
    }

    fun setPrice(price: String?) {
        this.price = price ?: this.price
    }

    override fun setGoodsDesc(desc: CharSequence?) {
        super.setGoodsDesc(desc)
    }

    override fun setGoodsTitle(title: CharSequence?) {
        super.setGoodsTitle(title)
    }

    override fun setHeader(url: String?) {
        super.setHeader(url)
    }

    override fun setShareMoney(money: CharSequence?) {
        super.setShareMoney(money)
    }

    override fun setTime(time: CharSequence?) {
        super.setTime(time)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setImages(images: List<String>?) {
        super.setImages(images)
        // Only the first URL is displayed, but the full list still goes to bindImageClick with
        // index 0.
        if (images.isNullOrEmpty()) {
            image1.visibility = View.GONE
            return
        }
        image1.visibility = View.VISIBLE
        this.loadImage(image1, images[0])
        bindImageClick(image1, 0, images)
    }

    override val layoutId get() = R.layout.valvozo_layout_epoxy_featured_pic_1

    init {
        // Kotlin runs this init after the superclass constructor, so the lazy lookup of image1
        // first happens once the parent has been constructed.
        setCorner(image1)
    }

    fun clearImages() {
        runCatching {
            // runCatching swallows any exception thrown by Glide here, so a failed clear is
            // silently ignored.
            Glide.with(this).clear(image1)
        }
    }
}
