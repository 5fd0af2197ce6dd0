/*
 * Copies route arguments from the arguments Bundle of a LocalDetailsFragment into its public
 * fields. Each field is read under its route key, with the field's current value as the default. A
 * missing key or a stored null leaves the field unchanged.
 */
package com.valvozo.module.main.life.local

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LocalDetailsFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as LocalDetailsFragment
    // The getString default covers a missing key, and the elvis covers a null stored under the
    // key. The !! throws if the fragment was created without an arguments Bundle.
    substitute.id  = substitute.arguments!!.getString("id", substitute.id) ?: substitute.id
    substitute.shopId  = substitute.arguments!!.getString("shopId", substitute.shopId) ?: substitute.shopId
    substitute.shopImg  = substitute.arguments!!.getString("shopImg", substitute.shopImg) ?: substitute.shopImg
    // The "shopName" key fills the field spelled shopNmae.
    substitute.shopNmae  = substitute.arguments!!.getString("shopName", substitute.shopNmae) ?: substitute.shopNmae
    substitute.shopAddr  = substitute.arguments!!.getString("shopAddr", substitute.shopAddr) ?: substitute.shopAddr
    // A missing key keeps the current value, 0.0 unless set earlier.
    substitute.shopPower  = substitute.arguments!!.getDouble("shopPower", substitute.shopPower)
    substitute.topPrice  = substitute.arguments!!.getString("topPrice", substitute.topPrice) ?: substitute.topPrice
  }
}
