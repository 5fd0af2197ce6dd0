/*
 * Routes error, event and resume or pause reporting to the Umeng analytics agent, and supplies the
 * channel string held by ActivityStackManager.
 */
package com.fenvevan.yangpijuan.android.service.mock

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.MockerProvider
import com.umeng.analytics.MobclickAgent
import com.zx.common.utils.ActivityStackManager

@Route(path = "/business/service/mock")
class YpjMockService : MockerProvider {
    override fun recordException(context: Context, throwable: Throwable) {
        MobclickAgent.reportError(context, throwable)
    }

    /**
     * Computed on each read, so it reflects the current umengChannel value rather than a copy
     * taken at creation.
     */
    override val channel: String get() {
        return ActivityStackManager.umengChannel.toString()
    }

    override fun setupMocker(context: Context) {
        MobclickAgent.onResume(context)
    }

    override fun startMocker(context: Context) {
        MobclickAgent.onPause(context)
    }

    override fun recordEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }

}
