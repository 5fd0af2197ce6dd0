/*
 * Binds a RankingDto to a row of a fans ranking list. It fills a circle-cropped avatar, the
 * nickname and the fansDesc text, then shows the rank from top, either as a number above 3 or as a
 * medal image for 3 and below.
 */
package com.valvozo.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.dto.RankingDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

class MeRankingItem(private val rank: Int) : AbstractSelfItemLinker<RankingDto>() {
    /**
     * Every row uses one fixed layout id as its view type.
     */
    override fun type(bundle: InitialBundle<RankingDto>): Int =
        R.layout.valvozo_layout_item_fans_ranking_list

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun bind(bundle: SourceBundle<RankingDto>) {
        // CircleCrop makes the avatar a circle before it is set on the view.
        val request = RequestOptions.bitmapTransform(CircleCrop())
        val iconImg = bundle.getView<ImageView>(R.id.valvozo_ranking_icon)
        Glide.with(iconImg).load(bundle.data.avatar).apply(request).into(iconImg);
        val name = bundle.getView<TextView>(R.id.valvozo_ranking_name)
        name.text = bundle.data.nickName

        val fansDesc = bundle.getView<TextView>(R.id.valvozo_ranking_commission)
        // fansDesc is turned into text with toString, so a null value shows as the text "null".
        fansDesc.text = bundle.data.fansDesc.toString()

        val rankTv = bundle.getView<TextView>(R.id.valvozo_ranking_order_num)
        val rankImg = bundle.getView<ImageView>(R.id.valvozo_ranking_order_img)
        val res = bundle.data.top
        // With a null top, both rank views are hidden.
        if (res != null) {
            val currentRank = res.toInt()
            // A rank above 3 shows the number and hides the image, and 3 or less does the reverse.
            if (currentRank > 3) {
                rankTv.visibility = View.VISIBLE
                rankImg.visibility = View.GONE
                rankTv.text = currentRank.toString()
            } else {
                rankTv.visibility = View.GONE
                rankImg.visibility = View.VISIBLE
                // Ranks 1 and 2 get their own drawables, and any other value at or below 3, 0 for
                // example, gets the third medal.
                when (currentRank) {
                    1 -> Glide.with(rankImg).load(R.drawable.valvozo_fans_ranking_1).into(rankImg)
                    2 -> Glide.with(rankImg).load(R.drawable.valvozo_fans_ranking_2).into(rankImg)
                    else -> Glide.with(rankImg).load(R.drawable.valvozo_fans_ranking_3).into(rankImg)
                }
            }
        } else {
            rankTv.visibility = View.GONE
            rankImg.visibility = View.GONE
        }

    }
}
