/*
 * Base fragment that owns a StoreViewModel scoped to its own ViewModelStore and adds LiveData
 * helpers tied either to the fragment's lifecycle owner or to its view lifecycle. onCreate links
 * that view model to getSavedStateStore, so subclasses override that method to supply stores by
 * id. getStoreViewModel resolves the view model on the main thread, even when called from another
 * thread.
 */
package com.zx.common.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class BaseFragment @JvmOverloads constructor(layoutId: Int = 0) : BaseJavaFragment(layoutId) {

    /**
     * Lazy, so the view model is not created until first read; onCreate is the first read in
     * normal use.
     */
    private val viewModelLazy = createViewModelLazy(StoreViewModel::class, { viewModelStore })

    fun getViewModelStore2() = viewModelLazy.value

    /**
     * Uses getLifecycleOwner rather than the view lifecycle, so the observer outlives view
     * destruction and recreation.
     */
    fun <T> LiveData<T>.observeFragment(action: (T) -> Unit) {
        observe(getLifecycleOwner(), Observer { action(it) })
    }

    fun <V> LiveData<V>.observeLifecycle(action: (V) -> Unit) {
        observeFragment(action)
    }

    fun <V> LiveData<V>.observeViewLifecycle(action: (V) -> Unit) {
        bindViewLifecycle(action)
    }

    /**
     * Before the view exists (for example, when called from onCreate), viewLifecycleOwnerLiveData
     * is still null. The observation is then deferred to BindViewLifecycleObserver, which attaches
     * it on the first owner emission.
     */
    fun <T> LiveData<T>.bindViewLifecycle(action: (T) -> Unit) {
        val ownerLiveData = viewLifecycleOwnerLiveData
        val owner = ownerLiveData.value
        if (owner != null) {
            observe(owner, Observer { action(it) })
        } else {
            // Wait for the view lifecycle owner to become available, then observe with it.
            val bindViewLifecycleObserver =
                BindViewLifecycleObserver(this, action, ownerLiveData)
            ownerLiveData.observe(getLifecycleOwner(), bindViewLifecycleObserver)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes a function reference rather than a store, so overrides of getSavedStateStore are
        // asked per id at the time of each call.
        getViewModelStore2().wrapStore(::getSavedStateStore)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Final, so every caller gets the same lazily created instance, resolved on the main thread.
     */
    final override fun getStoreViewModel(): IStoreViewModel = callOnMain { getViewModelStore2() }

    /**
     * Default null means no saved-state store is provided for any id.
     */
    open fun getSavedStateStore(id: String): SavedStateStore? = null

    interface OnVisibleChangeListener {
        fun onFragmentShown(fragment: BaseFragment)
        fun onFragmentHidden(fragment: BaseFragment)
    }
}
