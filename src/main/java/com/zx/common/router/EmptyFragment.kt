package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * What a path that is empty or that no route knows resolves to.
 */
open class EmptyFragment : BaseFragment()
