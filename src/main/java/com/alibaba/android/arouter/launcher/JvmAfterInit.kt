package com.alibaba.android.arouter.launcher

import com.alibaba.android.arouter.exception.InitException

/**
 * Runs ARouter's after-init step again (it finds the interceptor service), when ARouter was
 * initialised before the tables were registered.
 */
internal fun rerunAfterInitIfInitialized() {
    try {
        ARouter.getInstance()
    } catch (e: InitException) {
        return
    }
    _ARouter.afterInit()
}
