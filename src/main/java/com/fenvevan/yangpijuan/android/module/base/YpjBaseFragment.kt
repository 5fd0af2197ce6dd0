package com.fenvevan.yangpijuan.android.module.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.component.BusinessFragment

/**
 * The app's base fragment: a business fragment whose @Autowired fields are filled from its
 * arguments when it is created, and which sets up the status bar each time it becomes visible.
 */
abstract class YpjBaseFragment(@LayoutRes layoutResId: Int = 0) : BusinessFragment(layoutResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setupStatusBar()
        initImmersionBar()
    }

    /**
     * Status bar colours for this page; nothing by default.
     */
    open fun setupStatusBar() {
    }

    /**
     * ImmersionBar settings for this page; nothing by default.
     */
    open fun initImmersionBar() {
    }
}
