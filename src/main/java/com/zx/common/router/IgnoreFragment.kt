package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * "Nothing here": a transfer that does not handle a path answers this, and the next one is asked.
 */
class IgnoreFragment : BaseFragment()

fun createIgnoreFragment(): BaseFragment = IgnoreFragment()

fun isIgnoreFragment(fragment: BaseFragment?): Boolean = fragment is IgnoreFragment
