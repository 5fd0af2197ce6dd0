/*
 * Builds a view-backed layer and attaches it through a LayerManager, with fluent setters that each
 * return this object. show() reads the configured fields at call time, so setters must run before
 * it. It resolves the level (from the provider or the manager's top level), the lifecycle owner
 * (from the argument or the manager) and a visibility callback, and wraps them in a ViewHolder. It
 * then builds a ViewLayer whose block calls the creator with the layer's layout, runs onLocation,
 * stores the view in the holder when it matches viewClass, and runs onAttached. The layer is
 * attached against the lifecycle owner when there is one, otherwise to the content.
 */
package com.zx.common.layer.view

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLevel
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.LayerManager
import java.util.UUID

class ViewLayerManager<T : View>(private val manager: LayerManager, private val viewClass: Class<T>) {

    var onLocation: (suspend (LayerLocation) -> Unit)? = null
    var levelProvider: (() -> LayerLevel)? = null
    var viewCreator: ((ViewGroup) -> View)? = null

    var onAttached: (suspend (ViewHolder<T>) -> Unit)? = null
    var layoutTransition: LayoutTransition? = null
    var visibleCallback: ((VisibleCallback) -> Unit)? = null
    /**
     * Copied onto every holder's layer handle in show(), so each layer shown by this object shares
     * one uuid unless it is changed between calls.
     */
    var uuid: String = UUID.randomUUID().toString()
    /**
     * Used only when visibleCallback is null: true picks the lifecycle-driven default and false
     * picks the plain default.
     */
    var visibleByDefault: Boolean = true

    @Suppress("UNCHECKED_CAST")
    private suspend fun attach(location: LayerLocation, holder: ViewHolder<T>, view: View?) {
        if (view == null) return
        onLocation?.invoke(location)
        // A view of another class is not stored in the holder, but onAttached still runs.
        if (viewClass.isInstance(view)) holder.setView(view as T)
        onAttached?.invoke(holder)
    }

    fun show(owner: LifecycleOwner?): LayerHandle {
        // A local copy lets the null check smart-cast it, and the layer block keeps this creator
        // even if the field is reassigned later.
        val viewCreator = viewCreator
        val location = LayerLocation()
        val level = levelProvider?.invoke() ?: manager.getTopLevel()
        val lifecycleOwner = owner ?: manager.getLifecycleOwner()
        val holder = ViewHolder<T>(
            manager.getContentLayer(),
            manager.getOrAttachFrame(level),
            visibleCallback ?: if (visibleByDefault) createDefaultLifecycleVisibleCallback() else createDefaultVisibleCallback(),
            lifecycleOwner
        ).apply { getLayerHandle().uuid = uuid }
        // Without a view creator there is nothing to attach
        if (viewCreator == null) return LayerHandle.sharedInstance
        val layer = ViewLayer(manager, level, holder.getLayerHandle(), layoutTransition) {
            val view = viewCreator.invoke(getLayout())
            attach(location, holder, view)
            view
        }
        location.shareBoundsTo(layer)
        return if (lifecycleOwner != null) manager.attachLayer(lifecycleOwner, layer) else manager.attachToContent(layer)
    }

    /**
     * Replaces any earlier provider. For example, setLevel(3) makes every later show() use
     * LayerLevel.create(3).
     */
    fun setLevel(level: Int) = apply {
        setLevelProvider { LayerLevel.create(level) }
    }

    fun setLevelProvider(action: () -> LayerLevel) = apply {
        levelProvider = action
    }

    fun setOnLocation(action: suspend (LayerLocation) -> Unit) = apply {
        onLocation = action
    }

    /**
     * Inflating with attachToRoot false returns the inflated view unattached, leaving it to the
     * layer to add.
     */
    fun ofLayoutRes(@LayoutRes layoutRes: Int) = setViewCreator { parent ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    /**
     * The creator returns this same instance on every call.
     */
    fun ofView(view: T) = setViewCreator { view }

    fun setViewCreator(creator: (ViewGroup) -> View) = apply {
        viewCreator = creator
    }

    fun setOnAttached(action: suspend (ViewHolder<T>) -> Unit) = apply {
        onAttached = action
    }

    fun setVisibleByDefault(visibleByDefault: Boolean) = apply {
        this.visibleByDefault = visibleByDefault
    }

    fun setVisibleCallback(callback: (VisibleCallback) -> Unit) = apply {
        this.visibleCallback = callback
    }
}
