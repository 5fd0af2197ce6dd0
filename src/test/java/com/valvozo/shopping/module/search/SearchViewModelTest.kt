/*
 * Tests SearchViewModel without any UI: a bare ComponentActivity hosts it, every value of
 * paramsLiveData is recorded, and the main looper is idled by hand before each check. The first
 * test pins which calls emit and which sort code each sends; the second checks getBindIdFor on
 * SearchGoodsParamsBean.
 */
package com.valvozo.shopping.module.search

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvozo.shopping.bean.SearchGoodsParamsBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    @Test
    fun filtersSendTheirSortCodeTogetherWithTheKeywordTypedBefore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[SearchViewModel::class.java]
        val sent = mutableListOf<SearchGoodsParamsBean?>()
        // observeForever needs no lifecycle owner; each emission, null included, is appended to
        // sent.
        model.paramsLiveData.observeForever { sent += it }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        model.setKeyword("连衣裙", false)          // typed, not searched yet
        model.setPlatform("tb", false)
        idle()
        // Zero shows that calls given false only store their values and send nothing.
        assertEquals(0, sent.size)

        model.setSortTab(1)                         // sales tab
        idle()
        assertEquals("11", sent.last()!!.sort)
        assertEquals("连衣裙", sent.last()!!.getKeyword())
        assertEquals("tb", sent.last()!!.bindPlatform)

        model.setSortTab(1)                         // the same tab again sends nothing
        model.setPriceFilter(0)                     // price, high to low
        idle()
        // Repeating tab 1 added nothing, so the list holds the sales code and then the price code:
        // 11, then 32.
        assertEquals(listOf("11", "32"), sent.map { it!!.sort })
        model.setCouponFilter(1)
        idle()
        // The sort is the single code of the latest filter, not a mix with the earlier ones.
        assertEquals("22", sent.last()!!.sort)
    }

    @Test
    fun aBoundGoodsIdIsSearchedOnlyForItsKeywordOnAMatchingPlatform() {
        val bound = SearchGoodsParamsBean("00", "连衣裙", "6011", "连衣裙", "tb")
        assertEquals("6011", bound.getBindIdFor("tb"))
        assertEquals("6011", bound.getBindIdFor("tm"))   // both of the Taobao family
        assertEquals("", bound.getBindIdFor("pdd"))
        // Only the second argument differs from the bean above, and that alone makes even TB give
        // an empty id.
        assertEquals("", SearchGoodsParamsBean("00", "裙子", "6011", "连衣裙", "tb").getBindIdFor("tb"))
    }
}
