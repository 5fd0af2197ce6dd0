/*
 * Extension helpers for LiveData: a non-empty check for list values, a callback form of
 * observeForever that returns its Observer, and map and switchMap wrappers that call the androidx
 * operators with nullable mapper types.
 */
package com.zx.common.utils

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map as mapLiveData
import androidx.lifecycle.switchMap as switchMapLiveData
import com.zx.common.aspect.annotations.PushError

/**
 * False when the value is null or an empty list.
 */
val <T> LiveData<List<T>>.hasItems: Boolean get() = value?.isNotEmpty() == true

    @PushError
    @Keep
    private fun <T> createObserver(callback: (T?) -> Unit): Observer<T?> {
        return object : Observer<T?> {
            override fun onChanged(t: T?) {
                callback(t)
            }
        }
    }

    @PushError
    @Keep
    fun <T> LiveData<T>.observeForever(callback: (T?)->Unit):Observer<T?> = createObserver(callback).apply { observeForever(this) }

    @PushError
    @Keep
    @Suppress("UNCHECKED_CAST")
    fun <T,R> LiveData<T>.map(mapper:(T?)->R?):LiveData<R> = mapLiveData {
        mapper.invoke(it)
    } as LiveData<R>

    @PushError
    @Keep
    @Suppress("UNCHECKED_CAST")
    fun <T,R> LiveData<T>.switchMap(mapper:(T?)->LiveData<R?>):LiveData<R> = switchMapLiveData {
        mapper.invoke(it)
    } as LiveData<R>
