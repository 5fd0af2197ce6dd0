/*
 * Predicate that accepts everything, but test first casts to View?. A non-View, non-null argument
 * therefore throws instead of returning.
 */
package com.valvozo.module.main.me

import android.view.View
import com.zx.common.utils.finder.Predicate

object InitViewPredicate : Predicate<Any?> {
    fun acceptView(view: View?): Boolean {
        return true
    }

    override fun test(obj: Any?): Boolean {
        return acceptView(obj as View?)
    }
}
