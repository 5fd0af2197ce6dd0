/*
 * Shows local-life shop categories as tabs in a view pager, with a city label and a banner for
 * missing location permission. onViewCreated wires the pager and click handlers, starts observing,
 * and then asks the view model for categories. Each category update rebuilds the tab list.
 * Location updates refresh the banner and are broadcast locally, and city updates set the label. A
 * persisted flag makes the permission prompt appear automatically only on the first visit; after
 * that, resumes re-request the location while permission is held.
 */
package com.valvozo.module.main.life.local

import android.os.Bundle
import com.valvozo.util.startFragment
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.isLocationPermissionGranted
import com.valvozo.business.util.requestLocationPermission
import com.valvozo.databinding.ValvozoFragmentLocalShopsBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.launchMain
import com.zx.common.utils.viewBinding
import kotlinx.coroutines.delay

@Route(path = "/valvozo/module/life/local", name = "本地生活")
class LocalFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_local_shops) {
    private val binding: ValvozoFragmentLocalShopsBinding by viewBinding()
    private val fragmentAdapter by lazy {
        FragmentStateAdapter(childFragmentManager)
    }
    private val viewModel by viewModels<LocalViewModel>()

    private fun setupViewPager(binding: ValvozoFragmentLocalShopsBinding) {
        binding.valvozoLocalShopsViewpager.adapter = fragmentAdapter
        // Keeps up to six pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments.
        binding.valvozoLocalShopsViewpager.offscreenPageLimit = 6
        binding.valvozoLocalShopsTab.setupWithViewPager(binding.valvozoLocalShopsViewpager)
    }

    private fun observeData(binding: ValvozoFragmentLocalShopsBinding) {
        viewModel.categoriesData.observeViewLifecycle { categories ->
            val bundles = mutableListOf<TypeBundle>()
            categories?.forEachIndexed { index, dto ->
                val title = dto.name!!
                // The list fragment is only built through this factory, and it receives the
                // category id under the "id" argument.
                val typeBundle = TypeBundle(title, index) {
                    it.createFragment("/valvozo/module/life/local/list") {
                        putArg("id", dto.id)
                    }
                }
                bundles.add(typeBundle)
            }
            // A null or empty category list leaves no bundles, so the pager ends up with zero
            // tabs.
            fragmentAdapter.bundles = bundles
            fragmentAdapter.notifyDataSetChanged()
        }
        // Location and city are read from LocalViewModel itself, not from this fragment's
        // instance, and permission is re-checked on each emission.
        LocalViewModel.getLocation().observeViewLifecycle {
            binding.valvozoLocalShopsNoPermission.isVisible = !isLocationPermissionGranted(requireContext())
            it?.let { ExtensionsUtils.sendLocalBroadcast(it, "valvozo_refresh_life_local") }
        }
        // Null values are ignored, so the label keeps its last city.
        LocalViewModel.getCity().observeViewLifecycle {
            it?.run {
                binding.toakeLocalShopsCity.text = this
            }
        }
    }

    private fun setClickListeners(binding: ValvozoFragmentLocalShopsBinding) {
        binding.valvozoLocalShopsSearch.setOnClickListener {
            startFragment("/valvozo/module/life/local/search")
        }
        binding.valvozoLocalShopsNoPermission.setOnClickListener {
            // The location is requested whatever the result; the banner stays only when permission
            // was denied.
            requestLocationPermission {
                viewModel.requestLocation(requireContext())
                binding.valvozoLocalShopsNoPermission.isVisible = !it.granted
            }
        }
    }

    /**
     * The first onResume is skipped because onViewCreated already handles the initial location
     * request.
     */
    private var firstResume = true

    override fun onPause() {
        super.onPause()
        viewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume nothing is requested. On later resumes, such as returning from the
        // search screen, the location is requested again if permission is held.
        if (!firstResume && isLocationPermissionGranted(requireContext())) {
            viewModel.requestLocation(requireContext())
        }
        firstResume = false
        // Re-applies the stored city, which may have changed while this fragment was paused.
        LocalViewModel.getCity().value?.run {
            binding.toakeLocalShopsCity.text = this
        }
    }

    /**
     * Persisted boolean under "local_ask_permission", defaulting to false; it becomes true once
     * the first automatic prompt has been scheduled.
     */
    var askPermission by NoNullSp({ "local_ask_permission" }, Boolean::class.javaObjectType, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setupViewPager(this)
            setClickListeners(this)
            observeData(this)
            viewModel.getCategories()

            // On later visits there is no prompt: the location is fetched if permission is
            // granted, otherwise the banner is shown.
            if (askPermission) {
                if (isLocationPermissionGranted(requireContext())) {
                    viewModel.requestLocation(requireContext())
                    valvozoLocalShopsNoPermission.isGone = true
                } else {
                    valvozoLocalShopsNoPermission.isVisible = true
                }
            } else {
                // First visit: remember it and prompt for location permission after a short delay
                askPermission = true
                launchMain {
                    delay(200)
                    requestLocationPermission {
                        viewModel.requestLocation(requireContext())
                        valvozoLocalShopsNoPermission.isVisible = !isLocationPermissionGranted(requireContext())
                    }
                }
            }
        }
    }
}
