/*
 * Binds one invite poster in a recycler list and reports taps on it. Each bind shows or hides a
 * trailing view depending on whether this is the last poster, sets the selection icon and
 * background tint from the DTO's selected flag, loads the poster and QR images through Glide, and
 * shows the share code. A tap posts the poster's position on a LiveEventBus channel. This item
 * only reads the selected flag on each bind and never changes it.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.dto.InviteDto
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.ExtensionsUtils

/**
 * The position must be this item's index in list, because the trailing-view check compares it with
 * list.size - 1. With three posters, only position 2 shows the trailing view.
 */
class MeInviteItem(val list: List<InviteDto>, val position: Int) : AbstractSelfItemLinker<InviteDto>() {


    override fun bind(bundle: SourceBundle<InviteDto>) {
        // Only the last poster shows the trailing view
        if (position < list.size - 1) {
            bundle.getView<View>(R.id.valvozo_invite_poster_right).visibility = View.GONE
        } else {
            bundle.getView<View>(R.id.valvozo_invite_poster_right).visibility = View.VISIBLE

        }
        val select = bundle.getView(R.id.valvozo_invite_poster_select) as ImageView
        val bg = bundle.getView<View>(R.id.valvozo_invite_poster_bg_color)
        // Both branches set the icon and the tint, so a recycled holder never keeps the previous
        // item's selection look.
        if (bundle.data.selected) {
            Glide.with(select.context).load(R.drawable.valvozo_invite_selected_icon).into(select)
            ExtensionsUtils.setDrawableBg(bg.background, Color.parseColor("#FE3C40"))
        } else {
            Glide.with(select.context).load(R.drawable.valvozo_invite_normal_icon).into(select)
            ExtensionsUtils.setDrawableBg(bg.background, Color.parseColor("#DEDEDE"))
        }
        val ivInvitePosterBg = bundle.getView(R.id.valvozo_invite_poster_bg) as ImageView
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap.
        // RGB_565 uses half the memory of ARGB_8888 but drops alpha.
        val option = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(
                    dpValueToPx(
                        5.0f
                    )
                )
            )
        ).format(DecodeFormat.PREFER_RGB_565)
        Glide.with(ivInvitePosterBg.context).load(bundle.data.img).apply(option)
            .into(ivInvitePosterBg)
        val codeOption = RequestOptions.bitmapTransform(
            RoundedCorners(
                dpValueToPx(2.0f)
            )
        ).format(DecodeFormat.PREFER_RGB_565)
        val qrcode = bundle.getView(R.id.valvozo_invite_qr_code) as ImageView
        // The QR image comes from data.poster, not data.img, and uses a smaller 2dp radius.
        Glide.with(qrcode.context).load(bundle.data.poster).apply(codeOption).into(qrcode)
        val invitePosterCode = bundle.getView(R.id.valvozo_invite_poster_code) as TextView
        invitePosterCode.text = "邀请码：${bundle.data.shareText}"
        // Each bind replaces the earlier listener. The listener sends the position given to the
        // constructor, not the holder's adapter position.
        bundle.holder.itemView.setOnClickListener {
            sendInviteEvent(position)
        }
    }

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun type(bundle: InitialBundle<InviteDto>): Int {
        // The layout id also serves as the view type, and create inflates from params.viewType.
        return R.layout.valvozo_layout_item_invite_poster
    }

    companion object {


        // Tells listeners which invite poster was tapped
        private fun sendInviteEvent(position: Int) {
            // javaObjectType gives the boxed Integer class, so observers must subscribe with the
            // same key and Integer type.
            LiveEventBus.get("valvozo_event_invite_poster_invite", Int::class.javaObjectType).post(position)

        }
    }
}
