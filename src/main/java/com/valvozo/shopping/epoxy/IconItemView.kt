/*
 * A grid cell with an icon above a caption. The image and text views are looked up lazily, so they
 * resolve after the layout is inflated in init. Width percent and bottom margin change the image's
 * ConstraintLayout params. Top and bottom spacing change the cell's own padding. Images load
 * through Glide from either a URL or a resource id.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valvozo.shopping.R
import com.zx.common.utils.dpValueToPx

/**
 *@Description:图标视图
 */

class IconItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv by lazy {
        findViewById<TextView>(R.id.tv)
    }

    private val image by lazy {
        findViewById<ImageView>(R.id.image)
    }

    init {
        inflate(context,R.layout.layout_epoxy_item_grid_icon,this)
    }

    fun setIconClickListener(listener: OnClickListener?){
        setOnClickListener(listener)
    }

    fun setIconWidthPercent(percent: Float?){
        // The cast needs the image to be a direct child of a ConstraintLayout in the inflated
        // layout.
        val param = image.layoutParams as LayoutParams
        // A null percent becomes 1, so the image fills the whole width its constraints allow.
        param.matchConstraintPercentWidth = percent?:1f
        image.layoutParams = param
    }

    fun setPaddingDp(padding:Int){
        val param = image.layoutParams as LayoutParams
        // The dp value goes to the image's bottom margin, which changes the gap between icon and
        // caption.
        param.bottomMargin = padding.dpValueToPx()
        image.layoutParams = param
    }

    fun setImage(url:String?){
        // SIZE_ORIGINAL makes Glide decode at the source's own size, and fitCenter then scales it
        // to fit inside the view.
        Glide.with(this).load(url)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(image)
    }

    fun setImageRes(picRes:Int){
        Glide.with(this).load(picRes)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(image)
    }



    fun setText(text:CharSequence?){
        tv.text = text
    }

    fun setMarginTopDp(margin:Int){
        // Despite the margin wording, this changes the cell's top padding and keeps the other
        // three sides as they are.
        setPadding(paddingLeft,margin.dpValueToPx(),paddingRight,paddingBottom)
    }

    fun setMarginBottomDp(margin:Int){
        setPadding(paddingLeft,paddingTop,paddingRight,margin.dpValueToPx())
    }
}
