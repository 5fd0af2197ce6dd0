package com.valvozo.module.common

import android.os.Bundle
import com.valvozo.util.showBusinessDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.R
import com.valvozo.business.component.BusinessFragment
import com.valvozo.module.base.ValvozoBaseActivity
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.util.bindBusinessToActivity
import com.zx.common.utils.Mock
import com.zx.common.utils.launchMain

/**
 * 根据 Uri 路由打开对应业务界面。
 */
@Route(path = "/valvozo/module/common/activity/scheme", name = "路由界面，不在外部调用")
class SchemeActivity : ValvozoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.valvozo_activity_container)
        val uri = intent.data
        // With no Uri there is nothing to route, so the screen closes.
        if (uri == null) {
            finish()
            return
        }
        val result = ARouter.getInstance().build(uri).navigation()
        // Only ValvozoBaseFragment targets can supply a business fragment; any other navigation
        // result, including null, closes the screen.
        if (result !is ValvozoBaseFragment) {
            finish()
            return
        }
        ImmersionBar.with(this).init()
        // Popping the last fragment therefore ends the activity.
        supportFragmentManager.addOnBackStackChangedListener {
            // 如果没有栈的Fragment就关闭界面。
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
        this.launchMain {
            showBusinessDialog()
            // A throw from createBusinessFragment or the cast is reported through Mock.mock and
            // becomes null, which leads to finish below.
            val businessFragment = runCatching {
                result.createFragment(this@SchemeActivity) as BusinessFragment
            }.onFailure {
                Mock.mock(it)
            }.getOrNull()
            // This runs whether or not a fragment was obtained.
            bindBusinessToActivity()
            businessFragment?.let {
                loadRootFragment(R.id.container, it)
            } ?: let {
                // 没有拿到业务界面就直接退出。
                finish()
            }

        }

    }
}
