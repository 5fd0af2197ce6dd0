/*
 * Parses server block JSON into ImageViewOptionBean and checks the Epoxy models toEpoxyModels
 * builds for each type. Banner, singleList and singleImage become one model each. A card row
 * becomes one model per image with a url, and those models share a 12-span grid. A zero
 * countInScreen builds the same row as the default.
 */
package com.valvozo.business.bean

import android.app.Application
import com.google.gson.Gson
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.business.epoxy.BusinessCarouselModel_
import com.valvozo.business.epoxy.BusinessSingleImageModel_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewOptionBeanTest {

    /**
     * Three images, the last with an empty url. Only the first two carry margins, and
     * countInScreen is a string.
     */
    private fun block(type: String, countInScreen: String = "2") = Gson().fromJson(
        """{"type":"$type","countInScreen":"$countInScreen","backgroundColor":"#ffffff","data":[
          {"imageUrl":"http://img/a.png","designWidth":100,"designHeight":50,"marginLeft":5,"marginRight":5},
          {"imageUrl":"http://img/b.png","designWidth":200,"designHeight":50,"marginLeft":5,"marginRight":5},
          {"imageUrl":"","designWidth":100,"designHeight":50}]}""",
        ImageViewOptionBean::class.java
    )

    @Test
    fun serverBlocksBecomeTheirEpoxyModels() {
        // Each of these three types turns the whole block into one model, whatever its image
        // count.
        assertTrue(block("banner").toEpoxyModels().single() is BusinessBannerModel_)
        assertTrue(block("singleList").toEpoxyModels().single() is BusinessCarouselModel_)
        assertTrue(block("singleImage").toEpoxyModels().single() is BusinessSingleImageModel_)

        // A card row shares the grid by image width plus margins (110 and 210 of 320); an image
        // without a url gets no model.
        val cards = block("card").toEpoxyModels()
        // Over 12 spans, 110/320 is 4.125 and 210/320 is 7.875; the expected 4 and 8 together fill
        // all 12.
        assertEquals(listOf(4, 8), cards.map { it.spanSize(12, 0, cards.size) })
    }

    @Test
    fun aCardBlockWithZeroPerScreenStillBuildsItsRow() {
        // zero per screen is no count: the row takes the default two
        val cards = block("card", countInScreen = "0").toEpoxyModels()
        // The spans match the default case exactly, so a zero count is treated as the default two.
        assertEquals(listOf(4, 8), cards.map { it.spanSize(12, 0, cards.size) })
    }
}
