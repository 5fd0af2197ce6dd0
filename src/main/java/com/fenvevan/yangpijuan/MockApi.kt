/*
 * Declares the Retrofit call that posts a JSON body of tracking events and returns a generic
 * BaseResponse.
 */
package com.fenvevan.yangpijuan

import com.valvozo.business.net.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MockApi {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/ypj/buried/disposeBuriedPointsData")
    suspend fun uploadBuriedPoints(@Body body: RequestBody): BaseResponse<*>
}
