/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.fenvevan.yangpijuan.android.ad.baidu

import androidx.core.content.FileProvider

class BaiduFileProvider : FileProvider()
