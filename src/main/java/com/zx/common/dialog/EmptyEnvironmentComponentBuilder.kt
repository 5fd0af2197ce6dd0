package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class EmptyEnvironmentComponentBuilder : FragmentManagerEnvironmentComponentBuilder() {
    private var owner: LifecycleOwner? = null
    private var context: Context? = null
    private var fragmentManager: FragmentManager? = null

    override fun setOwner(value: LifecycleOwner) {
        this.owner = value
    }

    /**
     * Takes owner, context and fragmentManager from an existing component. Each getter below
     * throws while its field is still null.
     */
    fun copyFrom(environmentComponent: FragmentManagerEnvironmentComponent) {
        owner = environmentComponent.owner
        context = environmentComponent.context
        fragmentManager = environmentComponent.fragmentManager
    }

    override fun getOwner() = owner ?: throw RuntimeException("组件LifecycleOwner不能为空")
    override fun getFragmentManager() =
        fragmentManager ?: throw RuntimeException("组件fragmentManager不能为空")

    override fun getContext() = context ?: throw RuntimeException("组件Context不能为空")
}
