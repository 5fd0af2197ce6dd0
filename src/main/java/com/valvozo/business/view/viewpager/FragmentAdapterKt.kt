package com.valvozo.business.view.viewpager

import androidx.fragment.app.Fragment

/**
 * FragmentAdapter的懒加载
 *
 * 例：
 * @example
 * val adapter by fragmentAdapterLazy()
 *
 * @receiver Fragment 当前对应的fragment
 */
fun Fragment.fragmentAdapterLazy() = lazy {
    // Uses the child manager and this fragment's lifecycle, so the pages belong to this fragment;
    // the adapter is built on first access.
    FragmentAdapter(childFragmentManager, lifecycle)
}
