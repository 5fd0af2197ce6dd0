package com.valvozo.business.component

import android.view.Gravity
import android.widget.Toast

interface Toaster {

    /**
     * A call without duration or gravity takes the defaults below.
     */
    fun toast(msg: CharSequence?, duration: Int = defaultDuration(), gravity: Int = defaultGravity())
}

fun defaultDuration(): Int = Toast.LENGTH_SHORT

fun defaultGravity(): Int = Gravity.CENTER
