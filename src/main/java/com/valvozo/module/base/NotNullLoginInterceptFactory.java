/*
 * Gates a fragment jump on login: a logged-out user gets the login fragment, and a logged-in user
 * gets the proposed result fragment.
 */
package com.valvozo.module.base;

import com.valvozo.common.ApiInterface;
import com.zx.common.base.BaseFragment;

import kotlin.coroutines.Continuation;

public final class NotNullLoginInterceptFactory implements FragmentInterceptFactory {
    public static final NotNullLoginInterceptFactory INSTANCE = new NotNullLoginInterceptFactory();

    @Override
    public Object intercept(Object origin, BaseFragment originFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        if (!ApiInterface.Companion.isLoggedIn()) return BaseKt.fetchFragment("/ui/valvozo/login", null, continuation);
        // Unlike the nullable login interceptor, this passes on the result fragment rather than
        // the origin fragment.
        return resultFragment;
    }

}
