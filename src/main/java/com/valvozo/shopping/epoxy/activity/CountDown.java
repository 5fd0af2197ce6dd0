/*
 * Serializable contract to start a countdown, reporting to a handle within a coroutine scope.
 */
package com.valvozo.shopping.epoxy.activity;

import java.io.Serializable;

import kotlinx.coroutines.CoroutineScope;

public interface CountDown extends Serializable {
    void start(CountDownHandle handle, CoroutineScope coroutineScope);
}
