package com.valvozo.module.base

import androidx.annotation.LayoutRes
import com.valvozo.business.component.BusinessFragment
import com.zx.common.router.IFragmentRouter

abstract class ValvozoBaseFragment(@LayoutRes layoutResId: Int = 0) :
    BusinessFragment(layoutResId), IFragmentRouter {
    init {
        registerInterceptors(NotNullFragmentInterceptFactory.INSTANCE)
    }

    override suspend fun getFragment(parent: Any?): BusinessFragment? {
        // Returns null when no factory matches this fragment or the intercept result isn't a
        // BusinessFragment.
        return FragmentInterceptFactory.getInterceptor(this)?.intercept(parent, null, this) as? BusinessFragment
    }
}
