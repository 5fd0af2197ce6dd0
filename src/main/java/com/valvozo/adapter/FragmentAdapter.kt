/*
 * Feeds a ViewPager2 from a replaceable list of FragmentOptionDto, each supplying a page fragment
 * and its title; setOptions swaps the whole list and refreshes, while createFragment, getItemCount
 * and getPageTitle2 read that same list by position.
 */
package com.valvozo.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvozo.dto.FragmentOptionDto
import com.valvozo.util.FragmentTitleProvider

class FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle), FragmentTitleProvider {
    private val options = mutableListOf<FragmentOptionDto>()
    override fun getPageTitle2(position: Int): CharSequence = options[position].title

    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(options: List<FragmentOptionDto>) {
        // Clearing first replaces the old entries instead of appending; an empty list leaves the
        // pager with no pages.
        this.options.clear()
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return options[position].fragment
    }

    override fun getItemCount(): Int {
        return options.size
    }
}
