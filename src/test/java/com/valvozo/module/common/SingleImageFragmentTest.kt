/*
 * Checks the image fragment's route: given an encoded url parameter it is added to the host
 * activity with the decoded address, and without one a toast refuses it and no fragment is added.
 * Each test opens a page to host the route, routes with Router.go, then waits for the result.
 */
package com.valvozo.module.common

import com.valvozo.module.ModulePages
import com.valvozo.module.main.me.help.ImageFragment
import com.zx.common.router.Router
import com.zx.common.router.RouterCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleImageFragmentTest {
    /**
     * An empty callback; results are read from the host's fragments and toasts, not from the
     * router.
     */
    private val callback = object : RouterCallback() {}

    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    /**
     * Null until the routed ImageFragment has been added.
     */
    private fun ContainerActivity.image() = supportFragmentManager.fragments.filterIsInstance<ImageFragment>().firstOrNull()

    @Test
    fun imagePageOpensWithItsAddress() {
        // This page serves only as a ContainerActivity to route from.
        val host = ModulePages.open("/valvozo/module/main/me/activity/withdraw/success")
        Router.go(host, "/valvozo/module/main/me/fragment/image?url=http%3A%2F%2F127.0.0.1%2Fposter.png", callback) {}
        ModulePages.idleUntil("the image page") { host.image() != null }
        assertEquals("http://127.0.0.1/poster.png", host.image()!!.imageUrl.toString())
    }

    @Test
    fun imagePageWithoutAnAddressIsRefused() {
        val host = ModulePages.open("/valvozo/module/main/me/activity/withdraw/success")
        Router.go(host, "/valvozo/module/main/me/fragment/image", callback) {}
        // The refusal is seen only as the latest toast text.
        ModulePages.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "无效图片路径" }
        assertNull(host.image())
    }
}
