/*
 * Accepts every object as a match: test casts it to a nullable Fragment and acceptFragment always
 * returns true, with ALWAYS_TRUE as one shared instance.
 */
package com.valvozo.business

import androidx.fragment.app.Fragment
import com.zx.common.utils.finder.Predicate

/**
 * 要检测的条件
 */
class FragmentPredicate : Predicate<Any> {
    companion object {
        @JvmStatic
        val ALWAYS_TRUE = FragmentPredicate()
    }

    /**
     * 返回值true是我们希望找到的, false就过滤了
     * @return true时为期望找到的, 否则过滤之
     */
    fun acceptFragment(fragment: Fragment?): Boolean = true

    override fun test(obj: Any?): Boolean {
        return acceptFragment(obj as Fragment?)
    }
}
