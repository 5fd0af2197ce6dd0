/*
 * Keeps one manager per Activity that stacks level frames inside a FrameLayout placed in the
 * ContentView's foreground, and puts each layer into the frame for its level. Building a manager
 * registers it in managersByActivity, ties release to the ContentView's destroy, and adds the
 * foreground layout. attachLayer stores the handle by uuid and finds or inserts the frame at its
 * sorted position. Adding the handle and updating the layer wait until the owner is created, and
 * the owner's destroy destroys the handle. release undoes all of this and clears the state.
 */
package com.zx.common.layer

import android.animation.LayoutTransition
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.base.ContentView
import com.zx.common.layer.view.ViewLayerManager

/**
 * With a null activity, contentView and layerLayout stay null, so frame layouts never get a parent
 * and attachToContent returns the shared handle.
 */
class LayerManager constructor(var activity: Activity?) {
    private var defaultLevel = 0
    var contentView: ContentView? = activity?.let { ContentView.getOrCreate(it) }
    private val handles = ArrayMap<String, LayerHandle>()
    /**
     * Sorted by LevelFrame.compareTo, that is by level; a frame's position here becomes its child
     * index in layerLayout, so higher levels are drawn above lower ones.
     */
    private var frames = sortedSetOf<LevelFrame>()
    private var layerLayout: FrameLayout? = null
    private var observing = false

    /**
     * observeLifecycle reads contentView, so it relies on the property initializers above having
     * already run.
     */
    init {
        activity?.let { managersByActivity.put(it, this) }
        observeLifecycle()
        attachForegroundLayout()
    }

    fun attachLayer(lifecycleOwner: LifecycleOwner, layer: ILayer): LayerHandle {
        val it: LayerHandle = layer.handle

        // Destroys any handle already stored under the same uuid before replacing it; an unknown
        // uuid gets the shared handle from getHandle instead of null.
        getHandle(it.uuid).destroy()
        handles[it.uuid] = it
        val levelFrame = getOrAttachFrame(layer.level)
        // Suspends until the owner is at least CREATED, so the handle joins the frame and the
        // layer updates only then.
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            levelFrame.addHandle(it)
            layer.updateAsync(lifecycleOwner, levelFrame)
        }

        // Each attach adds its own observer, which destroys this handle when the owner is
        // destroyed.
        lifecycleOwner.lifecycle.addObserver(LayerManagerLifecycleObserver(it))
        return it
    }

    fun attachToContent(layer: ILayer): LayerHandle {
        val content = contentView
        return content?.let { attachLayer(it, layer) } ?: LayerHandle.sharedInstance
    }

    /**
     * This is the last frame of the set, the largest level by LevelFrame.compareTo. With no
     * frames it falls back to defaultLevel.
     */
    fun getTopLevel() = frames.lastOrNull()?.level ?: LayerLevel.create(defaultLevel)

    fun getContentLayer() = contentView?.layerContent

    /**
     * 防止不存在的id导致的崩溃
     */
    fun getHandle(id: String): LayerHandle = handles[id] ?: LayerHandle.sharedInstance

    /**
     * Linear search by level equality; a new frame is attached to the activity right away so its
     * layout exists before getOrAttachFrame reads it.
     */
    fun getOrCreateFrame(level: LayerLevel): LevelFrame {
        return frames.firstOrNull { it.level == level } ?: LevelFrame(level).also {
            frames.add(it)
            activity?.let { act -> it.attach(act) }
        }
    }

    /**
     * The frame's index in the sorted set is used as the child index, and the parent check keeps a
     * layout from being added twice.
     */
    fun getOrAttachFrame(level: LayerLevel): LevelFrame {
        val it:LevelFrame = getOrCreateFrame(level)
        val index = frames.indexOf(it)
        val holder = it.getLayout()

        if (holder.parent == null) {
            layerLayout?.addView(
                holder,
                index,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
        return it
    }

    fun getLifecycleOwner(): LifecycleOwner? = contentView

    /**
     * layerLayout is removed from the foreground before its reference is dropped; frames are
     * released only after the views are detached.
     */
    fun release() {
        val layout = layerLayout
        layout?.let {
            contentView?.layerForeground?.removeView(it)
        }
        activity?.let {
            managersByActivity.remove(it)
        }
        layout?.removeAllViews()
        activity = null
        layerLayout = null
        contentView = null
        frames.forEach { it.release() }
        frames.clear()
        handles.clear()
    }

    fun detachLayer(layer: ILayer) {
        // Goes through getOrAttachFrame, so detaching a layer whose level has no frame yet creates
        // and attaches one.
        val levelFrame = getOrAttachFrame(layer.level)?:return
        levelFrame.removeHandle(layer.handle)
        handles.remove(layer.handle.uuid)
        layer.bindFrame(levelFrame)
    }

    private fun attachForegroundLayout() {
        val act = activity ?: return
        // Guards against adding a second foreground layout for the same manager.
        if (layerLayout != null) return
        val attrsView = ContentView.getOrCreate(act).layerForeground
        layerLayout = FrameLayout(act).also {
            attrsView.addView(
                it,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun observeLifecycle() {
        // The flag keeps repeated calls from adding more destroy observers.
        if (observing) return
        val content = contentView ?: return
        content.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@LayerManager.release()
            }
        })
        observing = true
    }

    companion object {
        /**
         * Entries are removed in release, which runs when the ContentView is destroyed.
         */
        val managersByActivity = ArrayMap<Activity, LayerManager>()
        fun getOrCreate(activity: Activity?) =
            managersByActivity[activity] ?: LayerManager(activity)

        fun getForFragment(fragment: Fragment) =
            getOrCreate(fragment.requireActivity())

        /**
         * Per-level transitions read by LevelFrame when it creates its layout; levels without an
         * entry share the single defaultTransition instance.
         */
        val transitions = ArrayMap<LayerLevel, LayoutTransition>()
        var defaultTransition = LayoutTransition()

        fun getTransition(level: LayerLevel): LayoutTransition = transitions[level] ?: defaultTransition
    }
}

/**
 * Subtracts one per ancestor fragment; for example, depth 0 on a fragment nested two parents deep
 * returns -2.
 */
fun getLevelDepth(fragment: Fragment, depth: Int): Int {
    var level = depth
    var parent: Fragment? = fragment.parentFragment
    while (parent != null) {
        level--
        parent = parent.parentFragment
    }
    return level
}

inline fun <reified T : View> LayerManager.toViewLayerManager() = ViewLayerManager(this, T::class.java)

inline fun <reified T : View> forFragment(fragment: Fragment, depth: Int = 0) =
    LayerManager.getForFragment(fragment).toViewLayerManager<T>()
        .setLevel(getLevelDepth(fragment, depth))
