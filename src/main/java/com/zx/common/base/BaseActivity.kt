/*
 * On creation, the activity gives a StoreViewModel from viewModels a lookup from id to
 * SavedStateStore, backed by getSavedStateStore, and getStoreViewModel returns that model through
 * callOnMain.
 */
package com.zx.common.base

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

abstract class BaseActivity : BaseJavaActivity {

    val layoutResId: Int

    constructor(@LayoutRes layoutResId: Int = 0) : super(layoutResId) {
        this.layoutResId = layoutResId
    }

    companion object

    private val storeModel by viewModels<StoreViewModel>()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeModel.wrapStore {
            return@wrapStore getSavedStateStore(it)
        }
    }

    override fun getStoreViewModel(): IStoreViewModel {
        return callOnMain {
            storeModel
        }
    }

    /**
     * Returns null for every id unless a subclass overrides it to supply a store.
     */
    protected open fun getSavedStateStore(id: String): SavedStateStore? {
        return null;
    }
}
