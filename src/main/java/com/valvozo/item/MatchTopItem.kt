/*
 * Binds one MatchTopDto ranking row, and the constructor's listStyle, fixed for each instance,
 * decides which columns show. Style 3 hides the rank column and puts totalFans in the result
 * column. Style 2 shows totalFans in the money column and luckyPrize as the result, and any other
 * style shows only luckyPrize. Every text goes through setColoredText, which colors it from the
 * row's isSelf flag.
 */
package com.valvozo.item

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.dto.MatchTopDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.getColor

class MatchTopItem(private val listStyle: Int) : AbstractSelfItemLinker<MatchTopDto>() {

    override fun type(bundle: InitialBundle<MatchTopDto>): Int =
        R.layout.valvozo_layout_item_match_ranking_list

    override fun create(params: FactoryParams): ViewHolder = params.create(params.viewType)

    override fun bind(bundle: SourceBundle<MatchTopDto>) {
        val orderLayout = bundle.getView<RelativeLayout>(R.id.valvozo_match_list_ranking_order_layout)
        val orderNum = bundle.getView<TextView>(R.id.valvozo_match_list_ranking_order_num)
        val orderImg = bundle.getView<ImageView>(R.id.valvozo_match_list_ranking_order_img)
        // Style 3 removes the whole rank block with GONE, so the other views close up over its
        // space.
        if (listStyle == 3) {
            orderLayout.visibility = View.GONE
        } else {
            orderLayout.visibility = View.VISIBLE
            // The top three ranks are shown as images, the others as numbers
            bundle.data.top?.let {
                if (it > 3) {
                    orderNum.visibility = View.VISIBLE
                    orderImg.visibility = View.GONE
                    // A rank of 12 is shown as the text "12", in the same color as the rest of the
                    // row.
                    setColoredText(bundle.data, orderNum, it.toString())
                } else {
                    orderNum.visibility = View.GONE
                    orderImg.visibility = View.VISIBLE
                    // Ranks 1, 2 and 3 map to the drawables valvozo_ranking1 to valvozo_ranking3,
                    // which Glide loads into the shared image view.
                    when (it) {
                        1 -> {
                            Glide.with(orderImg)
                                .load(R.drawable.valvozo_ranking1)
                                .into(orderImg)
                        }
                        2 -> {
                            Glide.with(orderImg)
                                .load(R.drawable.valvozo_ranking2)
                                .into(orderImg)
                        }
                        3 -> {
                            Glide.with(orderImg)
                                .load(R.drawable.valvozo_ranking3)
                                .into(orderImg)
                        }
                        else -> {}
                    }
                }
            }
        }
        val name = bundle.getView<TextView>(R.id.valvozo_match_list_ranking_name)
        setColoredText(bundle.data, name, bundle.data.phone)
        val money = bundle.getView<TextView>(R.id.valvozo_match_list_ranking_money)
        // Only style 2 shows the money column. Every other style hides it with GONE.
        if (listStyle == 2) {
            setColoredText(bundle.data, money, bundle.data.totalFans)
            money.visibility = View.VISIBLE
        } else {
            money.visibility = View.GONE
        }
        val result = bundle.getView<TextView>(R.id.valvozo_match_list_ranking_result)
        // The result column takes totalFans for style 3 and luckyPrize for every other style, so
        // style 2 shows both totalFans and luckyPrize.
        if (listStyle == 3) {
            setColoredText(bundle.data, result, bundle.data.totalFans)
        } else {
            setColoredText(bundle.data, result, bundle.data.luckyPrize)
        }
    }

    /**
     * The color is set on every call, in both branches, because holders are recycled. Without the
     * brown branch, a row that once showed isSelf 1 would stay red after being rebound to another
     * entry. Only the value 1 gives red, and any other value gives brown. A null s sets null on
     * the TextView, which shows as empty.
     */
    fun setColoredText(d: MatchTopDto, textView: TextView, s: String?) {
        when (d.isSelf) {
            1 -> {
                textView.setTextColor(getColor(R.color.valvozo_red))
            }
            else -> {
                textView.setTextColor(getColor(R.color.valvozo_text_brown))
            }
        }
        textView.text = s
    }
}
