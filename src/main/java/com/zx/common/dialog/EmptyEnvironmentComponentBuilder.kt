/*
 * Builds an environment component from nullable backing fields, filled by the setters or copied in
 * one step from an existing component. Each getter throws a RuntimeException while its field is
 * null, so every field must be set before it is read.
 */
package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class EmptyEnvironmentComponentBuilder : FragmentManagerEnvironmentComponentBuilder() {
    private var owner: LifecycleOwner? = null
    private var ownContext: Context? = null
    private var ownFragmentManager: FragmentManager? = null

    fun copyFrom(environmentComponent: FragmentManagerEnvironmentComponent) {
        owner = environmentComponent.lifecycleOwner
        ownContext = environmentComponent.context
        ownFragmentManager = environmentComponent.fragmentManager
    }

    override var lifecycleOwner: LifecycleOwner
        get() = owner ?: throw RuntimeException("组件LifecycleOwner不能为空")
        set(value) {
            owner = value
        }

    /**
     * The type admits null, yet the getter throws on null, so assigning null makes every later
     * read fail.
     */
    override var fragmentManager: FragmentManager?
        get() = ownFragmentManager ?: throw RuntimeException("组件fragmentManager不能为空")
        set(value) {
            ownFragmentManager = value
        }

    override var context: Context
        get() = ownContext ?: throw RuntimeException("组件Context不能为空")
        set(value) {
            ownContext = value
        }
}
