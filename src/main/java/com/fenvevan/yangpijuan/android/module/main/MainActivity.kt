/*
 * Hosts the app's main screen: on a fresh start it clears saved state, installs the root main
 * fragment into the content view and then routes the launching intent as a deep link. It keeps the
 * stored user detail in step with the session, and refetches it on start and whenever a reload
 * event arrives. Back presses need a second press within two seconds, and the activity finishes
 * once its fragment back stack has stayed empty for 200 ms. When Business.debugMode is set, the
 * whole content is drawn in grayscale.
 */
package com.fenvevan.yangpijuan.android.module.main

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle

import androidx.lifecycle.ViewModelLazy

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.module.business.ClipboardSearchBusinessViewModel
import com.fenvevan.yangpijuan.android.module.base.YpjBaseActivity
import com.fenvevan.yangpijuan.android.module.splash.SplashActivity
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.aspect.annotations.PushError
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.createSaveStateStore
import com.zx.common.utils.launchMain
import com.zx.common.utils.logd

import java.net.URLDecoder

import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@Route(name = "app主页，不在外部直接调用", path = "/ui/module/main")
class MainActivity : YpjBaseActivity() {


    /**
     * Scoped to this activity's ViewModelStore and attached in onPostCreate, so it is only ready
     * after onCreate has finished.
     */
    val viewModel: ClipboardSearchBusinessViewModel by ViewModelLazy(ClipboardSearchBusinessViewModel::class, { viewModelStore }, {
        defaultViewModelProviderFactory
    })

    /**
     * 加载主页
     */
    private fun loadMain(savedInstanceState: Bundle?) {

        launchMain {
            UserDetailInfoRepository.userDetailInfoLiveData
                .observeForever {
                    if (it == null) {
                        Business.logout()
                    } else {
                        it.sessionId = ApiInterface.sessionId
                    }
                }
            // Fetches only when a session exists but no user detail is loaded yet.
            if (null == ApiInterface.userDetailInfo && ApiInterface.sessionId.isNotEmpty()) {
                async {
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale()
                }.start()
            }
            LiveEventBus.get("EVENT_RELOAD_USER_INFO", Long::class.javaObjectType).observe(this@MainActivity) {
                launchMain {
                    // A null event payload is passed on as 0L.
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(it ?: 0L)
                }
            }


        // Restored instances skip the state clear and the root fragment.
        if (null == savedInstanceState) {
            createSaveStateStore().clear()
            loadRootFragment(
                android.R.id.content,
                Business.getFragment("/valvozo/module/fragment/main") as BaseFragment
            )
        }
        // Runs inside launchMain after setup, so a deep link in the launching intent is routed
        // once the root fragment is in place.
        onNewIntent(intent)
        }
    }

    private var lastBackPressTime = -1L
    override fun onBackPressedSupport() {
        // Example: the first press at t=10000 only stores the time and shows a toast; a second
        // press at t=11500 is 1500 ms later, under 2000, so it goes back. With more than one
        // back-stack entry, back always pops.
        if (supportFragmentManager.backStackEntryCount > 1 || System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressedSupport()
        }else{
            lastBackPressTime = System.currentTimeMillis()
            toast("再按一次退出 ${packageManager.getApplicationLabel(applicationInfo)}")
            // A failure while clearing Glide's memory cache is swallowed, so it cannot break back
            // handling.
            runCatching {
                Glide.get(this).clearMemory()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Business.debugMode = ValvoZo.isPublicServer
        super.onCreate(savedInstanceState)
        if (null == savedInstanceState && Business.debugMode) {
            contentView.run {
                val paint = Paint()
                paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                    // Saturation 0 turns every colour into gray.
                    setSaturation(0F)
                })
                // Each draw opens a layer with the desaturating paint over the measured view
                // bounds, so the content is drawn through the gray filter.
                addDrawListener { _, canvas ->
                    canvas.saveLayer(
                        0F,
                        0F,
                        measuredWidth.toFloat(),
                        measuredHeight.toFloat(),
                        paint
                    )
                }
            }
        }

        ActivityStackManager.finishActivity(SplashActivity::class.java)
        loadMain(savedInstanceState)

        if (ActivityStackManager.isDebuggable) {
            testIgnore()
            testPushError()
        }

        supportFragmentManager.addOnBackStackChangedListener {
            finishIfNoBackStack(this@MainActivity)
        }
    }

    @IgnoreException
    private fun testIgnore() {
        logd("测试ignore")
        throw RuntimeException()
    }

    @PushError(msg = "测试 pushError")
    private fun testPushError() {
        throw RuntimeException()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.getStringExtra("url")
        if (!uri.isNullOrEmpty()) {
            Business.go(this, URLDecoder.decode(uri))
            return
        }

        // Lookup order: the "url" extra first, then the data URI's "url" query parameter, then the
        // whole decoded URI. A URI whose host is "scpay" is ignored.
        val data = intent.data ?: return
        if (data.host == "scpay") {
            return
        }
        // A missing parameter or a decoding error gives null, which falls through to decoding the
        // whole URI.
        val url = data.getQueryParameter("url").runCatching {
            URLDecoder.decode(this)
        }.getOrNull()
        if (!url.isNullOrEmpty()) {
            Business.go(this, url)
        } else {
            logd("enter this line uri=$data")
            val decoded = runCatching { URLDecoder.decode(data.toString()) }.getOrNull() ?: return
            Business.go(this, decoded)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModel.attach(this@MainActivity)
    }

    companion object {
        @JvmStatic
        fun finishIfNoBackStack(activity: MainActivity) {
            // Checks twice, before and after a 200 ms delay, so the activity finishes only if the
            // back stack is still empty after the wait.
            if (activity.supportFragmentManager.backStackEntryCount == 0) {
                activity.launchMain {
                    delay(200)
                    if (activity.supportFragmentManager.backStackEntryCount == 0) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
