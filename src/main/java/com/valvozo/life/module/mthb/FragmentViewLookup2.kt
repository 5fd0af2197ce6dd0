package com.valvozo.life.module.mthb

import android.view.View
import androidx.fragment.app.Fragment

/**
 * 在片段中查找指定 ID 的视图，并返回该视图。
 *
 * @param fragment 要在其中查找视图的片段。
 * @param id 要查找的视图的 ID。
 */
class FragmentViewLookup2(private val fragment: Fragment, private val id: Int) :
    () -> View {
    /**
     * Resolved on each call; requireView throws if the fragment's view is absent.
     */
    override fun invoke(): View = fragment.requireView().findViewById<View>(id)
}
