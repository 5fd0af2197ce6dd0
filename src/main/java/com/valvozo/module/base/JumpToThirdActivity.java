/*
 * Turns a fragment jump into a local broadcast and yields no fragment.
 */
package com.valvozo.module.base;

import com.zx.common.base.BaseFragment;
import com.zx.common.utils.ExtensionsUtils;

import kotlin.coroutines.Continuation;

public final class JumpToThirdActivity implements FragmentInterceptFactory {
    public static final JumpToThirdActivity INSTANCE = new JumpToThirdActivity();
    @Override
    public Object intercept(Object origin, BaseFragment originFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        ExtensionsUtils.sendLocalBroadcast(this, "valvozo_enter_happy_game");
        // Null comes back instead of the result fragment, so this interceptor never supplies a
        // fragment for the jump.
        return null;
    }
}
