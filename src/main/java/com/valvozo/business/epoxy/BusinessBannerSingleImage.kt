/*
 * A banner view that inflates a single-image layout, loads one picture into it with Glide through
 * a reusable target, and can mark rectangles on the image as tappable. The image setters only
 * store the URL, resource id, background flag or scale type. loadImage reads them when it runs, so
 * configure the view first and call loadImage last. Click areas and the design size from setLayout
 * both go to the same ViewRectClickHelper that is bound to the image.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valvozo.business.R
import com.valvozo.business.bean.Corner
import com.valvozo.business.bean.CornerDp
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.bean.ImageViewActionBean
import com.valvozo.business.glide.GlideImageViewTarget
import com.valvozo.business.mock.reportMockable
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.findViewLazy
import com.zx.common.view.ViewRectClickHelper

class BusinessBannerSingleImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This init block sits above the property declarations so the layout is inflated before the
     * target initializer below reads image; placed lower, that lookup would run before the child
     * views exist.
     */
    init {
        inflate(context, R.layout.layout_epoxy_single_image, this)
    }

    private val image by findViewLazy<ImageView>(R.id.image)
    private var imageUrl: String? = ""
    private var imageResId: Int? = 0
    private var withBackground = true
    private val helper by lazy { ViewRectClickHelper.obtain(image) }
    /**
     * The target is built once with the construction-time scale type and background flag, so
     * loadImage copies the current values into it before each request.
     */
    val target = GlideImageViewTarget(image, image.scaleType, withBackground)

    /**
     * If the view has already been measured, its width is used for both sides of the request, so a
     * measured width of 1080 gives 1080x1080 bounds; before layout, the image is requested at its
     * original size.
     */
    fun loadImage() {
        target.scaleType = image.scaleType
        target.useBackground = withBackground
        // imageUrl starts as an empty string, not null, so imageResId is only used after
        // setImage(null) or setImage(resId).
        Glide.with(this)
            // the url takes precedence over the resource id unless it is null
            .load(imageUrl ?: imageResId)
            .placeholder(R.drawable.valvozo_default_image_background_logo)
            .error(R.drawable.valvozo_default_image_background_logo)
            .override(if (measuredWidth > 0) measuredWidth else Target.SIZE_ORIGINAL)
            .into(target)
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    fun setCorner(corner: Corner?) {
        setCornerDp(corner?.toDp())
    }

    fun setCornerDp(cornerDp: CornerDp?) {
    }

    override fun setElevation(elevation: Float) {
        image.elevation = elevation
    }

    /**
     * Only stores the value; passing null makes the next load fall back to imageResId.
     */
    fun setImage(url: String?) {
        imageUrl = url
    }

    fun setImage(resId: Int) {
        imageResId = resId
        imageUrl = null
    }

    /**
     * Earlier click areas are reset first. Each bean with a location then adds one area; a null
     * list, or beans without a location, add none.
     */
    fun setImageAction(list: MutableList<ImageViewActionBean>?) {
        helper.reset()
        list?.forEach { bean ->
            bean.location?.toRect()?.let {
                // Taps are debounced for 500 ms; each tap navigates through the bean's event and
                // then reports the bean.
                helper.addClickRect(it, @Debounce(500L) { view: View ->
                    bean.event?.navigate(view)
                    bean.reportMockable()
                })
            }
        }
    }

    @JvmOverloads
    fun setImageWithBackground(withBackground: Boolean = true) {
        this.withBackground = withBackground
    }

    /**
     * The cast throws if the image's layout params are not ConstraintLayout params. A null option
     * leaves the params unchanged, but they are still assigned back, which requests a new layout.
     */
    fun setLayout(option: DesignImageLayoutOptionBean?) {
        val params = image.layoutParams
        params as LayoutParams
        option?.let {
            option.applyTo(params)
            helper.setWidth(option.getDesignWidth().toInt())
            helper.setHeight(option.getDesignHeight().toInt())
        }
        image.layoutParams = params
    }

    /**
     * The default is FIT_XY, and the new value reaches the Glide target only on the next
     * loadImage.
     */
    @JvmOverloads
    fun setScaleType(scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY) {
        image.scaleType = scaleType
    }
}
