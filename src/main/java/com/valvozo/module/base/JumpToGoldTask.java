/*
 * Redirects a fragment jump to a task page: a logged-out user gets the login fragment, and a
 * logged-in user whose app settings carry a task with a URL gets the common web fragment loaded
 * with that URL.
 */
package com.valvozo.module.base;

import com.valvozo.common.ApiInterface;
import com.valvozo.dto.AppSettings;
import com.valvozo.dto.Task;
import com.zx.common.base.BaseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JumpToGoldTask implements FragmentInterceptFactory {

    public static final JumpToGoldTask INSTANCE = new JumpToGoldTask();

    @Override
    public Object intercept(Object origin, BaseFragment originFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        if (!ApiInterface.Companion.isLoggedIn()) {
            return BaseKt.fetchFragment("/ui/valvozo/login", null, continuation);
        }
        Task task = null;
        AppSettings settings;
        // Missing settings or a missing task leaves task null, so the jump falls through to the
        // proposed result fragment.
        if (ApiInterface.Companion!=null && (settings = ApiInterface.Companion.getAppSettings())!=null)task=settings.getTask();
        if (task != null) {
            String url = task.getUrl();
            // The task page is an H5 page: it opens in the common web page, like the other H5 entries.
            if (url!=null)return BaseKt.fetchFragment("/valvozo/common/fragment/web", arg -> { arg.putArg("url", url); return Unit.INSTANCE; }, continuation);
        }
        return resultFragment;
    }
}
