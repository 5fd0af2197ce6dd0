/*
 * Gives a view the tvTitle id and registers that id as the title of the fragment's TitleView,
 * which needs the fragment view to exist.
 */
package com.valvozo.shopping.module.hCommission

import android.view.View
import com.valvozo.business.view.title.TitleView
import com.valvozo.shopping.R

class TitleIdLambda(
    private val fragment: HighCommissionFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.id = R.id.tvTitle
        fragment.requireView().findViewById<TitleView>(R.id.titleView).setTitleViewId(view.id)
    }
}
