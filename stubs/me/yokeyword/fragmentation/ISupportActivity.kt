// Stand-in for Fragmentation (me.yokeyword.fragmentation): ISupportActivity, the members the app calls.
package me.yokeyword.fragmentation

import me.yokeyword.fragmentation.anim.FragmentAnimator

interface ISupportActivity {
    fun getSupportDelegate(): SupportActivityDelegate
    fun onBackPressedSupport()
    fun onCreateFragmentAnimator(): FragmentAnimator
    fun getFragmentAnimator(): FragmentAnimator
}
