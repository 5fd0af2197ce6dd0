/*
 * Text-only variant of the featured card: it inflates the no-picture layout and owns no image
 * views, so setImages only hands the list to DefaultFeaturedWithPicView. Like the picture
 * variants, it keeps goodsId, platform, price and buyPrice behind private setters, and it binds
 * the parent's click listeners after running the parent's bind hook.
 */
package com.valvozo.epoxy.view.operation

import android.content.Context
import android.util.AttributeSet
import com.valvozo.R

class FeaturedWithPicNoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultFeaturedWithPicView(context, attrs, defStyleAttr) {
    override var goodsId = ""
        private set
    override var platform = ""
        private set
    override var price = ""
        private set
    override var buyPrice = ""
        private set

    override fun onBindHook() {
        super.onBindHook()
        super.bindClickListeners()
    }

    fun setGoodsId(id: String?) {
        goodsId = id ?: ""
    }

    fun setPlatform(platform: String?) {
        this.platform = platform ?: ""
    }

    /**
     * Null leaves buyPrice and price unchanged, while a null goodsId or platform is stored as an
     * empty string, so a later bind that passes null keeps the prices from the bind before.
     */
    fun setBuyPrice(price: String?) {
        this.buyPrice = price ?: this.buyPrice
    }

    fun setPrice(price: String?) {
        this.price = price ?: this.price
    }

    override fun setGoodsDesc(desc: CharSequence?) {
        super.setGoodsDesc(desc)
    }

    override fun setGoodsTitle(title: CharSequence?) {
        super.setGoodsTitle(title)
    }

    override fun setHeader(url: String?) {
        super.setHeader(url)
    }

    override fun setShareMoney(money: CharSequence?) {
        super.setShareMoney(money)
    }

    override fun setTime(time: CharSequence?) {
        super.setTime(time)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setImages(images: List<String>?) {
        super.setImages(images)
    }

    override val layoutId get() = R.layout.valvozo_layout_epoxy_featured_pic_none
}
