/*
 * Opens the goods list route for one category name, type and platform, and waits until the
 * matching title shows among the window's texts. It then checks that no goods of other categories
 * appear.
 */
package com.valvozo.shopping.module.list

import android.app.Application
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.openShopping
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsListFragmentTest {

    @Test
    fun aCategoryListOfOnePlatformShowsTheGoodsMatchingItsName() {
        val activity = openShopping("/shopping/list", "name" to "T恤", "type" to 1, "platform" to "tb")
        // takeIf yields null until the expected title is present, so shown is the text list
        // captured at that moment.
        val shown = settle { texts(activity.window.decorView).takeIf { it.any { text -> text.contains("纯棉短袖T恤男夏季") } } }
        assertFalse(shown.toString(), shown.any { it.contains("保温杯") || it.contains("机械键盘") })
    }
}
