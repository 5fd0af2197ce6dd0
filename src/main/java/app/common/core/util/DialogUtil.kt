package app.common.core.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DialogUtil {
    /**
     * Runs [block] on the main thread (at once when already there) and returns its value.
     */
    suspend fun <T> runSuspend(block: () -> T): T = withContext(Dispatchers.Main.immediate) { block() }
}
