/*
 * Shows the message centre from MsgViewModel.sumData. A row click routes to the list page with its
 * type and title. Clear calls clearAll, and a true clearResult reloads the summary while any other
 * result shows a toast. The summary is loaded in onResume, so it is fetched on the first show and
 * again on every return. A login interceptor is registered at construction.
 */
package com.valvozo.module.main.home.msg

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentMsgCenterBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.startFragment

/**
 * The message centre: the latest system, activity and income message with their unread counts;
 * a row opens its list, "clear" marks everything read.
 */
@Route(path = "/valvozo/module/main/home/activity/message/sum", name = "消息中心")
class SumMsgFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_msg_center) {
    private val viewModel by viewModels<MsgViewModel>()

    init {
        // Registered at construction, before any lifecycle callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ValvozoFragmentMsgCenterBinding.bind(view)
        binding.titleView.title = "消息中心"
        // Message types as the server numbers them: 1 system, 2 activity, 3 income.
        binding.sysLayout.setOnClickListener { openList(it, 1, "系统消息") }
        binding.activityLayout.setOnClickListener { openList(it, 2, "活动消息") }
        binding.incomeLayout.setOnClickListener { openList(it, 3, "收益消息") }
        binding.clearUnread.setOnClickListener { viewModel.clearAll() }
        viewModel.sumData.observe(viewLifecycleOwner) {
            // A null summary leaves the views as they were.
            it ?: return@observe
            // A null count shows as 0.
            binding.unreadNum.text = (it.allNotReadNum ?: 0).toString()
            binding.sysLastInfo.text = it.systemMsg
            binding.sysLastTime.text = it.systemMsgIntervalTime
            // The dot shows only for a count above zero; null or 0 hides it.
            binding.sysUnreadFlag.isVisible = (it.systemMsgNotReadNum ?: 0) > 0
            binding.activityLastInfo.text = it.activityMsg
            binding.activityLastTime.text = it.activityMsgIntervalTime
            binding.activityUnreadFlag.isVisible = (it.activityMsgNotReadNum ?: 0) > 0
            binding.incomeLastInfo.text = it.earningsMsg
            binding.incomeLastTime.text = it.earningsMsgIntervalTime
            binding.incomeUnreadFlag.isVisible = (it.earningsMsgNotReadNum ?: 0) > 0
        }
        viewModel.clearResult.observe(viewLifecycleOwner) {
            // Both null and false lead to the toast; only true reloads the counts.
            if (it == true) viewModel.loadSumData() else toast("操作失败，请稍后再试")
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from a list the counts have changed.
        viewModel.loadSumData()
    }

    private fun openList(view: View, type: Int, title: String) {
        // This path is ListMsgFragment's route, and that page reads "type" and "title".
        view.startFragment("/valvozo/module/main/home/activity/message/list") {
            putArg("type", type)
            putArg("title", title)
        }
    }
}
