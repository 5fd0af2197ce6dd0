package com.valvozo.shopping

import android.view.View
import com.fenvevan.yangpijuan.android.ARouterInitTask
import com.valvozo.business.Business
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.zx.common.utils.ActivityStackManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Like the life screens' openRoute, with arguments of any type (the shopping pages read ints and
 * booleans): starts the backend stand-in and opens [path] through the app's router in a host activity.
 */
fun openShopping(path: String, vararg args: Pair<String, Any?>, before: () -> Unit = {}): HostActivity {
    System.setProperty(BASE_URL_SETTING, BackendServer.start())
    val app = RuntimeEnvironment.getApplication()
    ActivityStackManager.init(app)
    ARouterInitTask(app).execute()
    before()
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    Business.go(activity.findViewById<View>(CONTAINER), path) { getter -> args.forEach { getter.putArg(it.first, it.second) } }
    return activity
}
