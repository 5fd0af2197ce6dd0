/*
 * Base view model that sends toast and loading requests through one unlimited channel. A coroutine
 * started on the main thread drains the channel and publishes each request to toastLiveData or
 * loadingLiveData unless that kind is disabled. runAction wraps a background action in show and
 * hide loading calls and routes failures to a caller hook or to handle. A persisted flag's
 * previous value, read before init overwrites it, is exposed through hasSaveState. Clearing closes
 * the channel, which ends the consumer, and unregisters locale observers.
 */
package com.valvozo.business.component

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.throwable.handle
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.base.BaseAndroidViewModel
import com.zx.common.utils.storeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BusinessViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseAndroidViewModel(application, savedStateHandle), Toaster {

    /**
     * Keyed observers that onCleared passes to ExtensionsUtils.unregisterReceiver before emptying
     * the map.
     */
    internal val localeObservers by lazy { ArrayMap<String, Observer<*>>() }

    /**
     * Values of any other type are taken from the channel and ignored by the consumer.
     */
    private val actionChannel = Channel<Any>(capacity = Channel.UNLIMITED)

    private val saveStateProperty = storeValue(false)

    private var saveState by saveStateProperty

    val hasSaveState by SaveStateDelegate()

    // Stored value as read before init sets it to true
    private val initialSaveState = saveState

    /**
     * Set once the main-thread consumer is running; toast checks it to decide whether a direct
     * trySend can be used.
     */
    private var channelReady = false

    private var loadingEnabled = true

    private var toastEnabled = true

    val loadingLiveData = MutableLiveData<Boolean>()

    val toastLiveData = MutableLiveData<ToastAction>()

    /**
     * The property initializers above run first, so initialSaveState already holds the old stored
     * value when setSaveState(true) writes the new one.
     */
    init {
        wrapStore { PreferenceSavedStateStore(it) }
        setSaveState(true)
        launchOnMainThread {
            channelReady = true
            // Loops until onCleared closes the channel; assigning value directly is allowed
            // because this runs on the main thread.
            for (action in actionChannel) {
                when (action) {
                    is ToastAction -> if (isToastEnabled()) {
                        toastLiveData.value = action
                    }
                    is LoadingAction -> if (isLoadingEnabled()) {
                        loadingLiveData.value = action.isLoading
                    }
                }
            }
        }
    }

    fun isLoadingEnabled() = loadingEnabled

    fun isToastEnabled() = toastEnabled

    protected open fun allowSaveState(allowSaveState: Boolean) = allowSaveState

    /**
     * Closing the channel ends the consumer loop and makes later sends throw; entries are copied
     * to a list before unregistering, then the map is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        actionChannel.close()
        if (localeObservers.isEmpty()) return
        localeObservers.toList().forEach {
            ExtensionsUtils.unregisterReceiver(it.first, it.second)
        }
        localeObservers.clear()
    }

    protected fun setSaveState(saveState: Boolean) {
        this.saveState = saveState
    }

    fun setLoadingEnabled(loadingEnabled: Boolean) {
        this.loadingEnabled = loadingEnabled
    }

    /**
     * On an unlimited channel trySend fails when the channel is closed; before the consumer
     * starts, every toast is queued by a background send.
     */
    override fun toast(message: CharSequence?, duration: Int, gravity: Int) {
        if (channelReady) {
            runCatching {
                if (!actionChannel.trySend(ToastAction(message, duration, gravity)).isSuccess) {
                    launchOnBackgroundThread { actionChannel.send(ToastAction(message, duration, gravity)) }
                }
            }
        } else {
            launchOnBackgroundThread { actionChannel.send(ToastAction(message, duration, gravity)) }
        }
    }

    protected suspend fun hideLoading() = pushLoading(false)

    protected suspend fun showLoading() = pushLoading(true)

    /**
     * runCatching absorbs the exception that send throws once onCleared has closed the channel.
     */
    private suspend fun pushLoading(loading: Boolean) {
        runCatching { actionChannel.send(LoadingAction(loading)) }
    }

    /**
     * Loading is hidden after action whether it succeeds or fails; onFailure returning true marks
     * the error handled, otherwise it goes to handle with this view model.
     */
    protected fun runAction(
        onFailure: suspend CoroutineScope.(Throwable) -> Boolean = { false },
        action: suspend CoroutineScope.() -> Unit,
    ) {
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                action()
            }.onFailure {
                if (!onFailure(it)) it.handle(this@BusinessViewModel)
            }
            hideLoading()
        }
    }

    data class ToastAction(val msg: CharSequence?, val duration: Int, val gravity: Int)

    data class LoadingAction(val isLoading: Boolean)

    /**
     * Each read calls allowSaveState on the captured value, e.g. a stored true before construction
     * yields true unless a subclass override changes it.
     */
    inner class SaveStateDelegate : ReadOnlyProperty<BusinessViewModel, Boolean> {
        override fun getValue(thisRef: BusinessViewModel, property: KProperty<*>): Boolean {
            return thisRef.allowSaveState(thisRef.initialSaveState)
        }
    }

}
