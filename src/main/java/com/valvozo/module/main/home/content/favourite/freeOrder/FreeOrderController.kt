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
import com.zx.common.utils.dp2px
import com.zx.common.utils.formatTo
import com.zx.common.utils.getColorRes
import com.zx.common.utils.getDrawable
import com.zx.common.utils.showToast

class FreeOrderController(val fragment: FreeOrderFragment, var type: String? = null) :
    EpoxyController() {

    private var masterCode: String = ""
    private var headerDesc: String = ""
    private val list = arrayListOf<FreeOrderGoodsDto>()
    private var headerTip: String = ""
    private var rules: String = ""
    /**
     * Starts with a no-op callback, so the value is not null before a callback is set. LiveData
     * requires setValue on the main thread.
     */
    private var masterCodeCallback = MutableLiveData<(String) -> Unit> {}

    fun setCopyMasterCodeCallback(callback: (String) -> Unit) {
        this.masterCodeCallback.value = callback
    }


    override fun buildModels() {
        buildWithStub()

    }


    /**
     * Replaces the goods and all header text at once. Null fields become empty strings, including
     * the master code, unlike setMasterCode. Then it asks for a rebuild.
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

    fun setMasterCode(masterCode: String?) {
        // A null argument keeps the previous code. No rebuild is requested, so mentor clicks keep
        // using the code captured at the last build until the next build.
        this.masterCode = masterCode ?: this.masterCode
    }

    private fun buildWithStub() {
        // the mentor click uses the master code as it was when the models were built
        val masterCode = this.masterCode
        val models = mutableListOf<EpoxyModel<*>>()
        models.add(LeftBackCenterTextTitleViewModel_().apply {
            key(KEY_BAR)
            title(
                if (type == null) {
                    "新人免单"
                } else {
                    "4月回归礼"
                }
            )
            onLeftClickListener { _, parentView, _, _ ->
                parentView.popBackFragmentSafely()
            }
            backgroundResource(R.color.valvozo_white)
        })
        models.add(
            FreeOrderMentorViewModel_().apply {
                key(KEY_MENTOR)
                mentorClickListener { _, _, _, _ ->
                    ApiInterface.requireLogin {
                        // With no master code, WeChat is never opened. The callback still gets the
                        // empty string after the toast.
                        if (masterCode.isEmpty()) {
                            "尚无导师".showToast()
                            masterCodeCallback.value?.invoke(masterCode)
                            return@requireLogin
                        }
                        val pkg = "com.tencent.mm"
                        val wechatIntent: Intent? =
                            ActivityStackManager.packageManager.getLaunchIntentForPackage(
                                pkg
                            )
                        // If WeChat has no launch intent, the code goes to the callback and is
                        // neither copied nor posted.
                        if (wechatIntent == null) {
                            masterCodeCallback.value?.invoke(masterCode)
                            return@requireLogin
                        }
                        masterCode.copyToClipboard(false)
                        // The code is posted on this channel right after it is copied and before
                        // WeChat starts.
                        LiveEventBus.get(
                            "valvozo_event_copy_ignore_search",
                            String::class.java
                        ).post(masterCode)
                        "导师微信已复制到粘贴板".showToast()
                        fragment.startActivity(wechatIntent)
                    }
                }
                // Any type other than null or "1" sets neither colour nor layout style, so the
                // model defaults apply.
                if (type == null) {
                    backgroundColor(R.color.valvozo_pink.getColorRes())
                    layoutStyle(0)
                } else if (type == "1") {
                    backgroundColor(Color.parseColor("#A630FE"))
                    layoutStyle(1)
                }
                updateLeftPadding(10f.dp2px())
                updateRightPadding(10f.dp2px())
                updateTopPadding(8f.dp2px())
                updateBottomPadding(8f.dp2px())
            }
        )
        models.add(VerticalCarouselModel_().apply {
            val data = list.toTypedArray()
            // The id comes from the element hash codes of the goods, so any change in the list
            // gives the carousel a new id and Epoxy replaces it instead of diffing it, while an
            // unchanged list keeps the same id.
            id("recycler${data.contentHashCode()}")
            paddingDp(0)
            val items: MutableList<EpoxyModel<*>> = mutableListOf()
            items.add(FreeOrderHeaderViewModel_().apply {
                key(KEY_HEADER)
                headerDes(headerDesc)
                headerTips(headerTip)
                // Here every non-null type gets style 1. The mentor row instead checks for "1".
                layoutStyle(if (type == null) 0 else 1)
            })
            // The first section title only appears when there are goods. The rules title below is
            // always added.
            if (data.isNotEmpty()) {
                items.add(FreeOrderPartTitleViewModel_().apply {
                    //part1
                    key("KEY_TITLE_PART1")
                    topPadding(16f.dp2px())
                    title("新人免单")
                })
            }
            items.addAll(data.toList().mapIndexed { index, freeOrderGoodsDto ->
                ProgressGoodsItemViewModel_().apply {
                    // Rows are keyed by position, so a reordered list rebinds each position to
                    // whichever item now sits there.
                    id(index)
                    buyClickListener { _,_,_,_ ->
                        ApiInterface.requireLogin {
                            fragment.openGoods(freeOrderGoodsDto)
                        }
                    }
                    shareClickListener { _,_,_,_ ->
                        ApiInterface.requireLogin {
                            Share.shareGoods(freeOrderGoodsDto, fragment)
                        }
                    }
                    leftFlagText(
                        if (type == "1") {
                            "专享回归礼"
                        } else {
                            "新人专享"
                        }
                    )
                    subsidy(freeOrderGoodsDto.buyerCommission.formatTo(2))
                    couponEndPrice(freeOrderGoodsDto.couponEndPrice)
                    maxNumber(freeOrderGoodsDto.maxNum)
                    salesNumber(freeOrderGoodsDto.totalSale)
                    val spb = SpannableStringBuilder()
                    val platform =
                        platformFromName(freeOrderGoodsDto.itemPlat ?: Platform.TB.code)
                    spb.apply {
                        val platImg = platform.iconRes
                        // The single space just appended, from length - 1 to length, is covered by
                        // the platform icon. The title follows after one more space.
                        append(" ").setSpan(
                            ImageSpan(
                                ActivityStackManager.context,
                                platImg
                            ),
                            length - 1,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append(" ${freeOrderGoodsDto.itemTitle}")
                    }
                    title(SpannedString(spb))
                    imageUrl(freeOrderGoodsDto.itemImg)
                    leftPadding(10f.dp2px())
                    rightPadding(10f.dp2px())
                    topPadding(10f.dp2px())
                }
            })
            items.add(FreeOrderPartTitleViewModel_().apply {
                key("KEY_TITLE_PART2")
                topPadding(22f.dp2px())
                bottomPadding(16f.dp2px())
                if (type == "1") {
                    title("回归礼活动说明")
                } else {
                    title("活动详细规则")
                }
            })
            items.add(SingleTextViewModel_().apply {
                key(KEY_DESCRIPTION_RULE)
                leftPadding(10f.dp2px())
                rightPadding(10f.dp2px())
                bottomPadding(69f.dp2px())
                textColor(R.color.valvozo_white.getColorRes())
                textSize(14f)
                spacingMultiplier(1.3f)
                spaceExtra(0f)
                msg(rules)
            })
            setModels(items)
        })
        models.add(
            SingleButtonViewModel_().apply {
                key(KEY_SHARE)
                buttonBackgroundColor(R.color.brandColor1.getColorRes())
                topPadding(10f.dp2px())
                textColor(R.color.textColor1.getColorRes())
                bottomPadding(14f.dp2px())
                if (type == null) {
                    backgroundResource(R.drawable.valvozo_shape_gradient_red_rectangle)
                } else {
                    background(
                        R.drawable.valvozo_shape_gradient_red_rectangle.getDrawable()!!.apply {
                            DrawableCompat.setTint(this, Color.parseColor("#A630FE"))
                        })
                }
                msg("分享好友")
                buttonClickListener { _,_,_,_ ->
                    ApiInterface.requireLogin {
                        // The share reads the controller's list at click time, not the snapshot
                        // used to build the rows.
                        Share.sharePage(list, fragment)
                    }
                }
            })
        // All sections are added as one group inflated into the stub layout.
        EpoxyModelGroup(R.layout.valvozo_layout_free_order_view_stub, models).addTo(this)

    }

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
 * The controller gets both this fragment and its type value.
 */
fun FreeOrderFragment.createController(): FreeOrderController {
    return FreeOrderController(this, type)
}
