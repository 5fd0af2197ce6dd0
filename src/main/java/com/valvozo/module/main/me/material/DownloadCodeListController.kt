/*
 * Turns a list of promo codes into one Epoxy row each, with the code's name and a download button
 * whose click reports the row's adapter position to one callback.
 */
package com.valvozo.module.main.me.material

import com.airbnb.epoxy.EpoxyController
import com.valvozo.dto.PromoCode
import com.valvozo.epoxy.view.SingleTextWithSingleButtonHorizontalViewModel_

class DownloadCodeListController : EpoxyController() {
  val list = ArrayList<PromoCode>()

  private var callback: (Int) -> Unit = {}

  override fun buildModels() {
    // Captured once per build, so a callback set later only reaches the buttons after the next
    // rebuild.
    val callback = callback
    for (code in list.toList()) {
      val model = SingleTextWithSingleButtonHorizontalViewModel_()
      model.id(code.url)
      model.setSubText(code.name)
      model.setButtonText("点击下载")
      model.setButtonClickListener { _, _, _, position ->
        callback(position)
      }
      add(model)
    }
  }

  fun setCallback(callback: (index: Int) -> Unit) {
    this.callback = callback
  }

  /**
   * A null list clears every row.
   */
  fun setCodeList(list: List<PromoCode>?) {
    this.list.clear()
    if (list != null) this.list += list
    requestModelBuild()
  }
}
