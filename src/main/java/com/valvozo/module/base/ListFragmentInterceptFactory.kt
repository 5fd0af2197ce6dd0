/*
 * Runs the stored interceptors in insertion order; add ignores a factory that is already present.
 */
package com.valvozo.module.base

import com.zx.common.base.BaseFragment

class ListFragmentInterceptFactory : FragmentInterceptFactory {

    val interceptors = mutableListOf<FragmentInterceptFactory>()

    override suspend fun intercept(value: Any?, current: BaseFragment?, target: BaseFragment): BaseFragment? {
        var result: BaseFragment? = current
        interceptors.forEach {
            // A LastInterceptFactory ends the walk, gets the result so far, and its answer is
            // returned as is.
            if (it is LastInterceptFactory) {
                return it.intercept(value, result, target)
            }
            // Only a null result lets the next interceptor run, so a non-null current skips them
            // all.
            if (result == null) {
                result = it.intercept(value, result, target)
            }
        }
        return result
    }

    internal fun add(factory: FragmentInterceptFactory) {
        if (interceptors.contains(factory)) return
        interceptors.add(factory)
    }

    internal fun remove(factory: FragmentInterceptFactory) {
        interceptors.remove(factory)
    }
}
