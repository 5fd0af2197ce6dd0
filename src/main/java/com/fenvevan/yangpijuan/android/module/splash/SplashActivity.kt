/*
 * Entry screen that only runs when it is the root of its task and otherwise finishes at once. On a
 * fresh start it puts the fragment that Business returns for the splash path into
 * android.R.id.content. On a fresh start and after recreation alike, it registers a back-stack
 * listener that finishes the activity once the last back-stack entry is popped.
 */
package com.fenvevan.yangpijuan.android.module.splash

import android.os.Bundle
import androidx.core.app.AppLaunchChecker
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.business.Business
import com.valvozo.business.util.ImmersionKt
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.base.YpjBaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.utils.createSaveStateStore
import com.zx.common.utils.launchMain

class SplashActivity : YpjBaseActivity() {

    private val contentId = android.R.id.content

    private fun loadSplash(savedInstanceState: Bundle?) {
        launchMain {
            // After recreation the fragment manager restores its own fragments, so adding the root
            // again would stack a second copy.
            if (savedInstanceState == null) {
                val root: BaseFragment? = Business.getFragment("/ypj/module/splash")
                createSaveStateStore().save()
                // A null fragment leaves the screen empty, but the back-stack listener below is
                // still registered.
                root?.let { loadRootFragment(contentId, it) }
            }
            val callback = FragmentManager.OnBackStackChangedListener { finishIfBackStackEmpty() }
            supportFragmentManager.addOnBackStackChangedListener(callback)
        }
    }

    private fun finishIfBackStackEmpty() {
        if (supportFragmentManager.backStackEntryCount == 0) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLaunchChecker.onActivityCreate(this)
        // The theme is set before super.onCreate so that it applies when the window is built.
        setTheme(R.style.AppTheme_status)
        super.onCreate(savedInstanceState)
        // Not being the task root means this activity was launched on top of an existing task, so
        // it closes and leaves that task as it was.
        if (isTaskRoot) {
            ImmersionBar.with(this)
                .init()
            loadSplash(savedInstanceState)
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Immersion is applied again on every resume, not just once in onCreate.
        ImmersionKt.applyActivityImmersion(this)
    }
}
