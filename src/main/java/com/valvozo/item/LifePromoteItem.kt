/*
 * Binds one poster card from PromotePosterDto. The card's own position and the full poster list
 * are fixed at construction. The selected flag picks the check icon and the tint of the background
 * drawable. The poster image and the mini-program image load through Glide. Tapping the card does
 * not change selection here; it only posts the card's position on a LiveEventBus channel, so any
 * selection change comes from that channel's observers.
 */
package com.valvozo.item

import com.zx.common.utils.dpValueToPx
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.dto.PromotePosterDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.ExtensionsUtils

class LifePromoteItem(val label: String?, val posters: List<PromotePosterDto>, val position: Int) :
    AbstractSelfItemLinker<PromotePosterDto>() {

    companion object {
        fun onInviteClick(item: LifePromoteItem, view: View) {
            // Int::class.javaObjectType is the boxed Integer class, which is the type the channel
            // is keyed by.
            LiveEventBus.get("valvozo_event_promote_poster_invite", Int::class.javaObjectType).post(item.position)
        }

    }

    override fun bind(bundle: SourceBundle<PromotePosterDto>) {
        // The right-side view is hidden for every card except the last. For example, with 3
        // posters, positions 0 and 1 hide it and position 2 shows it.
        if (position < posters.size - 1) {
            bundle.getView<View>(R.id.valvozo_promote_poster_right).visibility = View.GONE
        } else {
            bundle.getView<View>(R.id.valvozo_promote_poster_right).visibility = View.VISIBLE
        }
        val select = bundle.getView<ImageView>(R.id.valvozo_promote_poster_select)
        val bluebg = bundle.getView<View>(R.id.valvozo_promote_poster_bg_color)
        if (bundle.data.selected) {
            Glide.with(select.context).load(R.drawable.valvozo_invite_selected_icon).into(select)
            // setDrawableBg recolors the existing background drawable rather than replacing it,
            // and each selection state uses its own fixed color.
            ExtensionsUtils.setDrawableBg(bluebg.background, Color.parseColor("#FE3C40"))
        } else {
            Glide.with(select.context).load(R.drawable.valvozo_invite_normal_icon).into(select)
            ExtensionsUtils.setDrawableBg(bluebg.background, Color.parseColor("#DEDEDE"))
        }
        val bkg = bundle.getView<ImageView>(R.id.valvozo_promote_poster_bg)
        // RGB_565 decoding drops the alpha channel to save memory, and the 5dp value is converted
        // to pixels for the rounding.
        val bkgOpt = RequestOptions.bitmapTransform(RoundedCorners(5f.dpValueToPx())).format(DecodeFormat.PREFER_RGB_565)
        // The CenterCrop then RoundedCorners chain crops the image to the view before rounding its
        // corners.
        Glide.with(bkg.context).load(bundle.data.image).apply(bkgOpt).transform(CenterCrop(), RoundedCorners(5f.dpValueToPx())).into(bkg)
        val miniprog = bundle.getView<ImageView>(R.id.valvozo_promote_mini_program)
        // A ready bitmap is loaded without options. Otherwise the elmImage URL is loaded with the
        // same rounded RGB_565 options as the background.
        if (bundle.data.bitmap != null) {
            Glide.with(miniprog.context).load(bundle.data.bitmap).into(miniprog)
        } else {
            Glide.with(miniprog.context).load(bundle.data.elmImage).apply(bkgOpt).into(miniprog)
        }

        bundle.holder.itemView.setOnClickListener { onInviteClick(this, it) }
    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun type(bundle: InitialBundle<PromotePosterDto>): Int {
        return R.layout.valvozo_layout_item_normal_promote_poster
    }

}
