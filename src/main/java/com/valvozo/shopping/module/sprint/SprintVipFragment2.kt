/*
 * Shows a membership-upgrade progress screen. It reads the user's stored rank, asks
 * SprintVipViewModel for progress, and binds the response: a header image, two lists of progress
 * rows, an explanation and up to seven intro images. onViewCreated sets up the views, observers
 * and click listener before the first loadProgress call, so the first response always has an
 * observer. The fields rank, firstLoad and canUpgrade are shared state: the process observer
 * rewrites rank and canUpgrade, the button reads them to call applyUpgrade, and the tip observer
 * opens a success dialog whose dismissal reloads progress for the next rank.
 */
package com.valvozo.shopping.module.sprint

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.business.util.Dialog
import com.valvozo.business.view.title.TitleView
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.SprintProgressItem
import com.valvozo.shopping.databinding.ShoppingFragmentSprintVip2Binding
import com.valvozo.shopping.databinding.ShoppingLayoutItemSprintProgressBinding
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.viewBinding

@Route(
    path = "/shopping/sprint2",
    name = "洋皮卷限时冲刺团长/总监进度 8月活动"
)
class SprintVipFragment2 : BusinessFragment(R.layout.shopping_fragment_sprint_vip2),
    IFragmentRouter<BaseFragment> {

    private val binding: ShoppingFragmentSprintVip2Binding by viewBinding()

    private val viewModel: SprintVipViewModel by viewModels()

    /**
     * Starts at 1 until initView reads the stored "rank" value or a progress response overwrites
     * it; getRoleTitle picks one title for 2 and the other title for every other value.
     */
    private var rank: Int = 1

    /**
     * Cleared after the first progress response so the intro images are bound once; the success
     * dialog's dismissal also clears it, so the reload after an upgrade leaves them as they are.
     */
    private var firstLoad = true

    /**
     * True when either progress list reports all shown rows completed; the upgrade button checks
     * it before calling applyUpgrade.
     */
    private var canUpgrade: Boolean = false

    @SuppressLint("SetTextI18n")
    private fun initView() {
        Business.getCurrentUser().getDefaultValue<Int>("rank")?.let { rank = it }
        binding.vipTitle.attachView(R.layout.shopping_layout_sprint_vip_title)
        binding.vipTitle.setBackViewId(R.id.shopping_sprint_vip_title_back)
        binding.vipTitle.setBackgroundResource(R.color.backGroundColor1)
        binding.vipTitle.setTitleViewId(R.id.shopping_sprint_vip_title)
        binding.vipTitle.setTitle("会员升级活动")
        binding.vipTitle.applyToViewById<TextView>(R.id.shopping_sprint_vip_title_rule) {
            it.setOnClickListener { view ->
                Business.go(view, "/valvozo/module/main/me/activity/invite")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        attachLoading(viewModel)
        // The click handler set the button to an in-progress label and made it unclickable, so an
        // error restores the label and clickability to allow a retry.
        viewModel.errorMsg.observeViewLifecycle {
            toast(if (it.isNullOrEmpty()) "操作失败，请稍候重试" else it)
            binding.vipUpgradeBtn.text = "升级" + getRoleTitle()
            binding.vipUpgradeBtn.isClickable = true
        }
        // Skipping the memory cache and decoding at two bytes per pixel keep the large activity
        // images from piling up in memory; onDestroyView also clears Glide's memory cache.
        val glideOptions = RequestOptions().skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)
        viewModel.process.observeViewLifecycle {
            binding.vipUpgradeBtn.isClickable = true
            // The response type is one above rank: a type of "3" sets rank to 2, which switches
            // getRoleTitle to its second title. A type that is not numeric makes toInt throw.
            val currentRank = it?.type?.toInt()
            if (currentRank != null) {
                rank = currentRank - 1
            }
            binding.vipTitle.setTitle("会员升级活动")
            it?.topImg?.let { item ->
                item.img?.let { img ->
                    Glide.with(binding.vipImg1).load(img)
                        .apply(glideOptions)
                        .into(binding.vipImg1)
                }
            }
            // Both condition titles depend only on the second list, so they hide when progress2 is
            // null or empty.
            val conditions = it?.progress2
            binding.conditionTitle1.visibility = if (!conditions.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.conditionTitle2.visibility = if (!conditions.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val explain = it?.explain
            binding.conditionDesc.visibility = if (!explain.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.conditionDesc.text = explain
            // Both lists are bound on every response so rows from an earlier response get hidden;
            // the results are ORed, so a complete second list alone enables upgrading.
            val list1Completed = bindProgressList(binding.vipProgressList1, it?.progress)
            val list2Completed = bindProgressList(binding.vipProgressList2, it?.progress2)
            canUpgrade = list1Completed || list2Completed
            if (!canUpgrade) {
                binding.vipUpgradeBtn.setBackgroundResource(R.drawable.shopping_shape_bg_sprint_grey_btn)
            } else {
                binding.vipUpgradeBtn.setBackgroundResource(R.drawable.shopping_shape_bg_sprint_valid_btn)
            }
            if (firstLoad) {
                firstLoad = false
                // The seven views are matched to imgList by index: with three entries, the first
                // three views show and the other four are gone. A null imgList leaves them
                // unchanged.
                it?.imgList?.let { list ->
                    arrayListOf(
                        binding.introduceImg2, binding.introduceImg3,
                        binding.introduceImg4, binding.introduceImg5,
                        binding.introduceImg6, binding.introduceImg7
                        , binding.introduceImg8
                    ).forEachIndexed { index, imageView ->
                        if (list.size > index) {
                            imageView.visibility = View.VISIBLE
                            Glide.with(imageView)
                                .load(list[index].img)
                                .apply(glideOptions)
                                .into(imageView)
                        } else {
                            imageView.visibility = View.GONE
                        }
                    }
                }
            }
            // A non-null desc is treated as the already-upgraded state, so the title and button
            // show that state and the button stays unclickable.
            if (it?.desc == null) {
                binding.vipUpgradeTitle.text = "您当前升级${getRoleTitle()}的进度"
                binding.vipUpgradeBtn.text = "升级" + getRoleTitle()
            } else {
                binding.vipUpgradeTitle.text = "您当前升级总监的进度"
                binding.vipUpgradeBtn.text = "您已成功升级为总监"
                binding.vipUpgradeBtn.isClickable = false
            }
        }
        viewModel.tip.observeViewLifecycle {
            // Posting on this event lets other subscribers reload user info before the success
            // dialog opens.
            LiveEventBus.get("EVENT_RELOAD_USER_INFO", Long::class.javaObjectType).post(0L)
            showSuccessDialog()
        }
    }

    private fun initListener() {
        binding.vipUpgradeBtn.setOnClickListener {
            // The upgrade runs only when the stored rank is not already rank + 1; a missing stored
            // rank also passes. If the check fails, the tap does nothing.
            val expectRank = rank + 1
            val currentRank = Business.getCurrentUser().getDefaultValue<Int>("rank")
            if (currentRank == null || expectRank != currentRank) {
                if (canUpgrade) {
                    binding.vipUpgradeBtn.text = "升级中..."
                    // Blocks repeat taps until the process or error observer makes the button
                    // clickable again.
                    binding.vipUpgradeBtn.isClickable = false
                    viewModel.applyUpgrade(rank)
                } else {
                    toast("升级条件还没达到，加油呀！")
                }
            }
        }
    }

    /**
     * Fills the progress rows of [root]; returns whether every shown condition is completed.
     */
    private fun bindProgressList(root: LinearLayout, items: List<SprintProgressItem>?): Boolean {
        // Stays false when the layout has no children or no row gets filled.
        var allCompleted = false
        // The row count comes from the layout's children, not the list: items beyond childCount
        // are not shown, and children beyond the item count are hidden.
        val size = root.childCount
        if (size > 0) {
            var i = 0
            while (i < size) {
                val v = root.getChildAt(i)
                val hasUpgradeConditions = (items?.size ?: 0) > i
                if (hasUpgradeConditions) {
                    val itemBinding =
                        ShoppingLayoutItemSprintProgressBinding.bind(v)
                    v.visibility = View.VISIBLE
                    val bean = items!![i]
                    itemBinding.sprintVipPromote.text = bean.title
                    // The rate is scaled by 1000 before it is truncated, so a rate of 0.25 sets a
                    // progress of 250.
                    itemBinding.sprintVipProgressbar.progress = (bean.rate!! * 1000).toInt()
                    itemBinding.sprintVipPromoteNum.text = bean.hadNum
                    // The first filled row starts the result fresh and later rows can only keep it
                    // true. With no conditions the result stays false. A null rate or isOk
                    // throws.
                    allCompleted = if (i == 0) {
                        bean.isOk!! == "1"
                    } else {
                        allCompleted && bean.isOk!! == "1"
                    }
                } else {
                    v.visibility = View.GONE
                }
                i++
            }
        }
        return allCompleted
    }

    private fun showSuccessDialog() {
        Dialog.showDefaultStyleDialog(
            this@SprintVipFragment2,
            R.layout.shopping_dialog_sprint_upgrade_success
        ) {
            setVisible(true)
            setCanceledOnTouchOutside(true)
            // The dialog image is chosen from rank as it stands when the upgrade succeeds.
            val xml = if (rank == 2) {
                R.drawable.sprint_upgrade_success_diglog2
            } else {
                R.drawable.sprint_upgrade_success_diglog
            }
            Glide.with(dialogView)
                .load(xml)
                .into(dialogView as ImageView)
            dialog.window?.setWindowAnimations(android.R.style.Animation)
            dialogView.setOnClickListener { view ->
                dismiss()
            }
            // Dismissing the dialog reloads progress for the next rank; firstLoad stays false, so
            // the intro images are not rebound.
            dialog.setOnDismissListener { dlg ->
                binding.vipUpgradeBtn.text = "您已升级成功"
                firstLoad = false
                viewModel.loadProgress(rank + 1)
            }
        }
    }

    private fun getRoleTitle(): String {
        return if (rank == 2) "总监" else "团长"
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        binding.vipTitle.setImmersion(Color.WHITE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // requireContext throws once the fragment is detached, and any error from clearing the
        // cache is ignored here.
        try {
            Glide.get(requireContext()).clearMemory()
        } catch (e: Throwable) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        initListener()
        viewModel.loadProgress(rank)
        // The view starts transparent and fades in over 500 ms after a 500 ms delay.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(500).setStartDelay(500).start()
    }

    /**
     * Returns this fragment for a logged-in user and otherwise the fragment registered at the
     * login route.
     */
    override suspend fun createFragment(parent: Any?): BaseFragment {
        return if (Business.isUserLoggedIn()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
