/*
 * Refreshes the fragment's banner carousel from a nullable banner list and can be passed wherever
 * a (List<BannerData>?) -> Unit is expected. The list goes to the carousel's existing adapter. A
 * newly built dot indicator is then attached, and the carousel is made visible and starts
 * auto-turning.
 */
package com.valvozo.module.main.me

import android.graphics.Color
import android.view.View
import com.valvozo.databinding.ValvozoFragmentMeBinding
import com.valvozo.dto.BannerData
import com.wangpeiyuan.cycleviewpager2.indicator.DotsIndicator
import com.zx.common.utils.px2spNoContextAnnotation

class BannersObserver(
    binding: ValvozoFragmentMeBinding,
    fragment: MeFragment
) : (List<BannerData>?) -> Unit {

    private val binding: ValvozoFragmentMeBinding = binding
    private val fragment: MeFragment = fragment

    fun updateBanners(banners: List<BannerData>?) {
        // A null list leaves the carousel as it was. An empty list still passes, so the carousel
        // is shown and started.
        if (banners != null) {
            // The cast assumes the carousel's adapter was already set to a MeBannerAdapter. Any
            // other adapter, or none, throws here.
            val adapter: MeFragment.MeBannerAdapter = binding.banner.adapter as MeFragment.MeBannerAdapter
            adapter.setBanners(banners)
            // Each update builds a new indicator that replaces the previous one.
            val indicator: DotsIndicator = DotsIndicator(fragment.context)
            indicator.setSelectedColor(Color.parseColor("#FFFFFFFF"))
            indicator.setUnSelectedColor(Color.parseColor("#7FFFFFFF"))
            val padding: Int = px2spNoContextAnnotation(6.0f)
            indicator.setDotsPadding(padding)
            binding.banner.setIndicator(indicator)
            // The adapter is notified only after the new indicator is in place.
            binding.banner.adapter?.let {
                it.notifyDataSetChanged()
            }
            binding.banner.setVisibility(View.VISIBLE)
            binding.banner.startAutoTurning()
        }
    }

    override fun invoke(banners: List<BannerData>?) {
        updateBanners(banners)
    }
}
