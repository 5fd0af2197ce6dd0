/*
 * Styles a view as the title bar's back icon: casts it to ImageView, sets its id and tint, then
 * registers it.
 */
package com.valvozo.shopping.module.hCommission

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.valvozo.business.view.title.TitleView
import com.valvozo.shopping.R
import com.zx.common.utils.getColor

class BackIconLambda(
    private val fragment: HighCommissionFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val imageView = view as ImageView
        imageView.id = R.id.imageBack
        imageView.imageTintList =
            ColorStateList.valueOf(getColor(R.color.backGroundColor1))
        // requireView throws unless the fragment's view already exists, and only the id is handed
        // to the TitleView.
        fragment.requireView().findViewById<TitleView>(R.id.titleView).setBackViewId(imageView.id)
    }
}
