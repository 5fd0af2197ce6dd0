/*
 * Builds a scrolling activity page out of Epoxy models and rebuilds it on every refresh.
 * createEpoxyTransfers puts together a fixed list of transfer objects: two text cards, a
 * countdown, and two rule sections that each hold a three-column grid. collectModels turns these
 * into Epoxy models. onViewCreated wires the refresh listener and onResume triggers a refresh, so
 * each time the screen resumes the list is set again after a short delay. A countdown object owned
 * by the fragment keeps the remaining time in elapsedTime and pushes it to its handle every 30
 * seconds.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.util.attachScroller
import com.valvozo.shopping.epoxy.activity.CountDown
import com.valvozo.shopping.epoxy.activity.CountDownHandle
import com.valvozo.shopping.epoxy.activity.Gradient
import com.valvozo.shopping.module.activity.CountDownModel
import com.valvozo.shopping.module.activity.EpoxyModelTransfer
import com.valvozo.shopping.module.activity.GridText
import com.valvozo.shopping.module.activity.RecyclerWithDescription
import com.valvozo.shopping.module.activity.RouterViewClickListener
import com.valvozo.shopping.module.activity.VerticalMax4TextView
import com.valvozo.shopping.module.activity.VerticalMax4TextWithButton
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.LineSpace
import com.zx.common.utils.logd
import com.zx.common.utils.Time
import com.zx.common.utils.getColor
import com.zx.common.utils.launchMain
import com.zx.common.utils.launchMainExt
import com.zx.common.utils.toDays
import com.zx.common.utils.toHours
import com.zx.common.utils.toMinutes
import com.zx.common.utils.toTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path so the screen can be opened by route.
 */
@Route(path = "/ypj/test/list")
class TestEpoxyRecyclerViewFragment : BusinessBaseListFragment() {
    /**
     * Remaining time shown by the countdown. It starts at 1 day 5 hours 16 minutes and drops after
     * each tick. It is a fragment field, so rebuilding the list does not reset it.
     */
    var elapsedTime: Time = 1.toDays() + 5.toHours() + 16.toMinutes()

    /**
     * One instance is handed to every CountDownModel built on refresh, so the job it holds is the
     * single countdown loop for the screen.
     */
    private val countDownHandler = object : CountDown {
        private var job: Job? = null
        private var startTime: Long = System.currentTimeMillis()

        override fun start(handle: CountDownHandle, scope: CoroutineScope?) {
            // Cancelling the earlier loop first keeps two loops from both subtracting the same
            // interval when start is called again.
            job?.cancel()
            // Pushes the remaining time to the handle every 30 seconds, subtracting the time that passed.
            job = scope?.launchMainExt {
                while (true) {
                    // startTime is taken again on each pass, so only this pass's push plus delay
                    // is subtracted. If the delay actually lasts 30,040 ms, elapsedTime drops by
                    // 30.04 s rather than a flat 30 s.
                    startTime = System.currentTimeMillis()
                    logd("enter this line time=$elapsedTime")
                    handle.onCountDown(elapsedTime)
                    delay(30000)
                    val endTime = System.currentTimeMillis()
                    // Uses measured wall-clock time rather than the nominal 30000 ms, so a late
                    // resume still subtracts the real time that passed.
                    elapsedTime -= (endTime - startTime).toTime(TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    private fun createActivityRule(): EpoxyModelTransfer {
        // A single LineSpace is shared by the top and bottom descriptions.
        val lineSpace = LineSpace(10f, 1.2f)
        return RecyclerWithDescription(
            buildSpannedText(createTopDescriptionPairs()),
            buildSpannedText(createBottomDescriptionPairs()),
            325,
            "https://static.cdn.example/wdxse_img%403x.png",
            topLineSpace = lineSpace,
            bottomLineSpace = lineSpace,
            models = arrayListOf<EpoxyModelTransfer>().apply {
                // Cell texts are stored row by row: index = row * 3 + column, and row 0 is the
                // header.
                val list = kotlin.collections.arrayListOf(
                    "拉新档位",
                    "档位要求",
                    "奖励金额(元)",
                    "第一档",
                    "新增一级有效拉新会员1-10人",
                    "拉新人数*3",
                    "第二档",
                    "新增一级有效拉新会员11-20人11",
                    "拉新人数*5",
                    "第三档",
                    "新增一级有效拉新会员20人以上11aa",
                    "拉新人数*8"
                )
                // One weight per column, picked by cell index modulo columnCount.
                val weights = intArrayOf(64, 179, 82)
                val columnCount = 3
                // A header row followed by three tier rows.
                for (i in 0 until 4 * columnCount) {
                    // Example: i = 4 is row 1, column 1, so it takes list[4], weight 179 and the
                    // body colours.
                    add(createGridText(list, weights, columnCount, i))
                }
            },
        )
    }

    private fun createBottomDescriptionPairs(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            // Each body starts with a newline and ends with blank lines, because buildSpannedText
            // joins the pairs with no separator of its own.
            add(
                "例如：" to "\n用户A在活动期间，最终新增一级有效拉新会员20人，那么用户A应当拿到的奖励为：20*5=100元。\n用户B在活动期间，最终新增一级有效拉新会员30人，那么用户B应当拿到的奖励为：30*8=240元。\n\n"
            )
            add(
                "注：" to "\n1.活动期间新注册会员，在示例App完成任意两单付款金额均不低于2元的有效个人订单后，即为有效拉新会员；\n2.系统将在活动结束后30个工作日后，对用户的拉新档位进行评估，并按照相应档位发放奖励到用户对应的示例App账户中。\n\n"
            )
            add(
                "活动期间新用户福利：" to "\n活动期间注册的新用户，新人免单时间延长到72小时，同时新人还可免费获得价值88元的示例App礼金卡。"
            )
        }
    }

    /**
     * Turns each pair into a bold label followed by plain body text, concatenated in list order.
     */
    private fun buildSpannedText(descriptions: List<Pair<String, String>>): CharSequence {
        // SpannedString copies the builder into an immutable result.
        return SpannedString(SpannableStringBuilder().apply {
            descriptions.forEach {
                // The end is exclusive, so the body appended next is not pulled into the bold
                // span.
                append(it.first, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(it.second)
            }
        })
    }

    /**
     * Top text: the event period, then the rule intro that leads into the grid.
     */
    private fun createTopDescriptionPairs() = mutableListOf<Pair<String, String>>().apply {
        add("活动时间：" to "2021年8月3日——2021年9月3日\n\n")
        add("活动规则：" to "\n活动期间用户每成功推广一名有效拉新会员，均可获得相应的现金奖励，具体奖励方案如下：")
    }

    /**
     * it is a flat cell index. Indices below columnCount form the header row and get textColor5 on
     * #F8F8F8; all others get textColor4 on white. For example, it = 2 is a header cell with
     * weight 82, and it = 7 is a body cell with weight 179.
     */
    private fun createGridText(list: List<String>, weights: IntArray, columnCount: Int, it: Int): EpoxyModelTransfer {
        return GridText(
            list[it],
            weights[it % columnCount],
            getColor(if (it < columnCount) R.color.textColor5 else R.color.textColor4),
            if (it < columnCount) Color.parseColor("#F8F8F8") else Color.WHITE
        )
    }

    /**
     * The order of adds here is the order the models appear on screen.
     */
    private fun createEpoxyTransfers(): List<EpoxyModelTransfer> {
        return arrayListOf<EpoxyModelTransfer>().apply {
            VerticalMax4TextView(
                SpannedString(SpannableStringBuilder().apply {
                    append("活动期间一级有效拉新会员：")
                    // Only the count is coloured with tagColor6; the span covers just this
                    // appended piece.
                    append("五人", ForegroundColorSpan(getColor(R.color.tagColor6, requireContext())), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }),
                SpannedString(SpannableStringBuilder().apply {
                    append("奖励金额（实际）：拉新人数*3=")
                    append("15元", ForegroundColorSpan(getColor(R.color.tagColor6, requireContext())), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }),
                fifthText = "奖励已放入你的账号，可提现哦！",
                titleImageUrl = "https://static.cdn.example/wdxse_img%403x.png",
            ).also { add(it) }
            VerticalMax4TextWithButton(
                SpannedString(SpannableStringBuilder().apply {
                    append("活动期间一级有效拉新会员：")
                    append("五人", ForegroundColorSpan(getColor(R.color.tagColor6, requireContext())), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }),
                SpannedString(SpannableStringBuilder().apply {
                    append("奖励金额（实际）：拉新人数*3=")
                    append("15元", ForegroundColorSpan(getColor(R.color.tagColor6, requireContext())), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }),
                buttonText = "立即邀请好友",
                titleImage = "https://static.cdn.example/wdxse_img%403x.png",
                gradient = Gradient(Color.parseColor("#FD8425"), getColor(R.color.tagColor6)),
                listener = RouterViewClickListener("/valvozo/module/main/me/activity/invite"),
            ).also { add(it) }
            // Each refresh creates a new CountDownModel, but all of them share countDownHandler
            // and therefore the same remaining time.
            add(CountDownModel("距离活动开始还有", countDown = countDownHandler))
            // Same grid as createActivityRule, but with a plain string as top text and no bottom
            // text.
            add(
                RecyclerWithDescription(
                    "活动期间用户每成功推广一名有效拉新会员，均可获得相应的现金奖励，具体奖励方案如下：",
                    null,
                    325,
                    "https://static.cdn.example/wdxse_img%403x.png",
                    models = arrayListOf<EpoxyModelTransfer>().apply {
                        val list = kotlin.collections.arrayListOf(
                            "拉新档位",
                            "档位要求",
                            "奖励金额(元)",
                            "第一档",
                            "新增一级有效拉新会员1-10人",
                            "拉新人数*3",
                            "第二档",
                            "新增一级有效拉新会员11-20人11",
                            "拉新人数*5",
                            "第三档",
                            "新增一级有效拉新会员20人以上11aa",
                            "拉新人数*8"
                        )
                        val weights = intArrayOf(64, 179, 82)
                        val columnCount = 3
                        // Twelve cells: indices 0 to 2 are the header and 3 to 11 are the three
                        // tier rows.
                        for (i in 0 until 4 * columnCount) {
                            add(createGridText(list, weights, columnCount, i))
                        }
                    },
                )
            )
            add(createActivityRule())
        }
    }

    /**
     * mapNotNull drops any transfer whose toEpoxyModel returns null, so those transfers add
     * nothing to the list.
     */
    private fun collectModels(): List<EpoxyModel<*>> =
        createEpoxyTransfers().mapNotNull { it.toEpoxyModel() }

    override fun onResume() {
        super.onResume()
        titleView.setImmersion(0, true)
        // Fires the listener set in onViewCreated, which runs earlier in the fragment lifecycle,
        // so the list is rebuilt on every resume.
        refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView.title = "活动"
        setHeaderBackgroundRes(R.color.backGroundColor1)
        setBackgroundRes(R.color.tagColor6)
        recyclerView.attachScroller(this)
        refreshLayout.setEnableRefresh(true)
        // Every refresh, whether pulled or automatic, builds fresh models from scratch instead of
        // updating the old ones.
        refreshLayout.setOnRefreshListener {
            launchMain {
                // Waits 500 ms before the models are set and the refresh indicator is stopped.
                delay(500)
                // The models are set before refreshLayout.finishRefresh() is called.
                recyclerView.setModels(collectModels())
                refreshLayout.finishRefresh()
            }
        }
    }
}
