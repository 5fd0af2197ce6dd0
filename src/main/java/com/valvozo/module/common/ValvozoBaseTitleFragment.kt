package com.valvozo.module.common

import androidx.annotation.LayoutRes
import com.valvozo.module.base.ValvozoBaseFragment

/**
 * Base of the pages whose layout starts with the common title bar; each page inflates its own
 * layout (with the title bar included) in onCreateView.
 */
abstract class ValvozoBaseTitleFragment(@LayoutRes layoutResId: Int = 0) : ValvozoBaseFragment(layoutResId)
