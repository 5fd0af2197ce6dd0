/*
 * Abstract activity base that forwards an optional layout resource to BusinessActivity; overrides
 * of onCreate must call super.
 */
package com.valvozo.business.component

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

abstract class BusinessMainActivity @JvmOverloads constructor(
    @LayoutRes layout: Int = 0,
) : BusinessActivity(layout) {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
