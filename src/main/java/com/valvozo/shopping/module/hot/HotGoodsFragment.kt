/*
 * Builds a hot-goods screen with a transparent title bar showing an image, a radio group placed
 * below the status bar, and a ViewPager2 filled by a lazy fragment adapter. onViewCreated runs
 * initView before bindListeners, so the adapter, its pages and the initial type "1" are set before
 * any listener is attached. Selecting a page checks the radio button at the same index. A checked
 * change pushes that button's 1-based index, as a string, to an activity-scoped HotStateViewModel
 * and recolors every button.
 */
package com.valvozo.shopping.module.hot

import android.graphics.Color
import android.os.Bundle
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.business.view.viewpager.fragmentAdapterLazy
import com.valvozo.shopping.R
import com.zx.common.utils.getColor
import com.zx.common.utils.getDrawable
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.dpValueToPx

@Route(path = "/shopping/hot")
class HotGoodsFragment : BusinessFragment(R.layout.shopping_fragment_hot_goods) {
    /**
     * Scoped to the host activity, so every fragment in the same activity that asks for it with
     * activityViewModels gets the same instance.
     */
    val hotStateViewModel by activityViewModels<HotStateViewModel>()
    /**
     * This and the other requireView lookups must first be read after the view exists, because
     * requireView throws before that.
     */
    val viewPager by lazy { requireView().findViewById<ViewPager2>(R.id.viewPager) }
    val titleView by lazy { requireView().findViewById<LeftBackCenterTextTitleView>(R.id.titleView) }
    val radioGroup by lazy { requireView().findViewById<RadioGroup>(R.id.radioGroup) }
    val adapter by fragmentAdapterLazy()
    val appBar by lazy { requireView().findViewById<AppBarLayout>(R.id.appBar) }

    /**
     * Only one page option is added, so the adapter gets a single page.
     */
    fun buildOptions(): MutableList<FragmentOptionBean> {
        val options = mutableListOf<FragmentOptionBean>()
        options += createHotListOption("近2小时")
        return options
    }

    /**
     * Each option routes to "/shopping/hotListType" and carries the given title.
     */
    fun createHotListOption(title: String) = FragmentOptionBean("/shopping/hotListType", title)

    fun bindListeners() {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i -> })
        // Assumes the radio group has at least as many children as there are pages. Checking the
        // button here fires the checked-change listener below, which pushes the type.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (radioGroup[position] as RadioButton).isChecked = true
            }
        })
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            group.children.forEachIndexed { index, view ->
                val radioButton = view as RadioButton
                // The button is matched by view id, and the type comes from its position in the
                // group. For example, the second child, at index 1, pushes "2".
                if (checkedId == radioButton.id) {
                    hotStateViewModel.pushType((index + 1).toString())
                    radioButton.setTextColor(getColor(R.color.tagColor6))
                } else {
                    radioButton.setTextColor(getColor(R.color.tagColor2))
                }
            }
        }
    }

    fun initView() {
        titleView.apply {
            setBackgroundResource(R.color.transparent)
            title = buildSpannedString {
                // The ImageSpan covers a single space, so the drawable is shown in place of text
                // as the title.
                inSpans(ImageSpan(requireContext(), R.drawable.shopping_ssrb_title)) {
                    append(" ")
                }
            }
            getDrawable(R.drawable.black_back)?.run {
                // mutate gives this drawable its own state, so the white tint does not carry over
                // to other users of the same resource.
                DrawableCompat.wrap(this).mutate().run {
                    setTint(Color.WHITE)
                    setLeftIconDrawable(this)
                }
            }
        }
        radioGroup.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Puts the group below the status bar plus 44dp. For example, a 24px status bar at
                // density 2 gives 24 + 88 = 112px.
                topMargin = ExtensionsUtils.getStatusBarHeight(requireContext()) + dpValueToPx(44)
            }
        }
        viewPager.adapter = adapter
        // Swiping is turned off, so pages change only from code.
        viewPager.isUserInputEnabled = false
        adapter.setItems(buildOptions())
        // Matches the first button's 1-based index and is pushed before the checked listener
        // exists, so the initial type does not depend on a check event.
        hotStateViewModel.pushType("1")
    }

    override fun onResume() {
        super.onResume()
        // Immersion is applied again on every resume, not just once at creation.
        titleView.setImmersion(getColor(R.color.transparent), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

}
