/*
 * Sends a promote fragment jump through platform authorization: after routed arguments are
 * injected, the fragment's platform name resolves with TB as fallback, and special platforms go to
 * the TaoBao interceptor while PDD goes to the PinDuoDuo one.
 */
package com.valvozo.module.main.life.promote;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvozo.business.Platform;
import com.valvozo.business.PlatformKt;
import com.valvozo.module.base.FragmentInterceptFactory;
import com.valvozo.module.base.PinDuoDuoAuthorizeWithOrigin;
import com.valvozo.module.base.TaoBaoAuthorizeWithOrigin;
import com.zx.common.base.BaseFragment;

import kotlin.coroutines.Continuation;

public final class PromoteFragmentFragmentInterceptFactory implements FragmentInterceptFactory {
    public static final PromoteFragmentFragmentInterceptFactory INSTANCE = new PromoteFragmentFragmentInterceptFactory();

    @Override
    public Object intercept(Object o, BaseFragment baseFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        // Injection runs before the platform field is read, so the check below sees the routed
        // arguments.
        ARouter.getInstance().inject(resultFragment);
        if (resultFragment instanceof PromoteFragment) {
            PromoteFragment fragment = (PromoteFragment) resultFragment;
            Platform platform = PlatformKt.platformFromName(fragment.platform, Platform.TB);
            if (PlatformKt.isSpecialPlatform(platform)) {
                return TaoBaoAuthorizeWithOrigin.INSTANCE.intercept(
                        o, baseFragment, resultFragment, continuation
                );
            } else if (PlatformKt.platformFromName(fragment.platform, Platform.TB) == Platform.PDD) {
                return PinDuoDuoAuthorizeWithOrigin.INSTANCE.intercept(
                        o, baseFragment, resultFragment, continuation
                );
            }
        }

        // Other fragments and other platforms pass through unchanged.
        return resultFragment;
    }
}
