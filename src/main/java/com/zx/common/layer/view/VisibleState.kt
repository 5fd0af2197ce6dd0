/*
 * Holds a lifecycle owner with visible and focused flags, passed to VisibleCallback functions.
 */
package com.zx.common.layer.view

import androidx.lifecycle.LifecycleOwner

class VisibleState(val owner: LifecycleOwner, val visible: Boolean, val focused: Boolean)
