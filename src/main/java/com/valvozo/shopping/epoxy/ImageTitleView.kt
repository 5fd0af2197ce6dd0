/*
 * Renders one category tab for a pager title bar: an image loaded with Glide, a label, and a
 * background view whose solid fill marks the selection. The title-bar callbacks drive the look.
 * onSelected and onDeselected snap to 14sp with the selected colour or 12sp with the unselected
 * colour, while onEnter and onLeave interpolate between the two by percent. The content bounds
 * report the horizontal span of the image and label in the parent's coordinates.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.valvozo.shopping.R
import com.zx.common.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.zx.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.zx.common.utils.getColor
import com.zx.common.utils.findViewLazy

class ImageTitleView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPagerTitleView, IMeasurablePagerTitleView {
    /**
     * Child views are read through these lazy holders, and the getters below are first used only
     * after init has inflated the layout that contains them.
     */
    private val imageViewLazy = findViewLazy<ImageView>(R.id.image)
    private val tvLazy = findViewLazy<TextView>(R.id.tv)
    private val tvBackgroundLazy = findViewLazy<SuperTextView>(R.id.tvBackground)
    private val image
        get() = imageViewLazy.value
    private val tv
        get() = tvLazy.value
    private val tvBackground
        get() = tvBackgroundLazy.value
    /**
     * Set by onSelected, onDeselected and setSelect but not by onEnter or onLeave, so during a
     * swipe it still holds the last settled state.
     */
    private var selected: Boolean = false
    private val evaluator = ArgbEvaluatorCompat.getInstance()
    @ColorInt
    private var colorSelect = Color.parseColor("#FFFFF71A")
    @ColorInt
    private var colorUnSelected = getColor(R.color.backGroundColor1)

    init {
        View.inflate(context, R.layout.shopping_layout_epoxy_high_commission_category_item_view, this)
    }

    fun setImage(url: String?) {
        Glide.with(this)
            .load(url)
            .into(image)
    }

    fun setName(name: CharSequence?) {
        tv.text = name
    }

    fun setImageSelectedBackgroundColor(@ColorInt color: Int) {
        colorSelect = color
        // With no argument, setSelect keeps the stored selection and repaints it with the new
        // colour at once.
        setSelect()
    }

    fun setImageUnselectedBackgroundColor(@ColorInt color: Int) {
        colorUnSelected = color
        setSelect()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        selected = true
        tvBackground.setSolid(colorSelect)
        tv.setTextSize(14f)
    }

    // Shrinks the text and fades the background back to the unselected colour
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // At leavePercent 0.5 this gives 13sp and a colour halfway between the selected and
        // unselected fills; the evaluator's boxed result is unboxed with toInt.
        tv.setTextSize(14F - 2F * leavePercent)
        tvBackground.setSolid(evaluator.evaluate(leavePercent, colorSelect, colorUnSelected).toInt())
    }

    // Grows the text and fades the background towards the selected colour
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // Mirror of onLeave, so enterPercent 0.25 gives 12.5sp and a fill a quarter of the way
        // from the unselected to the selected colour.
        tv.setTextSize(12F + 2f * enterPercent)
        tvBackground.setSolid(evaluator.evaluate(enterPercent, colorUnSelected, colorSelect).toInt())
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        selected = false
        tvBackground.setSolid(colorUnSelected)
        tv.setTextSize(12f)
    }

    @JvmOverloads
    fun setSelect(select: Boolean = selected) {
        selected = select
        if (select) {
            tvBackground.setSolid(colorSelect)
            tv.setTextSize(14f)
         } else {
            tvBackground.setSolid(colorUnSelected)
            tv.setTextSize(12F)
        }
    }

    override fun getContentBottom(): Int {
        return bottom
    }

    override fun getContentLeft(): Int {
        // Child left edges are relative to this view, so adding left converts them to the parent's
        // coordinates; for example, left 100, image.left 8 and tv.left 4 gives 104.
        return left + image.left.coerceAtMost(tv.left)
    }

    override fun getContentRight(): Int {
        return left + image.right.coerceAtLeast(tv.right)
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }
}
