/*
 * Shows a square image: it inflates the same layout as the single-image view, then constrains the
 * image to full parent width with a 1:1 ratio. Images load through Glide with default options and
 * no runCatching, and the builder of the latest request is kept in requestBuilder. Corners are set
 * through the ShapeableImageView's ShapeAppearanceModel. Tap areas go through a helper created
 * lazily from the image, and setLayout resizes the image and passes the design size to that
 * helper.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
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
class BusinessSquareImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * These delegates come before init in the class, but init never reads them, so they are first
   * read after the layout is inflated.
   */
  private val imageLazy = findViewLazy<ShapeableImageView>(R.id.image)
  private val helperLazy = lazy { ViewRectClickHelper.obtain(image) }
  private val helper by helperLazy
  private val image by imageLazy

  init {
    View.inflate(context, R.layout.layout_epoxy_single_image, this)
    // Width is 100% of the parent, and the 1:1 ratio makes height follow width.
    ConstraintSet().apply {
      constrainPercentWidth(R.id.image, 1f)
      setDimensionRatio(R.id.image, "1:1")
      applyTo(this@BusinessSquareImage)
    }
  }

  /**
   * Holds only the builder of the most recent setImage call, whichever overload made it.
   */
  var requestBuilder: RequestBuilder<*>? = null

  fun setImage(url: String?) {
    // into starts the load at once; the builder is kept afterwards and any exception reaches the
    // caller.
    requestBuilder = Glide.with(this).load(url).also { it.into(image) }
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
    // A null corner sets all four sizes to 0, clearing any rounding set before.
    if (cornerDp == null) {
      image.shapeAppearanceModel =
        ShapeAppearanceModel.builder().setTopLeftCornerSize(0f).setTopRightCornerSize(0f).setBottomLeftCornerSize(0f).setBottomRightCornerSize(0f).build()
    } else {
      // Each CornerDp field is converted to Float and used directly as that corner's size.
      image.shapeAppearanceModel =
        ShapeAppearanceModel.builder().setTopLeftCornerSize(cornerDp.leftTop.toFloat()).setTopRightCornerSize(cornerDp.rightTop.toFloat())
          .setBottomLeftCornerSize(cornerDp.leftBottom.toFloat()).setBottomRightCornerSize(cornerDp.rightBottom.toFloat()).build()
    }
  }

  override fun setElevation(elevation: Float) {
    // super is not called, so only the inner image is raised.
    image.elevation = elevation
  }


  fun setImageAction(list: List<ImageViewActionBean>?) {
    // reset runs before the null check, so a null list also clears every earlier area.
    helper.reset()
    list?.forEach { bean ->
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
    // The params are edited in place and reassigned so ConstraintLayout lays them out again.
    val params = image.layoutParams as LayoutParams
    option?.applyTo(params)
    image.layoutParams = params
    if (option != null) {
      // toInt truncates, so a design height of 200.7 becomes 200.
      helper.setWidth(option.getDesignWidth().toInt())
      helper.setHeight(option.getDesignHeight().toInt())
    }
  }

  fun setImage(drawable: Drawable?) {
    requestBuilder = Glide.with(this).load(drawable).also { it.into(image) }
  }

  fun setImage(@DrawableRes resId: Int) {
    requestBuilder = Glide.with(this).load(resId).also { it.into(image) }
  }

}
