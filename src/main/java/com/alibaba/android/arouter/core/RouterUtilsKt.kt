/*
 * Exposes a top-level check, named RouterUtilsKt for Java callers, of whether a postcard targets
 * an activity.
 */
@file:JvmName("RouterUtilsKt")

package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType

fun isTypeActivity(postcard: Postcard): Boolean {
    return postcard.type == RouteType.ACTIVITY
}
