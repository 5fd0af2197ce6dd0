/*
 * A list header that inflates its own layout and loads a URL into its single image with Glide,
 * with no placeholder or error drawable, so a failed or null URL leaves the image empty.
 */
package com.valvozo.shopping.epoxy.vp

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

class VpHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val image by findViewLazy<ImageView>(R.id.image)

    init {
        inflate(context, R.layout.shopping_layout_epoxy_wph_goods_list_item_header, this)
    }

    fun setImage(url: String?) {
        Glide.with(this).load(url).into(image)
    }

}
