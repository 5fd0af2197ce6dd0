package com.zx.common.utils

import androidx.viewbinding.ViewBinding

interface ViewBindingFactory<T, VB : ViewBinding> : ViewBindingCreator<T, VB>,
    ViewBindingLifecycle<T, VB> {


    /**
     * In ViewBindingDelegate, destroy drops the current binding and create builds and stores a
     * fresh one.
     */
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
            // Combines the given lifecycle callbacks with the creation lambda into one factory.
            return DelegateViewBindingFactory(lifecycle, create)
        }
    }
}
