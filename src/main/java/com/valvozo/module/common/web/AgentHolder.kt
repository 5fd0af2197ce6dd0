/*
 * Holds the inputs for building a web agent; viewGetter by default casts the given view to
 * ViewGroup, throwing if it is not one.
 */
package com.valvozo.module.common.web

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zx.common.web.agent.AgentWeb

class AgentHolder(
    var lifecycleOwner: LifecycleOwner?,
    val builder: AgentWeb.AgentBuilder,
    val container: () -> View,
    var viewGetter: (View) -> ViewGroup = { it as ViewGroup }
)
