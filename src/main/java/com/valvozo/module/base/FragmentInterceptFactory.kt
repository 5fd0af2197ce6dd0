/*
 * Keeps one interceptor chain per fragment class. register creates or reuses a
 * ListFragmentInterceptFactory for the class and appends factories to it. getInterceptor finds the
 * chain by the fragment's exact runtime class, so a subclass does not get its parent's chain.
 */
package com.valvozo.module.base

import androidx.collection.ArrayMap
import com.zx.common.base.BaseFragment
import com.zx.common.utils.newArrayMap

interface FragmentInterceptFactory {

    suspend fun intercept(value: Any?, current: BaseFragment?, target: BaseFragment): BaseFragment?

    companion object {

        private val interceptorsByClass: ArrayMap<Class<*>, ListFragmentInterceptFactory> = newArrayMap()

        fun getInterceptor(fragment: ValvozoBaseFragment): FragmentInterceptFactory? =
            interceptorsByClass[fragment.javaClass]

        fun <T : ValvozoBaseFragment>register(clazz: Class<T>, vararg factory: FragmentInterceptFactory) {
            // Registering again for a known class first takes
            // NotNullFragmentInterceptFactory.INSTANCE out of its chain.
            val interceptor = interceptorsByClass[clazz]?.apply {
                this.remove(NotNullFragmentInterceptFactory.INSTANCE)
            } ?: ListFragmentInterceptFactory().also {
                interceptorsByClass[clazz] = it
            }
            factory.forEach {
                interceptor.add(it)
            }
        }
    }
}
