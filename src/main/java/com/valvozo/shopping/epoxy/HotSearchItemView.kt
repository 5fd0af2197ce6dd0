/*
 * One row of a hot search list, showing a rank label, a title and an optional hot-flag image. The
 * layout is inflated in init, which also sets fixed vertical padding and a background. The rank
 * can be given as text, as an inline drawable or as a drawable resource, all applied to the same
 * rank TextView.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvozo.shopping.R
import com.zx.common.utils.setInlineDrawable
import com.zx.common.utils.setInlineDrawableRes
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.setPaddingDimensions
import com.zx.common.utils.toDimension

class HotSearchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvRank by findViewLazy<TextView>(R.id.tvRank)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val imageHotFlag by findViewLazy<ImageView>(R.id.imageHotFlag)

    init {
        inflate(context, R.layout.shopping_epoxy_hot_seach_item_view, this)
        // Sets ten units of top and bottom padding and none at the sides, using the project's
        // toDimension helper.
        setPaddingDimensions(0.toDimension(this),10.toDimension(this),0.toDimension(this),10.toDimension(this))
        setBackgroundResource(R.color.backGroundColor1)
    }

    /**
     * Called with no argument, it hides the flag.
     */
    @JvmOverloads
    fun setHotFlagVisible(show:Boolean = false){
        val view = imageHotFlag
        view.isVisible = show
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * The drawable goes into the rank TextView through setInlineDrawable, so it sits alongside any
     * rank text already set.
     */
    fun setRankImageDrawable(drawable: Drawable?){
        tvRank.setInlineDrawable(drawable)
    }

    fun setRankImageRes(@DrawableRes resId:Int){
        tvRank.setInlineDrawableRes(resId)
    }

    fun setRank(rank:CharSequence?){
        tvRank.text = rank
    }

    fun setTitle(title:CharSequence?){
        tvTitle.text = title
    }

}
