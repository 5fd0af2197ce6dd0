/*
 * A material card view with exactly one rounded image in addition to the text fields that the base
 * class renders. The image is corner-styled when the view is constructed. setImages shows only the
 * first URL and wires a preview for index 0, or hides the image when there is none. setHeight and
 * setWidth resize the image, and clearImage cancels its Glide load.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valvozo.R
import com.zx.common.utils.findViewLazy

/**
 * 有一张图的素材
 */
class MaterialWithPic1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultMaterialWithPicView(context, attrs, defStyleAttr) {
    override val layoutId: Int
        get() = R.layout.valvozo_layout_epoxy_material_pic_1

    private val image1 by findViewLazy<ShapeableImageView>(R.id.image1)

    init {
        setCorner(image1)
    }


    /**
     * Resetting state here only rebinds the base listeners.
     */
    fun clearState() {
        bindListeners()
    }

    fun clearImage() {
        kotlin.runCatching {
            Glide.with(this).clear(image1)
        }
    }

    /**
     * The height is in pixels, or a LayoutParams constant. Assigning layoutParams back, rather
     * than only mutating the object, makes the view request a new layout.
     */
    fun setHeight(height: Int) {
        image1.layoutParams = image1.layoutParams.apply {
            this.height = height
        }
    }

    fun setWidth(width: Int) {
        image1.layoutParams = image1.layoutParams.apply {
            this.width = width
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

    override fun setImages(images: List<String>?) {
        super.setImages(images)
        // Only images[0] is shown. With ["a", "b", "c"], a is loaded and the preview opens at
        // index 0 with all three URLs. A null or empty list hides the image and binds no preview.
        if (images?.isNotEmpty() == true) {
            image1.isVisible = true
            loadImage(image1, images[0])
            previewImage(image1, 0, images)
        } else {
            image1.isGone = true
        }
    }

    override fun setQRCodeIndex(index: Int) {
        super.setQRCodeIndex(index)
    }
}
