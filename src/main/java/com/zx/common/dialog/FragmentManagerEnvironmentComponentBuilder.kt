/*
 * Mutable form of FragmentManagerEnvironmentComponent: the lifecycle owner, the context and the
 * fragment manager become settable, and the fragment manager may be null.
 */
package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

abstract class FragmentManagerEnvironmentComponentBuilder : FragmentManagerEnvironmentComponent {
    abstract override var lifecycleOwner: LifecycleOwner

    abstract override var context: Context

    abstract override var fragmentManager: FragmentManager?
}
