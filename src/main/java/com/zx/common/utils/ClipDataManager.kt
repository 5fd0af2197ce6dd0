/*
 * Watches the system clipboard and passes unmarked content to lifecycle-bound observers, while
 * named keys can hold those callbacks back. init registers a clipboard listener and a
 * process-resume observer, and both paths read the primary clip and push a Clip into the clips
 * LiveData. Copies the app writes through setClipWithMarker get a trailing MarkFlag item, so the
 * change event they cause is skipped. listenOnlyFromOther forwards only non-fresh, unmarked clips
 * through KeyChannelStore.withState, which waits for RESUMED and holds back while the key's
 * KeyChannel is active. init must run first, because the clipboard and lifecycle fields are
 * lateinit.
 */
package com.zx.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select

/**
 * 全局剪切板管理器
 *
 * 1. 监听系统剪贴板变化，将内容暴露为 [clips]。
 * 2. 在末尾追加[MarkFlag]项为剪贴板内容打标。
 * 3. [listenForKey] 在某个业务模块"激活"期间暂停所有针对剪贴板的操作。
 * 4. [listenOnlyFromOther] 观察剪贴板变化，对应的[KeyChannel]被激活期间回调将暂停，直到其被停用。
 */
object ClipDataManager {

    private val store: KeyChannelStore by lazy {
        KeyChannelStore()
    }
    private val clips = MutableLiveData<Clip>()
    /**
     * Clip.equals ignores fresh, so a new Clip with the same data as the last one is dropped here
     * even if its fresh flag differs.
     */
    private val distinctClips: LiveData<Clip> = clips.distinctUntilChanged()
    private var listenJob: Job? = null
    private lateinit var processLifecycleOwner: LifecycleOwner
    private lateinit var clipboardManager: ClipboardManager
    /**
     * Set by every writeClip call, including the marked copy and the empty clip written on old API
     * levels, and compared against the read clip in checkClipboard.
     */
    private var lastClip: ClipData? = null   // 上一次写入的剪切板

    /**
     * 初始化 ClipDataManager
     *
     * 不要忘记初始化ClipDataManager，通常在Application中进行初始化
     * @param context Context
     */
    @JvmStatic
    @MainThread
    fun init(context: Context) {
        // The isInitialized guards make repeated init calls register the listener and observer
        // only once.
        if (!this::clipboardManager.isInitialized) {
            clipboardManager =
                ContextCompat.getSystemService(context, ClipboardManager::class.java)!!
            clipboardManager.addPrimaryClipChangedListener(::onClipboardChanged)
        }
        if (!this::processLifecycleOwner.isInitialized) {
            processLifecycleOwner = ProcessLifecycleOwner.get()
            processLifecycleOwner.lifecycle.addObserver(createLifecycleObserver())
        }
    }

    private fun onClipboardChanged() {
        checkClipboard()
    }

    // 为当前剪切板打标
    fun setClipWithMarker(data: ClipData?) {
        if (data != null) {
            // Works on a copy, so the caller's ClipData never gets the marker item.
            val clip = ClipData(data)
            // 只打一层，避免循环嵌套
            if (!hasMarker(clip)) {
                clip.addItem(ClipData.Item(MarkFlag))
            }
            // Writing the marked copy fires the clipboard listener again, but checkClipboard
            // returns early on it because hasMarker is true.
            writeClip(clip)
        } else {
            clearClip()
        }
    }

    /**
     * 在超时时间内轮询获取剪切板的内容。
     */
    suspend fun await(
        /** 获取的最大超时时间 */
        timeout: Long = 2000,
        /** 第一次尝试前的延迟 */
        firstDelay: Long = 0,
        /** 每次重试的延迟 */
        retryDelay: Long = 20
    ): ClipData? {
        // Each pass waits firstDelay, reads, then waits retryDelay. With the defaults 2000/0/20,
        // the clipboard is read about 100 times at most before null is returned.
        val startTime = System.currentTimeMillis()
        var clip: ClipData? = null
        while (clip == null && System.currentTimeMillis() - startTime < timeout) {
            delay(firstDelay)
            clip = getCurrentClip()
            if (clip != null) break
            delay(retryDelay)
        }
        return clip
    }

    // 清空剪切板
    fun clearClip() {
        // Returns at once when nothing is on the clipboard. Calling this before init throws,
        // because clipboardManager is lateinit.
        if (!clipboardManager.hasPrimaryClip()) return
        if (Build.VERSION.SDK_INT >= 28) {  // API 28 开始支持清空剪切板
            runCatching {
                clipboardManager.clearPrimaryClip()
            }
        } else {
            runCatching { // 通过写入空来清空剪切板
                // On API levels below 28, the plain-text clip with null content goes through
                // writeClip, so lastClip is updated as well.
                writeClip(ClipData.newPlainText(null, null))
            }
        }
    }

    /** 应用生命周期响应，回到前台时重新读取剪切板。 */
    private fun createLifecycleObserver(): LifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                listenClipboardOnResume()
            }
        }

    private fun getCurrentClip(): ClipData? {
        return clipboardManager.primaryClip
    }

    fun hasMarker(data: ClipData?): Boolean {
        if (data == null) return false
        val count = data.itemCount
        if (count <= 0) return false
        // A clip counts as marked only if it has at least two items and the last one's text equals
        // MarkFlag, so a single-item clip is never marked.
        return count > 1 && data.getItemAt(count - 1).text == MarkFlag
    }

    private fun checkClipboard() {
        val data = getCurrentClip() ?: return
        if (hasMarker(data)) return
        // fresh is true when isInBackground is false. In that case the clipboard is re-written
        // with a marked copy, but the published Clip still holds the unmarked data.
        val fresh = ActivityStackManager.isInBackground.not().also {
            if (it && !hasMarker(data)) {
                setClipWithMarker(data)
            }
        }
        clips.value = Clip(data, lastClip == data || fresh)
    }

    private fun listenClipboardOnResume() {
        // Cancelling first keeps at most one resume poll running, so quick pause/resume cycles do
        // not stack up reads.
        listenJob?.cancel()
        listenJob = processLifecycleOwner.launchInScope {
            val clip = await() ?: return@launchInScope
            if (!hasMarker(clip)) {
                // Published with fresh set to false, so listenOnlyFromOther reacts to clips found
                // after the app comes back to the foreground.
                clips.value = Clip(clip, false)
            }
        }
    }

    /**
     * 传入生命周期，跟初始化使用的  [ProcessLifecycleOwner]  有别。
     * 这个生命周期本身的生命周期内，将观察剪贴板[ClipData]是否发生变化，
     * 当生命周期[LifecycleOwner.getLifecycle] 抵达[Lifecycle.State.RESUMED]之后可观察回调。
     * 当你在A界面触发回调，接着跳转到B界面后。即使你删除或修改剪贴板，回调也不会再回调，直到回到A界面。
     */
    fun listenOnlyFromOther(
        lifecycleOwner: LifecycleOwner,
        key: String,
        observer: suspend (ClipData) -> Unit
    ) {
        // The Ref keeps the last launched job across observer calls, so each new non-fresh clip
        // cancels the callback still waiting for the previous one.
        val job = Ref.ObjectRef<Job>()
        distinctClips.observe(lifecycleOwner) {
            if (!it.fresh) {
                job.element?.cancel()
                job.element = lifecycleOwner.lifecycleScope.launchWhenCreated {
                    listenForKey(lifecycleOwner, key) {
                        // it is the Clip from the observe lambda, because next takes no parameter.
                        // The marker is checked again when the callback finally runs.
                        if (!hasMarker(it.data)) { // 只接受未打标的原始内容
                            observer(it.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * 激活所有以[key] 标记的[KeyChannel]，
     * 激活期间[KeyChannel.withState]的回调将暂停执行。
     */
    fun startKeyChannel(key: String) {
        store.startKey(key)
    }

    /**
     * 停用所有以[key] 标记的[KeyChannel]，
     * 暂停中的[KeyChannel.withState]回调将恢复执行。
     */
    fun stopKeyChannel(key: String) {
        store.stopKey(key)
    }

    // region 内部实现

    private fun writeClip(clip: ClipData?) {
        lastClip = clip
        if (clip != null) {
            runCatching {
                clipboardManager.setPrimaryClip(clip)
            }
        }
    }

    // 在[owner]抵达RESUMED后，经由[key]对应的KeyChannel执行[next]
    private suspend fun listenForKey(
        owner: LifecycleOwner,
        key: String,
        next: suspend () -> Unit
    ) {
        store.withState(key, owner, next)
    }

    // 剪切板内容
    class Clip(val data: ClipData, val fresh: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as Clip
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    /**
     * 保存[KeyChannel]，以及待激活的key和各key的延迟
     */
    private class KeyChannelStore {

        private val pendingKeys = ArrayList<String>()
        private val delays = androidx.collection.ArrayMap<String, Long>()
        private val channels = androidx.collection.ArrayMap<String, KeyChannel>()

        fun addChannel(keyChannel: KeyChannel) {
            channels[keyChannel.key] = keyChannel
        }

        fun getChannel(key: String): KeyChannel? {
            return channels[key]
        }

        /**
         * 激活 [KeyChannel]
         * @param key KeyChannel的key
         */
        fun startKey(key: String) {
            // If no channel exists yet for the key, the key is queued so that withState activates
            // the channel once it is created. Each such call adds one list entry.
            getChannel(key)?.activate() ?: pendingKeys.add(key)
        }

        fun removeChannel(keyChannel: KeyChannel) {
            channels.remove(keyChannel.key)
        }

        /**
         * 停用 [KeyChannel]
         * @param key KeyChannel的key
         */
        fun stopKey(key: String) {
            // Removes one pending entry in both branches. The channel is deactivated only if it
            // exists.
            getChannel(key)?.let {
                pendingKeys.remove(key)
                it.deactivate()
            } ?: pendingKeys.remove(key)
        }

        /**
         * 当[owner]抵达[Lifecycle.State.RESUMED]后，通过[KeyChannel.withState]运行[next]，
         * 运行前会再次等待[owner]抵达[Lifecycle.State.RESUMED]。
         */
        suspend fun withState(key: String, owner: LifecycleOwner, next: suspend () -> Unit) {
            var resumed = CompletableDeferred<Boolean>()
            // withResumed suspends until the owner is RESUMED, so by the time resumed.await runs
            // below, the deferred is already complete.
            owner.lifecycle.withResumed { resumed.complete(true) }
            (getChannel(key) ?: KeyChannel(key, store)).apply {
                if (pendingKeys.contains(key)) activate()
                if (delays.containsKey(key)) {
                    delay = delays[key] ?: 0L
                }
                // Lifecycle observers are added on the main dispatcher, as addObserver expects.
                withContext(DEFAULT_MAIN_IMMEDIATE_DISPATCHER) {
                    observeOwner(owner)
                }
                resumed.await()
            }.withState {
                // The owner may have left RESUMED while the channel was active, so it is awaited
                // again before next runs.
                resumed = CompletableDeferred()
                owner.lifecycle.withResumed { resumed.complete(true) }
                resumed.await()
                next.invoke()
            }
        }
    }

    /**
     * 管理剪切板修改权的通道
     * [key] 每个通道的唯一标记。
     */
    private class KeyChannel(
        val key: String,
        private val store: KeyChannelStore,
    ) : DefaultLifecycleObserver {

        private val owners = ArrayList<LifecycleOwner>()

        init {
            store.addChannel(this)
        }

        /**
         * Capacity 1 with DROP_OLDEST keeps only the most recent activate or deactivate signal, so
         * trySend never suspends or fails for lack of space.
         */
        private val channel = Channel<Boolean>(capacity = 1, BufferOverflow.DROP_OLDEST)

        fun observeOwner(lifecycleOwner: LifecycleOwner) {
            // Each owner is observed only once, so one onDestroy call removes it from owners.
            if (owners.contains(lifecycleOwner)) return
            owners.add(lifecycleOwner)
            lifecycleOwner.lifecycle.addObserver(this)
        }

        private fun close() {
            // Removing the channel from the store means the next withState for this key creates a
            // fresh, inactive channel.
            store.removeChannel(this)
            owners.clear()
            channel.close()
        }

        fun activate() {
            active = true
            channel.trySend(true)
        }

        fun deactivate() {
            active = false
            channel.trySend(false)
        }

        private var active = false

        var delay = 0L

        /**
         * 延迟[delay]后执行[next]：
         * - 当[KeyChannel]未激活时，立即运行。
         * - 当[KeyChannel]被激活时，该挂起函数会暂停，直到[KeyChannel]被停用后再运行。
         */
        suspend fun withState(next: suspend () -> Unit) {
            delay(delay)
            if (active.not()) {
                next.invoke()
            } else {
                // Receives signals until a false (deactivate) arrives. A buffered true is consumed
                // and waiting continues.
                while (select {
                        channel.onReceive { it }
                    }
                );
                next()
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            owners.remove(owner)
            // The channel closes only after the last observed owner is destroyed.
            if (owners.isEmpty()) close()
        }
    }

    // endregion
}

/** 标记flag */
private const val MarkFlag = "\u0000"
