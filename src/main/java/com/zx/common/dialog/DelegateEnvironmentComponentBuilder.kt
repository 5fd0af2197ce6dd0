/*
 * Each property starts from the given component's lifecycle owner, context or fragment manager and
 * is wrapped by propertyChanged with this builder as listener, while markChanged sets changed to
 * true.
 */
package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class DelegateEnvironmentComponentBuilder(component: FragmentManagerEnvironmentComponent) :
    FragmentManagerEnvironmentComponentBuilder(), PropertyChangeListener {
    /**
     * Stays false until markChanged runs; nothing here sets it back.
     */
    var changed = false
    override fun markChanged() {
        changed = true
    }


    override var lifecycleOwner by propertyChanged<LifecycleOwner>(
        this,
        component.lifecycleOwner
    )
    override var context by propertyChanged<Context>(this, component.context)
    override var fragmentManager by propertyChanged<FragmentManager?>(
        this,
        component.fragmentManager
    )
}
