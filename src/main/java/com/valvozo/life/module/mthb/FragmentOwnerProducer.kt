package com.valvozo.life.module.mthb

import androidx.fragment.app.Fragment

/**
 * 一个 lambda 函数，返回指定的 `Fragment` 作为其拥有者。
 *
 * @param fragment 指定的 `Fragment`，作为 lambda 函数的拥有者。
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the held fragment, which stays referenced while this exists.
     */
    override fun invoke() = fragment
}
