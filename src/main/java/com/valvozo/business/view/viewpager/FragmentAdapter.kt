/*
 * Feeds a ViewPager2 from a list of page beans, where each page's fragment and title come from its
 * bean. Each bean instance keeps one id, so after a list change the state adapter can keep the
 * fragments of beans that are still listed.
 */
package com.valvozo.business.view.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.IdentityHashMap

import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.util.FragmentTitleProvider

/**
 * Fragment适配器
 *
 * @property optionBeans MutableList<FragmentOptionBean>
 *
 * @see fragmentAdapterLazy
 */
class FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle), FragmentTitleProvider {

    val optionBeans = mutableListOf<FragmentOptionBean>()

    /**
     * Keyed by identity, not equals, so two equal beans still get separate ids.
     */
    private val beanIds = IdentityHashMap<FragmentOptionBean, Long>()
    private var nextBeanId = 0L

    /**
     * Ids are given once per bean. For example, the list [A,B] gets ids 0 and 1, and a later list
     * [B,C] keeps B's 1 and gives C the id 2.
     */
    override fun getItemId(position: Int): Long =
        beanIds.getOrPut(optionBeans[position]) { nextBeanId++ }

    override fun containsItem(itemId: Long): Boolean = optionBeans.any { beanIds[it] == itemId }

    override fun getPageTitle2(position: Int): CharSequence {
        return optionBeans[position].title
    }

    fun setItems(list: List<FragmentOptionBean>) {
        optionBeans.clear()
        optionBeans.addAll(list)
        // Ids are given in page order, so the first list's ids are its positions, as the pages'
        // restored state has them.
        optionBeans.indices.forEach { getItemId(it) }
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment = optionBeans[position].getFragment()

    override fun getItemCount(): Int = optionBeans.size
}
