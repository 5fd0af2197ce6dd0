/*
 * Checks the switch between login states. Publishing a created user makes Login current, with that
 * user's name and values. Constructing a BaseResponse with the UNAUTHORIZED_ERROR code then
 * switches to Logout and leaves the current user invalid.
 */
package com.valvozo.business.user

import android.app.Application
import com.valvozo.business.Module
import com.valvozo.business.net.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserTest {

    @Test
    fun publishingAUserLogsInAndAnUnauthorizedAnswerLogsOut() {
        val user = User.create("7", "s-7") {
            it.withUserName("Ann").withValue("vip", true)
        }
        // The user gets a level for the Shopping module before it is published.
        user.setModuleUserLevel(Module.Shopping.instance, UserLevel.default)
        user.publish()
        assertSame(Login, UserState.current)
        assertEquals("Ann", Login.getUser()?.userName)
        assertEquals(true, User.current.getDefaultValue<Boolean>("vip"))

        // The response object is never kept. Constructing it is all it takes to log the user out
        // here.
        BaseResponse("UNAUTHORIZED_ERROR", "", null)
        assertSame(Logout, UserState.current)
        assertNull(Logout.getUser())
        assertEquals(true, User.current.isInvalid())
    }
}
