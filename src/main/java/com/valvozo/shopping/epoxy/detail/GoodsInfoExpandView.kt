/*
 * An expandable row that pairs a text with an arrow image. The caller sets the label, turns the
 * arrow by an angle and registers the click on the whole row. Nothing here stores an expanded
 * state, so the caller must keep the text and the rotation in step.
 */
package com.valvozo.shopping.epoxy.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

/**
 * pageName:GoodsInfoExpandView
 */
class GoodsInfoExpandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val expandText: Lazy<TextView> = findViewLazy(R.id.tvExpand)
    private val tvExpand: TextView by expandText
    private val expandImage: Lazy<ImageView> = findViewLazy(R.id.imageExpand)
    private val imageExpand: ImageView by expandImage

    init {
        View.inflate(context, R.layout.valvozo_layout_goods_info_layout_expand, this)
    }

    /**
     *  设置箭头的角度
     * @param rotation 角度
     */
    fun setImageRotation(rotation: Float) {
        // Rotation is in degrees around the view's pivot, which is the centre by default.
        imageExpand.rotation = rotation
    }

    /**
     * Passes the listener on unchanged, so it covers the whole row.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * 设置文本内容
     */
    fun setText(text: CharSequence?) {
        tvExpand.text = text
    }

}
