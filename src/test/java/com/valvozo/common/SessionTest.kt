/*
 * Checks session handling around ApiInterface. Fetching the detail user info for a session stores
 * both the session and the profile, and logout clears both. A profile is fetched again once it is
 * stale. A signed-out user opening a page behind the login gate is moved to LoginFragment.
 * ModulePages is started before each test and stopped after it.
 */
package com.valvozo.common

import android.app.Application
import com.fenvevan.yangpijuan.android.module.login.LoginFragment
import com.valvozo.ValvoZo
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun signingInStoresTheSessionAndProfileAndSigningOutClearsBoth() {
        val session = BackendServer.state.sessionFor("13800000001")
        runBlocking { UserDetailInfoRepository.getDetailUserInfo(session) }
        assertEquals(session, ApiInterface.sessionId)
        assertEquals("13800000001", ApiInterface.userDetailInfo!!.phone)
        assertTrue(ApiInterface.isLoggedIn())

        ValvoZo.logout()
        // After logout the session is an empty string, not null.
        assertEquals("", ApiInterface.sessionId)
        assertNull(ApiInterface.userDetailInfo)
        assertFalse(ApiInterface.isLoggedIn())
    }

    @Test
    fun theProfileIsFetchedAgainOnceItIsStale() = runBlocking {
        UserDetailInfoRepository.getDetailUserInfo(BackendServer.state.sessionFor("13800000001"))
        // The profile is changed on the server only. The stored copy keeps the old wechat value
        // until it is fetched again.
        api.updateUserInfo("", "wx_renewed", "", "")
        assertNotEquals("wx_renewed", ApiInterface.userDetailInfo!!.wechat)
        // With 0 as its argument, the stored profile counts as stale, so it is fetched again and
        // picks up the change.
        UserDetailInfoRepository.fetchDetailUserInfoIfStale(0)
        assertEquals("wx_renewed", ApiInterface.userDetailInfo!!.wechat)
    }

    @Test
    fun theLoginGateSendsASignedOutUserToTheLoginPage() {
        ValvoZo.logout()
        val activity = ModulePages.open("/life/mthb/pay/result")
        // checkIsLogin reports false for the signed-out user while the gated page is open. The
        // page then moves on to LoginFragment.
        assertFalse(ApiInterface.checkIsLogin())
        ModulePages.idleUntil("the login page") { activity.page() is LoginFragment }
    }
}
