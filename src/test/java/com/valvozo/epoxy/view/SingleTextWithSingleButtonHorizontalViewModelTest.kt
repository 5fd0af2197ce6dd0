/*
 * Checks the text-and-button row model. After building its view and binding, subText shows in the
 * tv view and buttonText in the btn view.
 */
package com.valvozo.epoxy.view

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.valvozo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleTextWithSingleButtonHorizontalViewModelTest {

    @Test
    fun subTextGoesToTheTextAndButtonTextToTheButton() {
        val model = SingleTextWithSingleButtonHorizontalViewModel_().setSubText("code").setButtonText("save")
        val view = model.buildView(FrameLayout(RuntimeEnvironment.getApplication()))
        // The text only appears after bind; buildView alone creates the view.
        model.bind(view)
        assertEquals("code", view.findViewById<TextView>(R.id.tv).text.toString())
        assertEquals("save", view.findViewById<TextView>(R.id.btn).text.toString())
    }
}
