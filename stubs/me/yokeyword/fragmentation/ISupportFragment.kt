// Stand-in for Fragmentation (me.yokeyword.fragmentation): ISupportFragment, the members the app calls.
package me.yokeyword.fragmentation

import android.os.Bundle
import me.yokeyword.fragmentation.anim.FragmentAnimator

interface ISupportFragment {
    fun getSupportDelegate(): SupportFragmentDelegate
    fun isSupportVisible(): Boolean
    fun onBackPressedSupport(): Boolean
    fun onCreateFragmentAnimator(): FragmentAnimator
    fun onNewBundle(args: Bundle)
    fun onEnterAnimationEnd(savedInstanceState: Bundle?)
    fun onLazyInitView(savedInstanceState: Bundle?)
    fun onSupportVisible()
    fun onSupportInvisible()
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle)

    companion object {
        const val STANDARD = 0
        const val SINGLETOP = 1
        const val SINGLETASK = 2
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1
    }
}
