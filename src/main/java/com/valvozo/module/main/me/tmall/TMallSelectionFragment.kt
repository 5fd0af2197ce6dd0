/*
 * Shows a titled page of five fixed images and a button that starts binding the user's account to
 * the TB platform. The constructor registers a nullable login interceptor and
 * TaoBaoAuthorizeWithOrigin. onViewCreated still checks ApiInterface.checkIsLogin itself and
 * routes to the login path when it fails. A click runs on the main coroutine, reads the cached
 * user detail, and then either shows a toast or passes the bind URL to bindPlatformAccount.
 */
package com.valvozo.module.main.me.tmall

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bindPlatformAccount
import com.valvozo.databinding.ValvozoFragmentTmallSelectionBinding
import com.valvozo.module.base.NullableLoginInterceptFactory
import com.valvozo.module.base.TaoBaoAuthorizeWithOrigin
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.ValvozoBaseTitleFragment
import com.valvozo.util.bindBusinessToFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.launchMain
import com.zx.common.utils.viewBinding

@Route(
    name = "天猫精选页面",
    path = "/valvozo/module/main/me/activity/tmall/selection/new"
)
class TMallSelectionFragment : ValvozoBaseTitleFragment() {

    val binding by viewBinding<ValvozoFragmentTmallSelectionBinding>()

    init {
        // Registered in init so the interceptors are attached before the fragment is created or
        // shown.
        registerInterceptors(NullableLoginInterceptFactory.INSTANCE, TaoBaoAuthorizeWithOrigin)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is ignored; the layout inflated below becomes the root that
        // binding reads.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.valvozo_fragment_tmall_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.title.text = "天猫精选"

        // Returning here leaves the images unloaded and the button without a listener, so nothing
        // on the page works for a user who is not logged in.
        if (!ApiInterface.checkIsLogin()) {
            Business.go(this, "/ui/valvozo/login")
            return
        }

        // One options object is shared by all five loads: it skips the memory cache and prefers
        // RGB_565 decoding, which uses 2 bytes per pixel instead of 4 for ARGB_8888.
        val options = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
        Glide.with(binding.ivTmallUse1).load(R.drawable.valvozo_tmall_new_img)
            .apply(options)
            .into(binding.ivTmallUse1)
        Glide.with(binding.ivTmallUse2).load(R.drawable.valvozo_tmall_new_img1)
            .apply(options)
            .into(binding.ivTmallUse2)
        Glide.with(binding.ivTmallUse3).load(R.drawable.valvozo_tmall_new_img2)
            .apply(options)
            .into(binding.ivTmallUse3)
        Glide.with(binding.ivTmallUse4).load(R.drawable.valvozo_tmall_new_img3)
            .apply(options)
            .into(binding.ivTmallUse4)
        Glide.with(binding.ivTmallUse5).load(R.drawable.valvozo_tmall_new_img4)
            .apply(options)
            .into(binding.ivTmallUse5)

        binding.btnOpen.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(view: View) {
                launchMain {
                    showBusinessDialog()
                    val userInfo = ApiInterface.userDetailInfo
                    // Null when userInfo is absent or has no bind URL.
                    val bindUrl = userInfo?.taoBaoBindUrl
                    // The two checks are exact opposites, so only one of them fires: a null or
                    // empty URL shows a toast, and any other URL starts the bind.
                    // bindBusinessToFragment then runs in both cases.
                    if(bindUrl.isNullOrEmpty()){
                        toast2("系统繁忙，请稍后再试")
                    }
                    if (!bindUrl.isNullOrEmpty()) {
                        bindPlatformAccount(Platform.TB, bindUrl)
                    }
                    bindBusinessToFragment()
                }
            }
        })

    }
}
