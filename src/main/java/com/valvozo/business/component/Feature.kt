/*
 * Defines an ARouter provider whose init does nothing by default, plus a shared no-op instance.
 */
package com.valvozo.business.component

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface Feature : IProvider {
  override fun init(context: Context?) {}

  companion object {
    val noop: Feature = object : Feature {}
  }
}
