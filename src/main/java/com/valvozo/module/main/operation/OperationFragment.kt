/*
 * Shows three fixed tabs in a segment tab layout above a ViewPager2 of child fragments, with one
 * page per tab. Each menu item becomes a FragmentOptionDto holding a route and a bundle that
 * carries the item's id as type and its name as title. Id 3 goes to the bizz route and the other
 * ids go to the child route. onViewCreated sets the tab titles, wires the listeners that keep tab
 * and page in step, then gives the options to the adapter and attaches it.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valvozo.R
import com.valvozo.adapter.FragmentAdapter
import com.valvozo.business.util.ImmersionKt
import com.valvozo.dto.FragmentOptionDto
import com.valvozo.dto.MenuItemDto
import com.valvozo.module.base.ValvozoBaseFragment
import com.zx.common.utils.getColor

@Route(name = "发圈对应的页面", path = "/valvozo/module/fragment/main/friend")
class OperationFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_operation) {
  /**
   * These lazy lookups call requireView, so they must first be read after the view exists, as they
   * are from onViewCreated.
   */
  private val tabLayout by lazy { requireView().findViewById<SegmentTabLayout>(R.id.tab) }
  private val viewPager by lazy { requireView().findViewById<ViewPager2>(R.id.viewPager) }
  private val adapter: FragmentAdapter by lazy { FragmentAdapter(childFragmentManager, lifecycle) }
  private val menus = arrayListOf(
    MenuItemDto("1", "每日精选", ""),
    MenuItemDto("2", "宣传素材", ""),
    MenuItemDto("3", "商学院", "")
  )
  private val fragmentOptions: List<FragmentOptionDto> by lazy {
    menus.map {
      // A null name becomes empty in the option, but the bundle still receives the raw and
      // possibly null name.
      val name = it.name ?: ""
      FragmentOptionDto(
        if (it.id == "3") "/operation/bizz" else "/operation/child",
        name,
        bundleOf("type" to it.id, "title" to it.name)
      )
    }
  }

  private fun bindListeners() {
    tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position: Int) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false)
      }

      override fun onTabReselect(position: Int) {
      }

    })
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Mirrors swipes back onto the tab strip so the two widgets stay in step in both
        // directions.
        tabLayout.currentTab = position
      }
    })
  }

  private fun initView() {
    tabLayout.setTabData(menus.map { it.name }.toTypedArray())
  }

  override fun initImmersion() {
    super.initImmersion()
    ImmersionKt.setFragmentImmersionColor(
      this,
      getColor(R.color.brandColor2),
      false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    bindListeners()
    adapter.setOptions(fragmentOptions)
    viewPager.adapter = adapter
  }
}
