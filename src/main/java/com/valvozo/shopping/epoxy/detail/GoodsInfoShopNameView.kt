/*
 * Shows a store or platform icon next to a store name. Glide loads the icon image with a request
 * tied to this view, and the name is set as plain text.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

/**
 * pageName:GoodsInfoShopNameView
 * 文件描述: 商品的店铺以及电商平台
 */
class GoodsInfoShopNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val storeIconView: Lazy<ImageView> = findViewLazy(R.id.imageStoreIcon)
    private val imageStoreIcon: ImageView by storeIconView
    private val storeNameView: Lazy<TextView> = findViewLazy(R.id.tvStoreName)
    private val tvStoreName: TextView by storeNameView

    init {
        View.inflate(context, R.layout.valvozo_layout_goods_info_shop_name, this)
    }


    /**
     * Both icon setters load into the same imageStoreIcon, so whichever is called last decides the
     * image shown. Glide treats the Int here as a resource id.
     */
    fun setPlatformLogo(icon: Int) {
        Glide.with(this).load(icon).into(imageStoreIcon)
    }

    fun setShopIcon(url: String?) {
        Glide.with(this).load(url).into(imageStoreIcon)
    }

    fun setShopName(shopName: CharSequence?) {
        tvStoreName.text = shopName
    }

}
