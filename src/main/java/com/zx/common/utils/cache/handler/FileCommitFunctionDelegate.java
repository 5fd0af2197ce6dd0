package com.zx.common.utils.cache.handler;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 文件提交函数回调代理
 */
public interface FileCommitFunctionDelegate {
    /**
     * Suspend-style commit of one file; returns a result or the suspension marker.
     */
    Object commit(final File commitFile, Continuation<? super Unit> cc);
}
