/*
 * Checks PathReplaceServiceImpl.forString: two old route paths map to new ones with the query kept
 * as given, and unknown paths and full web addresses come back unchanged.
 */
package com.valvozo.business

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PathReplaceServiceImplTest {

    private val service = PathReplaceServiceImpl()

    @Test
    fun legacyPathIsRewrittenAndKeepsItsQuery() {
        // %26 stays percent-encoded, so the query is copied without being decoded and rebuilt.
        assertEquals("/shopping/search?key=a%26b", service.forString("/valvozo/module/fragment/main/home/search?key=a%26b"))
        assertEquals("/valvozo/module/fragment/main/friend", service.forString("/operation/home"))
        // unknown paths and web addresses pass unchanged
        assertEquals("/x/y", service.forString("/x/y"))
        assertEquals("https://h.test/operation/home", service.forString("https://h.test/operation/home"))
    }
}
