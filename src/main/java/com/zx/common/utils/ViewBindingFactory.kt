/*
 * Defines a factory that both builds a binding from a store and registers a target's lifecycle
 * with a handle, and offers two ways to assemble one from separate parts. Both createFactory and
 * the top-level ViewBindingFactory function return a DelegateViewBindingFactory that forwards
 * create to the creator and bind to the lifecycle.
 */
package com.zx.common.utils

import androidx.viewbinding.ViewBinding

interface ViewBindingFactory<T, VB : ViewBinding> : ViewBindingCreator<T, VB>,
    ViewBindingLifecycle<T, VB> {


    interface ViewBindingHandle<VB : ViewBinding> {

        fun destroy()

        fun create(): VB
    }


    companion object {
        /**
         * 创建一个默认的构造器
         * @param lifecycle 生命周期回调
         * @param create 构造函数回调
         * @return ViewBindingFactory 针对 [T] 绑定的构造器
         * */
        fun <T, VB : ViewBinding>  createFactory(
            lifecycle: ViewBindingLifecycle<T, VB>,
            create: (ViewBindingStore<T, VB>) -> VB
        ): ViewBindingFactory<T, VB> {
            return DelegateViewBindingFactory(lifecycle, create)
        }
    }
}

/**
 * Joins a lifecycle with a creator.
 */
class DelegateViewBindingFactory<T, VB : ViewBinding>(
    private val lifecycle: ViewBindingLifecycle<T, VB>,
    private val creator: (ViewBindingStore<T, VB>) -> VB,
) : ViewBindingFactory<T, VB> {
    override fun create(store: ViewBindingStore<T, VB>): VB = creator(store)

    override fun bind(target: T, handle: ViewBindingFactory.ViewBindingHandle<VB>) = lifecycle.bind(target, handle)
}

/**
 * The creator is a lambda with the store as receiver, which Kotlin accepts where a one-argument
 * function of the store is expected.
 */
fun <T, VB : ViewBinding> ViewBindingFactory(
    registerLifecycle: (T, ViewBindingFactory.ViewBindingHandle<VB>) -> Unit,
    viewBindingCreator: ViewBindingStore<T, VB>.() -> VB,
): ViewBindingFactory<T, VB> = DelegateViewBindingFactory(ViewBindingLifecycle(registerLifecycle), viewBindingCreator)
