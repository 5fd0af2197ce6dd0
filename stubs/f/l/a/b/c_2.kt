// Stand-in for an obfuscated entry of the DK short-video ad SDK (vendor-only, no public names;
// written as the code calls it): b(activity, listener) serves no content, so the listener hears nothing.
package f.l.a.b

import android.app.Activity

class c_2 private constructor() {
    fun b(activity: Activity, listener: f_2) {}

    companion object {
        private val instance = c_2()

        @JvmStatic
        fun a(): c_2 = instance
    }
}
