/*
 * Declares a routed service that sets up and starts mocking, exposes a channel, and records events
 * and exceptions.
 */
package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService

interface MockerProvider : RouterService {
    fun setupMocker(context: Context)
    fun startMocker(context: Context)
    val channel: String
    fun recordEvent(context: Context,event:String)
    fun recordException(context: Context, throwable: Throwable)
    override fun init(context: Context){}
}
