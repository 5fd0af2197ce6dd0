/*
 * Shows a screen of locked earnings: a rules text, up to four examples, up to six lock rules and
 * up to six progress rows, all filled from the view model's limit data. Each resume shows a busy
 * dialog and reloads that data, and every emission rebinds all rows in place. A progress row's
 * lock label, when enabled, requests unlock conditions for its one-based position, and the answer
 * arrives through a second observer that opens a dialog with up to four progress bars. A progress
 * row's withdraw label either routes to the withdraw screen with the item's amounts, shows the
 * item's reason, or does nothing, depending on its status code.
 */
package com.valvozo.module.main.me.withdraw

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentWithdrawLimitBinding
import com.valvozo.dto.WithdrawLimitUnlockConditionDto
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showDialogFromFragment
import com.zx.common.utils.getColor
import com.zx.common.utils.viewBinding

@Route(name = "待解锁收益详情", path = "/valvozo/module/main/me/fragment/withdraw/limit")
class WithdrawLimitFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_withdraw_limit) {
    private val viewModel by viewModels<WithdrawLimitViewModel>()
    private val binding by viewBinding<ValvozoFragmentWithdrawLimitBinding>()

    /**
     * Built lazily so the binding is read only once the view exists; these six rows set the most
     * progress entries that can appear.
     */
    private val progressViews: ArrayList<View> by lazy {
        ArrayList<View>().apply {
            add(binding.withdrawLimitProgress1.root)
            add(binding.withdrawLimitProgress2.root)
            add(binding.withdrawLimitProgress3.root)
            add(binding.withdrawLimitProgress4.root)
            add(binding.withdrawLimitProgress5.root)
            add(binding.withdrawLimitProgress6.root)
        }
    }

    /**
     * Four fixed rows, so any example entries past the fourth are not shown.
     */
    private val exampleViews: ArrayList<View> by lazy {
        ArrayList<View>().apply {
            add(binding.withdrawLimitExample1.root)
            add(binding.withdrawLimitExample2.root)
            add(binding.withdrawLimitExample3.root)
            add(binding.withdrawLimitExample4.root)
        }
    }

    private val ruleViews: ArrayList<View> by lazy {
        ArrayList<View>().apply {
            add(binding.withdrawLimitRule1.root)
            add(binding.withdrawLimitRule2.root)
            add(binding.withdrawLimitRule3.root)
            add(binding.withdrawLimitRule4.root)
            add(binding.withdrawLimitRule5.root)
            add(binding.withdrawLimitRule6.root)
        }
    }

    private fun observeData() {
        // A dialog opens only for a non-null condition; a null emission still runs the binding
        // call.
        this.viewModel.unlockConditionData.observeViewLifecycle {
            this.bindBusinessToFragment()
            if (it != null) {
                showConditionDialog(it)
            }
        }

        this.viewModel.limitData.observeViewLifecycle { data ->
            this.bindBusinessToFragment()
            this.binding.withdrawLimitDesc.setText(data?.rules)
            exampleViews.forEachIndexed { index, view ->
                val list = data?.example
                // Rows past the list size are hidden, and a null list counts as size zero, so
                // every row hides; with two examples, rows three and four go away.
                if (index >= (list?.size ?: 0)) {
                    view.visibility = View.GONE
                    return@forEachIndexed
                }
                view.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_example).setText(data?.example?.get(index))
            }
            ruleViews.forEachIndexed { index, view ->
                val list = data?.lockRules
                if (index >= (list?.size ?: 0)) {
                    view.visibility = View.GONE
                    return@forEachIndexed
                }
                view.visibility = View.VISIBLE
                val item = data?.lockRules?.get(index)
                view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_rule_time).setText(item?.time)
                view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_rule_reward).setText(item?.amount)
            }
            progressViews.forEachIndexed { index, view ->
                val list = data?.progress
                if (index >= (list?.size ?: 0)) {
                    view.visibility = View.GONE
                    return@forEachIndexed
                }
                view.visibility = View.VISIBLE
                val item = data?.progress?.get(index)
                view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_progress_time).setText(item?.time)
                view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_progress_amount).setText(item?.total)
                val lockView = view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_progress_lock)
                lockView?.apply {
                    val isLook = item?.isLook
                    // Only isLook equal to 1 makes the label clickable; rows are reused across
                    // emissions, so the empty listener replaces any earlier live one.
                    if (isLook == null || isLook != 1) {
                        setOnClickListener { }
                        setTextColor(getColor(R.color.textColor2))
                    } else {
                        setOnClickListener {
                            this@WithdrawLimitFragment.showBusinessDialog()
                            // The row index is zero-based while the request takes index plus one,
                            // so the first row asks for condition 1.
                            viewModel.loadUnlockCondition(index + 1)
                        }
                        setTextColor(getColor(R.color.tagColor7))
                    }
                }
                val withdrawView = view.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_progress_withdraw)
                withdrawView?.apply {
                    val isWithdraw = item?.isWithdraw
                    // Status codes map as 1 to the withdraw-now label, 2 to withdrawn, 3 to
                    // pending with a reason toast, and anything else, null included, to the
                    // pending-unlock label.
                    if (isWithdraw == null || isWithdraw != 1) {
                        if (isWithdraw == null || isWithdraw != 2) {
                            if (isWithdraw == null || isWithdraw != 3) {
                                setText("待解锁")
                                setOnClickListener { }
                                setTextColor(getColor(R.color.textColor2))
                            } else {
                                setText("待提现")
                                setOnClickListener {
                                    this@WithdrawLimitFragment.toast2(item!!.reason)
                                }
                                setTextColor(getColor(R.color.tagColor7))
                            }
                        } else {
                            setText("已提现")
                            setOnClickListener { }
                            setTextColor(getColor(R.color.brandColor1))
                        }
                    } else {
                        setText("立即提现")
                        setOnClickListener {
                            this@WithdrawLimitFragment.startFragment("/valvozo/module/main/me/activity/withdraw") {
                                val p = item!!
                                putArg("type", p.type!!)
                                putArg("minLimit", p.min!!)
                                putArg("curCash", p.amount?.toDouble()!!)
                                putArg("isAll", p.isAll!!)
                                putArg("withdrawDesc", p.withdrawDesc)
                            }
                        }
                        setTextColor(getColor(R.color.tagColor7))
                    }
                }
            }
        }
    }

    private fun showConditionDialog(condition: WithdrawLimitUnlockConditionDto) {
        showDialogFromFragment(R.layout.valvozo_dialog_withdraw_limit_condition) {
            setVisible(true)
            findView<TextView>(R.id.valvozo_dialog_withdraw_limit_condition_desc)?.setText(condition.condition)
            // listOfNotNull drops any condition view not found, so the remaining views shift down
            // and still line up with progress entries by position.
            val list = listOfNotNull<View>(
                findView(R.id.valvozo_dialog_withdraw_limit_condition1),
                findView(R.id.valvozo_dialog_withdraw_limit_condition2),
                findView(R.id.valvozo_dialog_withdraw_limit_condition3),
                findView(R.id.valvozo_dialog_withdraw_limit_condition4))
            val size = condition.progress?.size ?: 0
            list.forEachIndexed { index, view ->
                if (index >= size) {
                    view.visibility = View.GONE
                } else {
                    val v = condition.progress?.get(index)
                    // A null entry is skipped, leaving its row visible but not filled in.
                    if (v != null) {
                        view.findViewById<TextView>(R.id.valvozo_withdraw_limit_condition_desc).setText(v.title)
                        // The fraction is scaled to a whole percent and truncated, so 0.375
                        // becomes 37.
                        view.findViewById<ProgressBar>(R.id.valvozo_withdraw_limit_condition_progressbar).setProgress((v.lockingPro!! * 100).toInt())
                    }
                }
            }
        }
    }

    /**
     * Loading here, not only at creation, refreshes the statuses each time the screen comes back
     * into view, for example after returning from the withdraw screen.
     */
    override fun onResume() {
        super.onResume()
        applyFragmentImmersion(this)
        showBusinessDialog()
        viewModel.loadLimit()
    }

    /**
     * Observers are attached here, before onResume starts the first load, so the first result is
     * not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
        observeData()
    }

    private fun setupListeners() {
    }

    fun initView() {
    }
}
