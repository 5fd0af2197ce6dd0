/*
 * Builds web agent parts for a fragment; ofWeb reads viewLifecycleOwner at once, so it needs the
 * fragment's view to exist.
 */
@file:JvmName("WebKt")

package com.valvozo.module.common.web

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zx.common.web.agent.AgentWeb

fun ofWeb(fragment: Fragment): AgentDelegate {
    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
    val builder = AgentWeb.with(fragment)
    val holder = AgentHolder(viewLifecycleOwner, builder, { fragment.requireView() })
    return AgentDelegate(holder)
}

fun ofWebLoader(fragment: Fragment, @IdRes id: Int): LoaderHolder {
    return LoaderHolder(ofWeb(fragment).bindView(id))
}
