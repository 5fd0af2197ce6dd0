/*
 * Builds the incentive activity page for a chosen page type: it fetches the activity info, turns
 * it into an ordered list of EpoxyModelTransfer sections and publishes the result through a
 * LiveData. switchPageType and the countdown refresh callback both go through loadData, which
 * posts an IncentiveActivityPageInfo only on a successful response and routes failures to a toast
 * or the throwable handler. Each as* builder checks the status code and style flags and returns
 * either a model or an EmptyTransfer or empty list. The hot goods, high-commission goods and rank
 * list builders make their own network calls, one after another. The view model registers with
 * ActivityCountDown under its id when it is built and unregisters in onCleared.
 */
package com.valvozo.shopping.module.activity

import android.app.Application
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.epoxy.activity.Gradient
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.LineSpace
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.getColor
import com.zx.common.base.property
import com.zx.common.utils.toMillis

/**
 * 激励活动
 */
class IncentiveActivityViewModel(application: Application, savedStateHandle: SavedStateHandle)
    : BusinessViewModel(application, savedStateHandle), ActivityCountDown.RefreshListener {

    /**
     * Written only by loadData with postValue, so it may be set from the background coroutine; it
     * holds null until the first successful load.
     */
    private val _pageInfoLiveData: MutableLiveData<IncentiveActivityPageInfo?> by liveDataProperty()
    /**
     * Read-only view of the same LiveData, exposed through property delegation to the private
     * field so observers cannot post values.
     */
    val pageInfoLiveData: LiveData<IncentiveActivityPageInfo?> by ::_pageInfoLiveData

    private var loadCount = 0

    /**
     * Creation-time string that links this view model to ActivityCountDown: it is the key passed
     * to putRefreshListener and removeRefreshListener, and it is given to each countdown built in
     * asCountDown.
     */
    private val id: String by property(System.currentTimeMillis().toString())

    /**
     * Type most recently passed to switchPageType; loadData uses it as its default, so refresh
     * reloads whichever type is currently shown.
     */
    var pageType = ""

    init {
        // Registers this view model as the RefreshListener under id, which makes refresh()
        // reachable by the countdown; onCleared must remove it under the same id.
        ActivityCountDown.putRefreshListener(id, this)
        pageType = ""
    }

    /**
     * The type is stored before the coroutine starts, so a refresh that fires while this load runs
     * already uses the new type.
     */
    fun switchPageType(type: String) {
        pageType = type
        // The result of loadData is not used here; the page reaches the UI only through
        // pageInfoLiveData, and the loading indicator is hidden whether the load succeeded or
        // failed.
        launchOnBackgroundThread {
            showLoading()
            loadData(type)
            hideLoading()
        }
    }

    /**
     * Defines the page order from top to bottom. Single-model sections always add an item, an
     * EmptyTransfer when they don't apply, while list sections may add nothing. The three
     * network-backed sections are awaited in sequence, so the page is posted only after all three
     * requests finish or fail.
     */
    private suspend fun getTransfers(
        pageInfo: IncentiveActivityInfo,
        type: String
    ): List<EpoxyModelTransfer> =
        mutableListOf<EpoxyModelTransfer>().apply {
            add(asHeader(pageInfo, type))
            add(asCountDown(pageInfo))
            add(asOrderInfo(pageInfo))
            add(asSecondTopInfo(pageInfo, type))
            add(asResult(pageInfo))
            add(asBannerImage(pageInfo))
            addAll(asImageGrid(pageInfo))
            addAll(asHotGoodsTransfer(pageInfo))
            add(asRankListTransfer(pageInfo, type))
            addAll(asHighGoodsTransfer(pageInfo))
        }

    private fun asBannerImage(pageInfo: IncentiveActivityInfo) : EpoxyModelTransfer {
        // The banner appears only while the activity is in progress and an image URL is present;
        // every other case yields an EmptyTransfer.
        return if (!pageInfo.mainVenueImage.isNullOrEmpty()
            && pageInfo.status == Status.Process.code
        ) {
            SingleImage(
                pageInfo.mainVenueImage,
                backgroundColor = pageInfo.backgroundColorInt
            )
        } else {
            EmptyTransfer()
        }
    }

    private fun asImageGrid(pageInfo: IncentiveActivityInfo) : List<EpoxyModelTransfer> {
        return if (pageInfo.mainVenueContent.isNotEmpty()
            && pageInfo.status == Status.Process.code) {
            // Each venue entry becomes one clickable image laid out against a 375 by 108 design
            // size with 5 margins on each side and 10 on top and bottom.
            val transformer = pageInfo.mainVenueContent.map {
                SingleImage(
                    it.img,
                    it.url,
                    backgroundColor = pageInfo.backgroundColorInt,
                    designImageLayoutOptionBean = DesignImageLayoutOptionBean(
                        designWidth = 375f,
                        designHeight = 108f,
                        marginLeft = 5f,
                        marginRight = 5f,
                        marginTop = 10f,
                        marginBottom = 10f,
                    )
                )
            }
            // The 22dp spacer in the page colour is added only when at least one grid image
            // exists, so an empty grid leaves no gap.
            ArrayList<EpoxyModelTransfer>().apply {
                addAll(transformer)
                add(
                    VerticalSpace(
                        heightDp = 22,
                        color = pageInfo.backgroundColorInt
                    )
                )
            }
        } else {
            emptyList()
        }
    }

    private fun asCountDown(pageInfo: IncentiveActivityInfo) =
        if (pageInfo.status == Status.Prepare.code
            && pageInfo.countdownMillis >= 0
        ) {
            // Shown only in the Prepare state with a non-negative remaining time. The countdown
            // carries this view model's id, the same key used for its refresh listener
            // registration.
            CountDownModel(
                desc = "距离活动开始还有",
                backgroundColor = pageInfo.backgroundColorInt,
                countDown = ActivityCountDown(pageInfo.countdownMillis.toMillis(), id)
            )
        } else {
            EmptyTransfer()
        }


    private fun asHeader(pageInfo: IncentiveActivityInfo, type: String) : EpoxyModelTransfer {
        // rankText is null for Ending and Prepare. Process shows the current rank, and every other
        // status shows the final rank. The rank number is drawn at 24sp, with "--" when top is
        // null.
        val status = pageInfo.status
        return Header(
            imageUrl = pageInfo.topImage ?: "",
            ruleLink = "/shopping/april/activity-rule",
            rankText = if (status == Status.Ending.code || status == Status.Prepare.code) null
                        else if (status == Status.Process.code) buildSpannedString {
                            append("我的当前排名：")
                            inSpans(AbsoluteSizeSpan(ExtensionsUtils.sp2px(24))) {
                                append(pageInfo.top ?: "--")
                            }
                        } else buildSpannedString {
                            append("我的最终排名：")
                            inSpans(AbsoluteSizeSpan(ExtensionsUtils.sp2px(24))) {
                                append(pageInfo.top ?: "--")
                            }
                        },
            backgroundColor = pageInfo.backgroundColorInt,
            type = type
        )
    }

    private suspend fun asHotGoodsTransfer(pageInfo: IncentiveActivityInfo) : List<EpoxyModelTransfer> {
        // With hasHot false the whole block is skipped, the network call included.
        if (!pageInfo.hasHot) {
            return emptyList()
        }
        return mutableListOf<EpoxyModelTransfer>().apply {
            if (!pageInfo.hotImage.isNullOrEmpty()) {
                add(
                    SingleImage(
                        pageInfo.hotImage,
                        backgroundColor = pageInfo.backgroundColorInt
                    )
                )
            }
            // This 12dp gap is added even when the goods request returns nothing, so an image or
            // gap can remain without any goods below it.
            add(
                VerticalSpace(
                    heightDp = 12
                )
            )
            val list = getHotGoods(pageInfo)
            addAll(list)
            // The "more" link and the 21dp gap at the bottom are added only when at least one
            // goods model was built.
            if (list.isNotEmpty()) {
                add(
                    SingleText(
                        text = buildMoreLink("更多实时爆品"),
                        targetUrl = "/shopping/hot"
                    )
                )
                add(
                    VerticalSpace(
                        heightDp = 21
                    )
                )
            }
        }
    }

    private suspend fun getHotGoods(pageInfo: IncentiveActivityInfo, targetPosition: Int = 6): List<EpoxyModelTransfer> {
        // Any failure, including the !! on a null retry result, is caught and becomes an empty
        // list, so this section never stops the page from loading.
        return kotlin.runCatching {
            val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java))
            { api -> api.getHotListGoods("1", "0", "1", 10, 1) }!!
            if (response.isSuccess()) {
                val result = response.result
                // Because runCatching takes an inline lambda, this return exits getHotGoods itself
                // with an empty list when the result or its goods list is null.
                val list = result?.goodsList ?: return emptyList()
                // The request asks for more items than are shown. With the default targetPosition
                // of 6, a response of 10 goods keeps the first 6, and a response of 4 keeps all 4.
                val finalList = if (list.size > targetPosition) {
                    list.subList(0, targetPosition)
                } else {
                    list
                }
                finalList.buildGoodsModels(pageInfo)
            } else {
                emptyList()
            }
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * An empty or null showList gives no section at all. The button spacer is visible only in
     * states other than Ending and Process, and the ending flag is shown only in Ending.
     */
    fun asOrderInfo(pageInfo: IncentiveActivityInfo) : EpoxyModelTransfer {
        if (pageInfo.showList.isNullOrEmpty()) {
            return EmptyTransfer()
        }
        val status = pageInfo.status
        val showButton = status != Status.Ending.code && status != Status.Process.code

        val showDetail = status == Status.Ending.code
        // firstStyle "0" picks a grid by entry count, and "1" picks a vertical text list by
        // status; any other style gives nothing.
        return when (pageInfo.firstStyle) {
            "0" -> {
                pageInfo.showList.run {
                    when (size) {
                        1 -> SingleOrderInfo(
                            contentPair = this[0].toContentPair(),
                            titleImageUrl = pageInfo.orderTopImg,
                            spaceVisible = showButton,
                            endingFlagVisible = showDetail,
                            backgroundColor = pageInfo.backgroundColorInt
                        )
                        2 -> DoubleOrderInfo(
                            left = this[0].toContentPair(),
                            right = this[1].toContentPair(),
                            titleImageUrl = pageInfo.orderTopImg,
                            spaceVisible = showButton,
                            endingFlagVisible = showDetail,
                            backgroundColor = pageInfo.backgroundColorInt
                        )
                        3 -> TripleOrderInfo(
                            left = this[0].toContentPair(),
                            center = this[1].toContentPair(),
                            right = this[2].toContentPair(),
                            titleImageUrl = pageInfo.orderTopImg,
                            spaceVisible = showButton,
                            endingFlagVisible = showDetail,
                            backgroundColor = pageInfo.backgroundColorInt
                        )
                        // Four or more entries all map to the four-cell layout using the first
                        // four entries, so a fifth entry and any after it are not displayed.
                        4, in 4..Int.MAX_VALUE -> QuadrupleOrderInfo(
                            leftTop = this[0].toContentPair(),
                            rightTop = this[1].toContentPair(),
                            leftBottom = this[2].toContentPair(),
                            rightBottom = this[3].toContentPair(),
                            titleImageUrl = pageInfo.orderTopImg,
                            spaceVisible = showButton,
                            endingFlagVisible = showDetail,
                            backgroundColor = pageInfo.backgroundColorInt
                        )
                        else -> EmptyTransfer()
                    }
                }
            }
            "1" -> {
                // In style "1" a running activity shows up to four lines with an invite button,
                // the three result states show the same lines plus a fixed reward message, and
                // Prepare or Ending give nothing.
                when {
                    status == Status.Process.code -> {
                        // buildTitleSpanAt returns null past the end of showList, so a list of two
                        // entries gives only the first two lines.
                        VerticalMax4TextWithButton(
                            firstText = pageInfo.buildTitleSpanAt(0),
                            secondText = pageInfo.buildTitleSpanAt(1),
                            thirdText = pageInfo.buildTitleSpanAt(2),
                            forthText = pageInfo.buildTitleSpanAt(3),
                            backgroundColor = pageInfo.backgroundColorInt,
                            endingFlagVisible = showDetail,
                            buttonText = "立即邀请好友",
                            titleImage = pageInfo.orderTopImg,
                            gradient = Gradient(pageInfo.buttonGradientStartColorInt, pageInfo.buttonGradientEndColorInt),
                            listener = RouterViewClickListener("/valvozo/module/main/me/activity/invite")
                        )
                    }
                    status == Status.PositiveResult.code
                            || status == Status.NegativeResult.code
                            || status == Status.NegativeResultWithStatus4.code -> {
                        VerticalMax4TextView(
                            firstText = pageInfo.buildTitleSpanAt(0),
                            secondText = pageInfo.buildTitleSpanAt(1),
                            thirdText = pageInfo.buildTitleSpanAt(2),
                            forthText = pageInfo.buildTitleSpanAt(3),
                            fifthText = "奖励已放入你的账号，可提现哦！",
                            endingFlagVisible = showDetail,
                            backgroundColor = pageInfo.backgroundColorInt,
                            titleImageUrl = pageInfo.orderTopImg
                        )
                    }
                    else -> {
                        EmptyTransfer()
                    }
                }
            }
            else -> {
                EmptyTransfer()
            }
        }
    }

    /**
     * Uses getOrNull, so an index past the end of showList yields a null span instead of an
     * exception.
     */
    private fun IncentiveActivityInfo.buildTitleSpanAt(index: Int) =
        buildTitleSpan(showList.getOrNull(index))

    // Plain title followed by the highlighted content
    private fun buildTitleSpan(pair: TitlePair?): CharSequence? {
        if (pair == null) {
            return null
        }
        // A null title or subtitle becomes an empty string, so an entry with only a subtitle still
        // shows its highlighted part.
        return buildSpannedString {
            append(pair.title ?: "")
            inSpans(ForegroundColorSpan(getColor(R.color.tagColor6))) {
                append(pair.subtitle ?: "")
            }
        }
    }

    fun asSecondTopInfo(pageInfo: IncentiveActivityInfo, type: String) : EpoxyModelTransfer {
        // Style "0" never shows this section; the grid applies only to the other styles, in every
        // listed status except Ending.
        if (pageInfo.firstStyle == "0") {
            return EmptyTransfer()
        }
        val status = pageInfo.status
        return if (status == Status.Prepare.code
            || status == Status.Process.code
            || status == Status.NegativeResultWithStatus4.code
            || status == Status.NegativeResult.code
            || status == Status.PositiveResult.code
        ) {
            // The section is built if either the grid rows or the description exist; only when
            // both are missing does it become an EmptyTransfer.
            if (pageInfo.secondGrids.isEmpty()
                && pageInfo.secondDesc == null) {
                EmptyTransfer()
            } else {
                // The size of the first row sets both the column cycle and how many leading cells
                // get the header style; a first row of 3 cells makes cells 0 to 2 the header.
                val mainItemCount = pageInfo.secondGrids.firstOrNull()?.size ?: 0
                // The same LineSpace instance is passed as both the top and the bottom spacing.
                val lineSpace = LineSpace(10f, 1.2f)
                RecyclerWithDescription(
                    topDesc = pageInfo.secondDesc,
                    spanCount = 325,
                    titleImageUrl = pageInfo.secondTopImg,
                    backgroundColor = pageInfo.backgroundColorInt,
                    topLineSpace = lineSpace,
                    bottomLineSpace = lineSpace,
                    models = arrayListOf<EpoxyModelTransfer>().apply {
                        // The three widths add up to 64 + 179 + 82 = 325, the spanCount given
                        // above.
                        val itemWidths = intArrayOf(64, 179, 82)
                        var index = 0
                        // Rows are flattened into one sequence, and index counts across all rows,
                        // so column and header choice come only from the running index.
                        for (string in pageInfo.secondGrids) {
                            for (text in string) {
                                // Width index is index mod row size, then mod 3. With 3 columns,
                                // cell 4 gives 4 % 3 = 1, width 179. With 4 columns, cell 7 gives
                                // 7 % 4 = 3, then 3 % 3 = 0, width 64. An empty first row is
                                // treated as size 1, which avoids a division by zero and gives
                                // every cell width 64.
                                val transfer = GridText(
                                    text,
                                    itemWidths[index % mainItemCount.coerceAtLeast(1) % itemWidths.size],
                                    getColor(if (index < mainItemCount) {
                                        R.color.textColor5
                                    } else R.color.textColor4),
                                    if (index < mainItemCount) {
                                        Color.parseColor("#F8F8F8")
                                    } else {
                                        Color.WHITE
                                    }
                                )
                                add(transfer)
                                index++
                            }
                        }
                    }
                )
            }
        } else {
            EmptyTransfer()
        }
    }

    fun asResult(pageInfo: IncentiveActivityInfo) : EpoxyModelTransfer {
        // The result card is skipped while running or ended, and in style "1", where asOrderInfo's
        // text list already shows the result. Prepare falls through to the final else.
        return if (pageInfo.status == Status.Process.code
            || pageInfo.status == Status.Ending.code) {
            EmptyTransfer()
        } else {
            if (pageInfo.firstStyle == "1") {
                return EmptyTransfer()
            }
            if (pageInfo.status == Status.PositiveResult.code) {
                val incomeResId = R.drawable.shopping_activity_april_gxn_ic
                val title = "恭喜你！"
                // The amount falls back to "00" when missing; the amount and its currency suffix
                // share the highlight colour, and the rest of the line is plain.
                val firstDesc = buildSpannedString {
                    inSpans(ForegroundColorSpan(getColor(R.color.tagColor6))) {
                        append(pageInfo.awardAmount ?: "00").append("元")
                    }
                    append("现金奖励已入账")
                }
                val secondDesc = buildSpannedString {
                    inSpans(ForegroundColorSpan(getColor(R.color.textColor3))) {
                        append("请在“我的收益“-活动收益进行查看。")
                    }
                    // Only the trailing "立即查看" text is clickable, and it navigates to the income
                    // route through Business.go.
                    inSpans(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Business.go("/valvozo/module/main/me/fragment/income/branch")
                        }
                    }) {
                        append("立即查看")
                    }
                }
                ActivityResult(
                    image = incomeResId,
                    title = title,
                    desc = firstDesc,
                    tips = secondDesc,
                    backgroundColor = pageInfo.backgroundColorInt
                )
            } else if (pageInfo.status == Status.NegativeResultWithStatus4.code) {
                // Status 4 keeps a fixed description and puts failReason in tips, while plain
                // NegativeResult uses failReason itself as the description.
                ActivityResult(
                    image = R.drawable.shopping_activity_april_hyh_ic,
                    title = "很遗憾~",
                    desc = "本次活动您未获得奖励",
                    tips = pageInfo.failReason,
                    backgroundColor = pageInfo.backgroundColorInt
                )
            } else if (pageInfo.status == Status.NegativeResult.code) {
                ActivityResult(
                    image = R.drawable.shopping_activity_april_hyh_ic,
                    title = "很遗憾~",
                    desc = pageInfo.failReason ?: "",
                    backgroundColor = pageInfo.backgroundColorInt
                )
            } else {
                EmptyTransfer()
            }
        }
    }

    private suspend fun asRankListTransfer(pageInfo: IncentiveActivityInfo, type: String) : EpoxyModelTransfer {
        // The rank list needs a running or finished-with-result state and a header of exactly 3 or
        // 4 fields; anything else returns before any network call.
        if (pageInfo.status == Status.Ending.code
            || pageInfo.status == Status.Prepare.code) {
            return EmptyTransfer()
        }
        if (pageInfo.rankFields.size != 3 && pageInfo.rankFields.size != 4) {
            return EmptyTransfer()
        }
        // Both a thrown exception and a null retry result end up here and yield an EmptyTransfer.
        val response = kotlin.runCatching {
            Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java))
            { api -> api.getActivityTopUserInfo(type) }
        }.getOrNull() ?: return EmptyTransfer()
        // Only the running activity limits the visible rows
        val maxCount = if (pageInfo.status == Status.Process.code) 5 else -1
        // The whole list is mapped into rows; only the height below limits how many are visible.
        val list = response.result.orEmpty()
        // showMore is true only while running with more than 5 entries; in result states maxCount
        // is -1, so it stays false.
        val showMore = pageInfo.status == Status.Process.code && list.size > maxCount
        if (response.isSuccess()) {
            // Each row counts as 54dp. While running, 8 entries give 5 * 54 = 270dp with the rest
            // hidden; in a result state, 8 entries give 8 * 54 = 432dp.
            val listHeight = if (maxCount > 0 && list.size > maxCount) {
                maxCount * 54
            } else {
                list.size * 54
            }
            return when (pageInfo.rankFields.size) {
                3 -> ThreeRankList(
                    list.map { data ->
                        when (data.top?.toIntOrNull()) {
                            1 -> ThreeItemRankData(
                                "1", R.color.textColor1, R.drawable.shopping_activity_april_one_ic,
                                data.userName ?: "--", data.totalOrder ?: "--"
                            )
                            2 -> ThreeItemRankData(
                                "2", R.color.textColor1, R.drawable.shopping_activity_april_two_ic,
                                data.userName ?: "--", data.totalOrder ?: "--"
                            )
                            3 -> ThreeItemRankData(
                                "3", R.color.textColor1, R.drawable.shopping_activity_april_three_ic,
                                data.userName ?: "--", data.totalOrder ?: "--"
                            )
                            else -> ThreeItemRankData(
                                data.top ?: "--", R.color.textColor5, 0,
                                data.userName ?: "--", data.totalOrder ?: "--"
                            )
                        }
                    },
                    pageInfo.rankTopImg,
                    ExtensionsUtils.dp2px(listHeight),
                    pageInfo.rankFields[0].toContentPair(),
                    pageInfo.rankFields[1].toContentPair(),
                    pageInfo.rankFields[2].toContentPair(),
                    showMore,
                    pageInfo.backgroundColorInt
                )
                // The four-column variant differs only in adding luckyPrize to each row and a
                // fourth header field.
                4 -> FourRankList(
                    list.map { data ->
                        when (data.top?.toIntOrNull()) {
                            1 -> FourItemRankData(
                                "1", R.color.textColor1, R.drawable.shopping_activity_april_one_ic,
                                data.userName ?: "--", data.totalOrder ?: "--", data.luckyPrize ?: "--"
                            )
                            2 -> FourItemRankData(
                                "2", R.color.textColor1, R.drawable.shopping_activity_april_two_ic,
                                data.userName ?: "--", data.totalOrder ?: "--", data.luckyPrize ?: "--"
                            )
                            3 -> FourItemRankData(
                                "3", R.color.textColor1, R.drawable.shopping_activity_april_three_ic,
                                data.userName ?: "--", data.totalOrder ?: "--", data.luckyPrize ?: "--"
                            )
                            else -> FourItemRankData(
                                data.top ?: "--", R.color.textColor5, 0,
                                data.userName ?: "--", data.totalOrder ?: "--", data.luckyPrize ?: "--"
                            )
                        }
                    },
                    pageInfo.rankTopImg,
                    ExtensionsUtils.dp2px(listHeight),
                    pageInfo.rankFields[0].toContentPair(),
                    pageInfo.rankFields[1].toContentPair(),
                    pageInfo.rankFields[2].toContentPair(),
                    pageInfo.rankFields[3].toContentPair(),
                    showMore,
                    pageInfo.backgroundColorInt
                )
                else -> EmptyTransfer()
            }
        }
        // Reached when the response reports failure; the list and showMore computed above are then
        // discarded.
        return EmptyTransfer()
    }

    private fun buildMoreLink(text: String): CharSequence =
        buildSpannedString {
            // Three spaces separate the label from the icon. The ImageSpan covers the single
            // appended space, so that one character is drawn as the icon; the drawable is resolved
            // through ActivityStackManager.context.
            append(text).append("   ").inSpans(
                ImageSpan(
                    ActivityStackManager.context,
                    R.drawable.shopping_activity_april_more_ic,
                    ImageSpan.ALIGN_BASELINE
                )
            ) {
                append(" ")
            }
        }

    private suspend fun asHighGoodsTransfer(pageInfo: IncentiveActivityInfo) : List<EpoxyModelTransfer> {
        val status = pageInfo.status
        // The high-commission block appears only in Process, Ending or Prepare, so all three
        // result states omit it.
        return if (status == Status.Process.code
            || status == Status.Ending.code
            || status == Status.Prepare.code) {
            mutableListOf<EpoxyModelTransfer>().apply {
                // Process and Prepare use guessImage, and Ending uses highImage; if the image for
                // the current state is empty, no header image is added but the 12dp gap still is.
                if (!pageInfo.guessImage.isNullOrEmpty()
                    && (pageInfo.status == Status.Process.code
                            || pageInfo.status == Status.Prepare.code)) {
                    add(SingleImage(pageInfo.guessImage, backgroundColor = pageInfo.backgroundColorInt))
                } else if (!pageInfo.highImage.isNullOrEmpty()
                    && pageInfo.status == Status.Ending.code) {
                    add(SingleImage(pageInfo.highImage, backgroundColor = pageInfo.backgroundColorInt))
                }
                add(VerticalSpace(heightDp = 12))
                val list = getHighCommissionGoods(pageInfo)
                addAll(list)
                // As with hot goods, the link to the high-commission page and the 21dp gap appear
                // only when goods were returned.
                if (list.isNotEmpty()) {
                    add(
                        SingleText(
                            text = buildMoreLink("更多热卖"),
                            targetUrl = "/shopping/highCommission"
                        )
                    )
                    add(
                        VerticalSpace(heightDp = 21)
                    )
                }
            }
        } else {
            emptyList()
        }
    }

    private suspend fun getHighCommissionGoods(pageInfo: IncentiveActivityInfo, targetPosition: Int = 6): List<EpoxyModelTransfer> {
        return kotlin.runCatching {
            // Unlike getHotGoods, targetPosition is sent as the requested count and the response
            // is used without trimming here; a null retry result trips !! and becomes an empty
            // list.
            val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java))
            { api -> api.getHighCommissionGoodsList("0", targetPosition, 1) }!!
            if (response.isSuccess()) {
                response.result.orEmpty().buildGoodsModels(pageInfo)
            } else {
                emptyList()
            }
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * The default type comes from pageType, so refresh reloads the current page without being
     * passed a type.
     */
    private suspend fun loadData(type: String = pageType): IncentiveActivityInfo? {
        return kotlin.runCatching {
            val response = Business.retryOnService(
                3,
                Business.shoppingRetrofit.create(Api::class.java)
            ) {
                it.getIncentiveActivityInfo(type)
            }!!
            // A non-success response shows its message as a toast and returns null, without
            // posting, so the previous page stays on screen.
            if (!response.isSuccess()) {
                toast(response.message)
                null
            } else {
                // The page models are built inside runCatching, so an exception in any builder or
                // in !! on a null result goes to handle(this) and nothing is posted.
                val info = response.result!!
                loadCount++
                _pageInfoLiveData.postValue(transformInfo(info, type))
                info
            }
        }.onFailure {
            it.handle(this@IncentiveActivityViewModel)
        }.getOrNull()
    }

    /**
     * A null title becomes an empty string. This suspends until all section builders, network
     * calls included, have finished.
     */
    private suspend fun transformInfo(pageInfo: IncentiveActivityInfo, type: String) : IncentiveActivityPageInfo {
        loadCount++
        return IncentiveActivityPageInfo(
            pageInfo.title ?: "",
            pageInfo.backgroundColorInt,
            getTransfers(pageInfo, type)
        )
    }

    /**
     * Removing the listener under the same id ends the registration made in init, so the countdown
     * no longer calls refresh on a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        ActivityCountDown.removeRefreshListener(id)
    }

    /**
     * loadData runs through suspendOnMain and this call waits for it. Null means the load failed.
     * Otherwise the result is true once the server no longer reports Prepare, and false while it
     * still does.
     */
    override suspend fun refresh(): Boolean {
        val result = suspendOnMain {
            loadData()
        }
        if (result == null) {
            return false
        }
        return result.status != Status.Prepare.code
    }

    /**
     * True once any page info has been delivered to the LiveData. Because loadData uses postValue,
     * a load that has just finished may not be visible here yet.
     */
    fun hasPageData(isCountDownEnd: Boolean): Boolean {
        return pageInfoLiveData.value != null
    }
}
