/*
 * Shows a two-tab guide screen: a ViewPager whose first page is a video thumbnail list and whose
 * second page is a web page loading guideUrl, linked to a tab strip. onViewCreated builds the
 * pager first and then wires the help button. Tapping help shows a busy dialog and fetches the
 * "CustomerQRcode" dictionary. For each entry whose enumItemName contains the marker text, it
 * opens a dialog showing that entry's value with a copy button. The terminate handler clears the
 * busy state.
 */
package com.valvozo.module.main.me.guide

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.zx.common.utils.viewBinding
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoDialogWxHelpBinding
import com.valvozo.databinding.ValvozoFragmentGuideBinding
import com.valvozo.guideUrl
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.main.home.FragmentStateAdapter
import com.valvozo.module.main.home.TypeBundle
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showDialogFromFragment
import com.zx.common.utils.ExtensionsUtils

@Route(path = "/valvozo/module/main/me/activity/guide", name = "新手引导主页面")
class GuideFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_guide) {
    private val binding by viewBinding<ValvozoFragmentGuideBinding>()
    private fun onRegisterClick(fragment: GuideFragment, view: View) {
        fragment.showBusinessDialog()

        requestApi { getDictionary("CustomerQRcode")
        }.addSuccessHandler { response, _ ->
            response.takeIf { response.isSuccess }?.let {
                for (item in it.result) {
                    // The == true check treats a null enumItemName as no match; each matching item
                    // opens its own dialog, so two matches stack two dialogs.
                    if (item.enumItemName?.contains("微信号") == true) {
                        fragment.showDialogFromFragment(
                            R.layout.valvozo_dialog_wx_help
                        ) { val holder = this
                            ValvozoDialogWxHelpBinding.bind(holder.dialogView).apply {
                                holder.setVisible(true)
                                holder.setCanceledOnTouchOutside(true)
                                holder.dialog?.window?.setWindowAnimations(android.R.style.Animation)
                                wxHelpNumber.text = item.enumItemValue
                                wxHelpCopy.setOnClickListener {
                                    // Copies the same value that wxHelpNumber displays.
                                    ExtensionsUtils.copyToClipboard(item.enumItemValue)
                                }
                            }
                        }
                    }
                }
            }
        }.addTerminateHandler { _, _ ->
            fragment.bindBusinessToFragment()
        }.execute()
    }


    /**
     * Lazy, so childFragmentManager is first read in initView, after the fragment is attached.
     */
    private val adapter by lazy {
        FragmentStateAdapter(childFragmentManager)
    }

    private fun initView(binding: ValvozoFragmentGuideBinding) {
        // Builds one TypeBundle per title, with the index matching the tab position: index 0
        // creates the video list, and any other index (here only 1) creates the web fragment with
        // guideUrl as its "url" argument.
        adapter.bundles = titles.mapIndexedTo(ArrayList()) { index, item ->
            TypeBundle(item, index) {
                if (index == 0)
                    it.createFragment("/valvozo/module/main/video/thumbList")
                else {
                    it.createFragment("/valvozo/common/fragment/web") {
                        putArg("url", guideUrl)
                    }
                }

            }
        }
        binding.guideViewPager.adapter = adapter
        // There are only two pages, so a limit of 2 keeps both alive and switching tabs does not
        // recreate the web page.
        binding.guideViewPager.offscreenPageLimit = 2
        // Must follow setting the adapter, since setupWithViewPager builds the tabs from the
        // pager's current adapter.
        binding.guideTab.setupWithViewPager(binding.guideViewPager)
    }

    private fun registerListener(binding: ValvozoFragmentGuideBinding) {
        binding.guideHelp.setOnClickListener {
            onRegisterClick(this@GuideFragment, it)
        }
    }

    /**
     * This order fixes the pages: index 0 is the video list and index 1 is the web guide.
     */
    val titles = arrayOf("视频教程", "图文教程")

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the view binding only resolves once the view exists.
        initView(binding)
        registerListener(binding)
    }
}
