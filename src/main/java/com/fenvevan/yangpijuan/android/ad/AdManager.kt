/*
 * Connects an ad-task event bus to the individual ad providers, once registerAdBroadcast has run.
 * A "type@scene" command is routed by dispatchAdTask to a provider opener. A completion payload in
 * the same form goes to applyTaskReward, which asks the server for golds. A local broadcast makes
 * destroyAdSdks tear down every provider. Many openers receive the completion event's name as an
 * argument.
 */
package com.fenvevan.yangpijuan.android.ad

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.ApiInterface
import com.valvozo.common.requestApi
import com.valvozo.util.startFragment
import com.fenvevan.yangpijuan.android.ad.baidu.launchDestroyBaiduAd
import com.fenvevan.yangpijuan.android.ad.cm.initCmGame
import com.fenvevan.yangpijuan.android.ad.cm.openCmGame
import com.fenvevan.yangpijuan.android.ad.csj.destroyCsjAd
import com.fenvevan.yangpijuan.android.ad.csj.openCsjIncentiveAd
import com.fenvevan.yangpijuan.android.ad.huiliang.destroyHuiLiangAdAsync
import com.fenvevan.yangpijuan.android.ad.ks.releaseKsAd
import com.fenvevan.yangpijuan.android.ad.ks.reportKsEvent
import com.fenvevan.yangpijuan.android.ad.oneway.destroyOneWayAd
import com.fenvevan.yangpijuan.android.ad.oneway.reportOneWayEvent
import com.fenvevan.yangpijuan.android.ad.read.clearWxReadAd
import com.fenvevan.yangpijuan.android.ad.read.openWxReadAd
import com.fenvevan.yangpijuan.android.ad.sigmob.destroySigmobAdAsync
import com.fenvevan.yangpijuan.android.ad.tuia.destroyTuiaAd
import com.fenvevan.yangpijuan.android.ad.tuia.openTuiaAd
import com.fenvevan.yangpijuan.android.ad.vlion.openVLionNewsAd
import com.fenvevan.yangpijuan.android.ad.xwz.openXwzGame
import com.fenvevan.yangpijuan.android.ad.xwz.reset
import com.fenvevan.yangpijuan.android.ad.ylh.destroyAdAsync
import com.fenvevan.yangpijuan.android.ad.ylh.openYlhIncentiveAd
import com.fenvevan.yangpijuan.android.ad.ym.YmFunKt
import unnamed.destroyDkAd
import unnamed.openDkDownload
import unnamed.openDkJlsp
import unnamed.openDkShortVideo
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.Mock
import com.zx.common.utils.ToastUtil

/**
 * A null type returns before any request is made. A null scene is sent as an empty string. The
 * response's success flag picks which Mock key is recorded.
 */
fun applyTaskReward(taskType: String?, scene: String?) {
    taskType ?: return
    requestApi { applyGolds(taskType, scene.orEmpty()) }
        .addSuccessHandler { response, _ ->
            if (response.isSuccess) Mock.mock("apply_ad_$taskType")
            else Mock.mock("apply_ad_gold_failed")
            // This runs for both success and failure whenever the server returns a message.
            if (response.responseMessage.isNotEmpty()) ToastUtil.showToast(response.responseMessage)
        }.execute {
        }
}

/**
 * Runs when the "valvozo_destroy_js_third_ad" local broadcast arrives. It calls each provider's
 * teardown or reset in turn, plus initCmGame.
 */
private fun destroyAdSdks() {
    destroyTuiaAd()
    destroyCsjAd()
    YmFunKt.releaseAdSdk()
    reset()
    destroyAdAsync()
    clearWxReadAd()
    destroyDkAd()
    initCmGame()
    destroySigmobAdAsync()
    launchDestroyBaiduAd()
    destroyOneWayAd()
    destroyHuiLiangAdAsync()
    releaseKsAd()
}

/**
 * Splits on "@", so "t_jlsp@home" gives type "t_jlsp" and scene "home". Without an "@" the scene
 * is null, and any parts after the second are ignored.
 */
private fun dispatchAdTask(command: String) {
    val data = command.split("@")
    val type = data[0]
    val scene = data.getOrNull(1)
    // Types with no branch do nothing. Some types share an opener: t_jlsp and t_jlsp_csj make the
    // same call. Four types go to openTuiaAd with their own fixed numeric string in place of an
    // event name.
    when (type) {
        "t_jlsp_supsign" -> {
            // With no activity on the stack, the command is dropped.
            val activity = ActivityStackManager.getTopActivity() ?: return
            activity.startFragment("/ui/valvozo/incentive/video") {
                putArg("type", type)
                putArg("scene", scene)
                putArg("event", "event_incetive_video_task_done")
            }
        }
        "t_shortvideo_dk" -> openDkShortVideo(type, scene, "event_incetive_video_task_done")
        "t_novel" -> YmFunKt.initAdSdk()
        "t_download_dk" -> openDkDownload(type, scene, "event_incetive_video_task_done")
        "t_cj_supsign" -> openTuiaAd(type, scene, "353620")
        "t_game" -> openCmGame(type, scene, "event_incetive_video_task_done")
        "t_hbnc" -> openTuiaAd(type, scene, "352899")
        "t_jlhd" -> openTuiaAd(type, scene, "352901")
        "t_jlsp" -> openCsjIncentiveAd(type, scene, "event_incetive_video_task_done")
        "t_xwz_game" -> openXwzGame(type, scene)
        "t_jlsp_csj" -> openCsjIncentiveAd(type, scene, "event_incetive_video_task_done")
        "t_jlsp_ylh" -> openYlhIncentiveAd(type, scene, "event_incetive_video_task_done")
        "t_news_vlion" -> openVLionNewsAd(type, scene, "event_incetive_video_task_done")
        "t_zjd" -> openTuiaAd(type, scene, "352784")
        "t_jlsp_oneway" -> reportOneWayEvent(type, scene, "event_incetive_video_task_done")
        "t_wx_read" -> openWxReadAd()
        "t_adurl1" -> {
            // A missing settings object or advert section gives a null url, which is still passed
            // on.
            val url = ApiInterface.appSettings?.advert?.url
            openUrl(type, scene, url)
        }
        "t_adurl2" -> {
            val url = ApiInterface.appSettings?.advert?.url2
            openUrl(type, scene, url)
        }
        "t_jlsp_dk" -> openDkJlsp(type, scene, "event_incetive_video_task_done")
        "t_jlsp_ks" -> reportKsEvent(type, scene, "event_incetive_video_task_done")
    }
}

/**
 * Does nothing when there is no top activity. Null arguments are forwarded unchanged.
 */
fun openUrl(type: String?, scene: String?, url: String?) {
    ActivityStackManager.getTopActivity()?.let {
        it.startFragment("/valvozo/module/main/task/fragment/task/ad/webview") {
            putArg("url", url)
            putArg("type", type)
            putArg("scene", scene)
        }
    }
}

fun registerAdBroadcast() {
    // observeForever has no lifecycle owner, and each call adds new observers, so a second
    // registration makes every event run twice.
    LiveEventBus.get("valvozo_invoke_js_third_ad", String::class.java).observeForever {
        if (!it.isNullOrEmpty()) {
            dispatchAdTask(it)
        }
    }
    LiveEventBus.get("event_incetive_video_task_done", String::class.java).observeForever {
        if (!it.isNullOrEmpty()) {
            val split = it.split("@")
            // "t_jlsp@home" rewards type t_jlsp in scene home.
            applyTaskReward(split[0], split.getOrNull(1))
        }
    }
    ExtensionsUtils.registerLocalBroadcast("valvozo_destroy_js_third_ad") {
        destroyAdSdks()
    }
}
