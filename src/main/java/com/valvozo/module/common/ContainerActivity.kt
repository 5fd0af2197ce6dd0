package com.valvozo.module.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.R
import com.valvozo.module.base.ValvozoBaseActivity
import com.zx.common.base.BaseActionFragment
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.router.isIgnoreFragment
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.launch

/**
 * Hosts the page of the route passed as "url" (the other extras are its arguments), the way
 * startFragmentWithContainer opens a page in an activity of its own.
 */
@Route(path = "/valvozo/module/common/activity/container", name = "路由容器界面，不在外部直接调用")
class ContainerActivity : ValvozoBaseActivity() {
    companion object {
        /**
         * A container on top that shows no page (its page being routed or refused, or an action page) is about to
         * close: it closes now, so a dialog asked for next goes on the page the user came from instead of with it.
         */
        fun closeIfEmpty() {
            val top = ActivityStackManager.getActivity(BaseActivity::class.java) as? ContainerActivity ?: return
            val page = top.supportFragmentManager.findFragmentById(R.id.container)
            if ((page == null || page is BaseActionFragment<*>) && ActivityStackManager.getFirstActivity() !== top) top.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.valvozo_activity_container)
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // A recreated activity keeps the page it already has.
        if (savedInstanceState != null) return
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        // A page that leaves without a pop (an action page when it is done; kept by its back-stack entry, it stops but
        // is not detached) leaves nothing to show: the container closes.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f.id == R.id.container && fm.fragments.none { it.id == R.id.container } && !isChangingConfigurations) finish()
            }
        }, false)
        // "url" names the page; a web address is shown by the common web page, which takes it as its "url".
        val args = Bundle(intent.extras ?: Bundle())
        val route = if (url.startsWith("http")) "/valvozo/common/fragment/web" else url.also { args.remove("url") }
        lifecycleScope.launch {
            val routed = ARouter.getInstance().build(route).with(args).navigation(this@ContainerActivity) as? BaseFragment
            // A routed page may hand over another one (its interceptors: login, authorisation).
            val fragment = (routed as? IFragmentRouter<*>)?.createFragment(this@ContainerActivity) ?: routed
            if (fragment == null || isIgnoreFragment(fragment)) finish() else loadRootFragment(R.id.container, fragment)
        }
    }
}
