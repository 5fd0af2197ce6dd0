package com.valvozo.module.main.home

import com.fenvevan.yangpijuan.android.CommonInitTask
import com.google.gson.JsonParser
import com.valvozo.business.user.User
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.server.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment

/** Signs the seeded user in on the backend stand-in (phone and SMS code); the app keeps its session and details. */
fun signIn(phone: String = "13800000001", userId: String = "1001") {
    // the app's start sets up the parser its stores keep the user's details with
    CommonInitTask(RuntimeEnvironment.getApplication()).execute()
    fun post(path: String, vararg form: Pair<String, String>): String {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(BackendServer.state.baseUrl + path).post(body).build()).execute()
            .use { return it.body!!.string() }
    }
    post("/ypj/phoneLoginSend", "phone" to phone)
    val answer = post("/ypj/phoneLoginVerify2", "mobile" to phone, "code" to BackendServer.state.outbox[phone]!!)
    val session = JsonParser.parseString(answer).asJsonObject["result"].asJsonObject["sessionId"].asString
    runBlocking { UserDetailInfoRepository.getDetailUserInfo(session) }
    User.setCurrentUser(User.create(userId, session) {})
}

/** No one signed in. */
fun signOut() {
    ApiInterface.sessionId = ""
    ApiInterface.userDetailInfo = null
}
