/*
 * Extension lambda that sets its receiver view's visibility to VISIBLE.
 */
package com.valvozo.shopping.module.tlj

import android.view.View

internal val visibleSetter: View.() -> Unit = { visibility = View.VISIBLE }
