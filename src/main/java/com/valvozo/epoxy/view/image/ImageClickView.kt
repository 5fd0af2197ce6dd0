/*
 * Wraps one inflated image view in a ConstraintLayout, loads pictures into it with Glide, and
 * makes rectangles of the image clickable. Setting designWidth and designHeight passes each value
 * to the image and, once both are positive, fixes the image's aspect ratio. setImageAction then
 * attaches one handler per action rectangle.
 */
package com.valvozo.epoxy.view.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.dto.ClickEventType
import com.valvozo.dto.ClickImageAction
import com.valvozo.epoxy.Padding
import com.valvozo.epoxy.PaddingDp
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.view.ImageRectClickView
import com.zx.common.view.ViewRectClickHelper

class ImageClickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageLazy = lazy { findViewById<ImageRectClickView>(R.id.image) }

    private val image: ImageRectClickView by imageLazy

    /**
     * The ratio is applied here and in designHeight, so the order of the two assignments does not
     * matter. With width 750 set while height is still 0 nothing changes, and setting height 375
     * afterwards yields "750:375".
     */
    var designWidth = 0
        set(value) {
            field = value
            image.setDesignWidth(field)
            applyDimensionRatio(field, designHeight)
        }

    var designHeight = 0
        set(value) {
            field = value
            image.setDesignHeight(field)
            applyDimensionRatio(designWidth, field)
        }

    init {
        inflate(context, R.layout.valvozo_epoxy_image_click, this)
    }

    fun applyDimensionRatio(width: Int, height: Int) {
        // A zero or negative side would make a meaningless ratio, so the earlier ratio is kept.
        if (width <= 0 || height <= 0) return
        // The cast needs the image to be a direct child of this ConstraintLayout. Reassigning
        // layoutParams makes the new ratio take effect.
        image.layoutParams = (image.layoutParams as LayoutParams).apply {
            dimensionRatio = "$width:$height"
        }
    }

    fun applyPadding(padding: Padding) {
        setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    fun applyPaddingDp(padding: PaddingDp) {
        applyPadding(padding.toPadding())
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
    }

    fun setImage(drawable: Drawable?) {
        Glide.with(this)
            .load(drawable)
            .into(image)

    }

    fun setImage(resId: Int) {
        Glide.with(this)
            .load(resId)
            .into(image)
    }

    fun setImage(url: String?) {
        Glide.with(this)
            .load(url)
            .into(image)
    }

    // Replaces the clickable regions of the image with the given actions
    fun setImageAction(action: List<ClickImageAction>?) {
        ViewRectClickHelper.obtain(image).reset()
        // A null list adds no regions. Only actions whose event resolves to JUMP call onClick; the
        // others are still clickable but do nothing.
        action?.forEach { clickImageAction ->
            image.addRectClick(clickImageAction.location.toRect(), @Debounce(500) {
                if (clickImageAction.event.resolveEventType() == ClickEventType.JUMP) {
                    clickImageAction.event.onClick(it)
                }
            })
        }
    }
}
