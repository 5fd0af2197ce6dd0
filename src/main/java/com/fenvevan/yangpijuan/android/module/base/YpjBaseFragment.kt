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
     * Closes this page: pops it when it sits on its host's back stack, otherwise (the host's root
     * page) finishes the host activity.
     */
    fun closePage() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            supportDelegate.pop()
        } else {
            activity?.finish()
        }
    }

    fun finishPage() = closePage()

    /**
     * Closes this page before a help page is opened in its place.
     */
    fun closeBeforeHelp() = closePage()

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
