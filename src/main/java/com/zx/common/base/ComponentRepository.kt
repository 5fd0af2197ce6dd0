/*
 * Global registry of validators, seeded with OnBackPressedSupportValidator on first access.
 * validateAll runs every registered validator against the given LifecycleOwner in insertion order.
 */
package com.zx.common.base

import androidx.lifecycle.LifecycleOwner

@Suppress("UNUSED")
object ComponentRepository {
    private val validators = arrayListOf<ComponentValidator>()

    fun addValidator(validator: ComponentValidator) {
        validators.add(validator)
    }

    init {
        addValidator(OnBackPressedSupportValidator)
    }

    @JvmStatic
    fun validateAll(lifecycleOwner: LifecycleOwner) {
        for (v in validators) {
            v.validate(lifecycleOwner)
        }
    }

    interface ComponentValidator {
        fun validate(lifecycleOwner: LifecycleOwner)
    }
}
