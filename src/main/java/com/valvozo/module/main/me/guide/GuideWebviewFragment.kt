/*
 * Hosts a single WebView that loads guideUrl once its view is created and is destroyed together
 * with that view. The route name marks it as used inside the guide screen rather than as a
 * standalone page.
 */
package com.valvozo.module.main.me.guide

import android.os.Bundle
import com.zx.common.utils.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentGuideWebviewBinding
import com.valvozo.guideUrl
import com.zx.common.base.BaseFragment

@Route(path = "/valvozo/module/main/me/activity/guide/webview", name = "新手引导webview页面，不是单独页面，在新手引导页面使用")
class GuideWebviewFragment : BaseFragment() {
    private val binding by viewBinding<ValvozoFragmentGuideWebviewBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        return inflater.inflate(R.layout.valvozo_fragment_guide_webview, container, false)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super so that the binding can still reach it.
        binding.guideWebview?.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.guideWebview.loadUrl(guideUrl)
    }
}
