package com.zx.common.utils.cache.handler

/**
 * 提交函数回调代理
 */
interface CommitFunctionDelegate<T> {
    suspend fun commit(changedList: List<T>)
}
