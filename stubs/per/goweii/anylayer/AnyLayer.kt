// Stand-in for AnyLayer (per.goweii.anylayer): the entry point.
package per.goweii.anylayer

import android.content.Context

object AnyLayer {
    @JvmStatic
    fun dialog(context: Context): DialogLayer = DialogLayer(context)
}
