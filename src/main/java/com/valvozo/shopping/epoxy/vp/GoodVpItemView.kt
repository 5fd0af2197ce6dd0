/*
 * A two-sided padded item card for a goods list: it inflates its child layout, rounds the image
 * corners and then exposes independent setters that write formatted strings into the children or
 * load the image with Glide. The setters share no state, so a binder can call them in any order
 * after construction; clearImage and setImage are the pair to use when the view is recycled.
 */
package com.valvozo.shopping.epoxy.vp

import android.content.Context
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.formatTo
import com.zx.common.utils.getString
import com.zx.common.utils.dpValueToPx

class GoodVpItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val image by findViewLazy<ShapeableImageView>(R.id.image)
    /**
     * This is built before init runs because property initializers and init blocks execute in
     * textual order, and init reads it.
     */
    private val shapeAppearance: ShapeAppearanceModel =
        ShapeAppearanceModel.builder().setAllCornerSizes(5.dpValueToPx().toFloat()).build()

    init {
        // Inflate comes before the image is read so the child with R.id.image exists when the
        // delegate looks it up; delegates declared below this block are created after it, so init
        // must not touch them.
        inflate(context, R.layout.shopping_layout_epoxy_item_goods_wph, this)
        // That is 10dp left and right and 5dp top and bottom.
        setPadding(10.dpValueToPx(), 5.dpValueToPx(), 10.dpValueToPx(), 5.dpValueToPx())
        image.shapeAppearanceModel = shapeAppearance
    }

    private val tvShopName by findViewLazy<SuperTextView>(R.id.tvShopName)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvPrice by findViewLazy<TextView>(R.id.tvPrice)
    private val tvCommission by findViewLazy<TextView>(R.id.tvCommission)
    private val tvUpMoney by findViewLazy<TextView>(R.id.tvUpMoney)
    private val tvOriginalPrice by findViewLazy<TextView>(R.id.tvOriginalPrice)
    private val imageHot by findViewLazy<View>(R.id.imageHot)
    private val tvShare by findViewLazy<View>(R.id.tvShare)

    fun clearImage() {
        // Any throwable from Glide here is discarded, so a clear during recycling never crashes
        // the list.
        runCatching {
            Glide.with(this).clear(image)
        }
    }

    fun setImage(url: String?) {
        // The same drawable serves as placeholder and error, so a slow, failed or null URL all
        // show the loading image.
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading)
            .into(image)
    }

    @JvmOverloads
    fun setIsSelf(isSelf: Boolean = false) {
    }

    @JvmOverloads
    fun setIsHot(isHot: Boolean = false) {
        // GONE rather than INVISIBLE, so constrained neighbours can take the freed space.
        imageHot.visibility = if (isHot) View.VISIBLE else View.GONE
    }


    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setShopName(shopName: String?) {
        tvShopName.text = buildSpannedString {
            append(shopName ?: "")
        }
        // The colour is set on every bind, so a recycled view never keeps a colour applied
        // elsewhere.
        tvShopName.setTextColor(getColor(R.color.textColor4))
    }

    fun setCommission(commission: String?) {
        // The text is the predictToEarn string, a space, the currency symbol string, then
        // commission passed through formatTo(2); null is handed to formatTo as is.
        tvCommission.text = buildString {
            append(getString(R.string.predictToEarn))
            append(" ")
            append(getString(R.string.currencySymbols))
            append(commission.formatTo(2))
        }
    }

    fun setUpdateCommission(updateCommission: String?) {
        tvUpMoney.text = buildString {
            append(getString(R.string.updateVipToEarn))
            append(" ")
            append(getString(R.string.currencySymbols))
            append(updateCommission.formatTo(2))
        }
    }

    fun setOriginalPrice(originalPrice: String?) {
        tvOriginalPrice.text = buildSpannedString {
            // The span wraps both the "¥" and the number, so a null price still shows a struck
            // "¥".
            inSpans(StrikethroughSpan()) {
                append("¥").append(originalPrice ?: "")
            }
        }
    }

    fun setCouponEndPrice(couponEndPrice: String?) {
        tvPrice.text = buildString {
            append("¥")
            // A null price leaves just "¥".
            append(couponEndPrice ?: "")
        }
    }

    fun setSoldCount(soldCount: String?) {

    }

    private var platform: String? = null
    fun setPlatform(platform: String?) {
        this.platform = platform
    }

    fun setShareClickListener(clickListener: OnClickListener?) {
        // This reaches only the share child; a click on the whole card goes through
        // setOnClickListener.
        tvShare.setOnClickListener(clickListener)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    override fun setBackgroundResource(resID: Int) {
        super.setBackgroundResource(resID)
    }

}
