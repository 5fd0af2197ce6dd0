/*
 * Binds one OrderDto to a row of an order list and wires its two tap actions. bind reads the DTO
 * into the row's views: thumbnail, platform icon, order number, title, price, pay time, settle
 * time, commission, status badge, shop and tags. Several views are shown or hidden by tbType,
 * status and orderType. The orderType step runs last, so it can hide the shop view that an earlier
 * step showed. Tapping the row runs viewOrderDetail, which checks the goods with the server before
 * opening the detail fragment, and tapping the compare tag passes cpRule to Business.go.
 */
package com.valvozo.item

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.coorchice.library.SuperTextView
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.common.BaseResponse
import com.valvozo.common.requestApi
import com.valvozo.dto.OrderDto
import com.valvozo.util.resetBusiness
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.formatTo
import com.zx.common.utils.ExtensionsUtils
import kotlinx.coroutines.CoroutineScope

class MeOrderItem : AbstractSelfItemLinker<OrderDto>() {
    /**
     * The view type is the layout resource id, the same for every order, and create hands it back
     * to params.create to build the holder.
     */
    override fun type(bundle: InitialBundle<OrderDto>): Int =
        R.layout.valvozo_layout_item_orders_list

    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    private fun openProduct(bundle: SourceBundle<OrderDto>, view: View) {
        // Does nothing when cpRule is null.
        bundle.data.cpRule?.let {
            Business.go(it)
        }
    }

    private fun viewOrderDetail(bundle: SourceBundle<OrderDto>, view: View) {
        val id = bundle.data.goodsId
        // Both goodsId and orderPlat must be present, or a toast is shown and no request is sent,
        // which keeps the non-null assertions in the request from throwing.
        if (id.isNullOrEmpty() || bundle.data.orderPlat == null) {
            ToastUtil.showToast("该商品暂不支持查看!")
            return
        }
        // The business dialog is shown before the request and is cleared by resetBusiness in the
        // terminate handler registered below.
        showBusinessDialog()
        requestApi {
            checkGoodsValid(bundle.data.goodsId!!, bundle.data.orderPlat!!)
        }
            .addSuccessHandler { response: BaseResponse<String>, _: CoroutineScope ->
                val message = response.responseMessage
                // Any non-empty server message is toasted whether or not the check succeeded.
                if (!message.isNullOrEmpty()) {
                    ToastUtil.showToast(message)
                }
                // Only a successful check opens the detail route, with id, platform and isFromJump
                // arguments.
                if (response.isSuccess) {
                    view.startFragment("/valvozo/module/fragment/main/home/content/detail") {
                        putArg("id", bundle.data.goodsId)
                        putArg("platform", bundle.data.orderPlat)
                        putArg("isFromJump", true)
                    }
                }
            }
            .addTerminateHandler { _, _ ->
                resetBusiness()
            }.addSubscribeHandler {
            }.execute()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(bundle: SourceBundle<OrderDto>) {
        val imageView = bundle.getView<ImageView>(R.id.valvozo_order_image)
        val path = bundle.data.goodsThumbnailUrl?.let {
            if (!it.startsWith("http:") && !it.startsWith("https:")) {
                "http:${it}"
            } else {
                it
            }
        }
        val iconImg = bundle.getView<ImageView>(R.id.valvozo_order_icon)
        Glide.with(iconImg).load(bundle.data.orderSmallImg).into(iconImg)

        val orderNo = bundle.getView<TextView>(R.id.valvozo_order_number)
        orderNo.text = "订单编号：" + bundle.data.platOrderNo

        // Corners are rounded by 5 dp, converted to pixels for the screen density.
        val request = RequestOptions.bitmapTransform(
            RoundedCorners(dpValueToPx(5f))
        )
        Glide.with(imageView.context).load(path).apply(request)
            .into(imageView)

        val title = bundle.getView<TextView>(R.id.valvozo_order_title)
        title.text = bundle.data.goodsTitle

        val price = bundle.getView<TextView>(R.id.valvozo_order_price)
        price.text = "¥" + bundle.data.orderAmount.formatTo(3)

        val time = bundle.getView<TextView>(R.id.valvozo_order_time)
        time.text = bundle.data.platCreateTime + " 付款"

        // Status codes: 10, 20, 30 paid; 40 received; 90 refunded; anything else invalid
        val restrictedTimeTv = bundle.getView<TextView>(R.id.valvozo_order_settle_time)
        // MTHB orders drop the settle-time view from the layout with GONE, and for any other
        // tbType its text depends on status.
        if (bundle.data.tbType == Platform.MTHB.code) {
            restrictedTimeTv.visibility = View.GONE
        } else {
            when (bundle.data.status) {
                40 -> {
                    // With no verify time, INVISIBLE hides the text but keeps its space in the
                    // row.
                    bundle.data.platVerifyTime?.let {
                        restrictedTimeTv.visibility = View.VISIBLE
                        restrictedTimeTv.text = "$it 入账"
                    } ?: run {
                        restrictedTimeTv.visibility = View.INVISIBLE
                    }
                }
                // Paid but not yet received orders show a fixed pending message instead of a time.
                10, 20, 30 -> {
                    restrictedTimeTv.visibility = View.VISIBLE
                    restrictedTimeTv.text = "将在确认收货后入账"
                }
                else -> {
                    // The remaining statuses show the verify time tagged as a refund for 90 and as
                    // lapsed otherwise, so status 91 with time t gives "t 失效".
                    bundle.data.platVerifyTime?.let {
                        restrictedTimeTv.visibility = View.VISIBLE
                        restrictedTimeTv.text = if (bundle.data.status == 90) {
                            "$it 退款"
                        } else {
                            "$it 失效"
                        }
                    } ?: run {
                        restrictedTimeTv.visibility = View.INVISIBLE
                    }
                }
            }
        }

        val earnings = bundle.getView<TextView>(R.id.valvozo_order_commission)
        val earningsTitle = bundle.getView<TextView>(R.id.valvozo_order_commission_title)

        // MTHB rows hide both commission views; other platforms show buyerCommissionAmount.
        if (bundle.data.tbType == Platform.MTHB.code) {
            earnings.visibility = View.GONE
            earningsTitle.visibility = View.GONE
        } else {
            earnings.visibility = View.VISIBLE
            earningsTitle.visibility = View.VISIBLE
            earnings.text = "¥" + bundle.data.buyerCommissionAmount.formatTo(3)
        }

        val orderStatus = bundle.getView<TextView>(R.id.valvozo_order_status)
        // Status 20, for example, gets the paid label here and the red badge colour below.
        val status = when (bundle.data.status) {
            10, 20, 30 -> "已付款"
            40 -> "已收货"

            90 -> "已退款"
            else -> "已失效"
        }
        orderStatus.text = status
        // The colour is applied to the status view's existing background drawable rather than to a
        // new one.
        ExtensionsUtils.setDrawableBg(orderStatus.background,
            when (bundle.data.status) {
                10, 20, 30 -> Color.parseColor("#FD3C40")
                40 -> Color.parseColor("#32CC5C")
                90 -> Color.parseColor("#FFC85D")
                91 -> Color.parseColor("#BDBDBD")
                else -> Color.parseColor("#BDBDBD")
            }
        )

        val orderShop = bundle.getView<TextView>(R.id.valvozo_order_shop)
        val shopName = bundle.data.shopName
        // A null or empty shop name hides the view, MTHB rows show the bare name, and other
        // platforms add a label prefix.
        if (!shopName.isNullOrEmpty()) {
            orderShop.visibility = View.VISIBLE
            if (bundle.data.tbType == Platform.MTHB.code) {
                orderShop.text = "${shopName}"
            } else {
                orderShop.text = "店铺：${shopName}"
            }
        } else {
            orderShop.visibility = View.GONE
        }

        val tljTitle = bundle.getView<SuperTextView>(R.id.valvozo_order_tlj_title)
        // The tag is visible only when typeDesc has text.
        tljTitle.visibility = if (bundle.data.typeDesc.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tljTitle.text = bundle.data.typeDesc

        val comparePriceTitle = bundle.getView<SuperTextView>(R.id.valvozo_order_compare_title)
        // The compare tag appears for orderType 3 or 4, and its tap runs openProduct.
        comparePriceTitle.visibility =
            if (bundle.data.orderType == 3
                || bundle.data.orderType == 4
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        comparePriceTitle.setOnClickListener {
            openProduct(bundle, it)
        }

        val newerFreeTitle = bundle.getView<TextView>(R.id.valvozo_order_newer_free)
        // orderType picks the commission title and the newer-free tag, and any value outside 0 to
        // 4 leaves these views as an earlier bind of the recycled row set them.
        when (bundle.data.orderType) {
            0,
            3 -> {
                newerFreeTitle.visibility = View.GONE
                earningsTitle.text = "预估收益"
            }
            4,
            2 -> {
                newerFreeTitle.visibility = View.GONE
                earningsTitle.text = "已抵扣礼金"
            }
            1 -> {
                newerFreeTitle.visibility = View.VISIBLE
                // This hides the shop view even when a shop name was shown above.
                orderShop.visibility = View.GONE
                earningsTitle.text = "预估收益"
            }
        }

        // A tap anywhere on the row starts the goods check.
        bundle.holder.itemView.setOnClickListener {
            viewOrderDetail(bundle, it)
        }
    }
}
