/*
 * Binds one FansDto row for a list built on the com.x930073498.recycler linker: type supplies the
 * row layout, create builds the holder from that view type, and bind fills every view from
 * bundle.data. The row shows the avatar with a mask, rank badges and colors, level, a WeChat copy
 * shortcut, the date, and either the inviter count or three commission figures. Which of those
 * last two appears is fixed by showCommission for all rows of one instance. The details button
 * shows a busy dialog, requests the fan's details and opens a details dialog on success.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.common.requestApi
import com.valvozo.dto.FansDto
import com.valvozo.module.common.RankKt
import com.valvozo.util.resetBusiness
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.showFansDetailsDialog
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.launchMain
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.formatTo
import com.zx.common.utils.getColor

/**
 * showCommission is read on every bind, so one instance cannot mix commission rows and
 * inviter-count rows.
 */
class FilterFansItem(val showCommission:Boolean): AbstractSelfItemLinker<FansDto>() {
    override fun type(bundle: InitialBundle<FansDto>): Int {
        return R.layout.valvozo_layout_item_fans_filter_list
    }

    override fun bind(bundle: SourceBundle<FansDto>) {
        val options = RequestOptions.bitmapTransform(CircleCrop()) // 圆形图片
        // 头像
        val avatarView = bundle.getView(R.id.valvozo_fans_filter_image) as ImageView
        // A null or empty avatarUrl falls back to the bundled portrait, and both branches share
        // the circle crop.
        if (bundle.data.avatarUrl.isNullOrEmpty()) {
            Glide.with(avatarView)
                .load(R.drawable.valvozo_head_portrait)
                .apply(options)
                .into(avatarView)
        } else {
            Glide.with(avatarView)
                .load(bundle.data.avatarUrl)
                .apply(options)
                .into(avatarView)
        }
        // The mask drawable gets the same circle crop, so it overlays the round avatar.
        Glide.with(bundle.getView(R.id.valvozo_fans_filter_image_mask) as ImageView)
            .load(R.drawable.valvozo_fans_avatar_mask)
            .apply(options)
            .into(bundle.getView(R.id.valvozo_fans_filter_image_mask) as ImageView)
        // 排行榜
        val level:Int? = when(bundle.data.rankNumber){
            1 -> R.drawable.valvozo_ranking1
            2 -> R.drawable.valvozo_ranking2
            3 -> R.drawable.valvozo_ranking3
            else -> null
        }
        // Only rank numbers 1, 2 and 3 get a badge; any other value sets the view GONE, so a
        // recycled row does not keep an earlier badge.
        if(level!=null){
            (bundle.getView(R.id.valvozo_fans_filter_ranking_level) as ImageView).run {
                visibility = View.VISIBLE
                Glide.with(this)
                    .load(level)
                    .into(this)

            }
        }else{
            (bundle.getView(R.id.valvozo_fans_filter_ranking_level) as ImageView).visibility = View.GONE
        }
        // 昵称
        (bundle.getView(R.id.valvozo_fans_filter_name) as TextView).text = bundle.data.nickName
        // 等级
        (bundle.getView(R.id.valvozo_fans_filter_level) as TextView).apply {
            text = bundle.data.levelTitle
            // A non-null level goes through RankKt.fromYpgLevel for the left icon and text color;
            // a null level clears the drawables.
            bundle.data.level?.let {
                val levelEn = RankKt.fromYpgLevel(it)
                setCompoundDrawablesWithIntrinsicBounds(levelEn.memberIcon,0,0,0)
                setTextColor(levelEn.color)
            } ?: setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        //等级与微信号
        (bundle.getView(R.id.valvozo_fans_filter_life) as TextView).run {
            text = bundle.data.lifeText
            var weixinValidImg:Int = 0
            val weixin = bundle.data.wechat
            // The listener is cleared first because views are reused, so a row without a WeChat
            // listener never keeps one from an earlier row.
            setOnClickListener(null)
            // Only wechatStatus 1 gets a listener and a right icon: with an empty number, a click
            // shows the missing toast and the invalid icon is used; with a number, a click copies
            // it and the valid icon is used; any other status leaves weixinValidImg at 0.
            if(weixin.isNullOrEmpty()){
                if(bundle.data.wechatStatus == 1){
                    setOnClickListener(::showWeixinMissingToast)
                    weixinValidImg = R.drawable.fans_has_weixin_invalid
                }
            }else{
                if(bundle.data.wechatStatus == 1){
                    setOnClickListener { copyWeixinNumber(bundle,it) }
                    weixinValidImg = R.drawable.fans_has_weixin_valid
                }
            }
            // This text view maps level with RankKt.fromTtlyLevel, not fromYpgLevel, and puts the
            // WeChat icon on the right; a null level clears both icons, even when a WeChat icon
            // was picked.
            bundle.data.level?.let {
                val levelEn = RankKt.fromTtlyLevel(it)
                setCompoundDrawablesWithIntrinsicBounds(levelEn.levelIcon,0,weixinValidImg,0)
            } ?: setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        //时间
        (bundle.getView(R.id.valvozo_fans_filter_time) as TextView).text = bundle.data.dateText
        //排名
        (bundle.getView(R.id.valvozo_fans_filter_ranking) as TextView).run {
            text = bundle.data.rankNumber.toString()
            // Rank 1 takes a resource color, rank 2 a fixed color, and every other value,
            // including 3, takes the third color.
            setTextColor(when(bundle.data.rankNumber){
                1 -> getColor(R.color.tagColor4)
                2 -> Color.parseColor("#76A4BE")
                else -> Color.parseColor("#EC6D57")
            })
            // Ranks 1 to 3 get a right-hand drawable; any other value gets 0, which removes an
            // earlier one.
            val darwableRes = when(bundle.data.rankNumber){
                1 -> R.drawable.valvozo_filter_ranking1
                2 -> R.drawable.valvozo_filter_ranking2
                3 -> R.drawable.valvozo_filter_ranking3
                else -> 0
            }
            setCompoundDrawablesWithIntrinsicBounds(0,0,darwableRes,0)
        }
        //粉丝 || 佣金
        val invitersTitle = bundle.getView(R.id.valvozo_fans_filter_inviters_title) as TextView
        val inviters = bundle.getView(R.id.valvozo_fans_filter_inviters) as TextView
        val commissionLayout = bundle.getView<View>(R.id.valvozo_fans_filter_commission_layout)
        if(!showCommission){
            inviters.visibility = View.VISIBLE
            invitersTitle.visibility = View.VISIBLE
            commissionLayout.visibility = View.GONE
            // For example, a null inviterCount shows "0人".
            inviters.text = "${bundle.data.inviterCount ?: 0}人"
        }else{
            inviters.visibility = View.GONE
            invitersTitle.visibility = View.GONE
            // Each commission value is passed through formatTo(3) and then converted to text.
            commissionLayout.visibility = View.VISIBLE
            (bundle.getView(R.id.valvozo_fans_filter_commission_total) as TextView)
                .text = bundle.data.totalCommission.formatTo(3).toString()
            (bundle.getView(R.id.valvozo_fans_filter_commission_myself) as TextView)
                .text = bundle.data.myCommission.formatTo(3).toString()
            (bundle.getView(R.id.valvozo_fans_filter_commission_team) as TextView)
                .text = bundle.data.teamCommission.formatTo(3).toString()
        }
        //详情
        bundle.getView<View>(R.id.valvozo_fans_filter_details).setOnClickListener(object:View.OnClickListener{
            // The aspect library's @Debounce(1000) is applied to this click handler.
            @Debounce(1000)
            override fun onClick(view: View) {
                // The busy dialog opens before the request, and resetBusiness is registered as the
                // terminate handler. The details dialog opens on the main thread only when
                // res.isSuccess is true. userId and result are force-unwrapped, so a null throws.
                showBusinessDialog()
                requestApi {  getFansDetails(bundle.data.userId!!) }
                    .addSuccessHandler { res,_ ->
                        if (res.isSuccess){
                            launchMain {
                                showFansDetailsDialog(view,res.result!!)
                            }
                        }
                    }
                    .addTerminateHandler { _, _ -> resetBusiness() }
                    .execute { }
            }

        })
    }

    /**
     * The holder is built from the view type that type returned.
     */
    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    companion object {
        @JvmStatic
        private fun copyWeixinNumber(bundle: SourceBundle<FansDto>,view:View){
            bundle.data.wechat.copyToClipboard(false)
            ToastUtil.showToast("微信号已复制到剪切板")
        }
        /**
         * The View parameter lets ::showWeixinMissingToast serve directly as a click listener.
         */
        @JvmStatic
        private fun showWeixinMissingToast(view: View){
            ToastUtil.showToast("用户未填写微信号")
        }
    }

}
