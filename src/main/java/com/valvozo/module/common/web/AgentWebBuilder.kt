/*
 * Gives setup code a narrow way to register CommonBuilder steps and WebSettings callbacks on a
 * shared AgentWebDelegate, skipping any lambda the list already contains.
 */
package com.valvozo.module.common.web

import android.webkit.WebSettings
import com.zx.common.web.agent.AgentWeb

class AgentWebBuilder(
    val delegate: AgentWebDelegate
) {

    fun addCommonBuilder(builder: (AgentWeb.CommonBuilder) -> AgentWeb.CommonBuilder) {
        if (builder !in delegate.commonBuilders) {
            delegate.commonBuilders.add(builder)
        }
    }

    fun addSettings(settings: (WebSettings) -> Unit) {
        if (settings !in delegate.settingsList) {
            delegate.settingsList.add(settings)
        }
    }

}
