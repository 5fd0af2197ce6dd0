/*
 * Binding factory as a function value: given a ViewBindingStore over a Fragment, it returns
 * whatever the store's bindRoot extension produces.
 */
package com.valvozo.module.main.me

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zx.common.utils.ViewBindingStore
import com.zx.common.utils.bindRoot

class RootBindingFactory : (ViewBindingStore<Fragment, ViewBinding>) -> ViewBinding {
    override fun invoke(it: ViewBindingStore<Fragment, ViewBinding>): ViewBinding =
        it.bindRoot()
}
