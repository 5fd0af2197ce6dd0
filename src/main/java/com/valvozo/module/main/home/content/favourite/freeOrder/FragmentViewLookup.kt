/*
 * Finds a view by id in the fragment's root view on each call; requireView throws when the
 * fragment has no view.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.view.View
import androidx.fragment.app.Fragment

internal class FragmentViewLookup(private val fragment: Fragment, private val id: Int) : () -> View {
    override fun invoke(): View {
        return fragment.requireView().findViewById<View>(id)
    }
}
