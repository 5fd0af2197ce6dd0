package com.valvozo.module.common.web

import com.valvozo.business.component.Toaster
import com.zx.common.utils.WeakReferenceKt.createWeakReference
import com.zx.common.web.agent.AgentWebUIControllerImplBase

/**
 * What a web page of [page] shows besides the page: its messages as the page's toasts; the rest as
 * the base controller does.
 */
class UIController(page: Toaster) : AgentWebUIControllerImplBase() {
    private val pageRef = createWeakReference(page)

    override fun onShowMessage(message: String?, intent: String?) {
        pageRef.get()?.toast(message)
    }
}
