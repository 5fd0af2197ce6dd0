/*
 * Builder that starts from a component's context, fragment manager and lifecycle owner plus a
 * fixed priority. markChanged does nothing, so changes made through propertyChanged are not
 * recorded, and priority is a val that cannot be set again.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

class DelegatePriorityEnvironmentComponentBuilder(
    component: FragmentManagerEnvironmentComponent,
    priority: Int
) : FragmentManagerEnvironmentComponentBuilder(), PriorityEnvironmentComponent,
    PropertyChangeListener {
    override var context by propertyChanged(this, component.context)
    override var fragmentManager by propertyChanged(this, component.fragmentManager)
    override var lifecycleOwner by propertyChanged<LifecycleOwner>(this, component.lifecycleOwner)
    override val priority by propertyChanged(this, priority)
    override fun markChanged() {
        // changes are not tracked by this builder
    }
}
