// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportActivityDelegate. Fragments are
// kept in one container of the activity's fragment manager; the root and each start after it are
// one back-stack entry each, named by the fragment's class, so back at the root leaves the activity.
// A start adds the page over the one under it, which stays hidden (and paused) until the pop.
package me.yokeyword.fragmentation

import android.os.Bundle
import android.view.MotionEvent
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import me.yokeyword.fragmentation.anim.FragmentAnimator

class SupportActivityDelegate(private val support: ISupportActivity) {
    private val activity = support as FragmentActivity
    private var fragmentAnimator: FragmentAnimator? = null
    private var containerId = 0
        get() = if (field != 0) field
        else fm.fragments.firstOrNull { it is ISupportFragment && it.id != 0 }?.id ?: 0

    private val fm: FragmentManager get() = activity.supportFragmentManager

    fun onCreate(savedInstanceState: Bundle?) {
        fragmentAnimator = support.onCreateFragmentAnimator()
    }

    fun onPostCreate(savedInstanceState: Bundle?) {}

    fun onDestroy() {}

    fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false

    fun onCreateFragmentAnimator(): FragmentAnimator = FragmentAnimator()

    fun getFragmentAnimator(): FragmentAnimator =
        fragmentAnimator ?: support.onCreateFragmentAnimator().also { fragmentAnimator = it }

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        this.containerId = containerId
        fm.beginTransaction()
            .replace(containerId, toFragment as Fragment, toFragment.javaClass.name)
            .addToBackStack(toFragment.javaClass.name)
            .commit()
        fm.executePendingTransactions()
    }

    fun start(toFragment: ISupportFragment) = start(toFragment, ISupportFragment.STANDARD)

    fun start(toFragment: ISupportFragment, launchMode: Int) {
        val tag = toFragment.javaClass.name
        when (launchMode) {
            ISupportFragment.SINGLETOP -> {
                val top = topFragment()
                if (top != null && top.javaClass == toFragment.javaClass) {
                    newBundle(top, toFragment)
                    return
                }
            }
            ISupportFragment.SINGLETASK -> {
                val existing = fm.findFragmentByTag(tag)
                if (existing is ISupportFragment) {
                    if ((0 until fm.backStackEntryCount).any { fm.getBackStackEntryAt(it).name == tag }) {
                        fm.popBackStackImmediate(tag, 0)
                    } else {
                        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    newBundle(existing, toFragment)
                    return
                }
            }
        }
        // The page under keeps its view, hidden and paused, and shows again when this one is popped
        // (an action page under is left alone: it removes itself).
        val under = fm.findFragmentById(containerId)?.takeIf { it !is IgnoreFragment }
        fm.beginTransaction()
            .apply { if (under != null) hide(under).setMaxLifecycle(under, Lifecycle.State.STARTED) }
            .add(containerId, toFragment as Fragment, tag)
            .addToBackStack(tag)
            .commit()
        fm.executePendingTransactions()
    }

    fun startWithPop(toFragment: ISupportFragment) {
        pop()
        start(toFragment)
    }

    /** Pops the top page; the root stays. */
    fun pop() {
        if (fm.backStackEntryCount > 1) fm.popBackStackImmediate()
    }

    /** The top fragment handles back first; otherwise the activity's own back handling runs. */
    fun onBackPressed() {
        val top = topFragment()
        if (top != null && top.onBackPressedSupport()) return
        support.onBackPressedSupport()
    }

    fun onBackPressedSupport() {
        if (fm.backStackEntryCount > 1) pop() else ActivityCompat.finishAfterTransition(activity)
    }

    private fun topFragment(): ISupportFragment? =
        fm.findFragmentById(containerId) as? ISupportFragment

    private fun newBundle(target: ISupportFragment, from: ISupportFragment) {
        (from as Fragment).arguments?.let { target.onNewBundle(it) }
    }
}
