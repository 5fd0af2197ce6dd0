/*
 * Looks up the view by id from the fragment's current root on every call; requireView throws
 * before the view exists.
 */
package com.valvozo.shopping.module.tlj

import android.view.View
import androidx.fragment.app.Fragment

internal class RequireViewLookup2(private val fragment: Fragment, private val id: Int) : () -> View {
    override fun invoke(): View = fragment.requireView().findViewById(id)
}
