/*
 * Feeds a classic ViewPager through FragmentStatePagerAdapter from a replaceable list of
 * FragmentOptionDto; setOptions replaces the list and refreshes, while getCount, getItem and both
 * title methods read it by position.
 */
package com.valvozo.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valvozo.dto.FragmentOptionDto
import com.valvozo.util.FragmentTitleProvider

class FragmentStateOldAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1), FragmentTitleProvider {
    private val options = mutableListOf<FragmentOptionDto>()
    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int): Fragment {
        return options[position].fragment
    }

    /**
     * The pager's own title lookup delegates to getPageTitle2, so pager tabs and
     * FragmentTitleProvider callers get the same title.
     */
    override fun getPageTitle(position: Int): CharSequence = getPageTitle2(position)

    override fun getPageTitle2(position: Int): CharSequence = options[position].title


    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(list: List<FragmentOptionDto>) {
        options.clear()
        options.addAll(list)
        notifyDataSetChanged()
    }

}
