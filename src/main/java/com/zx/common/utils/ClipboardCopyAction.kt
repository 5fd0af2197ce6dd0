/*
 * Copies text to the system clipboard: both public functions build a private ClipboardCopyAction
 * and run copyText at once. Null or empty text only shows an optional toast. The prefix is put
 * before every toast, and if the clipboard service can't be obtained the call returns silently.
 */
package com.zx.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 把`text`复制到剪切板
 * 实现了`() -> Unit`，可以直接当函数调用，也可以使用 `copyText()` 函数
 *
 * @property text 要复制的文本
 * @property showToast 是否显示复制结果的Toast
 * @property prefix Toast提示的前缀
 */
@JvmOverloads
fun CharSequence?.copyToClipboard(showToast: Boolean = true, prefix: String = "") = ClipboardCopyAction(this, showToast, prefix).copyText()

/**
 * This function needs its own JVM name because the extension above compiles to the same static
 * copyToClipboard(CharSequence, boolean, String) signature in this file's class.
 */
@JvmOverloads
@JvmName("copyTextToClipboard")
fun copyToClipboard(text: CharSequence?, showToast: Boolean = true, prefix: String = "") = text.copyToClipboard(showToast, prefix)

private class ClipboardCopyAction(
    private val text: CharSequence?,
    private val showToast: Boolean,
    private val prefix: String,
) : () -> Unit {
    override fun invoke() = copyText()

    fun copyText() {
        if (text.isNullOrEmpty()) {
            if (showToast) ToastUtil.showToast("${prefix}内容为空，无法复制！")
            return
        }
        val clipboard =
            ActivityStackManager.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return
        val clip = ClipData.newPlainText(null, text)
        // If setPrimaryClip throws, the success toast is skipped and the error goes to Mock.mock.
        runCatching {
            clipboard.setPrimaryClip(clip)
            if (showToast) ToastUtil.showToast("${prefix}复制成功！")
        }.onFailure { Mock.mock(it) }
    }
}
