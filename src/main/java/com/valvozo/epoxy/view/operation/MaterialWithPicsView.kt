/*
 * A material card view with a grid of nine rounded image slots. The slots are looked up on first
 * use and corner-styled then. setImages lets the base class handle the list first. It then fills
 * each slot from the URL at the same index, hides empty slots, and binds a preview on every slot
 * with the full list. clearImages cancels Glide loads on the visible slots only. clearState
 * rebinds the base listeners.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R

/**
 * 有九张图的素材
 */
class MaterialWithPicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultMaterialWithPicView(context, attrs, defStyleAttr) {
    override val layoutId: Int
        get() = R.layout.valvozo_layout_epoxy_material_pics

    private val glide by lazy { Glide.with(this) }

    /**
     * The order of the ids fixes the slot index. The first access must happen after the layout
     * with these ids is in place.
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
        ).map { findViewById<ShapeableImageView>(it).apply { setCorner(this) } }
    }

    fun clearState() {
        bindListeners()
    }

    fun clearImages() {
        kotlin.runCatching {
            // 仅在遇到第一张可见图片时获取一次 RequestManager
            var manager: RequestManager? = null
            // When no slot is visible, Glide.with is never called. Exceptions from Glide are
            // swallowed, so the caller continues.
            imageViews.forEach {
                if (it.isVisible) {
                    if (manager == null) {
                        manager = Glide.with(this)
                    }
                    manager?.clear(it)
                }
            }
        }
    }

    /**
     * A null or empty URL sets the slot to GONE. Any other URL makes it visible and loads it
     * through the base loadImage.
     */
    fun bindImage(image: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            image.isGone = true
        } else {
            image.isVisible = true
            loadImage(image, url)
        }
    }

    override fun setHeader(url: String?) {
        super.setHeader(url)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setDesc(desc: CharSequence?) {
        super.setDesc(desc)
    }

    override fun setTime(time: CharSequence?) {
        super.setTime(time)
    }

    /**
     * With ["a", "b", "c"], slots 0 to 2 show the three images and slots 3 to 8 are hidden.
     * previewImage still runs for all nine slots, each with its own index i and the full list.
     */
    override fun setImages(images: List<String>?) {
        super.setImages(images)
        imageViews.forEachIndexed { i, imageView ->
            bindImage(imageView, images?.getOrNull(i))
            previewImage(imageView, i, images)
        }
    }

    override fun setQRCodeIndex(index: Int) {
        super.setQRCodeIndex(index)
    }
}
