/*
 * A material card view with two rounded image slots that are corner-styled at construction.
 * setImages sets which slots are visible based on how many URLs arrive, loads them, and then binds
 * a preview on both slots with the full list. clearImages cancels Glide loads on both slots
 * whether or not they are visible, and any exception is swallowed.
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
 * 有两张图的素材
 */
class MaterialWithPic2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultMaterialWithPicView(context, attrs, defStyleAttr) {
    override val layoutId
        get() = R.layout.valvozo_layout_epoxy_material_pic_2

    private val image1 by findViewLazy<ShapeableImageView>(R.id.image1)
    private val image2 by findViewLazy<ShapeableImageView>(R.id.image2)

    init {
        setCorner(image1, image2)
    }

    /**
     * Resetting state here only rebinds the base listeners.
     */
    fun clearState() {
        bindListeners()
    }

    fun clearImages() {
        kotlin.runCatching {
            Glide.with(this).apply {
                clear(image1)
                clear(image2)
            }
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
        Glide.with(this).apply {
            // One URL shows image1 and hides image2. Two URLs show and load both slots. With three
            // or more URLs neither branch runs, so both slots keep the visibility and content of
            // the previous bind. A null or empty list hides both slots.
            if (images?.isNotEmpty() == true) {
                if (images.size == 1) {
                    image1.isVisible = true
                    image2.isGone = true
                    loadImage(image1, images[0])
                } else if (images.size == 2) {
                    image1.isVisible = true
                    image2.isVisible = true
                    loadImage(image1, images[0])
                    loadImage(image2, images[1])
                }
            } else {
                image1.isGone = true
                image2.isGone = true
            }
        }
        // Previews are bound on both slots whatever the count, including slots that were just
        // hidden.
        previewImage(image1, 0, images)
        previewImage(image2, 1, images)
    }

    override fun setQRCodeIndex(index: Int) {
        super.setQRCodeIndex(index)
    }
}
