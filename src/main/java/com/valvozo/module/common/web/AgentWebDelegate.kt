/*
 * Collects ordered lists of steps for four AgentWeb setup stages and exposes each list as a single
 * chain lambda. The three builder chains feed each step's return value into the next step, while
 * the settings chain calls every callback on the same WebSettings. Each chain reads its list when
 * invoked, so steps added after construction still run.
 */
package com.valvozo.module.common.web

import android.webkit.WebSettings
import com.zx.common.web.agent.AgentWeb

class AgentWebDelegate {

    val agentBuilders = arrayListOf<((AgentWeb.AgentBuilder) -> AgentWeb.AgentBuilder)>()
    /**
     * Example: with steps A then B, invoking the chain on x returns B(A(x)); with no steps it
     * returns x unchanged.
     */
    val agentBuilderChain: ((AgentWeb.AgentBuilder) -> AgentWeb.AgentBuilder) = {
        var builder: AgentWeb.AgentBuilder = it
        agentBuilders.forEach { action ->
            builder = action(builder)
        }
        builder
    }


    val indicatorBuilders = arrayListOf<((AgentWeb.IndicatorBuilder) -> AgentWeb.IndicatorBuilder)>()
    val indicatorBuilderChain: ((AgentWeb.IndicatorBuilder) -> AgentWeb.IndicatorBuilder) = {
        var builder: AgentWeb.IndicatorBuilder = it
        indicatorBuilders.forEach { action ->
            builder = action(builder)
        }
        builder
    }


    val settingsList = arrayListOf<((WebSettings) -> Unit)>()
    val settingsChain: ((WebSettings) -> Unit) = {
        settingsList.forEach { action ->
            action(it)
        }
    }


    val commonBuilders = arrayListOf<((AgentWeb.CommonBuilder) -> AgentWeb.CommonBuilder)>()
    val commonBuilderChain: (AgentWeb.CommonBuilder) -> AgentWeb.CommonBuilder = {
        var builder = it
        commonBuilders.forEach { action ->
            builder = action(builder)
        }
        builder
    }

}
