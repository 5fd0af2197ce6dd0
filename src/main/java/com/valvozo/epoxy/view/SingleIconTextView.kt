/*
 * A horizontal row holding an icon followed by a label, both built in code and added in init with
 * content aligned to the start and centred vertically. Callers reach the two child views directly
 * or through setters that load the icon from a resource, a drawable or a URL through Glide, size
 * it, and pad and style each part. PaddingDimension does the padding work through applyPadding,
 * and each reset method passes back a PaddingDimension that fromViewPadding builds from the view
 * itself.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.valvozo.business.bean.PaddingDimension
import com.valvozo.business.bean.fromViewPadding
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.SizeDimension

class SingleIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView = AppCompatTextView(context)
    val iconView = AppCompatImageView(context)

    init {
        orientation = HORIZONTAL
        setHorizontalGravity(Gravity.START)
        setVerticalGravity(Gravity.CENTER_VERTICAL)
        // The order of addView sets the order on screen: icon first, then text.
        addView(iconView)
        addView(textView)
    }

    fun setIconResource(@DrawableRes drawable: Int) {
        iconView.setImageResource(drawable)
    }

    fun setIconDrawable(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    fun loadIconUrl(url: String) {
        // Glide ties the request to this view's lifecycle and replaces any earlier request made
        // into iconView.
        Glide.with(this).load(url).into(iconView)
    }

    fun setIconSize(size: SizeDimension) {
        // After addView the icon already holds LinearLayout params, so this is not null. Both
        // sides are converted to whole pixels, and assigning the params back starts a new layout.
        val layoutParams = iconView.layoutParams
        layoutParams.width = size.width.valueAs(DimensionUnit.PX, Int::class.javaObjectType)
        layoutParams.height = size.height.valueAs(DimensionUnit.PX, Int::class.javaObjectType)
        iconView.layoutParams = layoutParams
    }

    fun resetIconPadding() = setIconPadding(iconView.fromViewPadding())

    fun setIconPadding(padding: PaddingDimension) {
        padding.applyPadding(iconView)
    }

    fun resetViewPadding() = setViewPadding(fromViewPadding())
    fun setViewPadding(padding: PaddingDimension) {
        padding.applyPadding(this)
    }

    fun setLabel(text: CharSequence?) {
        textView.text = text
    }

    fun resetLabelColor() {
        setLabelColor(null)
    }

    /**
     * A null colour leaves the current text colour in place.
     */
    fun setLabelColor(color: Int?) {
        if (color != null) {
            textView.setTextColor(color)
        }
    }

    fun resetLabelPadding() {
        setLabelPadding(textView.fromViewPadding())
    }

    fun setLabelPadding(padding: PaddingDimension) {
        padding.applyPadding(textView)
    }

    fun setLabelTextSize(dimension: Dimension) {
        // typeCode is passed as the unit argument of TextView.setTextSize(int, float), so the
        // platform converts the unit, and the value is narrowed to Float.
        textView.setTextSize(dimension.unit.typeCode, dimension.value.toFloat())
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundResource(background: Int) {
        super.setBackgroundResource(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setLabelTypeface(typeface: Typeface) {
        textView.typeface = typeface
    }

    fun resetLabelTypeface() {
        setLabelTypeface(Typeface.DEFAULT)
    }
}
