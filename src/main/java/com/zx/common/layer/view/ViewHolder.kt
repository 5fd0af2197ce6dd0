/*
 * Wraps one view of type T in a layer whose shown or hidden state is held by a LayerHandle and,
 * when an owner is given, also driven by that owner's lifecycle. Each lifecycle event becomes a
 * VisibleState that is passed to the configured VisibleCallback. The callback's answer decides
 * whether the handle is shown or hidden, and it may update the remembered flag. ON_DESTROY is
 * dispatched first and then clear() runs, after which the with* helpers do nothing. Lifecycle
 * actions are delegated to a LifecycleCallbackImpl attached to the same owner.
 */
package com.zx.common.layer.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LevelFrame
import com.zx.common.utils.LifecycleCallbackImpl

class ViewHolder<T : View>(
    private var container: FrameLayout?,
    private var levelFrame: LevelFrame?,
    visibleCallback: VisibleCallback.() -> Unit,
    owner: LifecycleOwner?
) {
    private var view: T? = null

    private var owner: LifecycleOwner? = owner

    private val layerHandle = LayerHandle()

    /**
     * Built by applying the configuration lambda to a fresh VisibleCallback, and set to null by
     * clear(), so later events dispatch nothing.
     */
    private var visibleCallback: VisibleCallback? = VisibleCallback().also(visibleCallback)

    /**
     * Holds the last override value the callback returned, and is fed back into each new
     * VisibleState.
     */
    private var visibleFlag: Boolean = false

    private val lifecycleCallback: LifecycleCallbackImpl = LifecycleCallbackImpl()

    /**
     * With a null owner, neither the binding nor the observer is set up, so no lifecycle event
     * ever reaches the callback.
     */
    init {
        this.owner?.let { bindOwner(it) }
        this.owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                onLifecycleEvent(owner, Lifecycle.Event.ON_CREATE)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                onLifecycleEvent(owner, Lifecycle.Event.ON_DESTROY)
                // Runs after the destroy event has been dispatched, so the callback still receives
                // that final event before its references are dropped.
                clear()
            }

            override fun onPause(owner: LifecycleOwner) {
                onLifecycleEvent(owner, Lifecycle.Event.ON_PAUSE)
            }

            override fun onResume(owner: LifecycleOwner) {
                onLifecycleEvent(owner, Lifecycle.Event.ON_RESUME)
            }

            override fun onStart(owner: LifecycleOwner) {
                onLifecycleEvent(owner, Lifecycle.Event.ON_START)
            }

            override fun onStop(owner: LifecycleOwner) {
                onLifecycleEvent(owner, Lifecycle.Event.ON_STOP)
            }
        })
    }

    /**
     * A result marked visible leaves the handle untouched. Otherwise keepAlive chooses show() or
     * hide(), and a null override keeps visibleFlag as it was.
     */
    private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        val state = VisibleState(owner, isVisible(), visibleFlag)
        visibleCallback?.dispatch(event, state)?.let {
            if (it.visible) return
            if (it.keepAlive) layerHandle.show()
            else layerHandle.hide()
            visibleFlag = it.override ?: return
        }
    }

    /**
     * Only drops references; layerHandle and lifecycleCallback are not reset here.
     */
    fun clear() {
        container = null
        levelFrame = null
        visibleCallback?.clear()
        owner = null
        visibleCallback = null
        view = null
    }

    fun getLayerHandle(): LayerHandle = layerHandle

    fun isVisible() = layerHandle.isActive

    /**
     * observeForever is not bound to a lifecycle, so this observer stays registered until a
     * Destroy action arrives; null actions are skipped.
     */
    fun onActionChange(action: (LayerHandle.Action) -> Unit) {
        layerHandle.actions.observeForever(object : Observer<LayerHandle.Action?> {
            override fun onChanged(value: LayerHandle.Action?) {
                action(value ?: return)
                if (value == LayerHandle.Action.Destroy)
                    layerHandle.actions.removeObserver(this)
            }
        })
    }

    fun withView(action: T.() -> Unit) {
        view?.action()
    }

    fun withLifecycle(action: Lifecycle.() -> Unit) {
        owner?.lifecycle?.let(action)
    }

    fun withOwner(action: LifecycleOwner.() -> Unit) {
        owner?.let(action)
    }

    fun withLevelFrame(action: LevelFrame.() -> Unit) {
        levelFrame?.let(action)
    }

    fun setView(view: T) {
        this.view = view
    }

    /**
     * 绑定生命周期持有者
     */
    fun bindOwner(owner: LifecycleOwner) {
        lifecycleCallback.attachOwner(owner)
    }

    /**
     * 添加生命周期回调
     */
    fun addLifecycleAction(action: (owner: LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction =
        lifecycleCallback.addAction(action)

    /**
     * 添加生命周期回调
     */
    fun addSuspendAction(action: suspend (owner: LifecycleOwner, callback: ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction =
        lifecycleCallback.addSuspendAction(action)

    /**
     * 添加生命周期回调
     */
    fun addSuspendActionOnce(action: suspend (owner: LifecycleOwner, callback: ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction =
        lifecycleCallback.addSuspendActionOnce(action)
}
