/*
 * Drives a contest ranking screen whose layout follows the activity status in the view model's
 * match info. On every start it opens the business dialog and requests match info. The matchInfo
 * observer picks one of four layouts, starts the countdown and starts the list loading. Ranking
 * rows are paged: refreshTopList replaces the shared source, and each non-empty page asks for the
 * next one through loadTop until an empty batch arrives. The list kind is kept in rankType: 1 for
 * the live ranking, and 2 or 3 for the two winner tabs, chosen through leftSelected.
 */
package com.valvozo.module.main.me.match

import android.graphics.Color
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showBusinessDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.actRulesUrl
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentMatchBinding
import com.valvozo.dto.ActInfoDto
import com.valvozo.epoxy.NoScrollLayoutManager
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.startFragment
import com.x930073498.recycler.Source
import com.zx.common.utils.isNull
import com.zx.common.utils.launchMain
import com.zx.common.utils.viewBinding
import kotlinx.coroutines.delay

/**
 * The route path lets this fragment be opened by that string, as the click handlers below open
 * other screens.
 */
@Route(path = "/valvozo/module/main/me/fragment/ranking/match", name = "排行榜大赛活动")
class MatchFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_match) {

    private val binding by viewBinding<ValvozoFragmentMatchBinding>()

    init {
        // Registered in init, so the interceptor is in place before any lifecycle callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegated binding once and passes that instance to every setup step below.
        val binding = binding
        setupViews(binding)
        binding.bindClickListeners()
        binding.observeData()
    }

    private fun ValvozoFragmentMatchBinding.bindClickListeners() {
        ruleHelp.setOnClickListener { onRuleClick(it) }
        inviteBg.setOnClickListener { onInviteClick(it) }
        material.setOnClickListener { onMaterialClick(it) }
        inviteBtn.setOnClickListener { onInviteButtonClick(it) }
        winnerOrderOne.setOnClickListener { onLeftTabClick(this, it) }
        winnerOrderTwo.setOnClickListener { onRightTabClick(this, it) }
    }

    private fun setupViews(binding: ValvozoFragmentMatchBinding) {
        // Stays hidden until the first non-null match info arrives; a null result leaves it
        // hidden.
        binding.layout.isVisible = false
        Glide.with(binding.head2).load(R.drawable.valvozo_match_head2).skipMemoryCache(true).into(binding.head2)
        binding.rankingRecycler.layoutManager = NoScrollLayoutManager(requireContext())
        // The same source receives every ranking update from the observers below, so this adapter
        // shows them all.
        binding.rankingRecycler.adapter = source.adapter
    }

    private fun ValvozoFragmentMatchBinding.observeData() {
        viewModel.countdownTime.observeViewLifecycle {
            // Assumes countdownTime never emits null; a null value would throw here.
            it!!
            // split the remaining seconds into days, hours, minutes and seconds
            val day = it / secondsPerDay
            val hour = (it - secondsPerDay * day) / secondsPerHour
            val minute = (it - secondsPerDay * day - secondsPerHour * hour) / secondsPerMinute
            val second = it - secondsPerDay * day - secondsPerHour * hour - secondsPerMinute * minute
            countdownDay.text = day.toString()
            countdownHour.text = hour.toString()
            countdownMinute.text = minute.toString()
            countdownSecond.text = second.toString()
            // When the countdown hits zero during a running or pending activity, the status has
            // likely changed, so match info is fetched again after a short delay.
            if (it == 0L) {
                val id = viewModel.matchInfo.value?.countdown
                if (id != null && id > 0) {
                    when (viewModel.matchInfo.value?.actStatus) {
                        1, 2 -> {
                            showBusinessDialog()
                            launchMain {
                                delay(1680)
                                viewModel.getMatchInfo()
                            }
                        }
                    }
                }
            }

        }
        viewModel.matchInfo.observeViewLifecycle { dto ->
            if (dto.isNull()) {
                bindBusinessToFragment()
                fullscreen.setBackgroundResource(R.color.valvozo_light_brown)
                return@observeViewLifecycle
            }
            layout.isVisible = true
            dto?.backgroundImage?.let { backgroundImage ->
                Glide.with(head).load(backgroundImage).skipMemoryCache(true).into(head)
            }
            // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
            // makes it throw.
            dto?.bgColor?.let { bgColor ->
                fullscreen.setBackgroundColor(Color.parseColor(bgColor))
            }
            when (dto?.actStatus) {
                1 -> {//活动暂未开始
                    dto!!
                    noticeCountdown.isVisible = true
                    // The text is empty only before the first status-1 bind on this view, so later
                    // refetches do not repeat the toast.
                    if (countdownDesc.text.isNullOrEmpty()) {
                        toast("活动暂未开始！", Toast.LENGTH_LONG)
                    }
                    countdownDesc.text = "距离活动开始还有"
                    dto.countdown?.let {
                        viewModel.startCountdown(it.toLong())
                    }
                    noticeLayout.isVisible = false
                    ruleLayout.isVisible = true
                    bindActInfo(dto)
                    mineLayout.isVisible = true
                    rankingDesc.isVisible = false
                    bindUserInfo()
                    rankingLayout.isVisible = true
                    winnerLayout.isVisible = false
                    rankingMoney.isVisible = false
                    bindBusinessToFragment()
                }
                2 -> {
                    dto!!
                    noticeCountdown.isVisible = true
                    countdownDesc.text = "距离活动结束还有"
                    dto.countdown?.let {
                        viewModel.startCountdown(it.toLong())
                    }
                    noticeLayout.isVisible = false
                    ruleLayout.isVisible = true
                    bindActInfo(dto)
                    mineLayout.isVisible = true
                    rankingDesc.isVisible = true
                    bindUserInfo()
                    rankingLayout.isVisible = true
                    winnerLayout.isVisible = false
                    rankingMoney.isVisible = false
                    rankingAward.text = dto.rankingDesc ?: "邀请有效人数"
                    // Status 2 does not call bindBusinessToFragment itself; the chain
                    // getContestantInfo → contesttantInfo → refreshTop → refreshTopList reaches
                    // that call.
                    viewModel.getContestantInfo()
                }
                3 -> {
                    dto!!
                    noticeCountdown.isVisible = false
                    noticeLayout.isVisible = true
                    noticeTitle.text = "活动已结束，数据正在统计中..."
                    noticeDesc.visibility = View.VISIBLE
                    ruleLayout.isVisible = true
                    bindActInfo(dto)
                    mineLayout.isVisible = false
                    rankingLayout.isVisible = false
                    bindBusinessToFragment()
                }
                4 -> {
                    dto!!
                    noticeCountdown.isVisible = false
                    noticeLayout.isVisible = true
                    noticeTitle.text = "活动已结束"
                    noticeDesc.isVisible = false
                    ruleLayout.isVisible = false
                    mineLayout.isVisible = false
                    rankingLayout.isVisible = true
                    winnerLayout.isVisible = true
                    dto.resultDesc?.let {
                        winnerOrderTitle.text = it
                    }
                    dto.prizeNameOne?.let {
                        winnerOrderOne.text = it
                    }
                    dto.prizeNameTwo?.let {
                        winnerOrderTwo.text = it
                    }
                    // Reuses the current tab, true on first display, which sets rankType and loads
                    // the winner list.
                    switchTab(this, leftSelected)
                }
                else -> {
                    supportDelegate.pop()
                    toast("当前没有活动")
                }
            }
        }
        viewModel.contesttantInfo.observeViewLifecycle { dto ->
            dto?.desc?.let {
                rankingDesc.text = it
            }
            dto?.top?.let {
                ranking.text = it
            }
            dto?.totalFans?.let {
                mineTotal.text = "总有效" + "\n" + it + "人"
            }
            dto?.oneFans?.let {
                mineDirect.text = it.toString() + "人"
            }
            dto?.twoFans?.let {
                mineIndirect.text = it.toString() + "人"
            }
            // The live ranking for status 2 always uses list type 1, overriding any winner tab
            // chosen earlier.
            rankType = 1
            viewModel.refreshTop(rankType)
        }
        viewModel.refreshTopList.observeViewLifecycle {
            // Called even when the list is null, so a failed refresh still reaches
            // bindBusinessToFragment.
            bindBusinessToFragment()
            if (it == null) return@observeViewLifecycle
            // Replaces rather than appends: a refresh always starts the list from its first page.
            source.replace(it)
            source.notifyDataSetChanged()
            if (it.isNotEmpty()) {
                viewModel.loadTop(rankType)
            }
        }
        viewModel.loadTopList.observeViewLifecycle {
            if (it == null) return@observeViewLifecycle
            // start is read before source.add(it) is called, and passed to source.notifyItemRangeInserted together with
            // the batch size.
            val start = source.size()
            source.add(it)
            source.notifyItemRangeInserted(start, it.size)
            // Paging stops at the first empty batch; a non-empty batch keeps requesting the next
            // one with the same rankType.
            if (it.isNotEmpty()) {
                viewModel.loadTop(rankType)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Match info is fetched on every start, so returning to this screen re-runs the whole
        // status switch.
        applyFragmentImmersion(this)
        showBusinessDialog()
        viewModel.getMatchInfo()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Called each time this fragment becomes visible.
        viewModel.resetCountdown()
    }

    private fun ValvozoFragmentMatchBinding.bindUserInfo() {
        // Reads the user detail held by ApiInterface; with no avatar the previous image stays, and
        // the nickname may be set to null.
        ApiInterface.userDetailInfo?.avatar?.let { url ->
            Glide.with(avatar).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(avatar)
        }
        nickname.text = ApiInterface.userDetailInfo?.nickname
        Glide.with(mineBg).load(R.drawable.valvozo_match_mine_bg).skipMemoryCache(true).into(mineBg)
    }

    private fun ValvozoFragmentMatchBinding.bindActInfo(dto: ActInfoDto) {
        // Each field is applied only when present, so missing values keep the text already shown.
        dto.totalPrize?.let {
            noticeTotal.text = it
        }
        dto.totalUnit?.let {
            noticeTotalUnit.text = it
        }
        dto.detailPrize?.let {
            ruleDetails.text = it
        }
    }

    private fun onLeftTabClick(binding: ValvozoFragmentMatchBinding, v: View) {
        // A click on the tab already selected does nothing; only a real change shows the dialog
        // and reloads the list.
        if (!leftSelected) {
            showBusinessDialog()
            switchTab(binding, true)
        }
    }

    private fun onRightTabClick(binding: ValvozoFragmentMatchBinding, v: View) {
        if (leftSelected) {
            showBusinessDialog()
            switchTab(binding, false)
        }
    }

    private inline fun onRuleClick(v: View) {
        startFragment(actRulesUrl) {
            putArg("title", "活动规则")
        }
    }

    private inline fun onInviteClick(v: View) {
        // Both invite entry points go through the same status gate, so the invite screen opens
        // only while the activity runs.
        if (isActivityOngoing()) {
            startFragment("/valvozo/module/main/me/activity/invite")
        }
    }

    private inline fun onMaterialClick(v: View) {
        startFragment("/valvozo/module/main/me/fragment/material")
    }

    private inline fun onInviteButtonClick(v: View) {
        if (isActivityOngoing()) {
            startFragment("/valvozo/module/main/me/activity/invite")
        }
    }

    /**
     * Status 2 returns true. Status 3 or 4 shows an ended toast and returns false. Status 1 shows
     * a not-started toast and returns false. A null or other status returns false silently.
     */
    private fun isActivityOngoing(): Boolean {
        val status = viewModel.matchInfo.value?.actStatus
        return when (status) {
            2 -> true
            3, 4 -> {
                toast("活动已结束")
                false
            }
            else -> {
                if (status == 1) {
                    toast("活动尚未开始")
                }
                false
            }
        }
    }

    private fun switchTab(binding: ValvozoFragmentMatchBinding, leftSelected: Boolean) {
        // Stored before rankType is derived below, so the field and the requested list type always
        // agree.
        this.leftSelected = leftSelected
        if (leftSelected) {
            binding.winnerOrderOne.setBackgroundResource(R.drawable.valvozo_shape_bg_winner_select)
            binding.winnerOrderTwo.setBackgroundResource(R.drawable.valvozo_shape_bg_winner_unselect)
            binding.rankingOrder.isVisible = true
            binding.rankingMoney.isVisible = true
            binding.rankingAward.text = viewModel.matchInfo.value?.rankingDesc ?: "邀请有效人数"
        } else {
            binding.winnerOrderOne.setBackgroundResource(R.drawable.valvozo_shape_bg_winner_unselect)
            binding.winnerOrderTwo.setBackgroundResource(R.drawable.valvozo_shape_bg_winner_select)
            binding.rankingOrder.isVisible = false
            binding.rankingMoney.isVisible = false
            binding.rankingAward.text = "奖品"
        }
        // Cleared before the refresh so rows of the previous tab do not stay visible while the new
        // list loads.
        source.clear()
        source.notifyDataSetChanged()
        // Left tab maps to list type 2 and right tab to 3; the same value is reused for the
        // following loadTop pages.
        rankType = if (this.leftSelected) 2 else 3
        viewModel.refreshTop(rankType)
    }

    /**
     * Kept as Long so the countdown arithmetic stays in Long: 60, 3600 and 86400 seconds.
     */
    private val secondsPerMinute = 60L
    private val secondsPerHour = 60 * secondsPerMinute
    private val secondsPerDay = 24 * secondsPerHour

    /**
     * Shared between switchTab, the contestant observer and both paging observers; it says which
     * list the next refreshTop or loadTop call asks for.
     */
    private var rankType = 1

    private val viewModel by viewModels<MatchViewModel>()

    /**
     * The value persists across match info updates, so a status-4 refetch keeps the tab the user
     * chose.
     */
    private var leftSelected = true

    private val layoutHelper by lazy { LinearLayoutHelper() }

    /**
     * Created lazily on first use in setupViews, with one linear layout helper; all list changes
     * go through this single instance.
     */
    private val source by lazy {
        Source.create(layoutHelper)
    }

}
