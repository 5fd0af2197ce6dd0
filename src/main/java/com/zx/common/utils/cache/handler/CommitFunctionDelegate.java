package com.zx.common.utils.cache.handler;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 提交函数回调代理
 */
public interface CommitFunctionDelegate<T> {
    /**
     * Suspend-style call: returns a result or the coroutine suspension marker, resuming through
     * cc.
     */
    Object commit(final List<? extends T> changedList, Continuation<? super Unit> cc);
}
