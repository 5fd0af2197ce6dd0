/*
 * Sets up the dialog environment for sharing a GoodsBean. The component and lifecycle owner come
 * from the BaseFragment that hosts the view, or else from its AppCompatActivity.
 * WphShareDialogFactory is then installed to build the dialog.
 */
package com.valvozo.shopping.bean

import android.view.View
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.EnvironmentBuilder
import com.zx.common.dialog.component
import com.zx.common.dialog.dialogFactory
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.utils.finder.FragmentFinder

class WphShareDialogConfigurer(
    private val view: View, private val bean: GoodsBean
) : (EnvironmentBuilder) -> Unit {
    override fun invoke(show: EnvironmentBuilder) {
        // MatchAnyFragment accepts every candidate, so the first BaseFragment found is used. The
        // as? cast gives null when none is found.
        val fragment = FragmentFinder.findFragmentByView(view, BaseFragment::class.java, MatchAnyFragment) as? BaseFragment
        if (fragment != null) {
            // With a fragment, its activity becomes the lifecycle owner, not the fragment itself.
            show.setLifecycleOwner(fragment.requireActivity())
            show.component(fragment)
        } else {
            val activity = ActivityFinder.findAppCompatActivityOfView(view)
            if (activity != null) {
                show.component(activity)
                show.setLifecycleOwner(activity)
            }
        }

        // The factory is installed even when neither a fragment nor an activity was found.
        show.dialogFactory(
            WphShareDialogFactory(view, bean)
        )
    }
}
