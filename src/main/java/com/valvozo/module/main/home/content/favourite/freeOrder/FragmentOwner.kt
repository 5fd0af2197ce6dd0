/*
 * Returns the same captured fragment on every call, as a no-argument function.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import androidx.fragment.app.Fragment

internal class FragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
