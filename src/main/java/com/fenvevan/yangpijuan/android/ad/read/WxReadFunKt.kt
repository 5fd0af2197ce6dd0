/*
 * Fetches launch parameters from a server and opens a WeChat mini program. The OkHttp callback
 * parses the reply, closes it, and passes the id and path through openMiniProgram to
 * openKefuMiniProgram, which fills defaults and builds the query.
 */
package com.fenvevan.yangpijuan.android.ad.read

import com.valvozo.common.ApiInterface
import com.fenvevan.yangpijuan.android.wxapi.launchMiniProgram
import com.zx.common.utils.asyncMain
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

fun openWxReadAd() {
    asyncMain {
        val request = Request.Builder().url("https://api.example/api/index/RedisTask/getAppletsParam").build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                var miniProgramId: String? = null
                var path: String? = null
                if (response.code == 200) {
                    // The data field holds JSON as a string, so it is parsed a second time; any
                    // failure is swallowed, so a missing path leaves the id set and only the path
                    // falls back.
                    runCatching {
                        val dataJson = JSONObject(response.body?.string())
                        dataJson.getString("data").let {
                            JSONObject(it).run {
                                miniProgramId = getString("applets")
                                path = getString("path")
                            }
                        }
                    }
                }
                response.close()

                // This runs for non-200 codes too, where both values are null and the fallbacks
                // are used.
                openMiniProgram(miniProgramId, path)
            }
        })
    }
}

fun clearWxReadAd() {
}

fun openMiniProgram(miniProgramId: String?, path: String?) {
    openKefuMiniProgram(miniProgramId, path)
}

fun openKefuMiniProgram(miniProgramId: String?, path: String?) {
    // Fall back to the default mini program and page when the server gave none
    val _miniProgramId = miniProgramId ?: "gh_MINI_PROGRAM_ID"
    val _path = path ?: "pages/kefu/kefu"
    // A null user renders as uid=null; sn is the current millisecond time times 1000, followed by
    // android.
    launchMiniProgram(_miniProgramId, "$_path?ch=gd353&uid=${ApiInterface.userDetailInfo?.userId}&sn=${System.currentTimeMillis() * 1000}android")
}
