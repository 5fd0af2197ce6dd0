/*
 * Row view for one record: it inflates its layout, pads itself, rounds the image corners and
 * writes price, amount and time into fixed text templates. Status and appeal are only stored by
 * their setters. refreshStatusView must be called after both are set, and it decides whether the
 * apply button or a status message is shown. clearImage and the explicit refresh let callers reset
 * what an earlier bind left on screen.
 */
package com.valvozo.shopping.epoxy.tlj

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.dpValueToPx

class RecordTljItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val image by findViewLazy<ShapeableImageView>(R.id.image)

    /**
     * init reads this value, so it has to be declared above init, because property initializers
     * and init blocks run in textual order.
     */
    private val shapeAppearance = ShapeAppearanceModel.builder().setAllCornerSizes(5.dpValueToPx().toFloat()).build()

    init {
        View.inflate(context, R.layout.shopping_layout_epoxy_item_record_tlj, this)
        setPadding(10.dpValueToPx(), 10.dpValueToPx(), 10.dpValueToPx(), 0.dpValueToPx())
        image.shapeAppearanceModel = shapeAppearance
    }

    /**
     * These lazy lookups first run inside methods called after init, by which point the layout has
     * been inflated.
     */
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvPrice by findViewLazy<TextView>(R.id.tvPrice)
    private val tvRedPackage by findViewLazy<TextView>(R.id.tvRedPackage)
    private val tvStatus by findViewLazy<TextView>(R.id.tvStatus)
    private val tvTime by findViewLazy<TextView>(R.id.tvTime)
    private val tvApply by findViewLazy<TextView>(R.id.tvApply)


    /**
     * Status code that selects the text shown in tvStatus.
     */
    private var status: Int? = 0

    /**
     * Appeal state: 0 hides the apply button, 1 shows it.
     */
    private var appeal: Int? = 0

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun setApplyOnClickListener(l: OnClickListener?) {
        tvApply?.setOnClickListener(l)
    }

    /**
     * Only stores the value; nothing on screen changes until refreshStatusView runs.
     */
    fun setAppeal(appeal: Int?) {
        this.appeal = appeal
    }

    fun setPrice(price: String?) {
        tvPrice?.text = "¥$price"
    }

    fun setRedPackage(rp: String?) {
        tvRedPackage?.text = "红包${rp}元"
    }

    fun setStatus(status: Int?) {
        this.status = status
    }

    fun setTime(time: String?) {
        tvTime?.text = "兑换时间：$time"
    }

    fun setTitle(title: String?) {
        tvTitle?.text = title
    }

    /**
     * The same loading drawable serves as the placeholder during the load and as the image shown
     * on error.
     */
    fun setImage(url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.valvozo_goods_img_loading)
            .error(R.drawable.valvozo_goods_img_loading)
            .into(image)
    }

    /**
     * Shows the apply button for the appeal state, otherwise the status text.
     */
    fun refreshStatusView() {
        // Appeal 1 shows the apply button and blanks the status text, and appeal 0 hides the
        // button. Null or any other value leaves the button's visibility as an earlier call set
        // it.
        when (appeal) {
            0 -> {
                tvApply?.visibility = GONE
            }
            1 -> {
                tvApply?.visibility = VISIBLE
                tvStatus?.text = ""
            }
        }
        // Status text is written only while the apply button is not visible. For example, appeal 0
        // with status 2 shows the status-2 message in its own color, while appeal 1 with status 2
        // shows only the button.
        if (tvApply?.visibility != VISIBLE) {
            // A status outside 0 to 3, or null, keeps whatever text and color tvStatus already
            // had.
            when (status) {
                0 -> {
                    tvStatus?.text = "未购买该商品"
                    tvStatus?.setTextColor(Color.parseColor("#999999"))
                }
                1 -> {
                    tvStatus?.text = "已购买该商品"
                    tvStatus?.setTextColor(Color.parseColor("#999999"))
                }
                2 -> {
                    tvStatus?.text = "申诉成功，红包金额已退回账户"
                    tvStatus?.setTextColor(Color.parseColor("#32CC5C"))
                }
                3 -> {
                    tvStatus?.text = "申诉失败，该笔订单已付款"
                    tvStatus?.setTextColor(Color.parseColor("#FD3C40"))
                }
            }
        }
    }

    fun clearImage() {
        // Any exception thrown while clearing is caught and discarded, so this call never
        // propagates a failure.
        kotlin.runCatching {
            Glide.with(this).clear(image)
        }
    }
}
