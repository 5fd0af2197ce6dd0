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

    val storeViewModel by viewModels<StoreViewModel>()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each store id is resolved through getSavedStateStore. The default here returns null for
        // every id.
        storeViewModel.wrapStore {
            return@wrapStore getSavedStateStore(it)
        }
    }

    override fun getStore(): IStoreViewModel {
        // The view model is always handed out through callOnMain.
        return callOnMain {
            storeViewModel
        }
    }

    protected open fun getSavedStateStore(id: String): SavedStateStore? {
        return null;
    }
}
