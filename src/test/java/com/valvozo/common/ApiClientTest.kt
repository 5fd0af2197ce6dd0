/*
 * Checks the API client against a BackendServer. Before each test the server is started and its
 * address is put in the base URL system property, and it is stopped after each test. A call is
 * built with requestApi, its handlers are added, and then execute runs it. The terminate handler
 * always receives whether the call succeeded, so the tests wait on it.
 */
package com.valvozo.common

import android.app.Application
import android.os.Looper
import com.valvozo.business.Platform
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The API client the screens use: requestApi's handler chain, signing, the goods-detail cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    @Before
    fun setUp() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        System.setProperty(BASE_URL_SETTING, BackendServer.start())
    }

    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Polls check every 10 ms for up to 10 seconds, idling the main looper each time so handlers
     * posted to it can run. On timeout it returns quietly and leaves the failure to the assertions
     * that follow.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun requestApiSendsTheSessionAndHandsTheAnswerToTheSuccessHandler() {
        val session = BackendServer.state.sessionFor("13800000001")
        var fans: String? = null
        var ended: Boolean? = null
        // The session comes from the server's state for that phone number, so the request is made
        // as that user.
        requestApi { getFansNum(1, 4, 0, session) }
            .addSuccessHandler { r, _ -> fans = r.result.allfans }
            .addTerminateHandler { ok, _ -> ended = ok }
            .execute()
        waitFor { ended != null }
        // Pairing the two values reports both together if either one is wrong.
        assertEquals("2" to true, fans to ended)
    }

    @Test
    fun aNetworkFailureReachesTheErrorHandler() {
        // Stopping the server before the request makes the connection fail. The call should reach
        // the error handler with an IOException and the terminate handler with false.
        BackendServer.stop()
        var error: Throwable? = null
        var ended: Boolean? = null
        requestApi { getMissionIncome("x") }
            .addErrorHandler { e, _ -> error = e }
            .addTerminateHandler { ok, _ -> ended = ok }
            .execute()
        waitFor { ended != null }
        assertTrue(error is java.io.IOException)
        assertFalse(ended!!)
    }

    @Test
    fun theSignIsTheUpperCaseMd5OfSecretSortedPairsAndSecret() {
        // Worked example: secret s with pairs b=2 and a=1 sorts to a1b2, which gives sa1b2s. Its
        // MD5 is written as upper-case hex, two digits per byte.
        val md5 = java.security.MessageDigest.getInstance("MD5").digest("sa1b2s".toByteArray()).joinToString("") { "%02X".format(it) }
        assertEquals(md5, signMap("s", mapOf("b" to 2, "a" to 1)))
    }

    @Test
    fun goodsDetailsAreCachedPerSessionUnlessRefreshIsForced() = runBlocking {
        ApiInterface.sessionId = BackendServer.state.sessionFor("13800000001")
        val first = GoodsDetailInfoRepository.getGoodsDetailInfo("p3001", Platform.PDD, false, "0")
        // With the server stopped, the second call can only equal the first by coming from the
        // cache. The forced refresh must go to the network and fail.
        BackendServer.stop()
        assertEquals(first, GoodsDetailInfoRepository.getGoodsDetailInfo("p3001", Platform.PDD, false, "0"))
        assertTrue(runCatching { GoodsDetailInfoRepository.getGoodsDetailInfo("p3001", Platform.PDD, true, "0") }.isFailure)
    }
}
