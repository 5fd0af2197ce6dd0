/*
 * Agent settings that add a download path and a caller-supplied settings block.
 * bindAgentWebSupport keeps the agent, so setDownloader can find a host activity and the
 * permission interceptor. Each download becomes a resumable request saved under the download
 * directory. Its listener logs events and shows a toast when the download starts.
 */
package com.valvozo.module.common.web

import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import com.valvozo.ValvoZo
import com.zx.common.download.DownloadImpl
import com.zx.common.download.DownloadListenerAdapter
import com.zx.common.download.DownloadingListener
import com.zx.common.download.Extra
import com.zx.common.download.ResourceRequest
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Log
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.web.agent.AgentWeb
import com.zx.common.web.agent.AgentWebSettingsImpl
import com.zx.common.web.agent.DefaultDownloadImpl
import com.zx.common.web.agent.IAgentWebSettings
import com.zx.common.web.agent.WebListenerManager
import java.io.File

class WebSettingsImpl(val setting: WebSettings.() -> Unit) : AgentWebSettingsImpl() {
    var agentWeb: AgentWeb? = null
    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
        super.bindAgentWebSupport(agentWeb)
        this.agentWeb = agentWeb
    }

    override fun setDownloader(
            webView: WebView,
            listener: DownloadListener?
    ): WebListenerManager? {
        // Falls back to the agent's web view, then to the top activity.
        val activity = ActivityFinder.findActivityOfView(webView) ?: let {
            val view = agentWeb?.getWebCreator()?.webView
            ActivityFinder.findActivityOfView(view) ?: ActivityStackManager.getTopActivity()
        } ?: return null
        return super.setDownloader(webView, object : DefaultDownloadImpl(activity, webView, agentWeb?.getPermissionInterceptor()) {
            override fun createResourceRequest(url: String): ResourceRequest {
                // The file is named by the MD5 of the url, so one link always maps to one file.
                // Overwrite lets a new download replace that file, and resumable lets an
                // interrupted one continue.
                return DownloadImpl.getInstance()
                        .withContext(ActivityStackManager.getApplicationContext())
                        .setUrl(url)
                        .setResumable(true)
                        .setOverwrite(true)
                        .setTargetFile(
                                File(ValvoZo.downloadDir, MD5Utils.md5(url)),
                                "${ActivityStackManager.getPackageName()}.ValvozoFileProvider"
                        )
                        .enableNotification()
                        .build()
                        .setRetryCount(5)
                        .setTimeout(100000L)
            }

            override fun taskEnqueue(resourceRequest: ResourceRequest) {
                // The listener is attached before the request is handed to super.taskEnqueue, so
                // it is in place from the first callback.
                resourceRequest.setListener(object : DownloadListenerAdapter() {
                    @DownloadingListener.MainThread
                    override fun onProgress(url: String?, downloaded: Long, total: Long, speed: Long) {
                        super.onProgress(url, downloaded, total, speed)
                    }

                    override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                        Log.debug("onResult throwable=$throwable,path=$path,url=$url,extra=$extra")
                        // Returns super's result unchanged; the log line is the only added effect.
                        return super.onResult(throwable, path, url, extra)
                    }

                    override fun onStart(
                            url: String?,
                            userAgent: String?,
                            contentDisposition: String?,
                            mimetype: String?,
                            contentLength: Long,
                            extra: Extra?
                    ) {
                        Log.debug("onStart url=$url,userAgent=$userAgent,contentDisposition=$contentDisposition,mimetype=$mimetype,contentLength=$contentLength,extra=$extra")
                        ToastUtil.showToast("开始下载。。。。")
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)
                    }
                })
                super.taskEnqueue(resourceRequest)
            }
        })
    }

    /**
     * super runs first, then wide viewport is forced on, and the setting block runs last, so it
     * can override both.
     */
    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        super.toSetting(webView)
        webView.settings.useWideViewPort = true
        webView.settings.setting()
        return this
    }
}
