/*
 * Inflates the left-icon title layout for the given parent without attaching it, runs it through
 * action, property with ShareIconPropertyLambda, and over, and returns the resulting view.
 */
package com.valvozo.shopping.module.hCommission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvozo.shopping.R
import com.zx.common.utils.action

object ShareIconFactory : (Context, ViewGroup) -> View {
    override fun invoke(context: Context, frameLayout: ViewGroup): View {
        return LayoutInflater.from(context).inflate(
            R.layout.layout_simple_title_left_icon,
            frameLayout,
            false
        )
            .action()
            .property(ShareIconPropertyLambda)
            .over()
    }
}
