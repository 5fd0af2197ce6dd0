package com.zx.common.utils

fun withSaturation(color: Int, saturation: Float): Int = ColorsKt.withSaturation(color, saturation)
