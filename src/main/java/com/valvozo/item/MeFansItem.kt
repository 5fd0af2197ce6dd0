/*
 * Binds one fan record into a list row: type() picks the row layout, create() builds the holder
 * for that view type, and bind() fills the row's views from the FansDto each time the row is
 * shown. Rows can be reused, so bind clears the life label's click listener before deciding
 * whether to attach a new one, sets visibility in every branch and writes a progress value even
 * when the rate is null. The life label's listener and trailing icon depend on the WeChat id and
 * wechatStatus together. Tapping the details area shows a busy dialog, requests the fan's details,
 * opens them in a dialog on success and clears the busy state when the request terminates.
 */
package com.valvozo.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.formatTo
import com.zx.common.utils.launchMain
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.ToastUtil

class MeFansItem : AbstractSelfItemLinker<FansDto>() {
    /**
     * Every item returns the same layout, so all rows of this linker share one view type.
     */
    override fun type(bundle: InitialBundle<FansDto>): Int {
        return R.layout.valvozo_layout_item_fans_list
    }

    /**
     * Builds the holder for the view type chosen by type().
     */
    override fun create(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun bind(bundle: SourceBundle<FansDto>) {
        //用户头像
        val circleCropOptions =
            RequestOptions.bitmapTransform(CircleCrop())
        val userAvatarImageView: ImageView = bundle.getView<ImageView>(R.id.valvozo_fans_image)
        // A null or empty avatar URL falls back to the bundled portrait, and both branches apply
        // the same circle crop.
        if (bundle.data.avatarUrl.isNullOrEmpty()) {
            Glide.with(userAvatarImageView)
                .load(R.drawable.valvozo_head_portrait)
                .apply(circleCropOptions)
                .into(userAvatarImageView)
        } else {
            Glide.with(userAvatarImageView)
                .load(bundle.data.avatarUrl)
                .apply(circleCropOptions)
                .into(userAvatarImageView)
        }
        //用户头像区域
        val maskImg: ImageView = bundle.getView<ImageView>(R.id.valvozo_fans_image_mask)
        Glide.with(maskImg)
            .load(R.drawable.valvozo_fans_avatar_mask)
            .apply(circleCropOptions)
            .into(maskImg)
        //用户昵称
        bundle.getView<TextView>(R.id.valvozo_fans_name).text = bundle.data.nickName
        //用户等级
        val level: TextView = bundle.getView<TextView>(R.id.valvozo_fans_level).also {
            it.text = bundle.data.levelTitle
            // When level is null, return@also leaves the block after setting the title, so the
            // icon and text color are not touched.
            val fansLevel = bundle.data.level ?: return@also
            it.setCompoundDrawablesWithIntrinsicBounds(
                RankKt.fromYpgLevel(fansLevel).memberIcon, 0, 0, 0
            )
            it.setTextColor(RankKt.fromYpgLevel(fansLevel).color)
        }
        /*生命周期*/
        val life: TextView = bundle.getView<TextView>(R.id.valvozo_fans_life).also {
            it.text = bundle.data.lifeText

        }
        // Trailing icon for the life label; it stays 0, meaning no icon, unless wechatStatus is 1.
        var drawable = 0
        // Clears any listener left from an earlier binding of this view, so a fan without a
        // matching status gets no tap action.
        life.setOnClickListener(null)
        life.isClickable = false
        bundle.data.wechat.let {
            // With an empty id and status 1, a tap shows the missing-id toast and the invalid icon
            // is chosen; with a non-empty id and status 1, a tap copies the id and the valid icon
            // is chosen; any other status leaves no listener and no icon.
            if (it.isNullOrEmpty()) {
                bundle.data.wechatStatus.let {
                    if (it == 1) {
                        life.setOnClickListener { v ->
                            showWeixinMissingToast(v)
                        }
                        drawable = R.drawable.fans_has_weixin_invalid
                    }
                }
            } else {
                bundle.data.wechatStatus.let {
                    if (it == 1) {
                        life.setOnClickListener { v ->
                            copyWeixinToClipboard(bundle, v)
                        }
                        drawable = R.drawable.fans_has_weixin_valid
                    }
                }
            }

        }
        // The icons are applied only when rankNumber is non-null, so with a null rank the drawable
        // chosen above is not shown.
        bundle.data.rankNumber.let {
            if (it != null) {
                val fromTtlyLevel = RankKt.fromTtlyLevel(it)
                life.setCompoundDrawablesWithIntrinsicBounds(
                    fromTtlyLevel.levelIcon, 0, drawable, 0
                )
            }
        }


        //加入时间
        bundle.getView<TextView>(R.id.valvozo_fans_time).text = bundle.data.dateText

        //进度
        val progressStatus = bundle.getView<TextView>(R.id.valvozo_fans_progress_title)
        val progressBar = bundle.getView<ProgressBar>(R.id.valvozo_fans_progress).also {
            // Level 3 hides the title and bar with INVISIBLE, which keeps their space; level 2
            // shows the "总监进度" title; any other level, including null, shows "团长进度".
            when (bundle.data.level) {
                3 -> {
                    progressStatus.visibility = View.INVISIBLE
                    it.visibility = View.INVISIBLE
                    progressStatus.text = ""
                }
                2 -> {
                    progressStatus.visibility = View.VISIBLE
                    it.visibility = View.VISIBLE
                    progressStatus.text = "总监进度"
                }
                else -> {
                    progressStatus.visibility = View.VISIBLE
                    it.visibility = View.VISIBLE
                    progressStatus.text = "团长进度"
                }
            }
        }

        //有效无效
        bundle.getView<TextView>(R.id.valvozo_fans_valid).also { view ->
            if (bundle.data.validFlag == 0) {
                // Only a validFlag of exactly 0 gets this grey style; null and every other value
                // take the else branch.
                ExtensionsUtils.setDrawableBg(view.background, Color.parseColor("#F4F4F4"))
                view.setTextColor(Color.parseColor("#999999"))
                view.text = "无效"
            } else {
                ExtensionsUtils.setDrawableBg(view.background, Color.parseColor("#FDF4E9"))
                view.setTextColor(Color.parseColor("#8D4000"))
                view.text = "有效"
            }
        }
        //进度比例
        bundle.data.progressRate.let {
            if (it != null) {
                // The rate is scaled by 100 and truncated, so 0.456 gives 45; a null rate resets
                // the bar to 0.
                progressBar.progress = (it * 100).toInt()
            } else {
                progressBar.progress = 0
            }
        }

        //今日预估
        bundle.getView<TextView>(R.id.valvozo_fans_today_estimate)
            .text = "¥" + bundle.data.todayEstimate.formatTo(3)
        //本月预估
        bundle.getView<TextView>(R.id.valvozo_fans_this_month_estimate)
            .text = "¥" + bundle.data.monthEstimate.formatTo(3)
        //今日邀请
        bundle.getView<TextView>(R.id.valvozo_fans_today_invite)
            .text = "${bundle.data.todayInvite ?: 0}人"
        //当月邀请
        bundle.getView<TextView>(R.id.valvozo_fans_this_month_all)
            .text = "${bundle.data.monthAll ?: 0}人"
        //粉丝类型
        val fansType = bundle.getView<TextView>(R.id.valvozo_fans_type)
        // Types 1 and 2 both hide the label; any other type shows it as "其他" when wechatStatus is
        // 2 and as "直邀" otherwise.
        if (bundle.data.type == 1) {
            //不显示
            fansType.visibility = View.GONE
        } else if (bundle.data.type == 2) {
            fansType.visibility = View.GONE
        } else {
            fansType.visibility = View.VISIBLE
            if (bundle.data.wechatStatus == 2) {
                fansType.text = ("其他")
            } else {
                fansType.text = ("直邀")
            }
        }
        bundle.getView<View>(R.id.valvozo_fans_details_layout).setOnClickListener(
            object : View.OnClickListener {
                @Debounce(1000)
                override fun onClick(v: View) {
                    // The busy dialog shown here is dismissed by resetBusiness in the terminate handler.
                    showBusinessDialog()
                    requestApi {
                        // userId must be non-null here, since the !! throws otherwise.
                        getFansDetails(bundle.data.userId!!)
                    }.addSuccessHandler { r, _ ->
                        if (r.isSuccess) {
                            // The dialog opens only when the response reports success, is posted
                            // through launchMain, and requires a non-null result because of the
                            // !!.
                            launchMain {
                                showFansDetailsDialog(v, r.result!!)
                            }
                        }
                    }.addTerminateHandler { _, _ ->
                        resetBusiness()
                    }.execute {
                    }
                }
            }
        )
    }

    /**
     * Attached only for a fan whose WeChat id is null or empty while wechatStatus is 1.
     */
    private fun showWeixinMissingToast(v: View) {
        ToastUtil.showToast("用户未填写微信号")
    }

    /**
     * The copy is made with showToast = false, and the confirmation toast is then shown
     * explicitly.
     */
    private fun copyWeixinToClipboard(rBundle: SourceBundle<FansDto>, v: View) {
        copyToClipboard(rBundle.data.wechat, showToast = false)
        ToastUtil.showToast("微信号已复制到剪切板")
    }


}
