package com.zx.common.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Where a dialog lives: the lifecycle it follows and the context it is built with.
 */
interface EnvironmentComponent {
    val lifecycleOwner: LifecycleOwner

    val context: Context
}
