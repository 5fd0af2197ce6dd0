/*
 * Keeps the origin fragment when it is non-null and otherwise falls back to the proposed result
 * fragment, so the outcome is non-null whenever either input is.
 */
package com.valvozo.module.base;

import com.zx.common.base.BaseFragment;

import kotlin.coroutines.Continuation;

public final class NotNullFragmentInterceptFactory extends LastInterceptFactory {
    public static final NotNullFragmentInterceptFactory INSTANCE = new NotNullFragmentInterceptFactory();

    @Override
    public Object intercept(Object origin, BaseFragment originFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        return originFragment == null ? resultFragment : originFragment;
    }
}
