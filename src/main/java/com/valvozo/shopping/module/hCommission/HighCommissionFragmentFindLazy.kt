/*
 * Looks up a view on demand: each invoke searches the fragment's current root view for the stored
 * id, and requireView throws if the fragment has no view yet.
 */
package com.valvozo.shopping.module.hCommission

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class HighCommissionFragmentFindLazy : Lambda<View>, kotlin.jvm.functions.Function0<View> {
  private val fragment: Fragment

  private val id: Int

  constructor(fragment: Fragment, id: Int) : super(0) {
    this.fragment = fragment
    this.id = id
  }

  override fun invoke(): View = fragment.requireView().findViewById(id)
}
