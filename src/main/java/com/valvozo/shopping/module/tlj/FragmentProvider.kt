/*
 * Wraps a fixed fragment as a function that returns that same instance.
 */
package com.valvozo.shopping.module.tlj

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
