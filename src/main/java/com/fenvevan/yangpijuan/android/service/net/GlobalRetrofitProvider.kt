/*
 * Supplies the router with a Retrofit instance by delegating each create call to getRetrofit.
 */
package com.fenvevan.yangpijuan.android.service.net

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.RetrofitProvider
import com.valvozo.common.getRetrofit
import retrofit2.Retrofit

@Route(path = "/default/service/retrofit")
class GlobalRetrofitProvider : RetrofitProvider {

    override fun create(): Retrofit {
        return getRetrofit()
    }

}
