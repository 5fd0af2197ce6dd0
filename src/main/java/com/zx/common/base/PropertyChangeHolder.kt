/*
 * Keeps the latest value for each property and passes changes on to listeners, with one holder per
 * store kept in the store's saved state under a fixed key. notifyPropertyChanged sends a change to
 * each registered listener and then records it; addListener can first replay the recorded values
 * to the new listener. A once listener removes itself after its first matching change. All of this
 * work runs under one reentrant lock, so removeListener can be called from inside a callback.
 */
package com.zx.common.base

import androidx.annotation.MainThread
import kotlin.concurrent.withLock
import kotlin.reflect.KProperty

class PropertyChangeHolder private constructor() {
    private val listeners: ArrayList<PropertyListener> = arrayListOf()
    /**
     * Holds the last Property sent for each property; this is what includePrevious replays.
     */
    private val map = androidx.collection.ArrayMap<KProperty<*>, Property>()
    private val lock = java.util.concurrent.locks.ReentrantLock()

    companion object {
        fun notifyPropertyChanged(
            store: IStoreViewModel,
            property: KProperty<*>,
            value: Any?
        ) {
            get(store)?.notifyPropertyChanged(property, value)
        }

        fun addListener(
            store: IStoreViewModel,
            includePrevious: Boolean,
            property: KProperty<*>?,
            once: Boolean,
            listener: OnPropertyChangedListener
        ) {
            create(store)
                .addListener(includePrevious, property, once, listener)
        }

        fun create(model: IStoreViewModel): PropertyChangeHolder {
           return model.withSavedState {
                getOrPut("9ed7b160-3830-437e-9abb-33c2938c9135") {
                    PropertyChangeHolder()
                }
            }
        }

        fun get(model: IStoreViewModel): PropertyChangeHolder? {
            return model.withSavedState {
                get("9ed7b160-3830-437e-9abb-33c2938c9135")
            }
        }

    }

    @MainThread
    fun addListener(
        includePrevious: Boolean,
        property: KProperty<*>?,
        once: Boolean,
        listener: OnPropertyChangedListener
    ) {
        lock.withLock {
            val v = PropertyListener(this, property, once, listener)
            // During replay, a once listener accepts only its first match and is not registered if
            // it is already finished.
            if (includePrevious) {
                map.values.forEach {
                    v.dispatch(it)
                }
            }
            if (!v.isFinished()) listeners.add(v)
        }
    }


    @MainThread
    fun notifyPropertyChanged(property: KProperty<*>, value: Any?) {
        lock.withLock {
            val changed = Property(property, value)
            // A copy is iterated because a dispatch can remove its listener from the list.
            for (l in listeners.toList()) {
                l.dispatch(changed)
            }
            // Recorded after dispatch, so a listener that registers from inside a callback with
            // includePrevious replays the earlier value, not this one.
            map[property] = changed
        }
    }

    internal fun removeListener(listener: PropertyListener) {
        lock.withLock {
            listeners.remove(listener)
        }
    }


    internal class PropertyListener(
        val holder: PropertyChangeHolder,
        val property: KProperty<*>?,
        val once: Boolean,
        private val listener: OnPropertyChangedListener
    ) : OnPropertyChangedListener.Scope {

        private var notified: Boolean = false
        fun dispatch(property: Property) {
            if (this.notified && this.once) return
            // Matches by name only, and a null filter accepts every property. For example, a
            // filter on a property named count fires for any Property whose property is also named
            // count.
            if (this.property == null || this.property.name == property.property.name) {
                this.listener.onPropertyChanged(this, property)
                this.notified = true
                if (this.once) holder.removeListener(this)
            }
        }

        fun isFinished(): Boolean {
            return this.notified && this.once
        }

        override fun remove() {
            holder.removeListener(this)
        }

    }


}
