/*
 * Keeps one dialog manager per LifecycleOwner in a shared map and splits its dialogs into layer
 * stores keyed by layerPriority. A show call finds or creates the layer store, and enqueueLayer
 * pushes layer stores into an unlimited channel. A loop in the owner's lifecycleScope takes each
 * layer from that channel, registers it as a lifecycle observer and drains its queue in a
 * coroutine of its own. Pause inserts a placeholder dialog carrying a fixed tag, and resume
 * cancels by that tag. Teardown, through onDestroy or destroy, sets the destroyed flag, drops the
 * map entry and closes the channel and the loop job.
 */
package com.zx.common.dialog

import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.utils.runOnMainThreadBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.coroutineContext

/**
 * 表示提供了具生命周期感知的对话框容器,它负责管理对话框的队列、显示顺序以及生命周期。它实现了 IDialogStore 接口，提供了对话框的创建、取消、暂停和恢复功能。
 * 简单的来说，就是对特定LifecycleOwner的对话框管理器,根据Environment指定的不同通道把Dialog实例分发到不同的LayerDialogStore实例。
 * LayerDialogStore实例再根据其他属性Environment将Dialog分发开来
 * @property layers 例如 -> 级别0:[1L,2L,3L] 级别1:[] -> 级别0:[4L,5L] 级别1:[1]
 * @property parentLifecycleOwner 宿主
 * @property channel Channel 对象，用于发送 LayerDialogStore 对象到协程作用域中
 * @property destroyed 是否已销毁
 * @property job 协程作用域的 Job 对象，用于取消协程作用域
 */
class DialogStore(val parentLifecycleOwner: LifecycleOwner) : IDialogStore,
    DefaultLifecycleObserver {
    /**
     * key -> Environment.layerPriority
     * 一个以 layerPriority 为键、LayerDialogStore 对象为值的映射集合，用于存储不同通道的对话框队列。
     */
    private val layers = SparseArrayCompat<LayerDialogStore>()


    /**
     * 一个 Channel 对象，用于发送 LayerDialogStore 对象到协程作用域中。
     * 例如 -> 级别0:[1L,2L,3L] 级别1:[] -> 级别0:[4L,5L] 级别1:[1] ->
     */
    private val channel = Channel<LayerDialogStore>(Channel.UNLIMITED)

    /**
     * 暂停对话框使用的标识符，用于描述暂停对话框的状态。
     */
    private val tag = "a30aa3b4-602f-46ae-a22f-2e7d8d4b27eb"

    /**
     * 标记DialogStore是否关闭
     */
    private var destroyed = false

    /**
     * 协程控制器
     */
    private var job: Job? = null

    init {
        //只有宿主生命周期尚未销毁时才注册并开始消费通道
        if (parentLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // Registered before the loop starts, so the companion get returns this instance on
            // later calls for the same owner instead of building another.
            instances[parentLifecycleOwner] = this
            parentLifecycleOwner.lifecycle.addObserver(this)
            // The for loop suspends while the channel is empty and ends once channel.close runs;
            // cancelling job also stops it.
            job = parentLifecycleOwner.lifecycleScope.launch {
                for (layer in channel) {
                    createLayerJob(layer)
                }
            }
        }
    }

    /**
     * With null only layers that already exist are touched; with a channel the layer is created
     * first if absent, so cancelling the tag there finds nothing.
     */
    override fun resume(layerChannel: LayerChannel?) {
        //取消由pause插入的暂停对话框
        runOnMainThreadBlocking {
            when (layerChannel) {
                null -> {
                    layers.valueIterator().forEach {
                        it.cancel(tag)
                    }
                }

                else -> {
                    getOrCreateLayer(layerChannel).cancel(tag)
                }
            }
        }
    }

    /**
     * The four branches cover every null combination: both null tears down the whole store,
     * channel only closes and drops that layer, tag only cancels it in every existing layer, and
     * both cancels it in one layer.
     */
    override fun cancel(layerChannel: LayerChannel?, tag: String?) {
        runOnMainThreadBlocking {
            when {
                layerChannel == null && tag == null -> {
                    destroy()
                }

                layerChannel != null && tag == null -> {
                    //取消通道队列
                    getOrCreateLayer(layerChannel).let {
                        it.close()
                        removeLayer(it)
                    }
                }

                layerChannel == null && tag != null -> {
                    //分发到所有通道
                    dispatchToLayers(tag)
                }

                layerChannel != null && tag != null -> {
                    //取消通道中指定tag的对话框
                    getOrCreateLayer(layerChannel).cancel(tag)
                }
            }
        }
    }

    /**
     * The null case reaches only layers that exist now, so a layer created after this call starts
     * without a placeholder.
     */
    override fun pause(layerChannel: LayerChannel?) {
        runOnMainThreadBlocking {
            when (layerChannel) {
                null -> {
                    layers.valueIterator().forEach {
                        it.enqueue(createPause(it))
                    }
                }

                else -> {
                    getOrCreateLayer(layerChannel).let {
                        it.enqueue(createPause(it))
                    }
                }
            }
        }
    }

    /**
     * Shares the instance monitor with getOrCreateLayer, so two threads showing on a new channel
     * see one layer store.
     */
    @Synchronized
    override fun show(environment: IEnvironment, factory: DialogFactory): DialogHandle {
        return getOrCreateLayer(environment).show(
            factory, environment.toEnvironment(parentLifecycleOwner)
        )
    }

    /**
     * Runs when the owner's lifecycle reaches destroyed; unlike destroy it does not call close on
     * each layer before clearing the map.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroyed = true
        instances.remove(owner)
        layers.clear()
        channel.close()
        job?.cancel()
    }

    private fun dispatchToLayers(tag: String) {
        layers.valueIterator().forEach {
            it.cancel(tag)
        }
    }

    private suspend fun createLayerJob(layerDialogStore: LayerDialogStore) {
        parentLifecycleOwner.lifecycle.addObserver(layerDialogStore)
        //在独立的SupervisorJob中处理该通道的对话框队列
        (CoroutineScope(coroutineContext) + SupervisorJob()).launch {
            layerDialogStore.drainQueue()
        }
    }

    /**
     * The placeholder builds a SignalDialog, is bound to ProcessLifecycleOwner rather than the
     * host, and belongs to the given layer.
     */
    private fun createPause(layerDialogStore: LayerDialogStore): LifecycleDialog {
        return LifecycleDialog(
            object : DialogFactory {
                override suspend fun build(environment: Environment, handle: DialogHandle): IDialog {
                    return SignalDialog()
                }
            }, FragmentManagerEnvironmentComponent.application().withProperty {
                // The lowest possible priority plus the store's fixed tag let resume find every
                // placeholder with one cancel by tag.
                priority = Int.MIN_VALUE
                // Qualified because a bare tag inside withProperty names the builder's own
                // property.
                this.tag = this@DialogStore.tag
            }.toEnvironment(ProcessLifecycleOwner.get()), layerDialogStore
        )
    }

    /**
     * Full teardown on the main thread; destroyed is set first so enqueueLayer ignores any layer
     * offered during or after it.
     */
    fun destroy() {
        runOnMainThreadBlocking {
            destroyed = true
            instances.remove(parentLifecycleOwner)
            layers.valueIterator().forEach {
                it.close()
                parentLifecycleOwner.lifecycle.removeObserver(it)
            }
            layers.clear()
            channel.close()
            job?.cancel()
            parentLifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    @Synchronized
    private fun getOrCreateLayer(layerChannel: LayerChannel) =
        layers[layerChannel.layerPriority] ?: LayerDialogStore(this, layerChannel.layerPriority).also {
            // Kept at once, so a second show on this channel before the loop takes the layer
            // queues into it instead of starting a second queue.
            layers.put(it.priority, it)
        }

    internal fun enqueueLayer(layerDialogStore: LayerDialogStore) {
        if (destroyed) return
        // channel has an unlimited buffer, so offer succeeds whenever the channel is open, and the
        // loop above takes each layer in turn.
        channel.trySend(layerDialogStore)
    }

    /**
     * Drops the map entry and the observer but does not close the layer; the cancel path calls
     * close before this.
     */
    private fun removeLayer(layerDialogStore: LayerDialogStore) {
        layers.remove(layerDialogStore.priority)
        parentLifecycleOwner.lifecycle.removeObserver(layerDialogStore)
    }

    companion object {
        /**
         * 用于存储所有的 DialogStore 实例，以便在 LifecycleOwner 生命周期变化时进行管理。
         */
        private val instances: MutableMap<LifecycleOwner, DialogStore> = mutableMapOf()

        /**
         * Checks the map without switching threads first, then checks again on the main thread,
         * where the constructor registers itself, so racing callers end with one store; an owner
         * already destroyed gets IDialogStore.empty and nothing is stored.
         */
        operator fun get(
            owner: LifecycleOwner
        ): IDialogStore = instances[owner] ?: runOnMainThreadBlocking {
            instances[owner] ?: if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) DialogStore(
                owner
            ) else IDialogStore.empty
        }
    }

}
