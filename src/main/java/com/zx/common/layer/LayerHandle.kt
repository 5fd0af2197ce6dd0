/*
 * Holds a layer's shown and destroyed flags and broadcasts show, hide and destroy as LiveData
 * actions for ILayer, keeping only a weak reference to the attached manager.
 */
package com.zx.common.layer

import androidx.lifecycle.MutableLiveData
import com.zx.common.utils.createWeakReference
import java.lang.ref.WeakReference
import java.util.UUID

open class LayerHandle {
    private var attached: Boolean = false
    var destroyed: Boolean = false
    var shown: Boolean = false
    var level: LayerLevel = LayerLevel.create(0)

    var uuid: String = UUID.randomUUID().toString()
    val actions = MutableLiveData<Action>()

    val isActive: Boolean
        get() = shown && attached

    private var managerRef: WeakReference<LayerManager> = WeakReference(null)

    fun show() {
        shown = true
        // postValue delivers later on the main thread, and several posts made before delivery
        // collapse to the last one.
        actions.postValue(Action.Show)
    }

    fun hide() {
        shown = false
        actions.postValue(Action.Hide)
    }

    fun destroy() {
        destroyed = true
        shown = false
        // setValue dispatches at once and must run on the main thread, so the layer detaches
        // before the manager reference is cleared.
        actions.value = Action.Destroy

        managerRef.clear()
    }

    fun attach(manager: LayerManager) {
        managerRef = createWeakReference(manager)
        attached = true
    }

    fun getFrame(): LevelFrame? {
        // Null before attach and after destroy, because the reference is empty then.
        return managerRef.get()?.getOrCreateFrame(level)
    }


    sealed class Action {
        object Show : Action()
        object Hide : Action()
        object Destroy : Action()
    }

    companion object {
        /**
         * One handle for the process; every layer built on it shares its flags and actions.
         */
        val sharedInstance = LayerHandle()
    }
}
