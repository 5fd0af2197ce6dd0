// Stand-in for AnyLayer's Kotlin extensions (per.goweii.anylayer.ktx) on DialogLayer.
package per.goweii.anylayer.ktx

import androidx.annotation.LayoutRes
import per.goweii.anylayer.DialogLayer

fun <T : DialogLayer> T.setContentView(@LayoutRes contentViewId: Int): T = apply { contentView(contentViewId) }

fun <T : DialogLayer> T.setCancelableOnClickKeyBack(enable: Boolean): T = apply { cancelableOnClickKeyBack(enable) }

fun <T : DialogLayer> T.setCancelableOnTouchOutside(enable: Boolean): T = apply { cancelableOnTouchOutside(enable) }
