/*
 * Checks under Robolectric how StretchyImageView measures when its drawable is wider than the
 * width the parent allows.
 */
package com.zx.common.view

import android.app.Application
import android.graphics.drawable.ShapeDrawable
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StretchyImageViewTest {
    @Test
    fun aWideImageInWrapContentWidthStaysWithinTheParent() {
        val view = StretchyImageView(RuntimeEnvironment.getApplication())
        view.setImageDrawable(ShapeDrawable().apply {
            intrinsicWidth = 400
            intrinsicHeight = 100
        })
        view.measure(
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        )
        // The 400 by 100 drawable would want 400 px, but the AT_MOST spec caps the width at 200,
        // and the height is the 100 that the EXACTLY spec forces.
        assertEquals(200, view.measuredWidth)
        assertEquals(100, view.measuredHeight)
    }
}
