/*
 * Zero-argument producer that returns the fragment it was given; as a ViewModelStoreOwner, that
 * fragment can serve as an owner producer.
 */
package com.valvozo.shopping.module.hCommission

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class HighCommissionFragmentViewModelsDefault1 : Lambda<Fragment>,
		kotlin.jvm.functions.Function0<Fragment> {
  private val fragment: Fragment

  constructor(fragment: Fragment) : super(0) {
    this.fragment = fragment
  }

  override fun invoke(): Fragment = fragment
}
