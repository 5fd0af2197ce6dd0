/*
 * Hosts one image, inflated from layout_epoxy_single_image, that loads a URL, drawable or resource
 * through Glide and can carry tappable areas. Every setImage overload funnels into loadImage
 * inside runCatching, so an exception thrown while starting the request is dropped. setImageAction
 * registers one click rectangle per bean with the lazily created helper, and setLayout both
 * resizes the image and hands the helper the design width and height. init inflates the layout
 * before any setter can read image or helper.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.valvozo.business.R
import com.valvozo.business.bean.Corner
import com.valvozo.business.bean.CornerDp
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.bean.ImageViewActionBean
import com.valvozo.business.mock.reportMockable
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.findViewLazy
import com.zx.common.view.ViewRectClickHelper
import kotlin.jvm.JvmOverloads

/**
 * 包名: com.valvozo.business.epoxy
 */
class BusinessSingleImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    View.inflate(context, R.layout.layout_epoxy_single_image, this)
  }

  private val imageLazy = findViewLazy<ImageView>(R.id.image)
  /**
   * helper is built from image on its first use and is then shared by setImageAction, setLayout
   * and setOnClickListener.
   */
  private val helperLazy = lazy { ViewRectClickHelper.obtain(image) }
  private val helper by helperLazy
  private val image by imageLazy

  fun setImage(url: String?) {
    // An exception thrown synchronously by loadImage is discarded, so the call then has no effect
    // and the previous image stays.
    kotlin.runCatching { loadImage(url) }
  }

  fun loadImage(model: Any?) {
    // DATA caches only the fetched source, ARGB_8888 decodes at full color depth, and
    // SIZE_ORIGINAL loads at the source's own pixel size rather than the view's.
    Glide.with(this).load(model).diskCacheStrategy(DiskCacheStrategy.DATA)
      .format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL)
      .into(image)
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

  // Corners are not applied to this view.
  fun setCornerDp(cornerDp: CornerDp?) {
  }

  override fun setElevation(elevation: Float) {
    // super is not called, so the elevation goes to the inner image and this layout keeps its own.
    image.elevation = elevation
  }


  @JvmOverloads
  fun setImageAction(list: List<ImageViewActionBean>? = null) {
    // A null list returns before reset, so previously added areas stay; an empty list clears them.
    list ?: return
    helper.reset()
    list.forEach { bean ->
      bean.location?.toRect()?.also {
        // Each area navigates through the bean's event when present, then calls reportMockable.
        helper.addClickRect(it) @Debounce(500L) { view ->
          bean.event?.navigate(view)
          bean.reportMockable()
        }
      }
    }
  }

  fun setLayout(option: DesignImageLayoutOptionBean?) {
    // The image's params are cast to ConstraintLayout params, edited in place and reassigned so
    // the change is laid out; with a null option they are reassigned unchanged.
    val params = image.layoutParams as LayoutParams
    option?.applyTo(params)
    image.layoutParams = params
    if (option != null) {
      // The design sizes are truncated by toInt, so a width of 375.9 becomes 375.
      helper.setWidth(option.getDesignWidth().toInt())
      helper.setHeight(option.getDesignHeight().toInt())
    }
  }

  /**
   * super is never called, so this layout gets no listener of its own; the helper receives the
   * listener together with a flag that is false for null.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    // A null listener replaces the previous one with a listener that does nothing and leaves the
    // tap to the image action areas.
    helper.setClickListener(l ?: OnClickListener { }, l != null)
  }

  fun setImage(drawable: Drawable?) {
    kotlin.runCatching { loadImage(drawable) }
  }

  fun setImage(@DrawableRes resId: Int) {
    kotlin.runCatching { loadImage(resId) }
  }

}
