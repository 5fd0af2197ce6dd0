/*
 * Shows a three-column leaderboard row holding a rank cell, a user column and an order count
 * column. It inflates its own layout in init, and each setter then changes one child view. The
 * rank cell can show either an icon or plain text.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.getDrawable
import com.zx.common.utils.getColor

class IncentiveActivityRankingItemWithThreeChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvOrderCount by findViewLazy<TextView>(R.id.tvOrderCount)
    private val tvRank by findViewLazy<SuperTextView>(R.id.tvRank)
    private val tvUser by findViewLazy<TextView>(R.id.tvUser)


    init {
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_ranking_item_3, this)
    }

    @JvmOverloads
    fun setRankIcon(@DrawableRes drawable: Int = 0) {
        if (drawable == 0) {
            tvRank.setShowState( false)
        } else {
            tvRank.setShowState(true)
            tvRank.setDrawable( getDrawable( drawable))
        }
    }

    @JvmOverloads
    fun setRankText(text: CharSequence? = null) {
        tvRank.text = text
    }

    @JvmOverloads
    fun setRankTextColor(@ColorRes colorRes: Int = R.color.textColor5) {
        tvRank.setTextColor(getColor(colorRes))
    }

    @JvmOverloads
    fun setSecondText(text: CharSequence? = null) {
        tvUser.text = text
    }

    @JvmOverloads
    fun setThirdText(text: CharSequence? = null) {
        tvOrderCount.text = text
    }

}
