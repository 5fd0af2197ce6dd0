/*
 * Shows an empty-state placeholder by inflating a layout with an image and a caption, then lets
 * callers load the image through Glide and set the caption text.
 */
package com.valvozo.epoxy.view.noData

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.zx.common.utils.findViewLazy

class NoGoodsListEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageView by findViewLazy<ImageView>(R.id.imageNoData)
    private val textView by findViewLazy<TextView>(R.id.tvNoData)

    init {
        // Attaching the layout to this view makes the imageNoData and tvNoData ids resolvable
        // here.
        View.inflate(context, R.layout.valvozo_layout_no_data, this)
    }

    /**
     * Glide's into replaces any pending load on imageView, so the latest image call wins.
     */
    fun setImage(url: String?) {
        Glide.with(this).load(url).into(imageView)
    }

    fun setImageResource(imageRes: Int) {
        Glide.with(this).load(imageRes).into(imageView)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }
}
