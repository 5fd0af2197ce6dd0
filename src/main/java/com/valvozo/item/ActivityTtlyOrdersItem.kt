/*
 * Binds one TtlyOrderItem into an order-list row for the x930073498 recycler. type gives every
 * item the same layout id as its view type. create passes that view type back to the factory
 * params to build the holder. bind then copies the item's creation time, id and amounts into text
 * views and loads the buyer avatar.
 */
package com.valvozo.item

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.dto.TtlyOrderItem
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder

class ActivityTtlyOrdersItem : AbstractSelfItemLinker<TtlyOrderItem>() {

    @SuppressLint("SetTextI18n")
    override fun bind(bundle: SourceBundle<TtlyOrderItem>) {
        // The raw strings are shown as given, with no formatting, which is why the lint warning is
        // suppressed.
        bundle.getView<TextView>(R.id.valvozo_ttly_order_time).text = bundle.data.createTime
        bundle.getView<TextView>(R.id.valvozo_ttly_order_id).text = bundle.data.euid
        bundle.getView<TextView>(R.id.valvozo_ttly_order_pay).text = bundle.data.orderAmount
        bundle.getView<TextView>(R.id.valvozo_ttly_order_reward).text = bundle.data.changeAmount
        val imgView = bundle.getView<ImageView>(R.id.valvozo_ttly_order_avatar)
        // The avatar is cropped to a circle through Glide's CircleCrop transform.
        Glide.with(imgView.context)
            .load(bundle.data.buyerAvatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imgView)
    }

    override fun create(params: FactoryParams): ViewHolder {
        // The view type here is the layout resource id returned by type.
        return params.create(params.viewType)
    }

    /**
     * Every item maps to this one layout, so the list has a single view type for these rows.
     */
    override fun type(bundle: InitialBundle<TtlyOrderItem>): Int =
        R.layout.valvozo_layout_item_orders_list_ttly
}
