/*
 * Builds an Epoxy screen from one LifeBizzInfoBean. The screen always has a title bar, and when a
 * bean is present it also has a vertical carousel. That carousel holds a header group (an image
 * and an action body) and a text card built from the bean's title and subtitle. setInfo stores the
 * bean and requests a rebuild, and buildModels reads that single field to produce every model. All
 * models are wrapped in one EpoxyModelGroup that uses the title-with-body layout.
 */
package com.valvozo.life.module.mttg

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.epoxy.BusinessSingleTextViewModel_
import com.valvozo.business.view.title.LeftBackCenterTextTitleViewModel_
import com.valvozo.life.R
import com.valvozo.life.bean.LifeBizzInfoBean
import com.valvozo.life.epoxy.LifeBodyViewModel_
import com.valvozo.life.epoxy.SingleImageModel_
import com.valvozo.life.epoxy.VerticalCarouselModel_
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getColor
import com.zx.common.utils.dpValueToPx

class MTTGController : EpoxyController() {

    /**
     * Written only by setInfo and read only in buildModels; while it is null the screen shows just
     * the title bar.
     */
    private var info: LifeBizzInfoBean? = null

    override fun buildModels() {
        // A local copy gives one stable, smart-castable value for the whole build, even if setInfo
        // replaces the field midway.
        val info = info
        val models = ArrayList<EpoxyModel<*>>()
        models.add(LeftBackCenterTextTitleViewModel_().apply {
            setKey("title")
            setTitle("美团")
            setTitleColorRes(R.color.textColor5)
            setBackgroundResource(R.color.backGroundColor1)
        })
        info?.run {
            models.add(VerticalCarouselModel_().apply {
                // The id includes the bean's hashCode, so a bean with a different hashCode yields
                // a new carousel id and Epoxy treats it as a different model.
                id("recycler${this@run.hashCode()}")
                itemSpacing(0)
                models(ArrayList<EpoxyModel<*>>().also {
                    it.add(
                        EpoxyModelGroup(
                            R.layout.valvozo_fragment_eleme_header_stub, mutableListOf(
                                SingleImageModel_()
                                    .apply {
                                        setKey("header${this@run.hashCode()}")
                                        setScaleType(ImageView.ScaleType.FIT_XY)
                                        setAdjustViewBounds(true)
                                        setImage(headerImageUrl)
                                    },
                                LifeBodyViewModel_().apply {
                                    id("body")
                                    qrCodeTextRes(R.drawable.valvozo_meituan_erweima01)
                                    shortUrlClickTextRes(R.drawable.valvozo_meituan_weixin02)
                                    cashBackTextRes(R.drawable.valvozo_meituan_coupons03)
                                    // backColor is an optional colour string parsed with
                                    // Color.parseColor, for example "#FF0000". When it is null the
                                    // top and cash-text backgrounds keep their layout defaults.
                                    var originBackColor = backColor
                                    if (originBackColor != null) {
                                        topBackgroundColor(Color.parseColor(originBackColor))
                                    }
                                    shortUrl(shortBackUrl)
                                    textColorRes(R.color.textColor1)
                                    topTextBackgroundColorRes(R.color.tagColor6)
                                    name("领团购券")
                                    if (originBackColor != null) {
                                        cashTextBackgoundColor(Color.parseColor(originBackColor))
                                    }
                                    cashTextColorRes(R.color.textColor5)
                                    // A body tap navigates to the promote route, passing the
                                    // platform code and shortBackUrl under the "qrcode" argument.
                                    bodyClick { _, view, _, _ ->
                                        Business.go(view, "/valvozo/module/main/life/fragment/promote") {
                                            it.putArg("platform", Platform.MTTG.code)
                                            it.putArg("qrcode", shortBackUrl)
                                        }
                                    }
                                    // A cash-back tap first tries to open deepLinkUrl in an
                                    // installed app, and falls back to opening cashBackUrl in a
                                    // browser.
                                    cashBackClick { _, _, _, _ ->
                                        var hasLaunched = false
                                        try {
                                            val deepLinkUrl = deepLinkUrl
                                            if (!deepLinkUrl.isNullOrEmpty()) {
                                                // URI_INTENT_SCHEME lets "intent:" style URIs become
                                                // full intents; a malformed string throws, and the
                                                // catch below absorbs it.
                                                val intent = Intent.parseUri(deepLinkUrl, Intent.URI_INTENT_SCHEME)
                                                // Clearing the component and selector leaves
                                                // resolution to the intent's action and data, so no
                                                // explicit target named inside the URI is used.
                                                intent.component = null
                                                intent.selector = null
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                // The intent is started only if some activity
                                                // matches it with MATCH_DEFAULT_ONLY; when none
                                                // does, hasLaunched stays false.
                                                if (ActivityStackManager.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                                    ActivityStackManager.startIntent(intent)
                                                    hasLaunched = true
                                                }
                                            }
                                        } catch (e: Throwable) {
                                        }
                                        // This is also reached when parsing or starting the deep
                                        // link threw, because hasLaunched is set only after a
                                        // successful start.
                                        if (!hasLaunched) {
                                            try {
                                                // browserIntent currently returns a plain
                                                // ACTION_VIEW intent, because findIntentForPackages
                                                // yields null. Any failure while starting it is
                                                // swallowed, so the tap then does nothing.
                                                val intent = browserIntent()
                                                intent.data = Uri.parse(cashBackUrl)
                                                ActivityStackManager.startIntent(intent)
                                            } catch (e: Throwable) {
                                            }
                                        }
                                    }
                                }
                            ))
                            .id("headerGroup")
                    )
                    it.add(
                        VerticalCarouselModel_().apply {
                            contentPaddingDp(PaddingDp(10, 20, 10, 30))
                            padding(Carousel.Padding.dp(20, 17, 20, 20, 30))
                            models(
                                ArrayList<BusinessSingleTextViewModel_>().apply {
                                    // Each text row is added only when its field is non-null; if
                                    // both are null, the text card still appears with its
                                    // background but holds no rows.
                                    title?.let { title ->
                                        add(
                                            BusinessSingleTextViewModel_().apply {
                                                key("cashBackDescTitle")
                                                textSize(14F)
                                                textGravity(Gravity.CENTER)
                                                // The title has zero padding on every side, while
                                                // the subtitle below gets a 12dp top gap converted
                                                // to pixels by dpValueToPx, which separates the two
                                                // lines.
                                                updateTopPadding(0)
                                                updateBottomPadding(0)
                                                updateLeftPadding(0)
                                                updateRightPadding(0)
                                                textColor(getColor(R.color.textColor1))
                                                msg(title)
                                            }
                                        )
                                    }
                                    subtitle?.let { desc ->
                                        add(
                                            BusinessSingleTextViewModel_().apply {
                                                key("cashBackDesc")
                                                msg(desc)
                                                textSize(12F)
                                                textGravity(Gravity.START)
                                                textColor(getColor(R.color.textColor1))
                                                updateTopPadding(dpValueToPx(12))
                                                updateBottomPadding(0)
                                                updateLeftPadding(0)
                                                updateRightPadding(0)
                                                spacingMultiplier(1.3F)
                                            }
                                        )
                                    }
                                }
                            )
                            removePadding(false)
                            id("text")
                            setBackgroundResource(R.drawable.shape_alpha_7_cornor_10)
                        }
                    )
                })
            })
        }
        // The title bar and, when present, the carousel are wrapped in a single group, which is
        // the only model this controller adds.
        EpoxyModelGroup(R.layout.valvozo_fragment_title_with_body_stub, models).addTo(this)
    }

    /**
     * Passing null removes the carousel on the next build; requestModelBuild schedules buildModels
     * rather than running it inline.
     */
    fun setInfo(infoDto: LifeBizzInfoBean?) {
        info = infoDto
        requestModelBuild()
    }
}
