/*
 * Wraps numbers in Time values, truncating fractions through toLong, and suspends a coroutine for
 * a Time's length in milliseconds.
 */
package com.zx.common.utils

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

fun Number.toTime(unit: TimeUnit) = Time(toLong(), unit)

fun Number.toDays() = toTime(TimeUnit.DAYS)

fun Number.toHours() = toTime(TimeUnit.HOURS)

fun Number.toMinutes() = toTime(TimeUnit.MINUTES)

fun Number.toSeconds() = toTime(TimeUnit.SECONDS)

fun Number.toMillis() = toTime(TimeUnit.MILLISECONDS)

suspend fun Time.delay() = delay(timeIn(TimeUnit.MILLISECONDS))
