/*
 * Card view for a featured item with up to two pictures, built on DefaultFeaturedWithPicView like
 * the one-picture and no-picture variants. Only the public setters write the item fields, and the
 * text setters pass straight to the parent. setImages uses the list length to choose which of
 * image1 and image2 are visible, loads the matching URLs, and then binds clicks on both views.
 * clearImages cancels both Glide loads.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R
import com.zx.common.utils.findViewLazy

class FeaturedWithPic2View @JvmOverloads constructor(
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
    private val image2 by findViewLazy<ShapeableImageView>(R.id.image2)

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
     * A null price keeps the earlier value, whereas a null goodsId or platform becomes an empty
     * string.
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
        // Worked cases: null or empty hides both views, one URL shows image1 only, and two URLs
        // fill both. Three or more URLs match no branch, so visibility and pictures stay as the
        // previous bind left them.
        if (images.isNullOrEmpty()) {
            image1.visibility = View.GONE
            image2.visibility = View.GONE
        } else if (images.size == 1) {
            image1.visibility = View.VISIBLE
            image2.visibility = View.GONE
            this.loadImage(image1, images[0])
        } else if (images.size == 2) {
            image1.visibility = View.VISIBLE
            image2.visibility = View.VISIBLE
            this.loadImage(image1, images[0])
            this.loadImage(image2, images[1])
        }
        // Clicks are bound on both views whatever the list length, with fixed indices 0 and 1,
        // even when images is null or the view is hidden.
        bindImageClick(image1, 0, images)
        bindImageClick(image2, 1, images)
    }

    override val layoutId get() = R.layout.valvozo_layout_epoxy_featured_pic_2

    init {
        setCorner(image1, image2)
    }

    fun clearImages() {
        runCatching {
            val glide = Glide.with(this)
            glide.clear(image1)
            glide.clear(image2)
        }
    }
}
