/*
 * Supplies a ViewModelStore on demand: each invoke calls the wrapped producer and reads the store
 * from its result.
 */
package com.valvozo.shopping.module.hCommission

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class HighCommissionFragmentViewModelsDefault2 : Lambda<ViewModelStore>,
		kotlin.jvm.functions.Function0<ViewModelStore> {
  private val ownerProducer: Function0<*>

  constructor(ownerProducer: Function0<*>) : super(0) {
    this.ownerProducer = ownerProducer
  }

  /**
   * The producer is untyped, so a result that is not a ViewModelStoreOwner fails this cast.
   */
  override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
