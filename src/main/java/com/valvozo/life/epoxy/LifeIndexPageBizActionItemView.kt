/*
 * Shows one clickable action entry made of an image, a title, a subtitle and a description,
 * inflated from R.layout.life_layout_epoxy_life_biz_action_item in the init block. Each setter
 * writes straight to its lazily found child, and every parameter defaults to null.
 */
package com.valvozo.life.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.life.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.setPaddingDimensions
import com.zx.common.utils.toDimension

class LifeIndexPageBizActionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val image by findViewLazy<ImageView>(R.id.image)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvSubtitle by findViewLazy<TextView>(R.id.tvSubtitle)
    private val tvDesc by findViewLazy<TextView>(R.id.tvDesc)

    init {
        inflate(context, R.layout.life_layout_epoxy_life_biz_action_item, this)
        // Padding is 10 on the left and right and 13 on the top and bottom, each converted with
        // toDimension against this view.
        setPaddingDimensions(10.toDimension(this), 13.toDimension(this), 10.toDimension(this), 13.toDimension(this))
    }

    @JvmOverloads
    fun setClickListener(listener: OnClickListener? = null) {
        // The listener goes on the whole item rather than on a child, so the entire card is the
        // touch target; null removes it.
        this.setOnClickListener(listener)
    }

    @JvmOverloads
    fun setTitle(text: CharSequence? = null) {
        tvTitle.text = text
    }

    @JvmOverloads
    fun setSubtitle(text: CharSequence? = null) {
        tvSubtitle.text = text
    }

    @JvmOverloads
    fun setDesc(text: CharSequence? = null) {
        tvDesc.text = text
    }

    @JvmOverloads
    fun setImage(url: String? = null) {
        // No request listener is attached, so the outcome of the load affects no other child view.
        Glide.with(this).load(url).into(image)
    }
}
