/*
 * Copies route arguments into a LoginFragment by casting the target and reading goods_id,
 * pendingIntent and agree from its arguments bundle; the string and boolean fall back to the
 * field's current value.
 */
package com.fenvevan.yangpijuan.android.module.login

import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 将路由参数注入 LoginFragment 的 @Autowired 字段
class `LoginFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginFragment
        substitute.apply {
            // arguments!! throws if the fragment was started without an arguments bundle.
            goodsId = arguments!!.getString("goods_id", goodsId)
            pendingIntent = arguments!!.getParcelable<Uri>("pendingIntent")
            agree = arguments!!.getBoolean("agree", agree)
        }
    }

}
