/*
 * Sets up the inflated view as the share icon: an ImageView with the imageShare id and the share
 * drawable, starting hidden.
 */
package com.valvozo.shopping.module.hCommission

import android.view.View
import android.widget.ImageView
import com.valvozo.shopping.R

object ShareIconPropertyLambda : (View) -> Unit {
    override fun invoke(view: View) {
        val imageView = view as ImageView
        imageView.id = R.id.imageShare
        imageView.visibility = View.GONE
        imageView.setImageResource(R.drawable.shopping_home_gyzq_share)

    }
}
