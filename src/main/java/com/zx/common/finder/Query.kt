/*
 * A data holder for optional id, className and tagName strings, marked @Keep so code shrinking
 * does not remove it.
 */
package com.zx.common.finder

import androidx.annotation.Keep

@Keep
data class Query(val id: String?, val className: String?, val tagName: String?)
