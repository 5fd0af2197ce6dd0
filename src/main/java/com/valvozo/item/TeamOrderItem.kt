/*
 * Binds one team order record into a recycler list row and makes the whole row open the goods
 * detail page. bind fills text and images from the TeamOrderDto, picks the settlement line and the
 * status badge from orderStatus (MTHB platform orders take a separate settlement path), and shows
 * one pre-inflated child view per reward entry. Tapping the row first checks goodsId, platform and
 * the privacy flag, then calls checkGoodsValid while a business dialog is shown, and navigates
 * only when the response reports success. create and type tie every row of this linker to a single
 * layout resource.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.coorchice.library.SuperTextView
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.common.requestApi
import com.valvozo.dto.TeamOrderDto
import com.valvozo.util.resetBusiness
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.ToastUtil

class TeamOrderItem : AbstractSelfItemLinker<TeamOrderDto>() {

    /**
     * Runs each time a row is bound, so views already hold values from whichever record the row
     * showed before.
     */
    override fun bind(bundle: SourceBundle<TeamOrderDto>) {
        val valvozoIncomeIcon = bundle.getView(R.id.valvozo_income_icon) as ImageView
        Glide.with(valvozoIncomeIcon).load(bundle.data.orderSmallImg).into(valvozoIncomeIcon)
        val valvozoIncomeNumber = bundle.getView(R.id.valvozo_income_number) as TextView
        valvozoIncomeNumber.text = "订单编号：" + bundle.data.orderNo
        val avatar = bundle.data.buyerAvatar
        // A null avatar clears any pending Glide request and the drawable, so a reused row does
        // not keep the previous buyer's picture.
        if (avatar != null) {
            // Corner radius is 5 dp, converted to pixels before it is handed to Glide.
            val options = RequestOptions.bitmapTransform(RoundedCorners(ExtensionsUtils.dpValueToPx(5f)))
            val valvozoIncomeAvatar = bundle.getView(R.id.valvozo_income_avatar) as ImageView
            Glide.with(valvozoIncomeAvatar).load(avatar).apply(options).into(valvozoIncomeAvatar)
        } else {
            val valvozoIncomeAvatar = bundle.getView(R.id.valvozo_income_avatar) as ImageView
            Glide.with(valvozoIncomeAvatar).clear(valvozoIncomeAvatar)
            valvozoIncomeAvatar.setImageDrawable(null)
        }

        val valvozoIncomeTitle = bundle.getView(R.id.valvozo_income_title) as TextView
        valvozoIncomeTitle.text = bundle.data.orderTitle
        val valvozoIncomeNote = bundle.getView(R.id.valvozo_income_note) as TextView
        valvozoIncomeNote.text = bundle.data.accountDesc

        val valvozoIncomeTLJ = bundle.getView(R.id.valvozo_income_tlj_title) as SuperTextView
        // The type tag is GONE when typeDesc is null or empty; for example "" hides it, and any
        // non-empty text shows it.
        valvozoIncomeTLJ.visibility =
            if (!bundle.data.typeDesc.isNullOrEmpty()) View.VISIBLE else View.GONE
        valvozoIncomeTLJ.text = bundle.data.typeDesc
        val valvozoIncomeCompareTitle =
            bundle.getView(R.id.valvozo_income_compare_title) as SuperTextView
        // The compare tag shows only for orderType 3 or 4; every other value, null included, hides
        // it.
        valvozoIncomeCompareTitle.visibility =
            when (bundle.data.orderType) {
                3, 4 -> View.VISIBLE
                else -> View.GONE
            }
        val valvozoIncomePrice = bundle.getView(R.id.valvozo_income_price) as TextView
        // Amount is passed through formatTo with 3 and prefixed with the yuan sign.
        valvozoIncomePrice.text = "¥" + ExtensionsUtils.formatTo(bundle.data.orderAmount, 3)
        val valvozoIncomeCommission = bundle.getView(R.id.valvozo_income_commission) as TextView
        valvozoIncomeCommission.text = bundle.data.totalAmount
        val valvozoIncomeFanNick = bundle.getView(R.id.valvozo_income_fans_nick) as TextView
        valvozoIncomeFanNick.text = bundle.data.buyerName
        val valvozoIncomeFanLevel = bundle.getView(R.id.valvozo_income_fans_level) as TextView
        valvozoIncomeFanLevel.text = bundle.data.rankTitle
        val valvozoIncomeTime = bundle.getView(R.id.valvozo_income_time) as TextView
        valvozoIncomeTime.text = bundle.data.createTime
        valvozoIncomeTime.text = bundle.data.createTime + "付款"
        val valvozoIncomeSettleTime = bundle.getView(R.id.valvozo_income_settle_time) as TextView
        val verifyTime = bundle.data.verifyTime
        val valvozoIncomeIconStatus = bundle.getView(R.id.valvozo_income_status) as TextView
        val status = bundle.data.orderStatus
        // MTHB platform orders always show accountDesc on the settlement line whatever their
        // status; for all other platforms the status decides it.
        if (bundle.data.tbType == Platform.MTHB.code) {
            valvozoIncomeSettleTime.visibility = View.VISIBLE
            valvozoIncomeSettleTime.text = bundle.data.accountDesc
        } else {
            // Statuses 4, 1 and 3 show verifyTime with a suffix only when verifyTime is present;
            // otherwise the line is INVISIBLE, which keeps its space in the layout. Statuses 0 and
            // 2 show a fixed pending message, and any other status hides the line.
            when (status) {
                4 -> {
                    if (verifyTime == null) {
                        valvozoIncomeSettleTime.visibility = View.INVISIBLE
                    } else {
                        valvozoIncomeSettleTime.visibility = View.VISIBLE
                        valvozoIncomeSettleTime.text = verifyTime + "入账"
                    }
                }
                1 -> {
                    if (verifyTime == null) {
                        valvozoIncomeSettleTime.visibility = View.INVISIBLE
                    } else {
                        valvozoIncomeSettleTime.visibility = View.VISIBLE
                        valvozoIncomeSettleTime.text = verifyTime + "退款"
                    }
                }
                3 -> {
                    if (verifyTime == null) {
                        valvozoIncomeSettleTime.visibility = View.INVISIBLE
                    } else {
                        valvozoIncomeSettleTime.visibility = View.VISIBLE
                        valvozoIncomeSettleTime.text = verifyTime + "失效"
                    }
                }
                0, 2 -> {
                    valvozoIncomeSettleTime.visibility = View.VISIBLE
                    valvozoIncomeSettleTime.text = "将在确认收货后入账"
                }
                else -> valvozoIncomeSettleTime.visibility = View.INVISIBLE
            }
        }
        // Badge text, badge tint and commission colour follow the status. Statuses outside 0–4
        // have no branch, so the badge and commission colour keep whatever the row last showed.
        when (status) {
            0, 2 -> {
                valvozoIncomeIconStatus.text = "已付款"
                // setDrawableBg receives the badge's current background drawable together with the
                // tint for this status.
                ExtensionsUtils.setDrawableBg(
                    valvozoIncomeIconStatus.background,
                    Color.parseColor("#FD3C40")
                )
                valvozoIncomeCommission.setTextColor(Color.parseColor("#FD742A"))
            }
            4 -> {
                valvozoIncomeIconStatus.text = "已收货"
                ExtensionsUtils.setDrawableBg(
                    valvozoIncomeIconStatus.background,
                    Color.parseColor("#32CC5C")
                )
                valvozoIncomeCommission.setTextColor(Color.parseColor("#FD742A"))
            }
            1 -> {
                valvozoIncomeIconStatus.text = "已退款"
                ExtensionsUtils.setDrawableBg(
                    valvozoIncomeIconStatus.background,
                    Color.parseColor("#FFC85D")
                )
                valvozoIncomeCommission.setTextColor(Color.parseColor("#999999"))
            }
            3 -> {
                valvozoIncomeIconStatus.text = "已失效"
                ExtensionsUtils.setDrawableBg(
                    valvozoIncomeIconStatus.background,
                    Color.parseColor("#BDBDBD")
                )
                valvozoIncomeCommission.setTextColor(Color.parseColor("#999999"))
            }
        }

        // The details list holds a fixed number of child views from the layout, and child i shows
        // reward[i]. With 3 children and 2 rewards, children 0 and 1 are visible and child 2 is
        // GONE. With 5 rewards, only the first 3 appear.
        val valvozoIncomeList = bundle.getView(R.id.valvozo_income_details_list) as LinearLayout
        val reward = bundle.data.list
        val count = valvozoIncomeList.childCount
        for (i in 0 until count) {
            val view = valvozoIncomeList.getChildAt(i)
            if (!reward.isNullOrEmpty() && i < reward.size) {
                view.visibility = View.VISIBLE
                val layout = view.findViewById<TextView>(R.id.valvozo_income_source)
                layout?.text = reward[i]?.name
                val money = view.findViewById<TextView>(R.id.valvozo_income_source_money)
                if (money != null) {
                    money.text = reward[i]?.amount
                }
                // Refunded (1) and expired (3) orders use the same muted colour as the commission
                // in those branches; all other statuses use the highlight colour.
                if (status == 1 || status == 3) {
                    money.setTextColor(Color.parseColor("#999999"))
                } else {
                    money.setTextColor(Color.parseColor("#FD742A"))
                }
            } else {
                view.visibility = View.GONE
            }
        }
        // A new listener replaces the previous one on every bind, and it reads the bundle captured
        // here.
        bundle.holder.itemView?.setOnClickListener { view ->
            val goodsId = bundle.data.goodsId
            val platform = bundle.data.platform
            // A missing goodsId or platform stops the tap with a toast before any request is made.
            if (goodsId.isNullOrEmpty() || platform == null) {
                ToastUtil.showToast("该商品暂不支持查看!")
                return@setOnClickListener
            }
            // isDisplayOrder equal to 1 blocks opening the detail page and shows a privacy toast
            // instead.
            if (bundle.data.isDisplayOrder == 1) {
                ToastUtil.showToast("你的粉丝设置了商品隐私哦！")
                return@setOnClickListener
            }
            // The dialog shown here is dismissed by resetBusiness in the terminate handler below.
            showBusinessDialog()
            // Check the goods is still available before opening its detail page
            requestApi { checkGoodsValid(bundle.data.goodsId!!, bundle.data.platform!!) }
                .addSuccessHandler { response, _ ->
                    val message = response.responseMessage
                    // A non-empty server message is shown whether or not the check succeeded.
                    if (!message.isNullOrEmpty()) {
                        ToastUtil.showToast(message)
                    }
                    // The detail page opens only on success. goodsId and platform are read from
                    // bundle.data again when the response arrives.
                    if (response.isSuccess) {
                        // The detail route receives the goods id and platform, plus isFromJump set
                        // to true.
                        view.startFragment("/valvozo/module/fragment/main/home/content/detail") {
                            putArg("id", bundle.data.goodsId)
                            putArg("platform", bundle.data.platform)
                            putArg("isFromJump", true)
                        }
                    }
                }
                .addTerminateHandler { _, _ ->
                    resetBusiness()
                }
                .execute { }
        }
    }

    /**
     * Builds the holder from the view type that type() returned, which is the layout id.
     */
    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    /**
     * Every item of this linker reports the same layout id, so all its rows share one view type.
     */
    override fun type(bundle: InitialBundle<TeamOrderDto>): Int {
        return R.layout.valvozo_layout_item_income_list
    }
}
