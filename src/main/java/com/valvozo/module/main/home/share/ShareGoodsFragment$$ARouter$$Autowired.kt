/*
 * Copies the route arguments in the fragment's arguments Bundle into the goodsId, platform, images
 * and isFromJump fields of ShareGoodsFragment when ARouter calls inject.
 */
package com.valvozo.module.main.home.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired route arguments into [ShareGoodsFragment].
 */
class `ShareGoodsFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as ShareGoodsFragment
    // A missing key keeps the field's current value as the default. If arguments is null, the !!
    // throws before any field is set.
    target.goodsId = target.arguments!!.getString("goodsId", target.goodsId)
    target.platform = target.arguments!!.getString("platform", target.platform)
    target.images = target.arguments!!.getSerializable("images") as ArrayList<String>?
    target.isFromJump = target.arguments!!.getString("isFromJump", target.isFromJump)
  }
}
