package com.fenvevan.yangpijuan.android

import android.app.Application
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.ValvoZo
import com.valvozo.common.ApiInterface
import com.valvozo.common.config
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session and server switches the shell drives through ValvoZo (login, logout, manual server, push). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValvoZoTest {
    private val push = config.isPushEnabled()
    private val public = config.isPublicServer()

    @Before
    fun start() {
        ModulePages.start()
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
    }

    @After
    fun stop() {
        ValvoZo.saveManualServer(false)
        config.setPushEnabled(push)
        config.setPublicServer(public)
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
        ModulePages.stop()
    }

    private fun events(key: String, block: () -> Unit): List<String> {
        val seen = ArrayList<String>()
        val observer = Observer<String> { seen.add(it) }
        LiveEventBus.get(key, String::class.java).observeForever(observer)
        try {
            block()
            idleUntil(key) { seen.isNotEmpty() }
        } finally {
            LiveEventBus.get(key, String::class.java).removeObserver(observer)
        }
        return seen
    }

    @Test
    fun notifyLoginStoresAndAnnouncesTheSessionAndAnEmptyOneFails() {
        val session = BackendServer.state.sessionFor("13800000001")
        assertEquals(listOf(session), events("event_login") { ValvoZo.notifyLogin(session) })
        assertEquals(session, ApiInterface.sessionId)

        var success: Boolean? = null
        ValvoZo.notifyLogin("") { success = it }
        assertEquals(false, success)
        assertEquals("", ApiInterface.sessionId)
    }

    @Test
    fun logoutForgetsTheSessionAndProfile() {
        MeScreens.logIn()
        events("event_logout") { ValvoZo.logout() }
        assertEquals("", ApiInterface.sessionId)
        assertNull(ApiInterface.userDetailInfo)
    }

    @Test
    fun manualServerChoiceIsKeptUnlessPushStateForcesThePublicServer() {
        ValvoZo.applyManualServer(false)
        assertFalse(config.isPublicServer())
        assertFalse(ValvoZo.manualServerPref)

        ValvoZo.updatePushState(isPushChecked = false, isPublicServerChecked = true)
        assertTrue(config.isPublicServer())
        assertFalse(ValvoZo.manualServer)

        ValvoZo.updatePushState(isPushChecked = true, isPublicServerChecked = false)
        assertTrue(config.isPushEnabled())
        assertFalse(config.isPublicServer()) // the saved manual choice again
        assertTrue(ValvoZo.manualServer)
    }
}
