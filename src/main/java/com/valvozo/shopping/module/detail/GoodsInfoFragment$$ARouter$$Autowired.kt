/*
 * Copies the navigation arguments "platform", "id", "isFromJump" and "linkJsonData" into the
 * matching GoodsInfoFragment fields when ARouter injects it. Each read uses the field's current
 * value as the default, so a missing key leaves the field unchanged. The fragment's arguments must
 * be set before inject runs.
 */
package com.valvozo.shopping.module.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter locates this class by its name. */
class `GoodsInfoFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GoodsInfoFragment
    substitute.platform = substitute.arguments!!.getString("platform", substitute.platform)
    substitute.id = substitute.arguments!!.getString("id", substitute.id)
    substitute.isFromJump = substitute.arguments!!.getString("isFromJump", substitute.isFromJump)
    substitute.linkJsonData = substitute.arguments!!.getString("linkJsonData", substitute.linkJsonData)
  }
}
