/*
 * Keeps the test actions that are shown, wraps plain lambdas into DefaultTestAction entries, and
 * hides or shows an action by removing it and adding it back.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.view.View
import androidx.annotation.ColorInt
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.getColor

class ActionList : ArrayList<TestAction>() {

    fun addAction(
        name: String,
        @ColorInt backgroundColor: Int = getColor(R.color.md_deep_purple_a700),
        action: (View) -> Unit
    ): TestAction = DefaultTestAction(name, backgroundColor, object : Click {
        override fun onClick(view: View) {
            action(view)
        }
    }).apply { add(this) }

    fun setVisible(action: TestAction, visible: Boolean) {
        // remove matches by equals, which for DefaultTestAction compares only name and color, and
        // adding it back puts the action at the end, so toggling changes the order.
        remove(action)
        if (visible) add(action)
    }
}
