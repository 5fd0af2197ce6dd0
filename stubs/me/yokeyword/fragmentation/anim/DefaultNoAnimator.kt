// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim): no transition animation.
package me.yokeyword.fragmentation.anim

class DefaultNoAnimator : FragmentAnimator()
