package com.valvozo.shopping

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valvozo.life.logIn
import com.valvozo.life.settle
import com.valvozo.module.ModulePages
import com.valvozo.module.common.ContainerActivity
import com.fenvevan.yangpijuan.android.ARouterInitTask
import com.scwang.smartrefresh.layout.SmartRefreshLayout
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

/**
 * Opens [route] with [args] in the container activity that hosts routed pages, signed in on the
 * backend stand-in as the seeded user of [phone]; [then] runs before the page opens.
 */
fun openSignedIn(route: String, vararg args: Pair<String, Any>, phone: String = "13800000001", userId: String = "1001",
                 then: () -> Unit = {}): ContainerActivity {
    ModulePages.start()
    logIn(phone, userId)
    then()
    return ModulePages.open(route, *args)
}

/** Every view of type [T] at or under [root]. */
inline fun <reified T : View> viewsOf(root: View?): List<T> = allViews(root).filterIsInstance<T>()

fun allViews(v: View?): List<View> =
    listOfNotNull(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The page of type [T] once its view exists, among the pages of the activity and their child pages. */
inline fun <reified T : Fragment> FragmentActivity.shows(): T = settle {
    generateSequence(supportFragmentManager.fragments) { list -> list.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
        .flatten().filterIsInstance<T>().firstOrNull { it.view != null }
}

/**
 * Asks [refresh] for its next page while the server is out of reach; the failed page must end its
 * loading, so the list can ask again.
 */
fun loadMoreFailsThenAsksAgain(refresh: SmartRefreshLayout) {
    val base = System.getProperty(BASE_URL_SETTING)
    try {
        System.setProperty(BASE_URL_SETTING, "http://127.0.0.1:9/")
        settle { refresh.takeIf { it.autoLoadMore() } }
        settle { refresh.takeIf { it.autoLoadMore() } }
    } finally {
        System.setProperty(BASE_URL_SETTING, base)
    }
}
