/*
 * A featured-item card view that shows up to nine rounded images next to the header, titles,
 * description, share amount and time, all of which the base class renders. The nine image slots
 * are looked up together on first use, and each gets corner styling at that moment. setImages
 * first lets the base class handle the list. It then fills each slot with the URL at the same
 * index, hides slots that have none, and attaches a click handler to each slot. clearImages
 * cancels Glide loads on the visible slots.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R

/**
 * 默认精选
 */
class FeaturedWithPicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultFeaturedWithPicView(context, attrs) {
    override val layoutId
        get() = R.layout.valvozo_layout_epoxy_featured_pics

    override var goodsId: String = ""
        set(value) {
            field = value ?: ""
        }
    override var platform: String = ""
        set(value) {
            field = value ?: ""
        }
    override var price: String = ""
        set(value) {
            field = value ?: field
        }
    override var buyPrice: String = ""
        set(value) {
            field = value ?: field
        }


    /**
     * The order of the ids fixes the slot index, so image1 shows images[0]. The first access must
     * happen after the layout with these ids is in place, because setCorner runs on each view at
     * that point.
     */
    private val imageViews by lazy {
        listOf(
            R.id.image1,
            R.id.image2,
            R.id.image3,
            R.id.image4,
            R.id.image5,
            R.id.image6,
            R.id.image7,
            R.id.image8,
            R.id.image9
        ).map {
            findViewById<ShapeableImageView>(it).apply { setCorner(this) }
        }
    }


    override fun onBindHook() {
        super.onBindHook()
        super.bindClickListeners()
    }


    fun clearImages() {
        // Any exception from Glide.with or clear is swallowed, so the caller continues.
        kotlin.runCatching {
            imageViews.forEach {
                // Hidden slots are skipped, because bindImage starts no load for a slot it hides.
                if (it.isVisible) Glide.with(this).clear(it)
            }
        }
    }

    fun bindImage(image: ImageView, url: String?) {
        // A null or empty URL sets the slot to GONE, which collapses it in the layout. Any other
        // URL makes the slot visible and loads it through the base loadImage.
        if (url.isNullOrEmpty()) {
            image.isGone = true
        } else {
            image.isVisible = true
            loadImage(image, url)
        }
    }

    /**
     * These overrides only forward to the base class.
     */
    override fun setHeader(url: String?) {
        super.setHeader(url)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setGoodsTitle(title: CharSequence?) {
        super.setGoodsTitle(title)
    }

    override fun setGoodsDesc(desc: CharSequence?) {
        super.setGoodsDesc(desc)
    }

    override fun setShareMoney(money: CharSequence?) {
        super.setShareMoney(money)
    }

    override fun setTime(time: CharSequence?) {
        super.setTime(time)
    }

    /**
     * With ["a", "b"], slots 0 and 1 show a and b, and slots 2 to 8 get null from getOrNull and
     * are hidden. A null list hides all nine. bindImageClick is still called for every slot,
     * hidden ones included, and each call gets the full list.
     */
    override fun setImages(images: List<String>?) {
        super.setImages(images)
        imageViews.forEachIndexed { i, imageView ->
            bindImage(imageView, images?.getOrNull(i))
            bindImageClick(imageView, i, images)
        }
    }
}
