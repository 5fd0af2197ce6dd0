/*
 * Displays one product card: a rounded product image loaded through Coil, a platform icon with the
 * shop name, the title, coupon, sold count, current and struck-through original prices, two
 * commission lines and a hot badge. Each setter writes directly into one child view. The children
 * are found lazily after the layout is inflated in init. bindShopName reads the platform and
 * shopName fields, so both must be assigned before it is called. setImage keeps the Coil request
 * so clearImage can cancel it, and the image view is exposed to Epoxy preloading.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.formatTo
import com.zx.common.utils.ViewLifecycle
import com.zx.common.utils.getString

class GoodItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Preloadable {
    private val image: ShapeableImageView by findViewLazy(R.id.image)

    private val tvShopName by findViewLazy<TextView>(R.id.tvShopName)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvCoupon by findViewLazy<TextView>(R.id.tvCoupon)
    private val tvSoldCount by findViewLazy<TextView>(R.id.tvSoldCount)
    private val tvPrice by findViewLazy<TextView>(R.id.tvPrice)
    private val tvCommission by findViewLazy<TextView>(R.id.tvCommission)
    private val tvUpMoney by findViewLazy<TextView>(R.id.tvUpMoney)
    private val tvOriginalPrice by findViewLazy<TextView>(R.id.tvOriginalPrice)
    private val imageHot by findViewLazy<View>(R.id.imageHot)
    /**
     * Read only by bindShopName; when null, bindShopName falls back to Platform.TB.code.
     */
    var platform: String? = null

    /**
     * Read only by bindShopName; when null, only the icon and a space are shown.
     */
    var shopName: String? = null

    /**
     * Holds the last request from setImage so clearImage can dispose it; it is replaced on each
     * setImage call.
     */
    private var imageDisposable: Disposable? = null

    /**
     * 四个角的弧度
     */
    private val shapeModel = ShapeAppearanceModel.builder().setAllCornerSizes(5.dpValueToPx().toFloat()).build()

    /**
     * Inflation must come first, because the lazy child lookups, such as image below, only resolve
     * once the layout is attached to this view.
     */
    init {
        inflate(context, R.layout.valvozo_layout_epoxy_item_goods, this)
        setPadding(10.dpValueToPx(), 5.dpValueToPx(), 10.dpValueToPx(), 5.dpValueToPx())
        image.shapeAppearanceModel = shapeModel
    }

    /**
     * Epoxy's preloader uses this list to size image preloads, so only the product image takes
     * part.
     */
    override val viewsToPreload: List<View>
        get() = arrayListOf(image)

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * The builder first gets a single space, which the ImageSpan covers, and then a space plus the
     * shop name. For shopName "Abc", the text is " " + " Abc" (length 5), and the icon spans index
     * 0 to 1.
     */
    fun bindShopName() {
        tvShopName.text = SpannableStringBuilder().run {
            val iconSpan =
                createPlatformIcon(platform ?: Platform.TB.code)
            val start: Int = length
            append(" ")
            setSpan(iconSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" " + (this@GoodItemView.shopName ?: ""))
            // Copies the builder into an immutable spanned text before it is handed to the
            // TextView.
            SpannedString(this)
        }
    }

    /**
     * Maps the platform name to its icon through platformFromName and builds a span from that
     * drawable resource.
     */
    fun createPlatformIcon(iconType: String): ImageSpan {
        return ImageSpan(
            context,
            platformFromName(iconType).iconRes
        )
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setSoldCount(soldCount: String?) {
        // A null count shows the label alone, with nothing after it.
        tvSoldCount.text = "${getString(R.string.hasSold)}${soldCount ?: ""}"
    }

    fun setCouponEndPrice(couponEndPrice: String?) {
        // Uses the same sign character that setOriginalPrice puts before the number; a null value
        // shows the sign alone.
        tvPrice.text = "${'\u00A5'}${couponEndPrice ?: ""}"
    }

    fun setCommission(commission: String?) {
        // The text is the label, a space, the currency symbol string, and then the value after
        // formatTo(2); formatTo receives the nullable value as it is.
        tvCommission.text = "${getString(R.string.predictToEarn)} ${
            getString(R.string.currencySymbols)
        }${
            commission.formatTo(2)
        }"
    }

    fun setUpdateCommission(updateCommission: String?) {
        tvUpMoney.text = "${getString(R.string.updateVipToEarn)} ${
            getString(R.string.currencySymbols)
        }${updateCommission.formatTo(2)}"
    }

    fun setOriginalPrice(originalPrice: String?) {
        tvOriginalPrice.text = SpannableStringBuilder().run {
            val span = StrikethroughSpan()
            val start = length
            // The strikethrough span starts at 0 and ends at the final length, so it covers both
            // the sign and the number.
            append('\u00A5').append(originalPrice ?: "")
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }
    }

    fun setImage(url: String?) {
        val imageView = image
        // The loading drawable serves as both placeholder and error image. Binding the request to
        // this view's lifecycle owner ties the load to that owner's lifecycle.
        imageDisposable = imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).data(url).target(imageView)
                .placeholder(R.drawable.valvozo_goods_img_loading).error(R.drawable.valvozo_goods_img_loading)
                .lifecycle(ViewLifecycle.getOrCreate(this).getLifecycleOwner()).build()
        )
    }

    fun clearImage() {
        imageDisposable?.dispose()
        imageDisposable = null
        // Glide is also cleared on the same view, and any exception thrown from that call is
        // swallowed.
        runCatching {
            Glide.with(this).clear(image)
        }
    }

    /**
     * JvmOverloads gives Java callers a no-argument form, which hides the badge.
     */
    @JvmOverloads
    fun setIsHot(isHot: Boolean = false) {
        imageHot.visibility = if (isHot) View.VISIBLE else View.GONE
    }

    fun setCouponAmount(amount: String?) {
        val couponAmount = amount?.toDouble() ?: 0.0
        tvCoupon.text = "${if (couponAmount % 1.0 == 0.0) couponAmount.toInt() else couponAmount}${
            getString(R.string.yuan)
        }${getString(R.string.coupon)}"
    }
}
