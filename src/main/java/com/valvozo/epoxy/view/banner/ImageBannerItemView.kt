/*
 * Shows one banner image loaded with Glide from an inflated layout and passes clicks on the view
 * to the data's onClick.
 */
package com.valvozo.epoxy.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.dto.BannerData

class ImageBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val image by lazy { findViewById<ImageView>(R.id.image) }


    fun setBannerData(data: BannerData?) {
        // A null item leaves the previous image and click listener in place.
        if (data == null) return
        // Load errors are swallowed so the click listener is still installed.
        runCatching { Glide.with(this).load(data.img).into(image) }
        setOnClickListener { data.onClick(this) }
    }

    init {
        inflate(context, R.layout.valvozo_epoxy_item_banner_image, this)
    }
}
