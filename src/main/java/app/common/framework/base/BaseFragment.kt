package app.common.framework.base

import androidx.annotation.LayoutRes

/**
 * A framework page that shows [layoutId]; routing, lifecycle and observers are those of
 * [com.zx.common.base.BaseFragment].
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : com.zx.common.base.BaseFragment(layoutId)
