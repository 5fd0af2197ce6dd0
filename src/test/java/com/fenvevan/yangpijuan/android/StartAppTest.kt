package com.fenvevan.yangpijuan.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.fenvevan.yangpijuan.android.module.splash.SplashActivity
import com.valvozo.common.ApiInterface
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import com.valvozo.shopping.epoxy.GoodItemView
import com.valvozo.shopping.epoxy.GoodItemViewModel_
import com.zx.common.utils.ActivityStackManager
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start as its host runs it: App.onCreate (the start-up tasks), then the launcher
 * SplashActivity against the backend stand-in, through the privacy consent to MainActivity. Prints
 * the texts the main screen shows and writes target/start-main.png.
 * Run: mvn -B -o -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartAppTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { System.setProperty(BASE_URL_SETTING, BackendServer.start()) }

        @JvmStatic @AfterClass
        fun stop() = BackendServer.stop()

        /** Runs the main looper (and its clock) until [check] holds. */
        fun idleUntil(what: String, check: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!check()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // A JVM that ran other tests before keeps the stack manager of an earlier application: set it up for this one.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(app)
        // a new install: no session stored (the app's store keeps an earlier test's sign-in)
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var consent: Dialog? = null
        idleUntil("the privacy dialog") { consent = ShadowDialog.getLatestDialog(); consent?.isShowing == true }
        println("privacy dialog: " + texts(consent!!.window!!.decorView).joinToString(" | "))
        consent!!.findViewById<View>(R.id.agreeButton).performClick()

        var next: Intent? = null
        idleUntil("the main screen") { next = shadowOf(app).nextStartedActivity; next != null }
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil("the home fragment") { main.supportFragmentManagerHasFragments() }
        val root = main.window.decorView
        // the home tab is added once its page is fetched
        idleUntil("the home tab") { texts(root).contains("搜索商品") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // below its banner and tabs the feed lists its goods: scrolled to them, as a person does, they show
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        idleUntil("the home tab's goods") {
            val feed = views(root).filterIsInstance<EpoxyRecyclerView>().firstOrNull { f -> (f.adapter as EpoxyControllerAdapter).copyOfModels.any { it is GoodItemViewModel_ } }
            feed?.scrollToPosition((feed.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { it is GoodItemViewModel_ })
            views(root).any { it is GoodItemView && it.isShown && it.height > 0 }
        }

        println("main screen: " + texts(root).joinToString(" | "))
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val png = File("target/start-main.png").apply { parentFile.mkdirs() }
        FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
    }

    private fun Activity.supportFragmentManagerHasFragments() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.isNotEmpty()
}
