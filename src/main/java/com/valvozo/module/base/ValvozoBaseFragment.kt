package com.valvozo.module.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.valvozo.business.component.BusinessFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.router.IgnoreFragment

abstract class ValvozoBaseFragment(@LayoutRes layoutResId: Int = 0) :
    BusinessFragment(layoutResId), IFragmentRouter<BaseFragment> {
    init {
        registerInterceptors(NotNullFragmentInterceptFactory.INSTANCE)
    }

    /**
     * Sets up the status bar of this page; runs once its view is created.
     */
    open fun initImmersion() {}

    /**
     * A short toast in the middle of the screen.
     */
    fun toast2(msg: CharSequence?) = toast(msg)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersion()
    }

    override suspend fun createFragment(parent: Any?): BaseFragment {
        // An ignore fragment when no factory matches this fragment or the chain answers null.
        return FragmentInterceptFactory.getInterceptor(this)?.intercept(parent, null, this) ?: IgnoreFragment()
    }
}
