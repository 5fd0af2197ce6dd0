// Stand-in for an obfuscated listener of the DK short-video ad SDK (vendor-only, no public names;
// written as the code calls it).
package f.l.a.b

import androidx.fragment.app.Fragment

interface f_2 {
    fun a(id: String, total: Int)
    fun b(total: Int, v: String?)
    fun c(e: Fragment?)
    fun d()
    fun e(id: String, position: Int, count: Int)
    fun f()
}
