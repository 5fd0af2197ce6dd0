/*
 * Holds app-wide session, push and server-selection state, plus the pull-to-refresh defaults. init
 * registers header and footer factories with SmartRefreshLayout, which later refresh layouts then
 * use. notifyLogin and logout update the session in ApiInterface, post event_login or event_logout
 * on LiveEventBus and update UserDetailInfoRepository. A stored push client id is sent again after
 * login. The server choice goes into config, and the manual choice is kept in a cache store that
 * manualServerPref reads back.
 */
package com.valvozo

import com.zx.common.utils.createCacheStore
import android.content.Context
import android.os.Environment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.valvozo.bridge.taobao.clearCaches
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.config
import com.valvozo.common.requestApi
import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.getColor
import java.io.File

object ValvoZo {

    var manualServer = false


    /**
     * Reads return false when the key has no stored value.
     */
    private val manualServerBundle =
        createCacheStore().bundleOfWithDefault("is_manual_public_server", false)

    /**
     * Writes go through saveManualServer, and the setter carries an explicit JVM name.
     */
    @set:JvmName("setIsManualServer") private var isManualServer by manualServerBundle

    /**
     * These stay no-ops until other code assigns a real sharing function.
     */
    var shareToFriendFunction: (List<String>, (Boolean) -> Unit) -> Unit = { _, _ -> }

    var shareToPyqFunction: (List<String>, String, (Boolean) -> Unit) -> Unit = { _, _, _ -> }

    var pushClientId: String? = ""

    fun createRefreshHeader(context: Context, refreshLayout: RefreshLayout): RefreshHeader {
        return MaterialHeader(context).apply {
            setColorSchemeColors(getColor(R.color.brandColor1))
        }
    }

    fun createRefreshFooter(context: Context, refreshLayout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }

    val downloadDir: File
        get() = ActivityStackManager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    val manualServerPref: Boolean
        get() = isManualServer

    @PushError
    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, refreshLayout ->
            createRefreshHeader(context, refreshLayout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, refreshLayout ->
            createRefreshFooter(context, refreshLayout)
        }
    }

    val isPushEnabled: Boolean
        get() = config.isPushEnabled()

    val isPublicServer: Boolean
        get() = ApiInterface.appSettings?.isSadDay == true

    /**
     * An empty session id counts as a failed login: it logs out, shows a toast and passes false.
     * success is called only on this path.
     */
    fun notifyLogin(sessionId: String = ApiInterface.sessionId, success: (Boolean) -> Unit = {}) {
        if (sessionId.isEmpty()) {
            logout()
            ToastUtil.showToast("\u767b\u5f55\u5931\u8d25")
            success(false)
        } else {
            ApiInterface.sessionId = sessionId
            LiveEventBus.get("event_login", String::class.java).post(sessionId)
            if (!pushClientId.isNullOrEmpty()) {
                updatePushClientId(pushClientId)
            }
            // The id is set on the cached user before it is published, so subscribers receive the
            // new session.
            ApiInterface.userDetailInfo?.sessionId = sessionId
            UserDetailInfoRepository.publishUser(ApiInterface.userDetailInfo, sessionId)
        }
    }

    /**
     * The session and the user are cleared before event_logout is posted, so listeners see the
     * logged-out state.
     */
    fun logout() {
        Business.logout()
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
        clearCaches()
        LiveEventBus.get("event_logout", String::class.java).post("")
        UserDetailInfoRepository.clearDetailUserInfo()
    }

    /**
     * Example: push off with public server checked forces the public server and sets manualServer
     * to false. Every other combination applies the saved manual preference and sets manualServer
     * to true.
     */
    fun updatePushState(isPushChecked: Boolean, isPublicServerChecked: Boolean) {
        config.setPushEnabled(isPushChecked)
        if (!isPushChecked && isPublicServerChecked) {
            config.setPublicServer(true)
            this.manualServer = false
        } else {
            config.setPublicServer(manualServerPref)
            this.manualServer = true
        }
        if (isPushChecked && !isPublicServerChecked) {
            // Keep the session empty when none is stored yet
            if (ApiInterface.sessionId.isNullOrEmpty()) {
                ApiInterface.sessionId = ""
            }
        }
    }

    /**
     * The choice is saved first and then applied, so manualServerPref and config agree afterwards.
     */
    fun applyManualServer(manual: Boolean) {
        saveManualServer(manual)
        config.setPublicServer(manual)
    }

    fun saveManualServer(manual: Boolean) {
        isManualServer = manual
    }

    /**
     * The id is stored even when empty, but only a non-empty id is sent through setCidStatus;
     * notifyLogin sends it again after each login.
     */
    fun updatePushClientId(id: String?) {
        pushClientId = id
        if (!id.isNullOrEmpty()) {
            requestApi { setCidStatus(id) }.execute { }
        }
    }

}
