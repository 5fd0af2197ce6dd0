/*
 * Connects a WebView page to the native app. Methods marked @JavascriptInterface are called from
 * page script, and most of them read the hosting fragment through a weak reference and return
 * early once it is gone. Native-to-page messages go through callJSMethod, which loads a
 * javascript: URL that calls a page function with a key and a value. These messages are triggered
 * by LiveEventBus events registered in init and by the view lifecycle's onResume. Sharing goes to
 * one WebJSInterfaceShare instance, while ad, pay and platform requests are posted as events or
 * passed to business helpers. onDestroy recycles the share helper and clears both references, so
 * later script calls do nothing.
 */
package com.valvozo.module.common.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bindPlatformAccount
import com.valvozo.business.platformFromName
import com.valvozo.business.pushPlatform
import com.valvozo.business.savePlatformToken
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.valvozoBaseUrl
import com.valvozo.common.signMap
import com.valvozo.dto.PowerShareDto
import com.valvozo.module.main.home.update.UpdateHelper
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.showBusinessDialog
import com.valvozo.util.startFragment
import com.valvozo.util.startFragmentWithContainer
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.PushError
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.createCacheStore
import com.zx.common.utils.WeakReferenceKt.createWeakReference
import com.zx.common.utils.getClipBoard
import com.zx.common.utils.getString
import com.zx.common.utils.launchMain
import com.zx.common.utils.postDelayed
import com.zx.common.utils.readCacheValueOr
import com.zx.common.utils.sendLocalBroadcast
import com.zx.common.utils.writeCacheValue
import java.util.Locale

class WebJSInterface(webViewGetter: WebViewGetter, fragment: BaseFragment) {
    /**
     * Weak references stop the bridge from keeping the fragment and WebView alive through pending
     * script calls or delayed posts; both are cleared in onDestroy.
     */
    private val fragmentRef = createWeakReference(fragment)
    private val webViewGetterRef = createWeakReference(webViewGetter)

    /**
     * One share helper serves every share method and is released through refreshShare.
     */
    private val share = WebJSInterfaceShare(fragment)

    companion object {
        // Every observer is bound to the view lifecycle owner, so events stop reaching the page
        // once the view is destroyed, with no manual removal.
        private fun registerLocalBroadcast(fragment: BaseFragment, wjsi: WebJSInterface) {
            // 登录成功后通知H5页面 key: YPJ_LOGIN_STATUS, value: "success"
            LiveEventBus.get("event_login", String::class.java)
                .observe(fragment.viewLifecycleOwner, Observer {
                    // The event payload is ignored and the page always receives the fixed value
                    // success.
                    wjsi.callJSMethod("platformBroadcast", "YPJ_LOGIN_STATUS", "success")
                })
            LiveEventBus.get("event_logout", String::class.java).observe(fragment.viewLifecycleOwner, Observer {
                wjsi.callJSMethod("platformBroadcast", "YPJ_LOGOUT_STATUS", "success")
            })

            // 微信支付完成后通知 WebView 端
            LiveEventBus.get("valvozo_pay_by_wx_done", String::class.java)
                .observe(fragment.viewLifecycleOwner, Observer {
                    // Unlike the login events, the payment payload is forwarded as the value; a
                    // null payload is interpolated into the script as the text null.
                    wjsi.callJSMethod("platformBroadcast", "YPJ_WX_PAY_DONE", it)
                })

            // 通知H5页面是否可见
            LiveEventBus.get("valvozo_refresh_js_webview", String::class.java)
                .observe(fragment.viewLifecycleOwner, Observer {
                    wjsi.callJSMethod("platformBroadcast", "YPJ_WEBVIEW_VISIBLE", it)
                })
        }
    }

    init {
        // Broadcast observers are registered before the lifecycle observer, and both use the same
        // view lifecycle.
        registerLocalBroadcast(fragment, this)
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                val frag = fragmentRef.get() ?: return
                // On every resume, not only the first, the business binding runs first and the
                // visible signal follows 500 ms later.
                frag.launchMain {
                    frag.bindBusinessToFragment()
                    postDelayed(500L) {
                        callJSMethod("platformBroadcast", "YPJ_WEBVIEW_VISIBLE", "true")
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Listeners of this broadcast are told before the references are cleared; after
                // this, every bridge method that reads fragmentRef returns without acting.
                sendLocalBroadcast("valvozo_destroy_js_third_ad")
                refreshShare()
                fragmentRef.clear()
                webViewGetterRef.clear()
            }
        })
    }

    /**
     * For example, platformBroadcast, YPJ_LOGOUT_STATUS and success become
     * javascript:platformBroadcast('YPJ_LOGOUT_STATUS','success'); if the getter or its WebView is
     * gone, nothing is sent.
     */
    @PushError
    private fun callJSMethod(methodName: String, key: String, value: String?) {
        webViewGetterRef.get()?.withWebView {
            it ?: return@withWebView
            val url = "javascript:$methodName('$key','$value')"
            it.loadUrl(url)
        }
    }

    fun refreshShare() {
        share.recycle()
    }

    // 未找到指定浏览器时使用默认的 ACTION_VIEW
    fun browserIntent(): Intent {
        // A bare ACTION_VIEW intent is used whenever no listed package matches; openUrl sets its
        // data URI afterwards.
        return findBrowserIntent("com.android.browser", "com.vivo.browser", "com.huawei.browser")
            ?: Intent(Intent.ACTION_VIEW)
    }

    fun findBrowserIntent(vararg packageNames: String): Intent? {
        return null
    }

    @PushError
    @JavascriptInterface
    fun powerShared(content: String) {
        try {
            val powerShareDto = Gson().fromJson(content, PowerShareDto::class.java)
            // A DTO with no share URL, title or description is shared as a poster, and in that
            // case shareImagePath must be non-null or the !! throws; any other DTO takes the
            // general share path.
            if (powerShareDto.shareUrl.isNullOrEmpty() && powerShareDto.title.isNullOrEmpty()
                && powerShareDto.description.isNullOrEmpty()
            ) {
                share.sharePosterInner(
                    powerShareDto.qrCode,
                    powerShareDto.shareImagePath!!,
                    "",
                    "",
                    WebJsShareType.POWER.key,
                    powerShareDto.viewTitle,
                    QrPosition(
                        xRatio = powerShareDto.xScale,
                        yRatio = powerShareDto.yScale,
                        sizeRatio = powerShareDto.qrCodeWidth
                    )
                )
            } else {
                share.sharedAllRoundInner(
                    powerShareDto.shareUrl,
                    powerShareDto.shareImagePath,
                    powerShareDto.title,
                    powerShareDto.description,
                    powerShareDto.viewTitle
                )
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    @PushError
    @JavascriptInterface
    fun sharedAllRound(
        shareImagePath: String?,
        originUrl: String?,
        title: String?,
        description: String?
    ) {
        // The page passes the image path first, but the inner method takes the URL first, so the
        // arguments are reordered here.
        share.sharedAllRoundInner(originUrl, shareImagePath, title, description)
    }

    @PushError
    @JavascriptInterface
    fun sharePoster(qrCode: String?, bgUrl: String) {
        // Plain posters always use the INVITE share type with empty title and description.
        share.sharePosterInner(qrCode, bgUrl, "", "", WebJsShareType.INVITE.key)
    }

    @PushError
    @JavascriptInterface
    fun sharePosterExt(qrCode: String?, bgUrl: String, shareType: String?) {
        // The share type comes from the page, with empty title and description.
        share.sharePosterInner(qrCode, bgUrl, "", "", shareType)
    }

    @PushError
    @JavascriptInterface
    fun sharePosterExt2(
        qrCode: String?,
        bgUrl: String,
        title: String?,
        description: String?,
        shareType: String?
    ) {
        share.sharePosterInner(qrCode, bgUrl, title, description, shareType)
    }

    @PushError
    @Debounce(5000L)
    @JavascriptInterface
    fun openAd(type: String) = openAdEx(type, "")

    @PushError
    @Debounce(5000L)
    @JavascriptInterface
    fun openAdEx(type: String, scene: String) {
        val frag: BaseFragment = fragmentRef.get() ?: return
        // The type is lowercased and trimmed, so " T_ZJD " and "t_zjd" are handled the same.
        var siteName = type.lowercase(Locale.getDefault()).trim()
        // Android 6.0 以下不使用 t_zjd，改用 t_jlhd
        if (siteName == "t_zjd" && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            siteName = "t_jlhd"
        }
        // The mock key uses the raw type, not the normalized site name.
        Mock.mock("open_ad_$type")
        (siteName + "@" + scene) // 广告类型与场景以 @ 分隔
            .let { if (it != null) LiveEventBus.get("valvozo_invoke_js_third_ad", String::class.java).post(it) }
        // The check uses the name after substitution, so t_zjd on an SDK below M becomes t_jlhd
        // and does show the dialog.
        if (siteName != "t_zjd" && siteName != "t_download_dk") frag.launchMain {
            frag.showBusinessDialog()
        }
    }

    @PushError
    @JavascriptInterface
    fun updateVersion() {
        val frag = fragmentRef.get() ?: return
        frag.launchMain {
            val hasNewVersion = UpdateHelper.checkUpdate(frag, true)
            // The WebView cache is cleared only when the check reports a newer version.
            if (hasNewVersion) {
                webViewGetterRef.get()?.withWebView {
                    it ?: return@withWebView
                    it.clearCache(true)
                }
            }
        }
    }

    @PushError
    @JavascriptInterface
    fun login() {
        val frag = fragmentRef.get() ?: return
        frag.launchMain {
            ApiInterface.checkIsLogin()
        }
    }

    @PushError
    @JavascriptInterface
    fun pddAuth() {
        fragmentRef.get()?.launchMain {
            pushPlatform(Platform.PDD)
        }
    }

    @PushError
    @JavascriptInterface
    fun tbAuth() {
        fragmentRef.get()?.launchMain {
            pushPlatform(Platform.TB)
        }
    }

    @PushError
    @JavascriptInterface
    fun authOther(type: String, account: String?) {
        fragmentRef.get()?.launchMain {
            // The account argument is ignored; only the platform named by type is authorized.
            pushPlatform(platformFromName(type))
        }
    }

    @PushError
    @JavascriptInterface
    fun openPlatformUrl(type: String?, account: String?) {
        val frag = fragmentRef.get() ?: return
        frag.launchMain {
            // An empty account starts authorization. A value starting with http, for example an
            // https link, is bound as an account. Any other value is saved as a platform token.
            // The last two branches show the business dialog first.
            when {
                account.isNullOrEmpty() -> pushPlatform(platformFromName(type))
                account.startsWith("http") -> {
                    frag.showBusinessDialog()
                    bindPlatformAccount(platformFromName(type), account)
                }
                else -> {
                    frag.showBusinessDialog()
                    savePlatformToken(platformFromName(type), account)
                }
            }
        }
    }

    @PushError
    @JavascriptInterface
    fun openPage(path: String?) {
        val frag: BaseFragment = fragmentRef.get() ?: return
        Business.go(frag, path)
    }

    @PushError
    @JavascriptInterface
    fun host(): String? {
        return valvozoBaseUrl
    }

    @PushError
    @JavascriptInterface
    fun getAppInfo(key: String?): String? {
        val js = JSONObject().apply {
            put("os", "Android")
            put("version", ActivityStackManager.appVersionCode)
            put("channel", Business.channel)
            put("appName", getString(R.string.app_name))
            put("deviceOsVer", Build.VERSION.RELEASE)
            put("deviceBrand", Build.MODEL)
        }
        // A null or empty key returns the whole object as JSON text. A known key such as os
        // returns its single value, for example Android. An unknown key returns null.
        return if (key.isNullOrEmpty()) js.toString() else {
            when {
                js.containsKey(key) -> js.getString(key)
                else -> null
            }
        }
    }

    @PushError
    @JavascriptInterface
    fun getKey(key: String): String? {
        // Values share one cache store named WebJs with setKey, and a missing key reads as an
        // empty string.
        return createCacheStore("WebJs").readCacheValueOr(key, "")
    }

    @PushError
    @JavascriptInterface
    fun setKey(key: String, value: String) {
        createCacheStore("WebJs").writeCacheValue(key, value)
    }

    @PushError
    @JavascriptInterface
    fun getUserInfo(key: String?): String? {
        // Returns null for every key while logged out.
        if (!ApiInterface.isLoggedIn()) return null
        val js = JSONObject().apply {
            put("sessionId", ApiInterface.sessionId)
            put("avatar", ApiInterface.userDetailInfo?.avatar)
            put("nickName", ApiInterface.userDetailInfo?.nickName)
            put("mobile", ApiInterface.userDetailInfo?.mobile)
            put("userId", ApiInterface.userDetailInfo?.userId)
            put("gender", ApiInterface.userDetailInfo?.gender)
            put("wechat", ApiInterface.userDetailInfo?.wechat)
            put("referrer", ApiInterface.userDetailInfo?.referrer)
            put("inviteCode", ApiInterface.userDetailInfo?.inviteCode)
            put("rank", ApiInterface.userDetailInfo?.rank)
            put("lifeRank", ApiInterface.userDetailInfo?.lifeRank)
        }
        if (key.isNullOrEmpty()) {
            return js.toString()
        } else {
            if (js.containsKey(key)) {
                return js.getString(key)
            } else {
                // Keys outside the fixed set are looked up in the full user detail object, which
                // is serialized with Gson and parsed with fastjson. Fields that Gson omits because
                // they are null therefore return null.
                val jsx = JSON.parseObject(Gson().toJson(ApiInterface.userDetailInfo))
                if (jsx.containsKey(key)) return jsx.getString(key) else return null
            }
        }
    }

    @PushError
    @JavascriptInterface
    fun updateUserInfo(info: String) {
        val frag: BaseFragment = fragmentRef.get() ?: return
        frag.launchMain {
            // The info argument is ignored; the user detail is only fetched again when the
            // repository considers it stale.
            UserDetailInfoRepository.fetchDetailUserInfoIfStale(30L)
        }
    }

    @PushError
    @JavascriptInterface
    fun close() {
        val frag: BaseFragment = fragmentRef.get() ?: return
        frag.popToRoot()
    }

    @PushError
    @JavascriptInterface
    fun callToast(msg: String) {
        ToastUtil.showToast(msg, Toast.LENGTH_LONG)
    }

    /**
     * inside 为 "0" 时用外部浏览器打开 url，否则在应用内打开
     */
    @PushError
    @JavascriptInterface
    fun openUrl(title: String?, url: String?, inside: String?) {
        val frag: BaseFragment = fragmentRef.get() ?: return
        // Inside equal to "0" opens the system browser. Otherwise the target depends on the
        // fragment type: each web fragment type opens its own web route with title and url.
        if (inside == "0") browserIntent().apply {
            setData(Uri.parse(url))
            ActivityStackManager.startIntent(this)
        } else if (frag is NativeWebFragment) {
            frag.startFragment("/valvozo/module/main/task/fragment/native/webview") {
                putArg("title", title)
                putArg("url", url)
            }
        } else if (frag is AgentWebFragment) {
            frag.startFragment("/valvozo/module/main/task/fragment/agentweb/webview") {
                putArg("title", title)
                putArg("url", url)
            }
        } else {
            // Paths with fewer than five slash-separated parts open in a container. For example,
            // /a/b/c splits into four parts and opens in a container, while /a/b/c/d splits into
            // five and goes to startFragment. A null url also goes to startFragment.
            if (url?.split("/").let { it != null && it.isNotEmpty() && it.size < 5 }) {
                frag.startFragmentWithContainer(url) {
                    if (!title.isNullOrEmpty()) {
                        withString("title", title)
                    }
                }
            } else {
                frag.startFragment(url) {
                    if (!title.isNullOrEmpty()) {
                        putArg("title", title)
                    }
                }
            }
        }
    }

    /**
     * @param type  支付方式，目前仅处理 "wx"
     * @param orderInfo  订单信息，为空时可从剪贴板读取
     */
    @PushError
    @JavascriptInterface
    fun pay(type: String, orderInfo: String) {
        val frag: BaseFragment = fragmentRef.get() ?: return
        frag.launchMain {
            // The clipboard is read only when orderInfo is empty and manualServerPref is set; an
            // empty result stops the payment.
            val clipBoard: String? = if (orderInfo.isEmpty() && ValvoZo.manualServerPref) {
                getClipBoard()
            } else orderInfo
            if (clipBoard.isNullOrEmpty()) return@launchMain
            // Only wx is dispatched, after lowercasing and trimming; any other type is ignored.
            when (type.lowercase(Locale.getDefault()).trim()) {
                "wx" -> LiveEventBus.get("valvozo_invoke_pay_by_wx", String::class.java).post(clipBoard)
            }
        }
    }

    @PushError
    @JavascriptInterface
    fun setClipBoard(text: String) {
        copyToClipboard(text)
    }

    @PushError
    @JavascriptInterface
    fun isLatestVersion(): String = if (UpdateHelper.hasNewVersion) "0" else "1"

    @PushError
    @JavascriptInterface
    fun vibrate(time: String) {
        fragmentRef.get()?.let {
            // A time that is not a number, such as abc, or a missing context is swallowed by
            // runCatching, and no vibration happens.
            runCatching {
                val vibrator: Vibrator? = it.context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(time.toLong())
            }
        }
    }

    @PushError
    @JavascriptInterface
    fun sign(content: String?): String {
        // A null content returns an empty string; otherwise the content is parsed as a JSON object
        // and its entries are signed through signMap with the nonce.
        if (content == null) return ""
        val contentJs = JSON.parseObject(content)
        val nonce = "SIGN_KEY_PLACEHOLDER"
        return signMap(nonce, contentJs.innerMap)
    }
}
