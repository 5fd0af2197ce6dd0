/*
 * Finds a fragment of a given class in the activity reached from a view or context. The activity's
 * support FragmentManager is walked recursively, and only fragments that are active are kept. A
 * fragment is active when it and every parent fragment are resumed and not hidden. The list is
 * then narrowed by class, and the first fragment that passes the caller's predicate is returned.
 */
package com.zx.common.utils.finder

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * fragment查找器，用于查找指定Fragment
 */
object FragmentFinder {

    /**
     * 根据类过滤Fragment
     */
    @JvmStatic
    fun filterByClass(fragments: List<Fragment>, clazz: Class<*>): List<Fragment> {
        // Keeps the input order, so the first match in the collected list stays first.
        val result = mutableListOf<Fragment>()
        for (fragment in fragments) {
            if (clazz.isInstance(fragment)) {
                result.add(fragment)
            }
        }
        return result
    }

    /**
     * 遍历FragmentManager下所有Fragment
     */
    @JvmStatic
    fun collectFragments(fm: FragmentManager, out: MutableList<Fragment>) {
        val all = fm.fragments
        // An inactive fragment is dropped together with its whole child subtree, because only
        // active fragments are recursed into.
        val active = all.filter { isFragmentActive(it) }
        for (f in active) out.add(f)
        // All active fragments of this manager are added before any child manager is visited. For
        // top-level fragments A and B, the list is A, B, then A's descendants, then B's
        // descendants.
        for (child in active) {
            collectFragments(child.childFragmentManager, out)
        }
    }

    /**
     * 根据指定view在所有show状态的Fragment中查找满足满足条件的Fragment
     */
    @JvmStatic
    fun findFragmentByView(
        anchorView: View?,
        clazz: Class<*>,
        filter: Predicate<Fragment>,
    ): Fragment? {
        val context = anchorView?.context ?: return null
        return findFragmentByContext(context, clazz, filter)
    }

    /**
     * 根据context在所有show状态的Fragment中查找满足条件的Fragment
     */
    @JvmStatic
    fun findFragmentByContext(
        ctx: Context?,
        clazz: Class<*>,
        filter: Predicate<Fragment>,
    ): Fragment? {
        val activity = ActivityFinder.findAppCompatActivity(ctx) ?: return null
        val all = mutableListOf<Fragment>()
        collectFragments(activity.supportFragmentManager, all)
        return filterByClass(all, clazz).firstOrNull {
            filter.test(it)
        }
    }

    /**
     * A fragment with no parent is active when it is resumed and not hidden. A fragment with a
     * parent must also have an active parent, checked recursively, so a resumed child of a hidden
     * parent counts as inactive.
     */
    @JvmStatic
    fun isFragmentActive(fragment: Fragment): Boolean {
        // 使用父级作为当前状态判断的补充
        // 当然并不严谨，如果子Fragment用add方式添加，父级Fragment在栈内但是不可见，则可能导致误判
        val p = fragment.parentFragment
        val parentActive = when (p) {
            null -> null
            else -> fragment.isResumed && !fragment.isHidden && isFragmentActive(p)
        }
        return (parentActive ?: fragment.isResumed) && !fragment.isHidden
    }
}
