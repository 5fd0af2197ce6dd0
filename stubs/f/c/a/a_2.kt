// Stand-in for an obfuscated class of the CM game SDK glue (vendor-only, no public names; written as
// the code calls it): its clean-up calls do nothing.
package f.c.a

object a_2 {
    @JvmStatic fun j() {}
    @JvmStatic fun k() {}
    @JvmStatic fun l() {}
    @JvmStatic fun m() {}
    @JvmStatic fun n() {}
    @JvmStatic fun o() {}
    @JvmStatic fun p(callback: Any?) {}
}
