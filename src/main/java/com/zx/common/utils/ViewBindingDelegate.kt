/*
 * A read-only property delegate that builds a view binding on first read through the factory,
 * keeps it, and lets the factory's lifecycle rebuild or clear it through the handle methods.
 * Inflating and binding reach the binding class through ClassViewBindingStore and
 * ViewBindingCache.
 */
package com.zx.common.utils

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ViewBindingDelegate<T, VB : ViewBinding>(
    reference: T,
    clazz: Class<VB>,
    val factory: ViewBindingFactory<T, VB>
) : ReadOnlyProperty<T, VB>, ViewBindingFactory.ViewBindingHandle<VB> {
    /**
     * Init.instance marks that no binding is held; any value that is not a ViewBinding makes the
     * next read create one.
     */
    private var binding: Any? = Init.instance

    private val store = ClassViewBindingStore<T, VB>(clazz, reference)

    init {
        // Hands this delegate to the factory's lifecycle as its handle, through postOrRun.
        postOrRun {
            factory.bind(reference, this)
        }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getOrCreate(): VB {
        if (binding is ViewBinding) return binding as VB

        return create()
    }

    @Synchronized
    override fun create(): VB {
        val data = factory.create(store)
        this.binding = data
        return data
    }

    override fun getValue(thisRef: T, property: KProperty<*>): VB {
        return requireBinding()
    }

    override fun destroy() {
        binding = Init.instance
    }

    fun requireBinding(): VB {
        return getOrCreate()
    }
}

/**
 * A store over one binding class: inflate and bind go through the class's static methods.
 */
class ClassViewBindingStore<T, VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val target: T,
) : ViewBindingStore<T, VB> {
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
        ViewBindingCache.getInflateViewBinding(clazz).inflate(layoutInflater, parent, attachToParent)

    override fun bind(view: View): VB = ViewBindingCache.getBindViewBinding(clazz).bind(view)

    override fun getTarget(): T = target
}
