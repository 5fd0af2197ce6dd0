package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * A routed fragment that decides which fragment is actually started for its path.
 */
interface IFragmentRouter<T : BaseFragment> {
    suspend fun createFragment(parent: Any?): T
}
