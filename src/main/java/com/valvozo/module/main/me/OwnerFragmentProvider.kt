/*
 * Function value that returns the fragment given at construction on every call.
 */
package com.valvozo.module.main.me

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
