// Stand-in for Fragmentation (me.yokeyword.fragmentation): IgnoreFragment, a marker for headless
// fragments that the back stack and visibility handling leave alone.
package me.yokeyword.fragmentation

interface IgnoreFragment
