/*
 * Backs a pager with one page per TypeBundle. The page count and titles come straight from
 * bundles, and each page's fragment comes from the bundle's own factory, called with that bundle.
 * Only the visible page is resumed, as set by the behaviour flag passed to the base adapter.
 */
package com.valvozo.module.main.home

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zx.common.base.BaseFragment
import java.util.ArrayList

class FragmentStateAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Keyed by position and never cleared, so after bundles is replaced, positions already built
     * keep their old fragments.
     */
    val fragments = SparseArray<BaseFragment>()
    var bundles: List<TypeBundle> = ArrayList()

    override fun getItem(position: Int): BaseFragment {
        var fragment = fragments[position]
        // Fragments are created once per position and cached
        if (fragment == null) {
            val bundle = bundles[position]
            fragment = bundle.fragment(bundle)
            fragments.put(position, fragment)
        }
        return fragment
    }

    override fun getCount(): Int {
        return bundles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return bundles[position].name
    }
}
