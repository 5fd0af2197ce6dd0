/*
 * Shows the income screen: a header image, a total profit that can be masked, and a list of
 * sections. onViewCreated loads the header and attaches the recycler to sectionBundles, wires
 * clicks, and subscribes to the view model. Only then does it show a dialog and ask the view model
 * to load. The show or hide choice for the total is kept in a cache store under
 * showTotalProfitKey, defaulting to true, and is read again on every total update and every
 * toggle.
 */
package com.valvozo.module.main.me.income

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.zx.common.utils.viewBinding
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.cancelFragmentImmersion
import com.valvozo.databinding.ValvozoFragmentIncomeMainBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.bindBusinessToFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.createSaveCacheStore
import com.zx.common.utils.readCacheValueOr
import com.zx.common.utils.writeCacheValue

@Route(path = "/valvozo/module/main/me/fragment/income/main", name = "收入主界面")
class IncomeMainFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_income_main) {

    private val binding by viewBinding<ValvozoFragmentIncomeMainBinding>()

    init {
        // Registered at construction, before any view callback runs.
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    private val showTotalProfitKey = "income_main_show_total_profit"

    private val layoutHelper by lazy { LinearLayoutHelper() }
    /**
     * One source on a linear layout helper: setupHeader attaches it to the recycler, and the items
     * observer replaces its contents.
     */
    private val sectionBundles by lazy { Source.create(layoutHelper) }

    private val viewModel: IncomeMainViewModel by viewModels()

    private fun ValvozoFragmentIncomeMainBinding.setupHeader() {
        // Skips the memory cache and decodes as RGB_565, which uses 2 bytes per pixel instead of
        // the 4 of ARGB_8888.
        val requestOptions =
            RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)

        Glide.with(this@IncomeMainFragment).load(R.drawable.valvozo_income_main_header)
            .apply(requestOptions)
            .into(headerImg)

        // This runs before observeData, so replace and notify in the items observer act on a
        // source already attached to the recycler.
        SourceManager.create(requireContext()).attach(recyclerView).addSource(sectionBundles)
    }

    private fun initData() {
        // The dialog is shown before the request; the items observer calls bindBusinessToFragment
        // when items arrive.
        showBusinessDialog()
        viewModel.load()
    }

    private fun ValvozoFragmentIncomeMainBinding.observeData() {
        viewModel.incomeMainTotoal.observeViewLifecycle {
            // The flag is read on every emission, so a choice toggled earlier is applied to new
            // totals.
            val showTotal =
                createSaveCacheStore().readCacheValueOr(showTotalProfitKey, true)
            valvozoIncomeMainTotalTitle.text = it?.title
            valvozoIncomeMainTotal.setProfitText(it?.total, showTotal)
            valvozoIncomeMainTotalTitle.setFlagDrawable(showTotal)
        }

        viewModel.incomeMainItems.observeViewLifecycle {
            bindBusinessToFragment()
            // On a null or empty list it only toasts and returns, so sections shown before stay on
            // screen.
            if (it == null || it.isEmpty()) {
                toast2("无法获取到收益数据")
                return@observeViewLifecycle
            }
            sectionBundles.replace(it)
            sectionBundles.notifyDataSetChanged()
        }
    }

    private fun ValvozoFragmentIncomeMainBinding.bindClicks() {
        backBtn.setOnClickListener {
            onBackClick(it)
        }
        valvozoIncomeMainTotalTitle.setOnClickListener {
            onTotalClick(it)
        }
        valvozoIncomeMainTotal.setOnClickListener {
            // A tap on the amount is forwarded to the title, so both views toggle the same flag.
            onTitleClick(it)
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        cancelFragmentImmersion(this)
    }

    private fun TextView.setFlagDrawable(show: Boolean) {
        if (show) {
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.valvozo_grey_show_flag, 0
            )
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.valvozo_grey_hide_flag, 0
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setupHeader()
            bindClicks()
            observeData()
            initData()
        }
    }

    private fun TextView.setProfitText(profit: String?, show: Boolean) {
        // When hidden, the text is always four asterisks, whatever the length of the amount.
        if (show) {
            text = profit
        } else {
            text = "****"
        }
    }

    private fun ValvozoFragmentIncomeMainBinding.onBackClick(it: View) {
        popToRoot()
    }

    // Toggles whether the total profit is shown and remembers the choice
    private fun ValvozoFragmentIncomeMainBinding.onTotalClick(it: View) {
        val saveCache = createSaveCacheStore()
        // If the stored value is true, or absent so the default is true, false is written and the
        // UI shows "****" with the hide flag. The next click reads false, writes true and shows
        // the total again.
        val oldShow = saveCache.readCacheValueOr(showTotalProfitKey, true)
        saveCache.writeCacheValue(showTotalProfitKey, !oldShow)

        // This uses the current LiveData value; if no total has arrived yet, showing sets the text
        // to null.
        valvozoIncomeMainTotal.setProfitText(viewModel.incomeMainTotoal.value?.total, !oldShow)
        valvozoIncomeMainTotalTitle.setFlagDrawable(!oldShow)
    }

    private fun ValvozoFragmentIncomeMainBinding.onTitleClick(it: View) {
        // performClick runs the title's listener, which is onTotalClick.
        valvozoIncomeMainTotalTitle.performClick()
    }
}
