/*
 * Builds the free-order page as Epoxy models: a title bar, a mentor card, a carousel and a share
 * button. The carousel holds the header, the goods rows, a rules title and the rules text. All of
 * them are wrapped in one model group inflated from a stub layout. setGoods stores the server
 * result and requests a build, and buildModels then reads the stored fields. type selects the
 * look: null gives the pink and red styling, and other values give the purple styling, though some
 * parts are only restyled when type is "1".
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.business.Platform
import com.valvozo.business.platformFromName
import com.valvozo.business.view.title.LeftBackCenterTextTitleViewModel_
import com.valvozo.common.ApiInterface
import com.valvozo.dto.FreeOrderGoodsDto
import com.valvozo.dto.FreeOrderResult
import com.valvozo.epoxy.view.freeOrder.FreeOrderHeaderViewModel_
import com.valvozo.epoxy.view.freeOrder.FreeOrderMentorViewModel_
import com.valvozo.epoxy.view.freeOrder.FreeOrderPartTitleViewModel_
import com.valvozo.epoxy.view.freeOrder.ProgressGoodsItemViewModel_
import com.valvozo.epoxy.view.freeOrder.SingleButtonViewModel_
import com.valvozo.epoxy.view.freeOrder.SingleTextViewModel_
import com.valvozo.epoxy.view.freeOrder.VerticalCarouselModel_
import com.valvozo.util.popBackFragmentSafely
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.formatTo
import com.zx.common.utils.getColor
import com.zx.common.utils.getDrawable
import com.zx.common.utils.ToastUtil

/**
 * type comes from the fragment through createController, and its null or "1" checks pick the
 * titles, colours and layout styles throughout buildWithStub.
 */
class FreeOrderController(val fragment: FreeOrderFragment, var type: String? = null) :
    EpoxyController() {

    private var masterCode: String = ""
    private var headerDesc: String = ""
    private val list = arrayListOf<FreeOrderGoodsDto>()
    private var headerTip: String = ""
    private var rules: String = ""
    /**
     * Starts as a no-op lambda, so the mentor click's invoke does nothing until
     * setCopyMasterCodeCallback replaces it.
     */
    private var masterCodeCallback = MutableLiveData<(String) -> Unit> {}

    fun setCopyMasterCodeCallback(callback: (String) -> Unit) {
        this.masterCodeCallback.value = callback
    }


    /**
     * Epoxy calls this after requestModelBuild, and everything is delegated to buildWithStub.
     */
    override fun buildModels() {
        buildWithStub()

    }


    /**
     * Replaces the goods rather than appending to them. Missing text fields become empty strings,
     * so an absent master code sends the mentor click down the empty-code path.
     */
    fun setGoods(data: FreeOrderResult) {
        this.list.clear()
        this.list.addAll(data.result)
        this.masterCode = data.masterCode ?: ""
        this.headerDesc = data.desc ?: ""
        this.rules = data.rules ?: ""
        this.headerTip = data.tips ?: ""
        requestModelBuild()
    }

    /**
     * A null argument keeps the current code. No build is requested, so models that are already
     * built keep clicking with the old code until the next buildModels.
     */
    fun setMasterCode(masterCode: String?) {
        this.masterCode = masterCode ?: this.masterCode
    }

    private fun buildWithStub() {
        // the mentor click uses the master code as it was when the models were built
        val masterCode = this.masterCode
        val models = mutableListOf<EpoxyModel<*>>()
        models.add(LeftBackCenterTextTitleViewModel_().apply {
            setKey(KEY_BAR)
            setTitle(
                if (type == null) {
                    "新人免单"
                } else {
                    "4月回归礼"
                }
            )
            setOnLeftClickListener { _, parentView, _, _ ->
                parentView.popBackFragmentSafely()
            }
            setBackgroundResource(R.color.valvozo_white)
        })
        models.add(
            FreeOrderMentorViewModel_().apply {
                setKey(KEY_MENTOR)
                // Does nothing unless checkIsLogin returns true. With an empty code it shows a
                // toast and hands the empty code to the callback. If the package below has no
                // launch intent, it hands the code to the callback. Otherwise it copies the code,
                // posts it on the event bus, shows a toast and starts that app.
                setMentorClickListener { _, _, _, _ ->
                    if (ApiInterface.checkIsLogin()) run {
                        if (masterCode.isEmpty()) {
                            ToastUtil.showToast("尚无导师")
                            masterCodeCallback.value?.invoke(masterCode)
                            return@run
                        }
                        val pkg = "com.tencent.mm"
                        val wechatIntent: Intent? =
                            ActivityStackManager.packageManager.getLaunchIntentForPackage(
                                pkg
                            )
                        if (wechatIntent == null) {
                            masterCodeCallback.value?.invoke(masterCode)
                            return@run
                        }
                        masterCode.copyToClipboard(false)
                        LiveEventBus.get(
                            "valvozo_event_copy_ignore_search",
                            String::class.java
                        ).post(masterCode)
                        ToastUtil.showToast("导师微信已复制到粘贴板")
                        fragment.startActivity(wechatIntent)
                    }
                }
                // type "1" gets the purple colour and layout style 1, while any other non-null
                // type leaves the model's defaults for both.
                if (type == null) {
                    setBackgroundColor(getColor(R.color.valvozo_pink))
                    setLayoutStyle(0)
                } else if (type == "1") {
                    setBackgroundColor(Color.parseColor("#A630FE"))
                    setLayoutStyle(1)
                }
                setUpdateLeftPadding(10f.dpValueToPx())
                setUpdateRightPadding(10f.dpValueToPx())
                setUpdateTopPadding(8f.dpValueToPx())
                setUpdateBottomPadding(8f.dpValueToPx())
            }
        )
        models.add(VerticalCarouselModel_().apply {
            // Snapshot of the goods at build time, used both for the carousel id and for the rows.
            val data = list.toTypedArray()
            // The id follows the goods' content hash, so a changed list gives the carousel a new
            // id. An empty array hashes to 1, giving "recycler1".
            id("recycler${data.contentHashCode()}")
            paddingDp(0)
            // the rules' white text stands on the type's colour, as the header above it
            backgroundColor(if (type == null) getColor(R.color.valvozo_red) else Color.parseColor("#A630FE"))
            val items: MutableList<EpoxyModel<*>> = mutableListOf()
            items.add(FreeOrderHeaderViewModel_().apply {
                setKey(KEY_HEADER)
                setHeaderDes(headerDesc)
                setHeaderTips(headerTip)
                setLayoutStyle(if (type == null) 0 else 1)
            })
            // The first part title is added only when there are goods, while the rules title below
            // is always added.
            if (data.isNotEmpty()) {
                items.add(FreeOrderPartTitleViewModel_().apply {
                    //part1
                    key("KEY_TITLE_PART1")
                    setTopPadding(16f.dpValueToPx())
                    setTitle("新人免单")
                })
            }
            items.addAll(data.toList().mapIndexed { index, freeOrderGoodsDto ->
                ProgressGoodsItemViewModel_().apply {
                    // Row ids are list positions, so a row's id depends on where its goods sit,
                    // not on which goods they are.
                    id(index)
                    setBuyClickListener { _,_,_,_ ->
                        if (ApiInterface.checkIsLogin()) run {
                            fragment.openGoods(freeOrderGoodsDto)
                        }
                    }
                    setShareClickListener { _,_,_,_ ->
                        if (ApiInterface.checkIsLogin()) run {
                            Share.shareGoods(freeOrderGoodsDto, fragment)
                        }
                    }
                    setLeftFlagText(
                        if (type == "1") {
                            "专享回归礼"
                        } else {
                            "新人专享"
                        }
                    )
                    setSubsidy(freeOrderGoodsDto.commission.formatTo(2))
                    setCouponEndPrice(freeOrderGoodsDto.couponEndPrice)
                    setMaxNumber(freeOrderGoodsDto.maxNum)
                    setSalesNumber(freeOrderGoodsDto.salesNumber)
                    val spb = SpannableStringBuilder()
                    // A null platform name falls back to the code of Platform.TB.
                    val platform =
                        platformFromName(freeOrderGoodsDto.platform ?: Platform.TB.code)
                    spb.apply {
                        val platImg = platform.iconRes
                        // One space is appended and the ImageSpan covers just that character
                        // (length - 1 to length), so the platform icon is drawn in its place. For
                        // example, title "ab" yields " " + " ab", with the icon at index 0
                        // followed by a space and the title.
                        append(" ").setSpan(
                            ImageSpan(
                                ActivityStackManager.context,
                                platImg
                            ),
                            length - 1,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append(" ${freeOrderGoodsDto.title}")
                    }
                    // The builder is copied into an immutable SpannedString before it is handed to
                    // the model.
                    setTitle(SpannedString(spb))
                    setImageUrl(freeOrderGoodsDto.img)
                    setLeftPadding(10f.dpValueToPx())
                    setRightPadding(10f.dpValueToPx())
                    setTopPadding(10f.dpValueToPx())
                }
            })
            items.add(FreeOrderPartTitleViewModel_().apply {
                key("KEY_TITLE_PART2")
                setTopPadding(22f.dpValueToPx())
                setBottomPadding(16f.dpValueToPx())
                if (type == "1") {
                    setTitle("回归礼活动说明")
                } else {
                    setTitle("活动详细规则")
                }
            })
            items.add(SingleTextViewModel_().apply {
                setKey(KEY_DESCRIPTION_RULE)
                setLeftPadding(10f.dpValueToPx())
                setRightPadding(10f.dpValueToPx())
                setBottomPadding(69f.dpValueToPx())
                setTextColor(getColor(R.color.valvozo_white))
                setTextSize(14f)
                setSpacingMultiplier(1.3f)
                setSpaceExtra(0f)
                setMsg(rules)
            })
            models(items)
        })
        models.add(
            SingleButtonViewModel_().apply {
                setKey(KEY_SHARE)
                setButtonBackgroundColor(getColor(R.color.brandColor1))
                setTopPadding(10f.dpValueToPx())
                setTextColor(getColor(R.color.textColor1))
                setBottomPadding(14f.dpValueToPx())
                // For non-null types the gradient drawable is mutated before tinting, so the
                // purple tint applies to this instance and not to other users of the same
                // resource.
                if (type == null) {
                    setBackgroundResource(R.drawable.valvozo_shape_gradient_red_rectangle)
                } else {
                    setBackground(
                        getDrawable(R.drawable.valvozo_shape_gradient_red_rectangle)!!.mutate().apply {
                            DrawableCompat.setTint(this, Color.parseColor("#A630FE"))
                        })
                }
                setMsg("分享好友")
                setButtonClickListener { _,_,_,_ ->
                    if (ApiInterface.checkIsLogin()) run {
                        // Shares the list field as it stands at click time, which may differ from
                        // the goods this build showed if setGoods ran since.
                        Share.sharePage(list, fragment)
                    }
                }
            })
        // The four top-level models are placed inside one group inflated from the stub layout, so
        // that layout arranges them rather than the controller's list.
        EpoxyModelGroup(R.layout.valvozo_layout_free_order_view_stub, models).addTo(this)

    }

    /**
     * Fixed keys give the single-instance models the same identity on every rebuild, so Epoxy
     * updates them in place.
     */
    companion object {
        private const val KEY_MENTOR = "KEY_MENTOR"
        private const val KEY_BAR = "KEY_BAR"
        private const val KEY_HEADER = "KEY_HEADER"
        private const val KEY_SHARE = "KEY_SHARE"
        private const val KEY_TITLE_PART = "KEY_TITLE_PART"
        private const val KEY_DESCRIPTION_RULE = "KEY_DESCRIPTION_RULE"
    }
}

/**
 * Passes the fragment's own type, so the controller's titles and colours follow that fragment.
 */
fun FreeOrderFragment.createController(): FreeOrderController {
    return FreeOrderController(this, type)
}
