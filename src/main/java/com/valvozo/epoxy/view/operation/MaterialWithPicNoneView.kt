/*
 * A text-only material card that uses the no-image layout. Every setter forwards to the base class
 * unchanged, and clearState only rebinds the base listeners.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import com.valvozo.R

/**
 * 无图片的素材
 */
class MaterialWithPicNoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultMaterialWithPicView(context, attrs, defStyleAttr) {
    override val layoutId: Int
        get() = R.layout.valvozo_layout_epoxy_material_pic_none

    fun clearState() {
        bindListeners()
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
     * No image slots exist in this layout, so nothing is added beyond the base handling of the
     * list.
     */
    override fun setImages(images: List<String>?) {
        super.setImages(images)
    }


    override fun setQRCodeIndex(index: Int) {
        super.setQRCodeIndex(index)
    }
}
