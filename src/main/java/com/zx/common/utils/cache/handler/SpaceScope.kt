/*
 * Buffers records in memory, appends them to a per-space file, and passes the space to its
 * CacheHandler on commit. The public calls push, persist and commit only queue actions on a
 * channel. The loop started in init takes them one at a time on its own single-thread executor. An
 * action runs only when its style equals the current style or is NONE. isIdle combines the running
 * state with a counter that goes up when an action is queued and down after each one is handled.
 */
package com.zx.common.utils.cache.handler

import com.zx.common.utils.Parser
import com.zx.common.utils.LoggingExceptionHandler
import com.zx.common.utils.Parser.toStringSafe
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SpaceScope<T>(
    private val name: String,
    private val handler: CacheHandler<T>,
    _style: Style,
    val dataClazz: Class<T>
) : CoroutineScope {

    var style: Style = _style
        set(value) {
            // Only a change into READABLE queues an immediate persist; setting the same value or
            // another style queues nothing.
            if (field != value && value == Style.READABLE) {
                persist(true)
            }
            field = value
        }

    private val parentFile by lazy {
        handler.rootFile
    }

    override val coroutineContext: CoroutineContext by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + LoggingExceptionHandler
    }

    /**
     * Resolves to rootFile/handlerName/name, creating missing parent directories and an empty file
     * on first access.
     */
    private val file by lazy {
        File(parentFile, "${handler.name}/$name").apply {
            if (!this.parentFile.exists()) {
                this.parentFile.mkdirs()
            }
            if (!exists()) {
                createNewFile()
            }
        }
    }

    /**
     * Unlimited capacity means trySend never rejects an action for lack of space.
     */
    private val actions = Channel<Action>(Channel.UNLIMITED)
    val pendingLines = ArrayList<String>()

    @Volatile
    private var state: State = State.IDLE

    @Volatile
    private var pendingCount: Int = 0

    /**
     * State alone can read IDLE between two actions while more are still queued, so the counter
     * must also be zero.
     */
    val isIdle: Boolean
        get() = state == State.IDLE && pendingCount == 0

    fun persist(immediate: Boolean = false) {
        enqueue(PersistAction(immediate))
    }

    fun push(data: T) {
        enqueue(PushAction(data))
    }

    fun commit() {
        enqueue(CommitAction.instance)
    }

    /**
     * The counter rises here and falls in the loop after each action, whether it ran, was skipped
     * or failed.
     */
    private fun enqueue(action: Action) {
        setRunning()
        actions.trySend(action)
        synchronized(this) { pendingCount++ }
    }

    private fun setRunning() {
        state = State.RUNNING
    }

    private fun setIdle() {
        state = State.IDLE
    }

    /**
     * The handler consumes this space before the file is emptied and the buffer cleared; only then
     * are spaces swapped.
     */
    private suspend fun doCommit() {
        runHandler()
        truncateFile()
        handler.swapSpaces()
    }

    private fun flush() {
        writePendingToFile()
    }

    private fun truncateFile() {
        // Opening without append mode cuts the file to zero length, and nothing is written.
        FileOutputStream(file).writer().use { it.flush() }
        pendingLines.clear()
    }

    private fun cancelScope() {
        try {
            actions.cancel()
            cancel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private suspend fun runHandler() {
        handler.commit(this)
    }

    private fun <R> add(data: R) {
        val serializedData = data.toStringSafe()
        // Writes out only once the buffer already exceeds capacity: with capacity 3 the buffer
        // reaches 4 lines, and the fifth add writes those 4 and then holds 1.
        if (pendingLines.size > handler.capacity) {
            writePendingToFile()
        }
        pendingLines.add(serializedData)
        setIdle()
    }

    private fun writePendingToFile() {
        if (pendingLines.isEmpty()) return
        FileOutputStream(file, true).use { fileOutputStream ->
            pendingLines.forEach { s ->
                runCatching {
                    // Lines left empty after stripping are skipped; getOrThrow rethrows, so a
                    // failed write leaves pendingLines uncleared.
                    val cleanedLine = stripWhitespace(s)
                    if (cleanedLine.isNotEmpty()) {
                        fileOutputStream.write(cleanedLine.toByteArray())
                        fileOutputStream.write("\n".toByteArray())
                    }
                }.getOrThrow()
            }
            fileOutputStream.flush()
            pendingLines.clear()
        }
    }

    fun stripWhitespace(input: String?): String {
        // Removes every whitespace character anywhere in the string, so "a b\tc" becomes "abc";
        // null input gives "".
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m = input?.let { p.matcher(it) }
        return m?.replaceAll("") ?: ""
    }

    init {
        launch {
            for (action in actions) {
                setRunning()
                runCatching {
                    // An action whose style is neither the current one nor NONE is dropped without
                    // running.
                    if (action.style == style || action.style == Style.NONE) {
                        when (action) {
                            is PushAction -> add(action.value)
                            is PersistAction -> flush()
                            CommitAction.instance -> doCommit()
                            DestroyAction.instance -> cancelScope()
                            ClearAction.instance -> truncateFile()
                        }
                    }
                }.onFailure { it.printStackTrace() }
                setIdle()
                // Locks the same instance as enqueue, so increments and decrements of the counter
                // don't interleave.
                synchronized(this@SpaceScope) { pendingCount-- }
            }
        }
    }

    // Helper function to read all data from the cache
    fun readAll(): List<T> {
        // Joins the file's lines with the unwritten buffer; any line that fails to parse is left
        // out of the result.
        return (file.readLines() + pendingLines).mapNotNull { raw ->
            runCatching { Parser.parse(raw, dataClazz) }.getOrNull()
        }
    }

    /**
     * Runs flush directly on the caller's thread rather than queuing it on the channel.
     */
    fun flushAndGetFile(): File {
        flush()
        return file
    }
}
