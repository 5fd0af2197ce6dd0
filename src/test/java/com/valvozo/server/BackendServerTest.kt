/*
 * Exercises the app's own Retrofit ApiInterface against the BackendServer, which is started before
 * each test and stopped after it. In setUp, the activity stack manager is set up first and the
 * server's address is put in the BASE_URL_SETTING system property. Only then is the client built
 * by getRetrofit. Each test calls suspend endpoints inside runBlocking and checks both the answers
 * and the server's shared state. That state includes the codes it sent and the sessions it holds
 * for seeded phone numbers.
 */
package com.valvozo.server

import android.app.Application
import com.valvozo.common.ApiInterface
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.common.getRetrofit
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's own API client (ApiInterface through getRetrofit) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServerTest {
    private lateinit var baseUrl: String
    private lateinit var api: ApiInterface
    /**
     * A getter, so each read returns the state of the server that is running at that moment.
     */
    private val state get() = BackendServer.state

    @Before
    fun setUp() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        baseUrl = BackendServer.start()
        // The property is set before getRetrofit is called on the next line.
        System.setProperty(BASE_URL_SETTING, baseUrl)
        api = getRetrofit().create(ApiInterface::class.java)
    }

    @After
    fun tearDown() = BackendServer.stop()

    // login and session

    @Test
    fun loginByPhoneTakesOnlyTheSentCodeAndOpensASessionThatLogoutCloses() = runBlocking {
        assertEquals("success", api.sendLoginPhoneNumber("13800000002").responseCode)
        // A wrong code is refused; the code that was really sent is then read from the server's
        // outbox for that number.
        assertEquals("error", api.phoneLoginVerify("13800000002", "000000").responseCode)
        val login = api.phoneLoginVerify("13800000002", state.outbox.getValue("13800000002")).result
        assertEquals("1", login.isBindWechat)
        assertEquals("阿杰", api.getDetailUserInfo(login.sessionId!!).result.nickname)
        api.logout(login.sessionId!!)
        // After logout, the same session id is answered unauthorised.
        assertTrue(api.getDetailUserInfo(login.sessionId!!).isUnauthorized)
    }

    @Test
    fun aCallWithoutAKnownSessionIsAnsweredUnauthorised() = runBlocking {
        assertTrue(api.getMissionIncome("no-such-session").isUnauthorized)
    }

    // goods

    @Test
    fun goodsSearchIsFilteredByPlatformKeywordAndCategoryAndSlicedIntoPages() = runBlocking {
        // Page size 3 over pages 1 to 3 gives 3, 3 and 2, so the Taobao goods with no keyword
        // number eight.
        val pages = (1..3).map { api.getProductItems("", "tb", 0, "", 3, it, "", "").result.size }
        assertEquals(listOf(3, 3, 2), pages)
        // With the keyword, category "2" yields two goods, while the empty category below yields
        // one.
        assertEquals(listOf("t1003", "t1005"), api.getProductItems("耳机", "tb", 0, "2", 20, 1, "", "").result.map { it.goodsId })
        assertEquals(listOf("t1003"), api.getProductItems("耳机", "tb", 0, "", 20, 1, "", "").result.map { it.goodsId })
    }

    // favourites

    @Test
    fun favouritesAreAddedOnceListedAndDeleted() = runBlocking {
        // sessionFor gives a session for a seeded user without going through the login calls.
        val session = state.sessionFor("13800000001")
        assertTrue(api.addFavorites("j2001", "jd", session, "").isSuccess)
        // Adding the same goods a second time is refused.
        assertFalse(api.addFavorites("j2001", "jd", session, "").isSuccess)
        assertEquals(listOf("机械键盘青轴87键"), api.listFavorites(20, 1, session).result.map { it.goodsName })
        api.deleteFavorites("j2001", session)
        assertTrue(api.listFavorites(20, 1, session).result.isEmpty())
    }

    // orders and income

    @Test
    fun ordersAreFilteredByTimePlatformAndStatusAndIncomeIsSummedFromThem() = runBlocking {
        val session = state.sessionFor("13800000001")
        // The orders of the first range come back in descending order of their order numbers.
        val november = api.getMyOrder("2026-11-01", "2026-11-30", 0, "", 20, 1, session).result
        assertEquals(listOf("J20261120003", "T20261110002", "T20261101001"), november.map { it.platOrderNo })
        // Status 4 and platform "pdd" in the second range leave exactly one order.
        assertEquals(listOf("P20261207006"), api.getMyOrder("2026-12-01", "2026-12-31", 4, "pdd", 20, 1, session).result.map { it.platOrderNo })
        // The team sums span both ranges: four orders and a profit of 4.95.
        val team = api.getTeamOrderSum("2026-11-01", "2026-12-31", 0, "", session).result
        assertEquals(4, team.orderNumber)
        assertEquals(4.95, team.profit!!, 0.001)
        // own settled 28.19 + team settled 22.25 at the 0.2 team rate, + 0.5 gold money
        assertEquals("33.14", api.getIncomeTotalList(session).result.total)
    }

    // withdraw rules

    @Test
    fun withdrawIsRefusedUntilAlipayIsBoundAndRecordedAgainstTheBalance() = runBlocking {
        // User 13800000002 has no Alipay account bound, so the apply answer carries
        // needsAlipayBind.
        assertTrue(api.withdrawApply(1, 2.0, "", "", 1, state.sessionFor("13800000002")).needsAlipayBind)
        val session = state.sessionFor("13800000001")
        assertTrue(api.withdrawApply(1, 10.0, "", "", 1, session).isSuccess)
        // 22.64 is 32.64, the income total without its 0.5 gold money, less the 10.0 just applied
        // for.
        assertEquals(22.64, api.withdrawMain(session).result.list!!.first { it.type == 1 }.amount!!, 0.001)
    }

    // invite

    @Test
    fun anInviteCodeBindsOnceAndNeverToOwnFans() = runBlocking {
        val newcomer = state.sessionFor("13800000005")
        // An unknown code fails; after the newcomer binds to YPJ1004, a second code is refused.
        assertFalse(api.inviteWithCode(1, "NOPE", newcomer).isSuccess)
        assertTrue(api.inviteWithCode(1, "YPJ1004", newcomer).isSuccess)
        assertFalse(api.inviteWithCode(1, "YPJ1002", newcomer).isSuccess)
        assertFalse(api.applyInviteCode("YPJ1004", state.sessionFor("13800000001")).isSuccess)
    }

    @Test
    fun aNewUserIsActiveOnceItBindsAnInviterByPhone() = runBlocking {
        // This number has no seeded account, so logging in creates a new user, who is not active
        // until it binds an inviter.
        api.sendLoginPhoneNumber("13800000012")
        val session = api.phoneLoginVerify("13800000012", state.outbox.getValue("13800000012")).result.sessionId!!
        assertTrue(api.getDetailUserInfo(session).isNotActive)
        // With type 2, the referrer is looked up by phone number instead of an invite code.
        assertEquals("小羊", api.getReferrer(2, "13800000001").result.nickName)
        assertTrue(api.inviteWithCode(2, "13800000001", session).isSuccess)
        assertEquals("小羊", api.getDetailUserInfo(session).result.recommender)
    }

    // settings and pages

    @Test
    fun settingsOfferTheUpgradeOnlyToOlderVersionsAndPagesAreServed() = runBlocking {
        // the latest version is the app's own until a newer one is published
        assertNull(api.getValvozoAppSettings("app", version = "1", channel = "test", sessionId = "").result.upgrade)
        // Publishing a newer version edits the server's settings JSON in place, so the later calls
        // in this test see it.
        state.settings["latestVersion"].asJsonObject.apply { addProperty("versionName", "2.1.0"); addProperty("versionCode", 210) }
        val old = api.getValvozoAppSettings("app", version = "2.0.0", channel = "test", sessionId = "").result
        assertEquals(3, old.splash!!.countdown)
        assertEquals(210, old.upgrade!!.versionCode)
        assertEquals("$baseUrl/static/html/invite.html?code=", old.download!!.shareUrl)
        // An app already at the latest version name gets no upgrade offer.
        assertNull(api.getValvozoAppSettings("app", version = "2.1.0", channel = "test", sessionId = "").result.upgrade)
        // Static pages are fetched with a plain OkHttp client, outside the API interface.
        val page = OkHttpClient().newCall(Request.Builder().url("$baseUrl/static/html/agreement.html").build()).execute()
        assertTrue(page.body!!.string().contains("用户协议"))
    }
}
