/*
 * Holds editable copies of an EnvironmentProperty's fields and copies only the changed ones onto
 * another builder. Each property starts at the source value. copyChangesTo does nothing until
 * markChanged has run, and then it writes each field that no longer equals the original.
 */
package com.zx.common.dialog

open class DelegateEnvironmentPropertyBuilder(private val property: EnvironmentProperty) :
    EnvironmentPropertyBuilder(),
    PropertyChangeListener {
    private var _changed = false
    override fun markChanged() {
        this._changed = true
    }

    override var tag by propertyChanged(this, property.tag)
    override var displayTime by propertyChanged(this, property.displayTime)
    override var timeout by propertyChanged(this, property.timeout)
    override var priority by propertyChanged(
        this,
        property.priority
    )
    override var id by propertyChanged(this, property.id)
    /**
     * channelId is seeded from layerPriority and compared with it, not with a property named
     * channelId.
     */
    override var channelId by propertyChanged(this, property.layerPriority)

    /**
     * Example: timeout goes from 3000 to 5000 and markChanged runs, so target gets timeout 5000
     * and its other fields stay as they were; a field set back to its original value is not
     * copied.
     */
    fun copyChangesTo(target: EnvironmentPropertyBuilder) {
        if (!_changed) return
        if (tag != property.tag) {
            target.tag = tag
        }
        if (displayTime != property.displayTime) {
            target.displayTime = displayTime
        }
        if (timeout != property.timeout) {
            target.timeout = timeout
        }
        if (priority != property.priority) {
            target.priority = priority
        }
        if (id != property.id) {
            target.id = id
        }
        if (channelId != property.layerPriority) {
            target.channelId = channelId
        }
    }

    override fun toString(): String {
        return "DelegateEnvironmentPropertyBuilder(changed=$_changed, tag='$tag', displayTime=$displayTime, timeout=$timeout, priority=$priority, id='$id', channelId=$channelId)"
    }
}
