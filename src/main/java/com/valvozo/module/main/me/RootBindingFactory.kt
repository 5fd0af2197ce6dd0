package com.valvozo.module.main.me

import androidx.viewbinding.ViewBinding
import com.zx.common.utils.ViewBindingStore
import com.zx.common.utils.bindRoot

/**
 * Produces the root binding from the given store each time it is invoked.
 */
class RootBindingFactory : (ViewBindingStore) -> ViewBinding {
    override fun invoke(it: ViewBindingStore): ViewBinding =
        it.bindRoot()
}
