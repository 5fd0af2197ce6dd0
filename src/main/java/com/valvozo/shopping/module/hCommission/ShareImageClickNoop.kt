/*
 * Suspending view callback that does nothing, used as the detach action.
 */
package com.valvozo.shopping.module.hCommission

import android.view.View

class ShareImageClickNoop : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {}
}
