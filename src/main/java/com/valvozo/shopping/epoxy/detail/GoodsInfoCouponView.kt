/*
 * Renders a coupon card with a name, a usage text, an optional image, a button label and top and
 * bottom spacer views. Init inflates the layout and sets the background. The setters then write to
 * children resolved through Lazy delegates, and the two margin setters change the spacers' layout
 * params to adjust the card's vertical spacing.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvozo.shopping.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

/**
 * pageName:GoodsInfoCouponView
 * 文件描述: 优惠券
 */
class GoodsInfoCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val couponNameView: Lazy<TextView> = findViewLazy(R.id.tvCouponName)
    private val tvCouponName: TextView by couponNameView
    private val couponUseConditionView: Lazy<TextView> = findViewLazy(R.id.tvCouponUseCondition)
    private val tvCouponUseCondition: TextView by couponUseConditionView
    private val couponImage: Lazy<ImageView> = findViewLazy(R.id.image)
    private val image: ImageView by couponImage
    private val couponButton: Lazy<TextView> = findViewLazy(R.id.btnGetCoupon)
    private val btnGetCoupon: TextView by couponButton
    private val spaceDownView: Lazy<View> = findViewLazy(R.id.spaceCouponDown)
    private val spaceCouponDown: View  by spaceDownView
    private val spaceTopView: Lazy<View> = findViewLazy(R.id.spaceCouponTop)
    private val spaceCouponTop: View by spaceTopView

    init {
        View.inflate(context, R.layout.valvozo_layout_goods_detail_info_coupon, this)
        setBackgroundResource(R.color.backGroundColor1)
    }

    /**
     * 设置底部间距，单位px，默认10dp
     */
    @JvmOverloads
    fun setSpaceDownMargin(margin: Int = dpValueToPx(10)) {
        // The cast requires spaceCouponDown to sit directly inside a ConstraintLayout, and any
        // other parent throws ClassCastException. The default value is computed again on each call
        // made without an argument.
        val ly = spaceCouponDown.layoutParams as ConstraintLayout.LayoutParams
        ly.bottomMargin = margin
        // Assigning the params back makes the view request a new layout. Changing the field alone
        // might not take effect until some other layout pass.
        spaceCouponDown.layoutParams = ly
    }

    /**
     * 设置顶部间距，单位px，默认12dp
     */
    @JvmOverloads
    fun setSpaceTopMargin(margin: Int = dpValueToPx(12)) {
        val ly = spaceCouponTop.layoutParams as ConstraintLayout.LayoutParams
        ly.topMargin = margin
        spaceCouponTop.layoutParams = ly
    }

    /**
     * 设置优惠券名称
     */
    fun setCouponName(couponName: CharSequence?) {
        tvCouponName.text = couponName
    }

    /**
     * 设置优惠券使用条件
     */
    fun setCouponTime(time: CharSequence?) {
        tvCouponUseCondition.text = time
    }


    /**
     * 重新设置图片
     * @param imageRes 图片的ID，传0隐藏图片
     */
    @JvmOverloads
    fun setImage(@DrawableRes imageRes: Int = 0) {
        // Visibility follows the id: setImage() with the default 0 hides the image, and any
        // non-zero drawable id shows it.
        image.isVisible = imageRes != 0
        image.setImageResource(imageRes)
    }

    /**
     * 优惠券点击事件
     */
    fun setOnCouponClickListener(listener: OnClickListener?) {
        // The listener is attached to the whole card, so it covers the card area rather than only
        // btnGetCoupon.
        setOnClickListener(listener)
    }

    /**
     * 设置按钮内容
     */
    @JvmOverloads
    fun setRightText(text: CharSequence? = "领券购买") {
        btnGetCoupon.text = text
    }

}
