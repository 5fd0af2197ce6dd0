/*
 * Implements the ARouter ISyringe for TaskAdWebviewFragment: inject copies the url, title, type
 * and scene route arguments into the fragment's matching fields.
 */
package com.valvozo.module.main.task

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaskAdWebviewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is any other type.
        val substitute: TaskAdWebviewFragment = target as TaskAdWebviewFragment
        // The !! needs arguments to be set. A missing key keeps the field's current value.
        substitute.aUrl = substitute.getArguments()!!.getString("url", substitute.aUrl)
        substitute.aTitle = substitute.getArguments()!!.getString("title", substitute.aTitle)
        substitute.type = substitute.getArguments()!!.getString("type", substitute.type)
        substitute.scene = substitute.getArguments()!!.getString("scene", substitute.scene)
    }
}
