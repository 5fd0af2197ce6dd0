/*
 * Checks how an ImageFileWrapper becomes a share request. A temporary image is shared by its file
 * path with no Uri, and the text passed to toShareImage becomes its title. A saved image is shared
 * by its content Uri with no path. The second test hands an image path to the WeChat friend
 * provider and waits for the single state it answers with.
 */
package com.valvozo.business.provider

import android.app.Application
import android.net.Uri
import com.valvozo.business.Business
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.module.ModulePages
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTest {

    @Test
    fun temporaryPostersAreSharedByPathSavedOnesByUri() {
        val temp = ImageFileWrapper(File("/cache/p.jpg"), Uri.parse("content://m/1"), temporary = true).toShareImage("好物")
        assertEquals("/cache/p.jpg", temp.imagePath)
        assertNull(temp.imageUri)
        assertEquals("好物", temp.text?.title)

        val saved = ImageFileWrapper(File("/pics/p.jpg"), Uri.parse("content://m/2"), temporary = false).toShareImage()
        assertNull(saved.imagePath)
        assertEquals(Uri.parse("content://m/2"), saved.imageUri)
    }

    @Test
    fun aPosterWithItsFileGoesToWeChat() {
        ModulePages.start()
        // The try/finally stops ModulePages even when an assertion fails, because this class has
        // no @After method to do it.
        try {
            // States are collected in a list, so the equality check also fails if the provider
            // answers more than once.
            val states = ArrayList<Share.State>()
            Business.wxFriendShareProvider(Share.Type.WxFriend).shareImage(Share.Image(imagePath = "/cache/p.jpg")) { states.add(it) }
            // ShareSDK's stand-in answers cancelled
            ModulePages.idleUntil("the share answers") { states.isNotEmpty() }
            assertEquals(listOf(Share.State.Cancel), states)
        } finally {
            ModulePages.stop()
        }
    }
}
