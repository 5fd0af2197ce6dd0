/*
 * Lazily builds a FragmentAdapter bound to this fragment's child fragment manager and lifecycle.
 */
package com.valvozo.adapter

import androidx.fragment.app.Fragment

fun Fragment.fragmentAdapter(): Lazy<FragmentAdapter> = lazy { FragmentAdapter(childFragmentManager, lifecycle) }
