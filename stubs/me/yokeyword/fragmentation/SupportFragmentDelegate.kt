// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportFragmentDelegate. Tracks when
// the fragment is visible to the user (resumed and not hidden) and loads child root fragments.
package me.yokeyword.fragmentation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * Visibility here ignores the parent fragment and is not passed on to child fragments, unlike the
 * library.
 */
class SupportFragmentDelegate(private val support: ISupportFragment) {
    private val fragment = support as Fragment
    private var fragmentAnimator: FragmentAnimator? = null
    private var supportVisible = false
    private var lazyInitDone = false
    private var newBundle: Bundle? = null
    private var resultCode = ISupportFragment.RESULT_CANCELED
    private var resultData: Bundle? = null

    fun onAttach(activity: Activity) {}

    fun onCreate(savedInstanceState: Bundle?) {
        fragmentAnimator = support.onCreateFragmentAnimator()
    }

    fun onActivityCreated(savedInstanceState: Bundle?) {
        // Called at once: onCreateAnimation gives null, so no enter animation runs and the
        // animator never animates.
        support.onEnterAnimationEnd(savedInstanceState)
    }

    fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = null

    fun onResume() {
        newBundle?.let { newBundle = null; support.onNewBundle(it) }
        if (!fragment.isHidden) dispatchSupportVisible(true)
    }

    fun onPause() = dispatchSupportVisible(false)

    fun onHiddenChanged(hidden: Boolean) {
        if (fragment.isResumed) dispatchSupportVisible(!hidden)
    }

    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroyView() {
        lazyInitDone = false
    }

    fun onDestroy() {}

    fun onSupportVisible() {}

    fun onSupportInvisible() {}

    fun isSupportVisible(): Boolean = supportVisible

    fun onBackPressedSupport(): Boolean = false

    fun onCreateFragmentAnimator(): FragmentAnimator = FragmentAnimator()

    fun getFragmentAnimator(): FragmentAnimator =
        fragmentAnimator ?: support.onCreateFragmentAnimator().also { fragmentAnimator = it }

    fun onEnterAnimationEnd(savedInstanceState: Bundle?) {}

    fun onLazyInitView(savedInstanceState: Bundle?) {}

    fun onNewBundle(args: Bundle) {}

    fun putNewBundle(newBundle: Bundle) {
        this.newBundle = newBundle
    }

    /**
     * The result is kept but never handed to another fragment's onFragmentResult, unlike the
     * library's start-for-result flow.
     */
    fun setFragmentResult(resultCode: Int, bundle: Bundle) {
        this.resultCode = resultCode
        this.resultData = bundle
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {}

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        fragment.childFragmentManager.beginTransaction()
            .replace(containerId, toFragment as Fragment, toFragment.javaClass.name)
            .commitNowAllowingStateLoss()
    }

    fun pop() {
        fragment.parentFragmentManager.popBackStack()
    }

    fun hideSoftInput() {
        val view = fragment.view ?: return
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun dispatchSupportVisible(visible: Boolean) {
        if (supportVisible == visible || fragment is IgnoreFragment) return
        supportVisible = visible
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true
                // Null here, where the library passes the saved state.
                support.onLazyInitView(null)
            }
            support.onSupportVisible()
        } else {
            support.onSupportInvisible()
        }
    }
}
