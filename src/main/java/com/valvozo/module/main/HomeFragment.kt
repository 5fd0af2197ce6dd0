package com.valvozo.module.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.business.RemoteDialogBusinessViewModel
import com.valvozo.module.business.UserMessageViewModel
import com.zx.common.router.FragmentLaunchMode
import com.zx.common.utils.Mock
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The app's main page: the bottom tabs and the page of the picked tab (argument "currentIndex").
 */
@Route(path = "/valvozo/module/fragment/main", name = "app主页，底部标签切换各板块")
class HomeFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_main) {
    private val viewModel by viewModels<HomeViewModel>()

    // The latest tab switch; a newer one supersedes it.
    private var selectJob: Job? = null

    private val tabs = listOf(
        RouteTab("/shopping/home", TabEntity("首页", R.drawable.valvozo_main_tab_home, R.drawable.valvozo_main_tab_normal), "main_tab_home", false),
        RouteTab("/life/index", TabEntity("生活", R.drawable.valvozo_main_tab_life, R.drawable.valvozo_main_tab_normal), "main_tab_life", false),
        RouteTab("/valvozo/module/fragment/main/friend", TabEntity("发圈", R.drawable.valvozo_main_tab_friend, R.drawable.valvozo_main_tab_normal), "main_tab_friend", false),
        RouteTab("/valvozo/module/fragment/main/me", TabEntity("我的", R.drawable.valvozo_main_tab_me, R.drawable.valvozo_main_tab_normal), "main_tab_me", false),
    )

    // Routing here again brings this page back with its new arguments (onNewBundle).
    override val launchMode: FragmentLaunchMode.Mode
        get() = FragmentLaunchMode.Mode.SINGLE_TASK

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A routed index wins over the one kept from last time.
        val routed = arguments?.getInt("currentIndex", -1) ?: -1
        if (savedInstanceState == null && routed in tabs.indices) viewModel.currentIndex = routed
        val tabLayout = view.findViewById<CommonTabLayout>(R.id.valvozo_main_bottom_tab)
        tabLayout.setTabData(ArrayList<CustomTabEntity>(tabs.map { it.entity }))
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = select(position)

            override fun onTabReselect(position: Int) {}
        })
        select(viewModel.currentIndex)
        // the server's popups, and the unread-message state the headers' dot reads, asked for on the main page
        viewModels<RemoteDialogBusinessViewModel>().value.attach(this)
        viewModels<UserMessageViewModel>().value.observeLifecycle(viewLifecycleOwner)
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        select(args.getInt("currentIndex", viewModel.currentIndex))
    }

    private fun select(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        val tabLayout = view?.findViewById<CommonTabLayout>(R.id.valvozo_main_bottom_tab) ?: return
        // An intercepted tab leaves the current one shown.
        if (tab.intercept(this)) {
            tabLayout.currentTab = viewModel.currentIndex
            return
        }
        tabLayout.currentTab = index
        viewModel.currentIndex = index
        Mock.mock(tab.eventId)
        selectJob?.cancel()
        selectJob = lifecycleScope.launch {
            val shown = childFragmentManager.findFragmentByTag(tab.path) ?: Business.getFragment(tab.path)
            ensureActive()
            val transaction = childFragmentManager.beginTransaction()
            // A hidden tab is paused, the shown one resumed (its float layers follow its lifecycle).
            childFragmentManager.fragments.filter { it !== shown }.forEach {
                transaction.hide(it)
                if (tabs.any { t -> t.path == it.tag }) transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
            if (shown.isAdded) transaction.show(shown).setMaxLifecycle(shown, Lifecycle.State.RESUMED)
            else transaction.add(R.id.valvozo_main_container, shown, tab.path)
            transaction.commitNowAllowingStateLoss()
        }
    }
}
