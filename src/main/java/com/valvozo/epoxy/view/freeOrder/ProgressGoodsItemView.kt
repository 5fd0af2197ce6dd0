/*
 * Shows one goods entry inflated from a layout: a rounded image loaded with Glide, a title, a
 * subsidy, a price, a coupon price with strikethrough, a sales progress bar and buy and share
 * click targets. Callers push values through the setters. Sales and maximum are only stored, so
 * updateProgress must be called after setMaxNumber and setSalesNumber to move them into the bar.
 * The image view is also handed to Epoxy's preloader.
 */
package com.valvozo.epoxy.view.freeOrder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.valvozo.R
import com.valvozo.util.createCornerTransform
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.dpValueToPx

class ProgressGoodsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Preloadable {

    init {
        // Runs before any view field is first read, so the lookups below find the children this
        // inflation adds.
        inflate(context, R.layout.valvozo_epoxy_item_progress_goods_item, this)
    }

    private val imageHeader: ImageView by findViewLazy<ImageView>(R.id.image)
    private val titleView: TextView by findViewLazy<TextView>(R.id.tvTitle)

    private val subsidyView: TextView by findViewLazy<TextView>(R.id.tvSubsidy)

    private val progressBar: ProgressBar by findViewLazy<ProgressBar>(R.id.progress)
    private val salesNumberView: TextView by findViewLazy<TextView>(R.id.tvSalesNumber)
    private val priceView: TextView by findViewLazy<TextView>(R.id.tvPrice)
    private val couponAfterView: TextView by findViewLazy<TextView>(R.id.tvCouponAfter)
    private val buyButton: View by findViewLazy<View>(R.id.btnBuy)
    private val shareView: View by findViewLazy<View>(R.id.tvShare)
    private val flagView: TextView by findViewLazy<TextView>(R.id.tvFlag)

    /**
     * Every load in setImageUrl uses these options: a 10f corner transform, with the loading
     * drawable shown while loading and also when loading fails.
     */
    private val requestOptions: RequestOptions =
        bitmapTransform(createCornerTransform(10f)).placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading)

    /**
     * Gives Epoxy's preloading the image view, so its image can be requested before the item is
     * shown.
     */
    override val viewsToPreload: List<View>
        get() = arrayListOf(imageHeader)

    /**
     * Both values are stored by their setters and read only in updateProgress. The maximum stays 0
     * until a positive value is set.
     */
    private var maxNumber: Int = 0
    private var salesNumber: Int = 0

    /**
     * The bar changes only when sales lie in 0..max, and below 5% it shows a floor of max/20. With
     * max 100 and sales 3 the ratio is 0.03, so progress is 5. With sales 40, progress is 40.
     * Sales above max or below 0 leave the bar as it was. With max still 0, only sales 0 passes:
     * the ratio is NaN, the comparison is false, and progress is 0.
     */
    fun updateProgress() {
        val max = maxNumber
        val sales = salesNumber
        if (sales in 0..max) {
            progressBar.max = maxNumber
            if (0.05f > salesNumber * 1.0f / maxNumber) {
                progressBar.progress = maxNumber / 20
            } else {
                progressBar.progress = salesNumber
            }
        }

        // The price text is written on every call, whether or not the bar changed.
        priceView.text = "¥0"
    }

    @JvmOverloads
    fun setPaddingBottom(value: Int = 0) {
        // Replaces only the bottom padding and keeps the other three sides.
        setPadding(paddingLeft, paddingTop, paddingRight, value)
    }

    @JvmOverloads
    fun setPaddingLeft(value: Int = 10f.dpValueToPx()) {
        setPadding(value, paddingTop, paddingRight, paddingBottom)
    }

    @Suppress("unused")
    fun setBuyClickListener(block: OnClickListener?) {
        buyButton.setOnClickListener(block)
    }

    @Suppress("unused")
    fun setCouponEndPrice(msg: CharSequence?) {
        val builder = SpannableStringBuilder()
        val start = builder.length
        // The builder is empty, so start is 0 and the strikethrough covers the whole formatted
        // text, prefix included.
        builder.append(String.format("券后¥%s", msg))
        builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        couponAfterView.text = SpannedString(builder)
    }

    fun setImageUrl(url: String?) {
        if (url == null) {
            // A null URL clears the image and any pending load, and runCatching swallows any
            // exception from the clear.
            runCatching {
                Glide.with(this).clear(imageHeader)
            }
        } else {
            Glide.with(this).load(url).apply(requestOptions).into(imageHeader)
        }
    }

    @JvmOverloads
    fun setLeftFlagText(text: CharSequence = "新人专享") {
        flagView.text = text
    }

    @Suppress("unused")
    @JvmOverloads
    fun setMaxNumber(value: Int = 0) {
        // Zero or negative values are ignored, so the previous maximum stays.
        if (value <= 0) {
            return
        }
        maxNumber = value
    }

    fun setSalesNumber(value: Int) {
        // The label changes only for positive counts, but the stored count takes every value,
        // including 0 and negatives.
        if (value > 0) salesNumberView.text = "${value}人已购"
        salesNumber = value
    }

    @Suppress("unused")
    fun setShareClickListener(block: OnClickListener?) {
        shareView.setOnClickListener(block)
    }

    @Suppress("unused")
    fun setSubsidy(msg: String?) {
        subsidyView.text = "佣金补贴 ¥$msg"
    }

    @Suppress("unused")
    fun setTitle(msg: CharSequence?) {
        // A null title becomes an empty string.
        if (msg == null) {
            titleView.text = ""
        } else {
            titleView.text = msg
        }
    }

    @Suppress("unused")
    @JvmOverloads
    fun setPaddingRight(value: Int = 10f.dpValueToPx()) {
        setPadding(paddingLeft, paddingTop, value, paddingBottom)
    }

    @Suppress("unused")
    @JvmOverloads
    fun setPaddingTop(value: Int = 0) {
        setPadding(paddingLeft, value, paddingRight, paddingBottom)
    }
}
