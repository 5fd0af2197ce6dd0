/*
 * A MutableLiveData that calls its action synchronously after every setValue, passing the value
 * just stored.
 */
package com.zx.common.base

import androidx.lifecycle.MutableLiveData

class ObservableLiveData<T> : MutableLiveData<T>{
    private val action: (T) -> Unit

    /**
     * The initial value is stored without calling the action.
     */
    constructor(value: T, action: (T) -> Unit) : super(value) {
        this.action = action
    }

    constructor(action: (T) -> Unit) : super() {
        this.action = action
    }

    public override fun setValue(value: T) {
        super.setValue(value)
        action.invoke(value)
    }
}
