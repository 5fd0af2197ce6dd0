/*
 * Fragment predicate for FragmentFinder lookups; matches returns true for any fragment, even null,
 * so test accepts every fragment.
 */
package com.valvozo.epoxy.view.operation

import androidx.fragment.app.Fragment
import com.zx.common.utils.finder.Predicate

object ShareFragmentPredicate : Predicate<Fragment> {
    override fun test(fragment: Fragment): Boolean {
        return matches(fragment)
    }

    fun matches(fragment: Fragment?): Boolean {
        return true
    }
}
