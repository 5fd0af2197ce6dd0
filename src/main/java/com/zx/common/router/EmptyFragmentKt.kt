/*
 * Creates placeholder fragments and sorts any BaseFragment by its concrete type, where a normal
 * fragment is one that is none of the empty, action or activity kinds.
 */
package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * If Router.emptyFragment() returns anything but a BaseFragment, this cast throws
 * ClassCastException.
 */
internal fun createEmptyFragment() = Router.emptyFragment() as BaseFragment
fun createActionFragment():BaseFragment =  IgnoreFragment()

fun BaseFragment.isActionFragment(): Boolean = this is IgnoreFragment

fun BaseFragment.isActivityFragment() = this is ActivityFragment

fun BaseFragment.isEmptyFragment() = this is EmptyFragment
fun BaseFragment.isNormalFragment() = !isEmptyFragment() && !isActionFragment() && !isActivityFragment()
