package com.valvozo.server

import android.app.Application
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.valvozo.dto.AppSettings
import com.valvozo.dto.FavoritesDto
import com.valvozo.dto.IncomeMainDto
import com.valvozo.dto.OrderDto
import com.valvozo.dto.OrderSumDto
import com.valvozo.dto.PhoneNumberLoginResult
import com.valvozo.dto.WithdrawMainDto
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The BaseResponse shape (com.valvozo.common.BaseResponse is not in the build yet). */
data class Answer<T>(@SerializedName("code") val code: String, @SerializedName("message") val message: String,
                     @SerializedName("result") val result: T?)

/**
 * The declarations of com.valvozo.common.ApiInterface these tests call, as they stand there (that
 * interface needs the business layer, not in the build yet): same paths, fields and DTOs.
 */
interface AppCalls {
    @FormUrlEncoded @POST("ypj/phoneLoginSend")
    suspend fun sendLoginPhoneNumber(@Field("phone") phone: String): Answer<String>
    @FormUrlEncoded @POST("ypj/phoneLoginVerify2")
    suspend fun phoneLoginVerify(@Field("mobile") mobile: String, @Field("code") code: String): Answer<PhoneNumberLoginResult>
    @FormUrlEncoded @POST("ypj/login/out")
    suspend fun logout(@Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<String>
    @FormUrlEncoded @POST("ypj/user/details/info/new")
    suspend fun getDetailUserInfo(@Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<JsonElement>
    @FormUrlEncoded @POST("ypj/product/tb/items/get")
    suspend fun getProductItems(@Field("keyWord") keyWord: String, @Field("platform") platform: String, @Field("is99") is99: Int,
                                @Field("optId") optId: String, @Field("pageSize") pageSize: Int, @Field("pageNo") pageNoNum: Int,
                                @Field("sessionId") sessionId: String, @Field("sign") sign: String): Answer<List<JsonObject>>
    @FormUrlEncoded @POST("ypj/collection/keep")
    suspend fun addFavorites(@Field("goodsId") goodsId: String, @Field("platform") platform: String,
                             @Field("sessionId") sessionId: String, @Field("sign") sign: String): Answer<String>
    @FormUrlEncoded @POST("ypj/collection/mylist")
    suspend fun listFavorites(@Field("pageSize") pageSize: Int, @Field("pageNo") pageNoNum: Int,
                              @Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<List<FavoritesDto>>
    @FormUrlEncoded @POST("ypj/collection/cancel")
    suspend fun deleteFavorites(@Field("goodsIds") goodsIds: String, @Field("sessionId") sessionId: String,
                                @Field("sign") sign: String? = null): Answer<String>
    @FormUrlEncoded @POST("ypj/user/getMyOrder")
    suspend fun getMyOrder(@Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("type") type: Int,
                           @Field("platform") platform: String, @Field("pageSize") pageSize: Int, @Field("pageNo") pageNoNum: Int,
                           @Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<List<OrderDto>>
    @FormUrlEncoded @POST("ypj/user/teamOrder/total/new")
    suspend fun getTeamOrderSum(@Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("type") type: Int,
                                @Field("platform") platform: String, @Field("sessionId") sessionId: String,
                                @Field("sign") sign: String? = null): Answer<OrderSumDto>
    @FormUrlEncoded @POST("/ypj/user/getMyIncome")
    suspend fun getIncomeTotalList(@Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<IncomeMainDto>
    @FormUrlEncoded @POST("/ypj/user/getMyWithdrawal")
    suspend fun withdrawMain(@Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<WithdrawMainDto>
    @FormUrlEncoded @POST("ypj/fund/cash/apply")
    suspend fun withdrawApply(@Field("cashChannel") cashChannel: Int, @Field("amount") amount: Double, @Field("account") account: String,
                              @Field("name") name: String, @Field("type") type: Int, @Field("sessionId") sessionId: String,
                              @Field("sign") sign: String? = null): Answer<String>
    @FormUrlEncoded @POST("ypj/config/appSettings")
    suspend fun getValvozoAppSettings(@Field("pkg") pkg: String, @Field("platform") platform: String = "android",
                                      @Field("version") version: String, @Field("channel") channel: String,
                                      @Field("sessionId") sessionId: String, @Field("sign") sign: String? = null): Answer<AppSettings>
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServerTest {
    private lateinit var baseUrl: String
    private lateinit var api: AppCalls

    @Before
    fun setUp() {
        baseUrl = BackendServer.start()
        api = Retrofit.Builder().baseUrl("$baseUrl/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(AppCalls::class.java)
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun loginByPhoneAndTheSentCodeOpensASessionThatLogoutCloses() = runBlocking {
        assertEquals("unauthorized_error", api.getDetailUserInfo("").code)
        assertEquals("success", api.sendLoginPhoneNumber("13800000002").code)
        assertEquals("error", api.phoneLoginVerify("13800000002", "000000").code)
        val code = BackendServer.state.outbox.getValue("13800000002")
        val login = api.phoneLoginVerify("13800000002", code).result!!
        assertEquals("1", login.isBindWechat)
        assertEquals("阿杰", api.getDetailUserInfo(login.sessionId!!).result!!.asJsonObject["nickname"].asString)
        api.logout(login.sessionId!!)
        assertEquals("unauthorized_error", api.getDetailUserInfo(login.sessionId!!).code)
    }

    @Test
    fun goodsSearchIsFilteredByPlatformKeywordAndSortAndSlicedIntoPages() = runBlocking {
        val pages = (1..3).map { api.getProductItems("", "tb", 0, "", 2, it, "", "").result!!.size }
        assertEquals(listOf(2, 2, 1), pages)
        val phones = api.getProductItems("数码", "tb", 0, "32", 20, 1, "", "").result!!
        assertEquals(listOf("t1005", "t1003"), phones.map { it["goodsId"].asString })
    }

    @Test
    fun favouritesAreAddedOnceListedAndDeleted() = runBlocking {
        val session = BackendServer.state.sessionFor("13800000001")
        assertEquals("success", api.addFavorites("j2001", "jd", session, "").code)
        assertEquals("error", api.addFavorites("j2001", "jd", session, "").code)
        assertEquals(listOf("机械键盘青轴87键"), api.listFavorites(20, 1, session).result!!.map { it.goodsName })
        api.deleteFavorites("j2001", session)
        assertTrue(api.listFavorites(20, 1, session).result!!.isEmpty())
    }

    @Test
    fun ordersAreFilteredByTimePlatformAndStatusAndIncomeIsSummedFromThem() = runBlocking {
        val session = BackendServer.state.sessionFor("13800000001")
        val november = api.getMyOrder("2026-11-01", "2026-11-30", 0, "", 20, 1, session).result!!
        assertEquals(listOf("J20261120003", "T20261110002", "T20261101001"), november.map { it.platOrderNo })
        assertEquals(listOf("P20261207006"), api.getMyOrder("2026-12-01", "2026-12-31", 3, "pdd", 20, 1, session).result!!.map { it.platOrderNo })
        val team = api.getTeamOrderSum("2026-11-01", "2026-12-31", 0, "", session).result!!
        assertEquals(4, team.orderNumber)
        assertEquals(4.95, team.profit!!, 0.001)
        // own settled 28.19 + team settled 22.25 at the 0.2 team rate, + 0.5 gold money
        assertEquals("33.14", api.getIncomeTotalList(session).result!!.total)
    }

    @Test
    fun withdrawIsRefusedUntilAlipayIsBoundAndRecordedAgainstTheBalance() = runBlocking {
        val unbound = BackendServer.state.sessionFor("13800000002")
        assertEquals("user.alipay_need_bind", api.withdrawApply(1, 2.0, "", "", 1, unbound).code)
        val session = BackendServer.state.sessionFor("13800000001")
        assertEquals("success", api.withdrawApply(1, 10.0, "", "", 1, session).code)
        assertEquals(22.64, api.withdrawMain(session).result!!.list!!.first { it.type == 1 }.amount!!, 0.001)
    }

    @Test
    fun settingsOfferTheUpgradeOnlyToOlderVersionsAndPagesAreServed() = runBlocking {
        val old = api.getValvozoAppSettings("app", version = "2.0.0", channel = "test", sessionId = "").result!!
        assertEquals(3, old.splash!!.countdown)
        assertEquals(210, old.upgrade!!.versionCode)
        assertEquals("$baseUrl/static/html/invite.html?code=", old.download!!.shareUrl)
        assertNull(api.getValvozoAppSettings("app", version = "2.1.0", channel = "test", sessionId = "").result!!.upgrade)
        val page = OkHttpClient().newCall(Request.Builder().url("$baseUrl/static/html/agreement.html").build()).execute()
        assertTrue(page.body!!.string().contains("用户协议"))
    }
}
