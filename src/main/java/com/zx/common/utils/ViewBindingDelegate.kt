package com.zx.common.utils

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T, VB : ViewBinding>(
    reference: T,
    clazz: Class<VB>,
    val factory: ViewBindingFactory<T, VB>
) : ReadOnlyProperty<T, VB>, ViewBindingFactory.ViewBindingHandle<VB> {
    /**
     * Init marks that no binding exists; any other value stored here is a created binding.
     */
    private var binding: Any? = Init

    private val store = ClassViewBindingStore<T, VB>(clazz, reference)

    /**
     * Registers this handle with the factory's lifecycle so create and destroy can be driven from
     * it.
     */
    init {
        runOnMainThread {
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
        val data = factory.create3(store)
        this.binding = data
        return data
    }

    override fun getValue(thisRef: T, property: KProperty<*>): VB {
        return requireBinding()
    }

    override fun destroy() {
        binding = Init
    }

    fun requireBinding(): VB {
        return getOrCreate()
    }
}
