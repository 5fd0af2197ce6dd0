/*
 * Renders one business-type tab label, switching its look among five styles through setStyle. The
 * item layout is inflated into this view at construction, and the label and flag views come from
 * delegates that are only read after that inflation. Callers reset a reused item by calling
 * resetStyle, clearText and clearClickListener, which pass the default style, null text and a null
 * listener to the matching setters.
 */
package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.valvozo.life.R
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.toDimension
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.getColor

@Suppress("LocalVariableName", "unused")
class LifeIndexPageBizTypeItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Label view; every style sets its text color, typeface, fill, corner radius and all four corner
   * flags.
   */
  private val tv by findViewLazy<SuperTextView>(R.id.tv)
  /**
   * Marker view that only FOCUS makes visible; every other style sets it to GONE.
   */
  private val viewFlag by findViewLazy<View>(R.id.viewFlag)

  init {
    inflate(this.context, R.layout.life_layout_epoxy_life_biz_type_item, this)
  }

  /**
   * The listener is attached to the whole item, not only to the label, and passing null removes
   * it.
   */
  fun setClickListener(l: OnClickListener? = null) {
    setOnClickListener(l)
  }

  fun clearClickListener() {
    setClickListener()
  }

  fun resetStyle() {
    setStyle()
  }

  fun clearText() {
    setText()
  }

  fun setText(title: CharSequence? = null) {
    // Passing null, as clearText does, empties the label.
    this@LifeIndexPageBizTypeItemView.tv.setText(title)
  }

  // Applies the appearance for the given style; the flag view is shown only when focused.
  fun setStyle(style: LifeBizTypeItemViewStyle = LifeBizTypeItemViewStyle.DEFAULT) {
    // Each branch writes every text attribute, all four corner flags and the flag visibility, so
    // switching a recycled item from one style to another leaves no rounding, color or marker
    // behind from the previous style.
    when (style) {
      LifeBizTypeItemViewStyle.DEFAULT -> {
        this@LifeIndexPageBizTypeItemView.tv.apply {
          setTextColor(getColor(R.color.textColor4, context))
          typeface = Typeface.DEFAULT
          setSolid(getColor(R.color.backGroundColor1, context))
          setCorner(0F)
        }
        viewFlag.visibility = View.GONE

        this@LifeIndexPageBizTypeItemView.tv.apply {
          setRightTopCornerEnable(false)
          setLeftBottomCornerEnable(false)
          setRightBottomCornerEnable(false)
          setLeftTopCornerEnable(false)
        }
      }

      // FOCUS is the only style with bold text, a transparent fill and a visible flag; DEFAULT is
      // otherwise the same shape, with no rounding.
      LifeBizTypeItemViewStyle.FOCUS -> {
        this@LifeIndexPageBizTypeItemView.tv.apply {
          setTextColor(getColor(R.color.textColor5, context))
          typeface = Typeface.DEFAULT_BOLD
          setSolid(getColor(R.color.transparent, context))
          setCorner(0F)
        }
        viewFlag.visibility = View.VISIBLE

        this@LifeIndexPageBizTypeItemView.tv.apply {
          setRightTopCornerEnable(false)
          setLeftBottomCornerEnable(false)
          setRightBottomCornerEnable(false)
          setLeftTopCornerEnable(false)
        }
      }

      // CORNER converts a radius of 10 to pixels with the dimension helper and enables only the
      // top-right and bottom-right corners, so just the right-hand edge is rounded.
      LifeBizTypeItemViewStyle.CORNER -> {
        this@LifeIndexPageBizTypeItemView.tv.apply {
          setTextColor(getColor(R.color.textColor4, context))
          typeface = Typeface.DEFAULT
          setSolid(getColor(R.color.backGroundColor1, context))
          setCorner(10.toDimension(this).valueAs(DimensionUnit.PX, Float::class.javaObjectType))
        }
        viewFlag.visibility = View.GONE

        this@LifeIndexPageBizTypeItemView.tv.apply {
          setRightTopCornerEnable(true)
          setLeftBottomCornerEnable(false)
          setRightBottomCornerEnable(true)
          setLeftTopCornerEnable(false)
        }
      }

      // HEADER uses the same radius but enables only the top-right corner.
      LifeBizTypeItemViewStyle.HEADER -> {
        this@LifeIndexPageBizTypeItemView.tv.apply {
          setTextColor(getColor(R.color.textColor4, context))
          typeface = Typeface.DEFAULT
          setSolid(getColor(R.color.backGroundColor1, context))
          setCorner(10.toDimension(this).valueAs(DimensionUnit.PX, Float::class.javaObjectType))
        }
        viewFlag.visibility = View.GONE

        this@LifeIndexPageBizTypeItemView.tv.apply {
          setRightTopCornerEnable(true)
          setLeftBottomCornerEnable(false)
          setRightBottomCornerEnable(false)
          setLeftTopCornerEnable(false)
        }
      }

      // FOOTER mirrors HEADER, enabling only the bottom-right corner.
      LifeBizTypeItemViewStyle.FOOTER -> {
        this@LifeIndexPageBizTypeItemView.tv.apply {
          setTextColor(getColor(R.color.textColor4, context))
          typeface = Typeface.DEFAULT
          setSolid(getColor(R.color.backGroundColor1, context))
          setCorner(10.toDimension(this).valueAs(DimensionUnit.PX, Float::class.javaObjectType))
        }
        viewFlag.visibility = View.GONE

        this@LifeIndexPageBizTypeItemView.tv.apply {
          setRightTopCornerEnable(false)
          setLeftBottomCornerEnable(false)
          setRightBottomCornerEnable(true)
          setLeftTopCornerEnable(false)
        }
      }
    }
  }
}
