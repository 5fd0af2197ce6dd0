package com.valvozo.shopping.bean

import androidx.fragment.app.Fragment
import com.zx.common.utils.finder.Predicate

// Accepts every fragment found from the anchor view.
internal object MatchAnyFragment : Predicate<Fragment> {
    /**
     * Always true, so any fragment of the requested type qualifies.
     */
    override fun test(fragment: Fragment) = true
}
