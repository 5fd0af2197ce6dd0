// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim): the four transition animations.
package me.yokeyword.fragmentation.anim

open class FragmentAnimator @JvmOverloads constructor(
    var enter: Int = 0,
    var exit: Int = 0,
    var popEnter: Int = 0,
    var popExit: Int = 0
)
