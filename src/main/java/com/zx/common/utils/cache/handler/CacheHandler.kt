/*
 * Keeps a registry of named handlers, each owning two storage spaces, one writeable and one
 * readable, whose roles alternate between runs through a persisted counter. Callers push items
 * with write, persist them with flushWritable, and send out the readable space with
 * refreshReadable; commit then hands either a flushed file or the item list to a delegate.
 * swapSpaces exchanges the roles once the writeable space is idle. Every entry point uses tryLock,
 * so a call that cannot get the lock in time does nothing.
 */
package com.zx.common.utils.cache.handler

import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.createCacheStore
import com.zx.common.utils.readCacheValue
import com.zx.common.utils.writeCacheValue
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class CacheHandler<T>(val name: String, clazz: Class<T>) {

    companion object {
        private val handlers = LinkedHashMap<String, CacheHandler<*>>()

        fun <T> getOrCreate(name: String, clazz: Class<T>): CacheHandler<T> {
            // A missing name yields a new handler, and its init replaces the registry entry.
            return handlers[name] as? CacheHandler<T> ?: CacheHandler(name, clazz)
        }

        var defaultCapacity = 50
        var persistCountDelegate: PersistCountDelegate = object : PersistCountDelegate {

            override fun getCount(name: String): Int {
                return createCacheStore("cacheHandler").readCacheValue(name) as Int? ?: 0
            }

            override fun setCount(name: String, count: Int) {
                createCacheStore("cacheHandler").writeCacheValue(name, count)
            }

        }
    }

    val lock = ReentrantLock()
    val firstSpaceId = "5b6f90ac-6739-4b8c-8322-33aa87f1bce3"
    val secondSpaceId = "4504a580-3aa9-4b01-bafa-93038e64372e"

    var fileCommitDelegate: FileCommitFunctionDelegate? = null
    var commitFunctionDelegate: CommitFunctionDelegate<T> =
        object : CommitFunctionDelegate<T> {
            override suspend fun commit(changedList: List<T>) {
            }
        }

    /**
     * Copied from defaultCapacity at construction, so later changes to the default affect only
     * handlers created afterwards.
     */
    var capacity: Int = defaultCapacity

    /** The spaces' files live under the app's files directory. */
    val rootFile: File by lazy { ActivityStackManager.getApplicationContext().filesDir }

    init {
        handlers[name] = this
    }

    // 奇偶性切换：奇数-A 读B写...
    private val flag by lazy {
        // Reading the stored count and writing it back one higher makes the parity flip each time
        // a handler of this name first needs its spaces. A stored 3 gives flag 1 and writes 4, so
        // the second space starts writeable; the next run reads 4 and the first space is
        // writeable.
        val count = persistCountDelegate.getCount(name)
        persistCountDelegate.setCount(name, count + 1)
        count % 2
    }

    // 直接在Handler维护两个存储空间，不销毁
    private val spaces: Array<SpaceScope<T>> by lazy {
        arrayOf(
            SpaceScope(firstSpaceId, this, if (flag == 0) Style.WRITEABLE else Style.READABLE, clazz),
            SpaceScope(secondSpaceId, this, if (flag == 0) Style.READABLE else Style.WRITEABLE, clazz)
        )
    }


    /**
     * 1、私有
     * 2、对内，swap<br>
     */
    internal fun swapSpaces() {
        if (lock.tryLock()) {
            val readable = findSpace(Style.WRITEABLE)
            val writeable = findSpace(Style.READABLE)
            // Roles swap only while the current writeable space is idle; otherwise both spaces
            // keep their style.
            if (readable.isIdle) {
                readable.style = Style.READABLE
                writeable.style = Style.WRITEABLE
            }
            lock.unlock()
        }
    }

    /**
     * 1、私有
     * 2、对上，动作<br>
     */
    fun refreshReadable() {
        if (lock.tryLock()) {
            val readable = findSpace(Style.READABLE)
            readable.commit()
            lock.unlock()
        }
    }

    /**
     * 1、私有
     * 2、有文件提交回调时提交文件，否则提交数据列表
     */
    internal suspend fun commit(space: SpaceScope<T>) {
        fileCommitDelegate?.let {
            val flushFile = space.flushAndGetFile()
            it.commit(flushFile)
        } ?: kotlin.run {
            commitFunctionDelegate.commit(space.readAll())
        }
    }

    /**
     * 设置数据列表的提交回调
     */
    fun doOnCommit(delegate: suspend (List<T>) -> Unit) {
        this.commitFunctionDelegate = object : CommitFunctionDelegate<T> {
            override suspend fun commit(changedList: List<T>) {
                delegate(changedList)
            }
        }
    }

    /**
     * Throws NoSuchElementException when neither space has the style.
     */
    fun findSpace(style: Style) = spaces.first { it.style == style }

    // 上层，写入
    fun flushWritable() {
        if (lock.tryLock(100, TimeUnit.MILLISECONDS)) {
            findSpace(Style.WRITEABLE).persist()
            lock.unlock()
        }
    }

    // 上层，往里丢
    fun write(t: T) {
        // If the lock is not free within 30 ms, the item is dropped.
        if (lock.tryLock(30, TimeUnit.MILLISECONDS)) {
            findSpace(Style.WRITEABLE).apply {
                push(t)
            }
            lock.unlock()
        }
    }

}
