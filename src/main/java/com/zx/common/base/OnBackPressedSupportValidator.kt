/*
 * A validator that acts only on OnBackPressedSupport owners, deferring registerBackPressHandler to
 * the owner's ON_CREATE through a lifecycle observer; other owners are ignored.
 */
package com.zx.common.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object OnBackPressedSupportValidator : ComponentRepository.ComponentValidator {
    override fun validate(lifecycleOwner: LifecycleOwner) {
        if (lifecycleOwner is OnBackPressedSupport) {
            // An owner that is already created still gets onCreate replayed by addObserver.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    lifecycleOwner.registerBackPressHandler()
                }
            })
        }
    }
}
