/*
 * Looks up the id in the fragment's current view on each call; requireView throws if none exists.
 */
package com.valvozo.shopping.module.hCommission

import android.view.View
import androidx.fragment.app.Fragment

internal class FragmentViewLookup(
    private val fragment: Fragment, private val id: Int
) : () -> View {
    override fun invoke(): View = fragment.requireView().findViewById(id)
}
