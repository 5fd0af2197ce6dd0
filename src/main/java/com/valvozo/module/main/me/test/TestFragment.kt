/*
 * A debug screen that lets a maintainer switch servers, reset the device id, copy the push client
 * id, bind a platform account from the clipboard and open test web pages. onViewCreated first
 * attaches the view model's loading and toast handling, then fills the status views, wires every
 * click handler and observes the view model's test results. Each result is appended to the log
 * view until the clear button empties it and reruns the test case. Handlers that read the
 * clipboard run in a main-thread coroutine, because getClipBoard is called from inside one there.
 */
package com.valvozo.module.main.me.test

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.zx.common.utils.viewBinding
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.bridge.taobao.cachedAppKey
import com.valvozo.bridge.taobao.isTaoBaoAuthorize
import com.valvozo.bridge.taobao.cachedPid
import com.valvozo.business.Platform
import com.valvozo.business.bindPlatformAccount
import com.valvozo.business.savePlatformToken
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.common.ApiInterface
import com.valvozo.common.valvozoBaseUrl
import com.valvozo.databinding.ValvozoFragmentTestBinding
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.bindBusinessToFragment
import com.zx.common.utils.launchIo
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.getClipBoard
import com.zx.common.utils.launchMain

/**
 * Debug page. onSupportVisible closes it whenever ValvoZo.manualServerPref is false, so it only stays
 * open in manual-server mode.
 */
@Route(path = "/valvozo/module/main/me/activity/test", name = "测试页面")
class TestFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_test) {
    /**
     * Fragment-scoped view model that supplies testResult, changeServer and runTestCase.
     */
    private val viewModel: TestViewModel by viewModels()
    private val binding: ValvozoFragmentTestBinding by viewBinding<ValvozoFragmentTestBinding>()

    private fun initView(binding: ValvozoFragmentTestBinding) {
        // The status button and the push id row are shown only in manual-server mode; the status
        // label is picked from manualServer.
        binding.valvozoTestServerAddressStatus.isVisible = ValvoZo.manualServerPref
        if (ValvoZo.manualServer) {
            binding.valvozoTestServerAddressStatus.text = "切换到内网服务器"
        } else {
            binding.valvozoTestServerAddressStatus.text = "切换到外网服务器"
        }
        binding.valvozoTestPushClientId.isVisible = ValvoZo.manualServerPref

        // isTaoBaoAuthorize runs on the IO dispatcher, and cachedPid and cachedAppKey are read
        // only after it returns, so the labels show the values left after that call.
        launchIo {
            isTaoBaoAuthorize()
            suspendOnMain {
                binding.valvozoTestPid.text = "pid: $cachedPid"
                binding.valvozoTestAppKey.text = "appKey: $cachedAppKey"
            }
        }
    }

    private fun observe(binding: ValvozoFragmentTestBinding) {
        // Each message is added after a newline, so the first message after a clear shows as
        // "\nmsg".
        viewModel.testResult.observeViewLifecycle { msg ->
            binding.valvozoTestLog.text = "${binding.valvozoTestLog.text?.toString()}\n$msg"
        }
    }

    private fun registerListeners(binding: ValvozoFragmentTestBinding) {
        // The ?. calls skip any button whose binding field is null.
        binding.valvozoTestServerAddress?.setOnClickListener(::onResetClick)
        binding.valvozoTestResetId?.setOnClickListener(::onIdResetClick)
        binding.valvozoTestPushClientId?.setOnClickListener(::onPushIdCopyClick)
        binding.valvozoTestClipboardOpen?.setOnClickListener(::onClipboardOpenClick)
        // A lambda is used because this handler needs the binding as well as the clicked view.
        binding.valvozoTestClearLog?.setOnClickListener { onLogClearClick(binding, it) }
        binding.valvozoTestLottery?.setOnClickListener(::onLotteryClick)
        binding.valvozoTestJsPage?.setOnClickListener(::onTestPageClick)
        binding.valvozoTestClipboardWeb?.setOnClickListener(::onClipboardWebClick)
        binding.valvozoTestClipboardNative?.setOnClickListener(::onClipboardNativeClick)
        binding.valvozoTestAgentWeb?.setOnClickListener(::onAgentWebClick)
    }

    private fun onAgentWebClick(view: View) {
        // Opens the web page by route path and passes the title and the test page URL as
        // arguments.
        startFragment("/valvozo/module/main/task/fragment/agentweb/webview"
        ) {
            putArg("title", "JS任务测试")
            putArg("url", "$valvozoBaseUrl/apks/test.html")
        }
    }

    private fun onResetClick(view: View) {
        // This handler and the next two do nothing unless manualServerPref is true.
        if (!ValvoZo.manualServerPref) return
        viewModel.changeServer()
    }

    private fun onIdResetClick(view: View) {
        if (!ValvoZo.manualServerPref) return
        // Replaces ApiInterface.deviceId with a fixed value for later requests.
        ApiInterface.deviceId = "549bcad6-3abb-4344-a5ca-d272b190dda3"
        toast2("重置成功")
    }

    private fun onPushIdCopyClick(view: View) {
        if (!ValvoZo.manualServerPref) return
        copyToClipboard(ValvoZo.pushClientId)
    }

    private fun onClipboardOpenClick(view: View) {
        launchMain {
            val content = getClipBoard()
            // A null or empty clipboard only shows a toast.
            if (content.isNullOrEmpty()) {
                toast2("剪切板无内容")
                return@launchMain
            }
            // Clipboard text that starts with "http" is bound as a TB account link, and any other
            // text is saved as a TB token; both paths show the business dialog first.
            if (content.startsWith("http")) {
                showBusinessDialog()
                bindPlatformAccount(Platform.TB, content)
            } else {
                showBusinessDialog()
                savePlatformToken(Platform.TB, content)
            }
        }
    }

    private fun onLogClearClick(binding: ValvozoFragmentTestBinding, view: View) {
        binding.valvozoTestLog.text = ""
        // The log is cleared before runTestCase, so its new results start on an empty log.
        viewModel.runTestCase()
    }

    private fun onLotteryClick(view: View) {
        // Here startFragment gets a full page URL instead of a route path.
        startFragment("$valvozoBaseUrl/lottery/lottery.html",
        ) {
            putArg("title", "抽奖活动")
        }
    }

    private fun onTestPageClick(view: View) {
        startFragment("$valvozoBaseUrl/apks/test.html",
        ) {
            putArg("title", "JS交互测试")
        }
    }

    private fun onClipboardWebClick(view: View) {
        launchMain {
            // A null clipboard opens nothing, but an empty string is still passed on as the
            // destination.
            getClipBoard()?.also { url ->
                this@TestFragment.startFragment(url
                ) {
                    putArg("title", "剪切板JS交互测试")
                }
            }
        }
    }

    private fun onClipboardNativeClick(view: View) {
        launchMain {
            getClipBoard()?.also { url ->
                this@TestFragment.startFragment("/valvozo/module/main/task/fragment/native/webview"
                ) {
                    putArg("title", "剪切板JS交互测试")
                    putArg("url", url)
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // 沉浸窗口
        applyFragmentImmersion(this)
        launchMain {
            // The clipboard field is refreshed each time the page becomes visible.
            binding.valvozoTestClipboard.setText(getClipBoard())
        }

        if (!ValvoZo.manualServerPref) {
            supportDelegate.pop()
        }
        // This still runs after pop when the page is closed for not being in manual-server mode.
        this.bindBusinessToFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the observers and listeners are set up, so the view model's loading and
        // toast events already have a target.
        attachLoadingAndToast(viewModel)
        initView(binding)
        registerListeners(binding)
        observe(binding)
    }
}
