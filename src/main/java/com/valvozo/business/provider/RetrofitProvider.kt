/*
 * Declares a routed service that supplies a Retrofit instance through create; init does nothing.
 */
package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService
import retrofit2.Retrofit

interface RetrofitProvider : RouterService {
    fun create(): Retrofit
    override fun init(context: Context?){}
}
