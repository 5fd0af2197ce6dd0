/*
 * Shows a fixed layout and logs a message when the view with id first is clicked. firstView is
 * looked up lazily through requireView, so it may only be read once the view has been created, as
 * onViewCreated does.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.logd

@Route(path = "/ypj/module/fragment/test/nestedscrolling")
class TestNestedScrollingFragment : BusinessFragment(R.layout.ypj_fragment_test_nested_scrolling) {

    private val firstView by lazy { requireView().findViewById<View>(R.id.first) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstView.setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(view: View) {
        logd("发生了点击")
    }
}
