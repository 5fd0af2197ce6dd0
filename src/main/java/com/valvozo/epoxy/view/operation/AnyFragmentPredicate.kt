package com.valvozo.epoxy.view.operation

import androidx.fragment.app.Fragment
import com.zx.common.utils.finder.Predicate

object AnyFragmentPredicate : Predicate<Fragment> {
    /**
     * Accepts every Fragment; a target of any other type throws ClassCastException in the bridge.
     */
    override fun test(target: Fragment): Boolean =
        target.matchFragment()

    private fun Fragment.matchFragment(): Boolean = true
}
