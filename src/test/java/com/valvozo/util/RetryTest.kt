/*
 * retryOnFailure(n) calls its block again after a throw or a null result. After n such failures it
 * makes one last call and returns that result. For example, with 2 retries the block gives two
 * nulls and then "late", so there are 3 calls.
 */
package com.valvozo.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RetryTest {

    @Test
    fun failuresAndNullResultsAreRetriedThenOneLastCallIsMade() = runBlocking {
        var calls = 0
        // The first two calls throw, and the third returns "ok" within the three allowed attempts.
        val value = retryOnFailure(3) {
            calls++
            if (calls < 3) error("down") else "ok"
        }
        assertEquals("ok" to 3, value to calls)

        calls = 0
        val last = retryOnFailure<String?>(2) { calls++; if (calls > 2) "late" else null }
        assertEquals("late" to 3, last to calls)
    }
}
