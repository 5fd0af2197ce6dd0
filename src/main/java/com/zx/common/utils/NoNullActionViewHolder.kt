/*
 * Specializes ActionViewHolder with T as both of its first type arguments and this class as the
 * third.
 */
package com.zx.common.utils

import android.view.View

class NoNullActionViewHolder<T : View>(target: T) :
    ActionViewHolder<T, T, NoNullActionViewHolder<T>>(target)
