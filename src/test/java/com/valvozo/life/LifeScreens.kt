package com.valvozo.life

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvevan.yangpijuan.android.ARouterInitTask
import com.fenvevan.yangpijuan.android.CommonInitTask
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valvozo.ValvoZo
import com.valvozo.common.ApiInterface
import com.valvozo.dto.UserDetailInfo
import com.google.gson.JsonParser
import com.valvozo.business.user.User
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.business.Business
import com.valvozo.module.ModulePages
import com.valvozo.module.common.ContainerActivity
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in, points the app at it and opens [path] through the app's router in a
 * host activity, the way a tap on a link does.
 */
fun openRoute(path: String, vararg args: Pair<String, String>, before: () -> Unit = {}): HostActivity {
    startApp()
    before()
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    Business.go(activity.findViewById<View>(CONTAINER), path) { getter -> args.forEach { getter.putArg(it.first, it.second) } }
    return activity
}

/** Like [openRoute], but the page opens in the app's own container activity, as a routed link does. */
fun openPage(path: String, vararg args: Pair<String, String>, before: () -> Unit = {}): ContainerActivity {
    ModulePages.start()
    before()
    return ModulePages.open(path, *args)
}

/** Starts the backend stand-in, points the app at it and sets up the app's router; answers the server's base URL. */
fun startApp(): String {
    val url = BackendServer.start()
    System.setProperty(BASE_URL_SETTING, url)
    val app = RuntimeEnvironment.getApplication()
    ActivityStackManager.init(app)
    ARouterInitTask(app).execute()
    // the stored profile is written and read back as JSON, which this task sets up
    CommonInitTask(app).execute()
    return url
}

/** Runs the main looper (letting background requests land) until [done] answers. */
fun <T> settle(done: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        done()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("the screen did not get there")
}

/** Every text shown under [view]. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Signs the seeded user in on the backend stand-in (phone and SMS code) and makes it the app's user, as the login page does. */
fun logIn(phone: String = "13800000001", userId: String = "1001") {
    val base = BackendServer.state.baseUrl
    fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(base + path).post(body).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }
    post("/ypj/phoneLoginSend", "phone" to phone)
    val answer = post("/ypj/phoneLoginVerify2", "mobile" to phone, "code" to BackendServer.state.outbox[phone]!!)
    val session = answer["result"].asJsonObject["sessionId"].asString
    // the app's own pages read the stored session and profile
    ValvoZo.notifyLogin(session)
    val profile = post("/ypj/user/details/info/new", "sessionId" to session)["result"]
    ApiInterface.userDetailInfo = Gson().fromJson(profile, UserDetailInfo::class.java)
    // last: the first touch of ApiInterface above logs out a user set before any profile is stored
    User.setCurrentUser(User.create(userId, session) {})
}
