/*
 * Lets a logged-in user link an order to their account by entering its number. When the view is
 * created it loads two step illustrations, and long-pressing either one opens a full-screen
 * browser at that image's index. Tapping submit checks the trimmed number, hides the keyboard and
 * disables the button, then sends bindOrder with "tb". Any completed response opens a result
 * dialog, an error shows a toast, and termination re-enables the button. stepImageList is shared
 * by the inline images and the browser, so its order must match the two step views.
 */
package com.valvozo.module.main.me.search

import android.graphics.Color
import com.zx.common.utils.viewBinding
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.R
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoDialogOrderSearchBinding
import com.valvozo.databinding.ValvozoFragmentOrderFindBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.util.showDialogFromFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.browser.ImageBrowser
import com.zx.common.browser.model.ImageBrowserConfig
import com.zx.common.utils.ExtensionsUtils

/**
 * @description 找回订单页面
 */
@Route(path = "/valvozo/module/main/me/activity/search", name = "找回订单页面")
class FindOrderFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_order_find) {

    private val binding by viewBinding<ValvozoFragmentOrderFindBinding>()

    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    /**
     * Typed as Any so the same drawable ids can go to both Glide and ImageBrowser. showStepImage
     * reads indices 0 and 1 directly, so the list needs at least two entries.
     */
    private val stepImageList = arrayListOf<Any>(R.drawable.valvozo_order_search_step1, R.drawable.valvozo_order_search_step2)

    private fun clickDebounce(searchBinding: ValvozoFragmentOrderFindBinding) {
        val orderNum = searchBinding.valvozoFragmentOrderSearchNum.text?.toString()?.trim()
        // Trimming first means whitespace-only input such as "   " is rejected with a toast and no
        // request is sent.
        if (orderNum.isNullOrEmpty()) {
            toast("订单不能为空")
        } else {
            supportDelegate.hideSoftInput()
            // Stays disabled until the terminate handler runs, so repeated taps cannot send a
            // second request while one is pending.
            searchBinding.valvozoFragmentOrderSearchBtn.isClickable = false
            // The success handler runs for any response the server returns. A rejected order comes
            // back with isSuccess false and is shown in the failure dialog rather than as a toast.
            requestApi { bindOrder(orderNum, "tb") }.addSuccessHandler { response, _ ->
                // 显示结果弹窗
                showResultDialog(isSuccess = response.isSuccess)
            }.addErrorHandler { _, _ ->
                toast("服务器异常，请稍候重试")
            }.addTerminateHandler { _, _ ->
                // 重置可点击状态
                searchBinding.valvozoFragmentOrderSearchBtn.isClickable = true
            }.execute { }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept as a local so the click listener below captures this binding instance.
        val searchBinding = binding
        // 显示步骤图示
        showStepImage()

        // 图片长按监听
        binding.valvozoOrderSearchStep1.setOnLongClickListener { showBrowser(0);true }
        // Returning true marks the long press as consumed. The argument is the image's index in
        // stepImageList.
        binding.valvozoOrderSearchStep2.setOnLongClickListener { showBrowser(1);true }
        // 注册提交事件
        searchBinding.valvozoFragmentOrderSearchBtn.setOnClickListener(object : View.OnClickListener {
            // The click handler is an explicit object so that this annotation, with its 1000 ms
            // value, can be applied to onClick.
            @Debounce(1000L)
            override fun onClick(v: View) {
                clickDebounce(searchBinding)
            }
        })
    }

    private fun showBrowser(position: Int) {
        ImageBrowser.create(requireContext())
            .setPosition(position)
            .setImageList(stepImageList)
            .setImageEngine { context, url, imageView -> Glide.with(context).load(url).into(imageView) }
            .setIndicatorType(ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER)
            .show(null)
    }

    private fun showStepImage() {
        // 背景颜色设置
        ExtensionsUtils.setDrawableBg(binding.valvozoFragmentOrderSearchNumBg.background, Color.parseColor("#F4F4F4"))
        // 两侧step截图设置
        val options = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
        // Skipping the memory cache and decoding as RGB_565 (2 bytes per pixel instead of 4) keeps
        // these large static images cheap to hold.
        Glide.with(binding.valvozoOrderSearchStep1).load(stepImageList[0]).apply(options).into(binding.valvozoOrderSearchStep1)
        Glide.with(binding.valvozoOrderSearchStep2).load(stepImageList[1]).apply(options).into(binding.valvozoOrderSearchStep2)
    }

    private fun showResultDialog(isSuccess: Boolean) {
        showDialogFromFragment(R.layout.valvozo_dialog_order_search) { val dialog = this
            val resultBinding = ValvozoDialogOrderSearchBinding.bind(dialog.dialogView)
            dialog.setVisible(false)
            // 点击外部隐藏弹窗
            dialog.setCanceledOnTouchOutside(true)
            // 替换弹窗窗口的进出动画
            dialog.dialog?.window?.setWindowAnimations(android.R.style.Animation)
            // 根据执行结果更换图片
            val resResult = if (isSuccess) R.drawable.valvozo_order_search_success else R.drawable.valvozo_order_search_fail
            // isSuccess picks the image and both texts below from the same flag, so the image,
            // title and subtitle always agree.
            Glide.with(dialog.dialogView).load(resResult).into(resultBinding.resultImage)
            // 根据执行结果更换标题
            resultBinding.resultTitle.text = if (isSuccess) "恭喜您，订单关联成功" else "对不起，订单关联失败"
            // 根据执行结果更换副标题
            resultBinding.resultSubtitle.text = if (isSuccess) "请到我的订单页面查询订单信息" else "您输入的订单号不存在或已被关联"
            // 点击关闭弹窗
            resultBinding.closeBtn.setOnClickListener { dialog.dismiss() }
        }
    }

}
