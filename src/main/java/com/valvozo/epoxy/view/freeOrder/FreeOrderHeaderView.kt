/*
 * Renders the free-order header: it inflates a fixed layout into itself, looks up its child views,
 * and lets callers fill in the description and tip text and switch between two color themes.
 * tvHeaderDes uses Kotlin lazy, so its findViewById runs on first access rather than at
 * construction, after init has inflated the layout. setLayoutStyle repaints a group of views
 * together: the background, the header image, the four step images, the four step-label tints, the
 * three divider tints, and the title with its two side images.
 */
package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvozo.R
import com.zx.common.utils.getColor
import com.zx.common.utils.findViewLazy

class FreeOrderHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These fields resolve ids from the inflated layout, so read them only after init has run; the
     * ids exist only once the layout is attached under this view.
     */
    private val imageHeaderBg by findViewLazy<ImageView>(R.id.imageHeaderBg)
    private val imageProcess1 by findViewLazy<ImageView>(R.id.imageProcess1)
    private val imageProcess2 by findViewLazy<ImageView>(R.id.imageProcess2)
    private val imageProcess3 by findViewLazy<ImageView>(R.id.imageProcess3)
    private val imageProcess4 by findViewLazy<ImageView>(R.id.imageProcess4)
    private val tvProcess1 by findViewLazy<TextView>(R.id.tvProcess1)
    private val tvProcess2 by findViewLazy<TextView>(R.id.tvProcess2)
    private val tvProcess3 by findViewLazy<TextView>(R.id.tvProcess3)
    private val tvProcess4 by findViewLazy<TextView>(R.id.tvProcess4)
    private val imageDivider1 by findViewLazy<ImageView>(R.id.imageDivider1)
    private val imageDivider2 by findViewLazy<ImageView>(R.id.imageDivider2)
    private val imageDivider3 by findViewLazy<ImageView>(R.id.imageDivider3)
    private val tvHeaderProcessTitle by findViewLazy<TextView>(R.id.tvHeaderProcessTitle)
    private val imageTitleRight by findViewLazy<ImageView>(R.id.imageTitleRight)
    private val imageTitleLeft by findViewLazy<ImageView>(R.id.imageTitleLeft)

    init {
        // Passing this as the root attaches the layout's views directly under this
        // ConstraintLayout, and every lookup in the class depends on that.
        inflate(context, R.layout.valvozo_epoxy_item_free_order_header, this)
    }

    /**
     * The lookup is deferred to the first setHeaderDes call and cached, so later calls reuse the
     * same TextView.
     */
    private val tvHeaderDes by lazy {
        findViewById<TextView>(R.id.tvHeaderDes)
    }
    private val tvTips by findViewLazy<TextView>(R.id.tvTip)

    /**
     * A null description clears the text.
     */
    fun setHeaderDes(headerDes: CharSequence?) {
        tvHeaderDes.text = headerDes
    }

    /**
     * Fills the view found under R.id.tvTip; null clears it.
     */
    fun setHeaderTips(tips: CharSequence?) {
        tvTips.text = tips
    }

    // 0: default style, 1: old-user style; other values change nothing
    @JvmOverloads
    fun setLayoutStyle(style: Int = 0) {
        // Both branches assign the same set of properties. Switching from 1 back to 0 therefore
        // restores every image and color that style 1 changed.
        when (style) {
            1 -> {
                // This one parsed color drives the view's background, the title text, and the tint
                // of both title side images. Changing it here recolors all of them together.
                val color = Color.parseColor("#A630FE")
                setBackgroundColor(color)
                imageHeaderBg.setImageResource(R.drawable.valvozo_free_bj_old_user)
                imageProcess1.setImageResource(R.drawable.valvozo_free_img01_older_user)
                imageProcess2.setImageResource(R.drawable.valvozo_free_img02_older_user)
                imageProcess3.setImageResource(R.drawable.valvozo_free_img03_older_user)
                imageProcess4.setImageResource(R.drawable.valvozo_free_img04_older_user)
                // The step labels and dividers use the tagColor4 resource rather than the parsed
                // background color, so they can differ from the background in this style.
                tvProcess1.backgroundTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)
                tvProcess2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)
                tvProcess3.backgroundTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)
                tvProcess4.backgroundTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)


                imageDivider1.imageTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)
                imageDivider2.imageTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)
                imageDivider3.imageTintList = ContextCompat.getColorStateList(context, R.color.tagColor4)
                tvHeaderProcessTitle.setTextColor(color)

                // ColorStateList.valueOf wraps the single color so the tint applies in every view
                // state.
                imageTitleLeft.imageTintList = ColorStateList.valueOf(color)
                imageTitleRight.imageTintList = ColorStateList.valueOf(color)
            }
            0 -> {
                // The default theme takes every color from the valvozo_red resource instead of a
                // literal. The background is set through setBackgroundResource.
                setBackgroundResource(R.color.valvozo_red)
                imageHeaderBg.setImageResource(R.drawable.valvozo_free_bj)
                imageProcess1.setImageResource(R.drawable.valvozo_free_img01)
                imageProcess2.setImageResource(R.drawable.valvozo_free_img02)
                imageProcess3.setImageResource(R.drawable.valvozo_free_img03)
                imageProcess4.setImageResource(R.drawable.valvozo_free_img04)

                tvProcess1.backgroundTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                tvProcess2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                tvProcess3.backgroundTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                tvProcess4.backgroundTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                imageDivider1.imageTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                imageDivider2.imageTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                imageDivider3.imageTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)

                // The title text takes the same red as the background and the tints.
                tvHeaderProcessTitle.setTextColor(getColor(R.color.valvozo_red))

                imageTitleLeft.imageTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
                imageTitleRight.imageTintList = ContextCompat.getColorStateList(context, R.color.valvozo_red)
            }
        }
    }
}
