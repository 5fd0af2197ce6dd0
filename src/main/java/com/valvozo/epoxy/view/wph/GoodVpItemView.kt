/*
 * Displays one product card: the constructor inflates a fixed layout into this ConstraintLayout,
 * pads it and rounds the product image's corners. Each child view is held by a findViewLazy
 * delegate keyed by its view id. Callers then fill the card through the setters, each of which
 * writes only its own child view and can be called again to overwrite it. The layout must be
 * inflated before any delegate is first read, which is why init inflates before it touches image.
 */
package com.valvozo.epoxy.view.wph

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.R
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.formatTo
import com.zx.common.utils.getString
import kotlin.jvm.JvmOverloads

class GoodVpItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val image by findViewLazy<ShapeableImageView>(R.id.image)
    /**
     * The corner radius is 5 dp converted to pixels. The model is built once per view and is
     * applied to image in init.
     */
    private val shapeAppearanceModel =
        ShapeAppearanceModel.builder().setAllCornerSizes(5.dpValueToPx().toFloat()).build()

    fun setImage(url: String?) {
        // Placeholder and error use the same drawable, so a null or failing url leaves the loading
        // image showing.
        Glide.with(this).load(url)
            .placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading)
            .into(image)
    }

    private val tvShopName by findViewLazy<SuperTextView>(R.id.tvShopName)
    fun setShopName(shopName: String?) {
        // A null shop name becomes empty text rather than failing.
        val spanText = SpannableStringBuilder().apply {
            append(shopName ?: "")
        }
        tvShopName.text = SpannedString(spanText)
        // The text color is reset on every call, not only once at construction.
        tvShopName.setTextColor(getColor(R.color.textColor4))
    }

    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    private val tvPrice by findViewLazy<TextView>(R.id.tvPrice)

    fun setCouponEndPrice(couponEndPrice: String?) {
        // A null price shows only the currency sign "¥".
        tvPrice.text = "¥${couponEndPrice ?: ""}"
    }


    private val tvCommission by findViewLazy<TextView>(R.id.tvCommission)
    fun setCommission(commission: String?) {
        // Concatenates the predictToEarn string, a space, the currencySymbols string, and the
        // commission after formatTo(2).
        tvCommission.text =
            getString(R.string.predictToEarn) + " ${getString(R.string.currencySymbols)}" + commission.formatTo(
                2
            )
    }

    private val tvUpMoney by findViewLazy<TextView>(R.id.tvUpMoney)
    fun setUpdateCommission(updateCommission: String?) {
        // Built the same way as the commission line, but with the updateVipToEarn label.
        tvUpMoney.text =
            getString(R.string.updateVipToEarn) + " ${getString(R.string.currencySymbols)}" + updateCommission.formatTo(
                2
            )
    }


    private val tvOriginalPrice by findViewLazy<TextView>(R.id.tvOriginalPrice)
    fun setOriginalPrice(originalPrice: String?) {
        SpannableStringBuilder().apply {
            val start = length
            append("¥").append(originalPrice)
            // On the fresh builder start is 0, so the strikethrough covers the "¥" and the whole
            // price, for example "¥99".
            setSpan(
                StrikethroughSpan(),
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let {
            tvOriginalPrice.text = SpannedString(it)
        }
    }

    private val imageHot by findViewLazy<View>(R.id.imageHot)

    private val tvShare by findViewLazy<View>(R.id.tvShare)

    @JvmOverloads
    fun setIsHot(isHot: Boolean = true) {
        // false sets the hot icon to GONE, so it takes no space in the layout.
        imageHot.isVisible = isHot
    }

    @JvmOverloads
    fun setIsSelf(isSelf: Boolean = true) {

    }

    fun setSoldCount(soldCount: String?) {

    }

    var platform: String? = null


    init {
        // Attaches the layout's children directly under this view, so the id lookups resolve
        // against them.
        inflate(context, R.layout.shopping_layout_epoxy_item_goods_wph, this)
        // Adds 10 dp of padding on the left and right, and 5 dp on the top and bottom.
        setPadding(
            10.dpValueToPx(), 5.dpValueToPx(), 10.dpValueToPx(), 5.dpValueToPx()
        )

        image.shapeAppearanceModel = shapeAppearanceModel
    }


    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }
}
