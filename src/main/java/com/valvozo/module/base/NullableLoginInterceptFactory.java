/*
 * Gates a fragment jump on login: a logged-out user gets the login fragment, and a logged-in user
 * gets the origin fragment, which may be null.
 */
package com.valvozo.module.base;

import com.valvozo.common.ApiInterface;
import com.zx.common.base.BaseFragment;

import kotlin.coroutines.Continuation;

public final class NullableLoginInterceptFactory implements FragmentInterceptFactory {
    public static final NullableLoginInterceptFactory INSTANCE = new NullableLoginInterceptFactory();

    @Override
    public Object intercept(Object origin, BaseFragment originFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        if (!ApiInterface.Companion.isLoggedIn()) return BaseKt.fetchFragment("/ui/valvozo/login", null, continuation);
        // The origin fragment is returned as is, with no fallback to the result fragment.
        return originFragment;
    }

}
