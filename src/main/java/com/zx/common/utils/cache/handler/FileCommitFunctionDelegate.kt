package com.zx.common.utils.cache.handler

import java.io.File

/**
 * 文件提交函数回调代理
 */
interface FileCommitFunctionDelegate {
    suspend fun commit(commitFile: File)
}
