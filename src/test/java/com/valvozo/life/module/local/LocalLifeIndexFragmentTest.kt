/*
 * Opens the local-life page signed in and follows its loading in order. First come the icon list
 * and banner, then the category tabs of the child page. Once a location is set on
 * `LocalViewModel`, the first tab lists its category's shops.
 */
package com.valvozo.life.module.local

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.epoxy.BusinessBanner
import com.valvozo.life.R
import com.valvozo.life.logIn
import com.valvozo.life.openPage
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.module.main.life.local.LocalViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalLifeIndexFragmentTest {

    @Test
    fun localLifeShowsBannerIconsAndTheShopsOfTheFirstCategoryNearTheUser() {
        val activity = openPage("/local/index") { logIn() }
        // two spacers around the two icons
        val icons = settle { activity.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter!!.itemCount == 4 } }
        // The spacers add only empty texts, which are dropped before the names are compared.
        assertEquals(listOf("美团外卖", "饿了么"), texts(icons).filter { it.isNotEmpty() })
        settle { activity.findViewById<BusinessBanner>(R.id.businessBanner)?.takeIf { it.childCount > 0 } }

        // the local child page: one tab per category
        val tabs = settle { activity.findViewById<TabLayout>(R.id.valvozo_local_shops_tab)?.takeIf { it.tabCount == 3 } }
        // The tab titles must match the three categories from the backend, in order.
        assertEquals(listOf("美食", "休闲娱乐", "丽人"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        // the device reports a location: the first tab lists its category's shops
        LocalViewModel.getLocation().value = "121.47" to "31.23"
        val pager = activity.findViewById<ViewPager>(R.id.valvozo_local_shops_viewpager)
        // The list is looked up inside the pager, so it is the first tab's list that is checked.
        val shops = settle { pager.findViewById<RecyclerView>(R.id.valvozo_task_record_recycler)?.takeIf { texts(it).contains("小馆子") } }
        // The first category has exactly one shop near that location.
        assertEquals(1, shops.adapter!!.itemCount)
    }
}
