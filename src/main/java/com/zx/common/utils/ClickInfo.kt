package com.zx.common.utils

/** Clicks counted so far in a series and the time of the last one (ms). */
class ClickInfo(var count: Int = 0, var timestamp: Long = 0L)
