/*
 * Declares the app's HTTP calls as one Retrofit interface, and keeps the stored login state those
 * calls read. Callers get an implementation from createApi and call its suspend methods. Each call
 * becomes a POST, except handleException, which is a GET. The annotated parameters supply its form
 * fields, query values or parts, and the reply is parsed into a BaseResponse of the declared type,
 * or into a raw JsonElement for getResponse. Many methods default sessionId to the companion's
 * stored value, read again at every call, and default sign to null, which leaves the sign field
 * out. When the companion is first initialized, it either publishes the stored user or calls
 * Business.logout, and then sets Business.debugMode from the stored settings.
 */
package com.valvozo.common

import com.google.gson.JsonElement
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.dto.ActInfoDto
import com.valvozo.dto.AlipayDto
import com.valvozo.dto.AppSettings
import com.valvozo.dto.ApplyGoldsDto
import com.valvozo.dto.BannerData
import com.valvozo.dto.CheckTaxDto
import com.valvozo.dto.ClickImageDto
import com.valvozo.dto.ContestantDto
import com.valvozo.dto.DailySelectionData
import com.valvozo.dto.DanmuDto
import com.valvozo.dto.DictionaryItem
import com.valvozo.dto.ELeMeMiniProgramInfoDto
import com.valvozo.dto.EleFreshInfoDto
import com.valvozo.dto.FansDetailsDto
import com.valvozo.dto.FansDto
import com.valvozo.dto.FansNumberDto
import com.valvozo.dto.FavoritesDto
import com.valvozo.dto.FreeOrderResult
import com.valvozo.dto.FreeOrderState
import com.valvozo.dto.Goods
import com.valvozo.dto.GoodsDetailData
import com.valvozo.dto.HomeIcon
import com.valvozo.dto.IDDto
import com.valvozo.dto.IncomeBranchDto
import com.valvozo.dto.IncomeDetailsDto
import com.valvozo.dto.IncomeMainDto
import com.valvozo.dto.InviteCodeCondition
import com.valvozo.dto.InviteDto
import com.valvozo.dto.JdHttpSearchDto
import com.valvozo.dto.LocalCategoryDto
import com.valvozo.dto.LocalDto
import com.valvozo.dto.LogResultDto
import com.valvozo.dto.MatchTopDto
import com.valvozo.dto.MeiTuanInfoDto
import com.valvozo.dto.MenuItemDto
import com.valvozo.dto.MonthIncomeDto
import com.valvozo.dto.MsgDto
import com.valvozo.dto.OperationDto
import com.valvozo.dto.OrderDto
import com.valvozo.dto.OrderSumDto
import com.valvozo.dto.PasswordSearchDto
import com.valvozo.dto.PddHttpSearchDto
import com.valvozo.dto.PhoneNumberLoginResult
import com.valvozo.dto.PinDuoDuoAuthorize
import com.valvozo.dto.PlatformDto
import com.valvozo.dto.ProgressDto
import com.valvozo.dto.PromoteDto
import com.valvozo.dto.PromoteMaterialDto
import com.valvozo.dto.PropagandaMaterialData
import com.valvozo.dto.RankingDto
import com.valvozo.dto.ReferrerDto
import com.valvozo.dto.RelativeWords
import com.valvozo.dto.RemoteDialogOptionDto
import com.valvozo.dto.SearchJumpDto
import com.valvozo.dto.SignRecordDto
import com.valvozo.dto.SumMsgDto
import com.valvozo.dto.TTLYCash
import com.valvozo.dto.TakeOutData
import com.valvozo.dto.TaobaoAuthorize
import com.valvozo.dto.TaskExchangeDto
import com.valvozo.dto.TaskIncomeDto
import com.valvozo.dto.TaskRecordDto
import com.valvozo.dto.TeamOrderDto
import com.valvozo.dto.TransformDto
import com.valvozo.dto.TtlyOrderItem
import com.valvozo.dto.TuanYouDto
import com.valvozo.dto.TutorDto
import com.valvozo.dto.UserDetailInfo
import com.valvozo.dto.UserMessageState
import com.valvozo.dto.VideoImageItemDto
import com.valvozo.dto.VipDto
import com.valvozo.dto.VpData
import com.valvozo.dto.WechatLoginResult
import com.valvozo.dto.WithdrawLimitDto
import com.valvozo.dto.WithdrawLimitUnlockConditionDto
import com.valvozo.dto.WithdrawMainDto
import com.valvozo.dto.WithdrawRecordDto
import com.valvozo.dto.WphUrlBean
import com.zx.common.base.BaseActivity
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.SP
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit implements these suspend methods at runtime. Each call suspends until the reply arrives
 * and returns the parsed body. For a suspend method that returns a body type, Retrofit throws
 * HttpException on a non-2xx status, and an IO failure also surfaces as an exception, so callers
 * need try/catch or a coroutine handler. Kotlin fills in default arguments at the call site before
 * the proxy is reached, which is why every defaulted sessionId picks up the current stored value.
 */
interface ApiInterface {
    /**
     * Sends only the code field, with no session or sign field, so it can be called before any
     * sessionId is stored. The reply's data is read as a plain string.
     */
    @FormUrlEncoded
    @POST("ypj/login")
    suspend fun loginWithWechatCode(@Field("code") code: String): BaseResponse<String>

    /**
     * platform defaults to android and phone to an empty string. A non-null empty phone is still
     * sent, as an empty phone field, while a null sign is left out of the body entirely. Form
     * fields are written in parameter order.
     */
    @FormUrlEncoded
    @POST("ypj/login5")
    suspend fun loginWithWechat(
        @Field("platform") platform: String = "android",
        @Field("accessToken") accessToken: String,
        @Field("openId") openId: String,
        @Field("phone") phone: String = "",
        @Field("sign") sign: String? = null
    ): BaseResponse<WechatLoginResult>

    /**
     * Posts the same accessToken and openId pair as loginWithWechat, but to login2. It sends no
     * platform, phone or sign field, and reads data as a plain string rather than as
     * WechatLoginResult.
     */
    @FormUrlEncoded
    @POST("ypj/login2")
    suspend fun login(
        @Field("accessToken") accessToken: String,
        @Field("openId") openId: String,
    ): BaseResponse<String>

    /**
     * 手机号码登录第一步,输入手机号
     */
    @FormUrlEncoded
    @POST("ypj/phoneLoginSend")
    suspend fun sendLoginPhoneNumber(@Field("phone") phone: String): BaseResponse<String>

    /**
     * 手机号码登录第二步，校验
     */
    @FormUrlEncoded
    @POST("ypj/phoneLoginVerify2")
    suspend fun phoneLoginVerify(
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): BaseResponse<PhoneNumberLoginResult>

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("ypj/login/out")
    suspend fun logout(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("ypj/product/create/tpwd")
    suspend fun generateTaobaoPassWord(
        @Field("text") text: String,
        @Field("url") url: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<String>

    /**
     * numIds is a Long and goes out as its decimal text; for example, 12345L becomes numIds=12345.
     * The returned data is a plain string.
     */
    @FormUrlEncoded
    @POST("ypj/product/jump/url")
    suspend fun getTaobaoJumpUrl(
        @Field("numIds") numIds: Long,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<String>

    /**
     * Posts to url/linkNew, not to the url/link path that the three getClip methods use. The
     * reply's data is parsed as a single SearchJumpDto.
     */
    @FormUrlEncoded
    @POST("ypj/product/url/linkNew")
    suspend fun getJumpInfo(
        @Field("passWord") passWord: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<SearchJumpDto>

    /**
     * This method and the next two post identical fields to the same url/link path. Only the
     * declared return type differs, so the method the caller picks decides how data is parsed: one
     * PasswordSearchDto here, or a list of JdHttpSearchDto or PddHttpSearchDto in the other two.
     * The caller must choose the one that matches the reply it expects.
     */
    @FormUrlEncoded
    @POST("ypj/product/url/link")
    suspend fun getClipPasswordJumpUrl(
        @Field("passWord") passWord: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<PasswordSearchDto>

    /**
     * Same request as getClipPasswordJumpUrl. Here data is parsed as a list of JdHttpSearchDto.
     */
    @FormUrlEncoded
    @POST("ypj/product/url/link")
    suspend fun getClipJdHttpJumpUrl(
        @Field("passWord") passWord: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<JdHttpSearchDto>>

    /**
     * Same request as getClipPasswordJumpUrl. Here data is parsed as a list of PddHttpSearchDto.
     */
    @FormUrlEncoded
    @POST("ypj/product/url/link")
    suspend fun getClipPddHttpJumpUrl(
        @Field("passWord") passWord: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<PddHttpSearchDto>>

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of the base URL.
     * Paths without a leading slash, such as ypj/login, are resolved against the base URL's own
     * path instead. The two forms reach the same address only when the base URL has no path beyond
     * the host, and the same rule applies to every leading-slash path in this interface.
     */
    @FormUrlEncoded
    @POST("/ypj/product/taoWordTransition")
    suspend fun taoWordTransition(
        @Field("passWord") passWord: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TransformDto>


    /**
     * is99 and the paging values are Ints sent as decimal text. The page number goes out under the
     * literal pageNo, which is the same name KEY_PAGE_NUM holds, so literal and constant field
     * names send identical keys.
     */
    @FormUrlEncoded
    @POST("ypj/jd/getGoodsList")
    suspend fun getJDGoodsList(
        @Field("keyWord") keyWord: String,
        @Field("optId") optId: String,
        @Field("platform") platform: String,
        @Field("pageSize") pageSize: Int,
        @Field("is99") is99: Int,
        @Field("pageNo") pageNoNum: Int,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<Goods>>

    /**
     * Takes the same search fields as getJDGoodsList, in a different parameter order. Form fields
     * follow parameter order, so the order in the body differs as well, but the field names are
     * the same.
     */
    @FormUrlEncoded
    @POST("ypj/product/tb/items/get")
    suspend fun getProductItems(
        @Field("keyWord") keyWord: String,
        @Field("platform") platform: String,
        @Field("is99") is99: Int,
        @Field("optId") optId: String,
        @Field("pageSize") pageSize: Int,
        @Field("pageNo") pageNoNum: Int,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<Goods>>

    /**
     * Unlike getPDDGoods, which parses GoodsDetailData, this method reads data as a raw string, so
     * any structure inside it is left to the caller.
     */
    @FormUrlEncoded
    @POST("ypj/jd/getGoods")
    suspend fun getJDGoods(
        @Field("id") id: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<String>

    /**
     * sessionId is read from the companion when the call is made, so it carries whatever value is
     * stored at that moment. A null sign, which is the default, leaves the sign field out of the
     * body.
     */
    @FormUrlEncoded
    @POST("ypj/jd/getGoodsUrl")
    suspend fun getJDGoodsUrl(
        @Field("goodsId") goodsId: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * The Kotlin parameter is named keyWord, but the field sent is passWord. The annotation, not
     * the parameter name, sets the name on the wire.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/word")
    suspend fun getRelativeWords(
        @Field("passWord") keyWord: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<RelativeWords>>

    @FormUrlEncoded
    @POST("ypj/pdd/getGoods")
    suspend fun getPDDGoods(
        @Field("id") id: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<GoodsDetailData>

    @FormUrlEncoded
    @POST("ypj/pdd/getGoodsList")
    suspend fun getPDDGoodsList(
        @Field("keyWord") keyWord: String,
        @Field("platform") platform: String,
        @Field("is99") is99: Int,
        @Field("optId") optId: String,
        @Field("pageSize") pageSize: Int,
        @Field("pageNo") pageNo: Int,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<Goods>>

    @FormUrlEncoded
    @POST("ypj/pdd/getGoodsUrl")
    suspend fun getPDDGoodsUrl(
        @Field("goodsId") goodsId: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * isJump is a String with no default here. checkFreeOrderValid and checkGoodsValid default
     * theirs to "0", so every caller of this method must choose the value itself.
     */
    @FormUrlEncoded
    @POST("ypj/pdd/goodsInfo")
    suspend fun getPDDGoodsInfo(
        @Field("goodsId") goodsId: String,
        @Field("platform") platform: String,
        @Field("isJump") isJump: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<GoodsDetailData>


    /**
     * optId is nullable: passing null leaves the optId field out of the body rather than sending
     * it blank. saleType and the paging fields are always sent.
     */
    @FormUrlEncoded
    @POST("ypj/product/sales/list")
    suspend fun getSalesTopList(
        @Field("saleType") saleType: Int,
        @Field("optId") optId: Int?,
        @Field("pageSize") pageSize: Int,
        @Field("pageNo") pageNoNum: Int,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<Goods>>


    /**
     * Page size comes first, then page number, and both are required. DEFAULT_PAGE_SIZE is not
     * applied here, so callers pass it explicitly if they want it.
     */
    @FormUrlEncoded
    @POST("ypj/collection/mylist")
    suspend fun listFavorites(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<FavoritesDto>>

    /**
     * goodsIds is a single string field. How several ids are joined into it is decided by the
     * caller, and nothing here splits or checks the string.
     */
    @FormUrlEncoded
    @POST("ypj/collection/cancel")
    suspend fun deleteFavorites(
        @Field("goodsIds") goodsIds: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>


    /**
     * startTime and endTime are sent exactly as the caller formats them; nothing here checks their
     * format or whether start comes before end. type and platform narrow the list together with
     * those times.
     */
    @FormUrlEncoded
    @POST("ypj/user/getMyOrder")
    suspend fun getMyOrder(
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("type") type: Int,
        @Field("platform") platform: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<OrderDto>>


    /**
     * Takes the same filter fields as getMyOrder, without paging, so a list screen can fetch
     * matching totals by passing the same startTime, endTime, type and platform.
     */
    @FormUrlEncoded
    @POST("ypj/user/myOrder/total")
    suspend fun getMyOrderSum(
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("type") type: Int,
        @Field("platform") platform: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<OrderSumDto>


    /**
     * amount is a Double sent through its toString. For example, 12.5 goes out as 12.5, and a
     * whole amount such as 10.0 goes out as 10.0, not 10. A sum computed in Double before the call
     * carries Double rounding; 0.1 + 0.2 would be sent as 0.30000000000000004.
     */
    @FormUrlEncoded
    @POST("ypj/fund/cash/apply")
    suspend fun withdrawApply(
        @Field("cashChannel") cashChannel: Int,
        @Field("amount") amount: Double,
        @Field("account") account: String,
        @Field("name") name: String,
        @Field("type") type: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>


    @Multipart
    @POST("ypj/upload")
    suspend fun upload(
        @PartMap files: Map<String, RequestBody>,
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<String>

    /**
     * Same upload path, but every query parameter comes from params. Nothing is defaulted, so the
     * caller has to add sessionId and sign to the map itself.
     */
    @Multipart
    @POST("ypj/upload")
    suspend fun upload(
        @PartMap files: Map<String, RequestBody>,
        @QueryMap params: Map<String, String>
    ): BaseResponse<String>

    /**
     * Both fields are required, and the reply is a list of TakeOutData.
     */
    @FormUrlEncoded
    @POST("ypj/product/takeout/get")
    suspend fun getTakeout(
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<TakeOutData>>

    /**
     * Posts to the same path as the overload below, but sends only what the map holds, with no
     * defaults.
     */
    @FormUrlEncoded
    @POST("ypj/product/dictionary/get")
    suspend fun getDictionary(@FieldMap params: Map<String, String>): BaseResponse<List<DictionaryItem>>

    /**
     * enumClassName is the only required field. The session and sign follow the usual defaults,
     * and the reply is a list of DictionaryItem either way.
     */
    @FormUrlEncoded
    @POST("ypj/product/dictionary/get")
    suspend fun getDictionary(
        @Field("enumClassName") enumClassName: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<DictionaryItem>>

    @FormUrlEncoded
    @POST("ypj/pdd/getGoodsList")
    suspend fun getPDDGoodsList(@FieldMap params: Map<String, String>): BaseResponse<List<Goods>>

    @FormUrlEncoded
    @POST("ypj/pdd/getGoodsUrl")
    suspend fun getPDDGoodsUrl(@FieldMap params: Map<String, String>): BaseResponse<String>

    @FormUrlEncoded
    @POST("ypj/pdd/getGoods")
    suspend fun getPDDGoods(@FieldMap params: Map<String, String>): BaseResponse<GoodsDetailData>

    /**
     * Same path as the four-field generateTaobaoPassWord. Which fields are sent depends entirely
     * on the map.
     */
    @FormUrlEncoded
    @POST("ypj/product/create/tpwd")
    suspend fun generateTaobaoPassWord(@FieldMap params: Map<String, String>): BaseResponse<String>

    /**
     * Sends only inviteCode plus the session fields. inviteWithCode, below, also sends a type and
     * posts to a different path.
     */
    @FormUrlEncoded
    @POST("ypj/user/inviteCode/update")
    suspend fun applyInviteCode(
        @Field("inviteCode") inviteCode: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * type and inviteCode are both required. Like applyInviteCode, data comes back as a plain
     * string.
     */
    @FormUrlEncoded
    @POST("ypj/invite")
    suspend fun inviteWithCode(
        @Field("type") type: Int,
        @Field("inviteCode") inviteCode: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * Uses the KEY_ constants for the session and sign field names but gives them no defaults, so
     * both must be passed. The reply is parsed as WphUrlBean.
     */
    @FormUrlEncoded
    @POST("/ypj/vip/getGoodsUrl")
    suspend fun getVipGoodsUrl(
        @Field("goodsId") goodsId: String,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<WphUrlBean>

    /**
     * Returns VpData, the same type as getKlUrl and getVpUrl, so one handler can read all three
     * replies.
     */
    @FormUrlEncoded
    @POST("/ypj/suning/getSnHomeUrl")
    suspend fun getSnUrl(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<VpData>

    /**
     * Needs only the session fields, and returns a list of IncomeDetailsDto.
     */
    @FormUrlEncoded
    @POST("ypj/user/incomeDetails")
    suspend fun getIncomeDetails(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<IncomeDetailsDto>>

    /**
     * A paged list of SignRecordDto. Both page values are required.
     */
    @FormUrlEncoded
    @POST("ypj/user/signIncome")
    suspend fun getSignIncome(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<SignRecordDto>>

    /**
     * Paged like getSignIncome, posting to monthly/profit and reading MonthIncomeDto items.
     */
    @FormUrlEncoded
    @POST("ypj/user/monthly/profit")
    suspend fun getMonthIncomeRecord(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<MonthIncomeDto>>

    /**
     * Posts to user/getTeamOrder and reads a list of TeamOrderDto. Its filter fields match
     * getTeamOrderSum, so both can be driven by one set of filter values.
     */
    @FormUrlEncoded
    @POST("ypj/user/getTeamOrder")
    suspend fun getIncomeRecord(
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("type") type: Int,
        @Field("platform") platform: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<TeamOrderDto>>

    /**
     * Same filters as getIncomeRecord, without paging. It returns a single OrderSumDto, the same
     * type getMyOrderSum returns.
     */
    @FormUrlEncoded
    @POST("ypj/user/teamOrder/total/new")
    suspend fun getTeamOrderSum(
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("type") type: Int,
        @Field("platform") platform: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<OrderSumDto>

    /**
     * type and inviteCode are both required, and the reply is a single ReferrerDto.
     */
    @FormUrlEncoded
    @POST("ypj/user/getReferrer")
    suspend fun getReferrer(
        @Field("type") type: Int,
        @Field("inviteCode") inviteCode: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ReferrerDto>

    /**
     * Takes no parameters and adds no session or sign field. data is read as a string.
     */
    @GET("api/exception/base")
    suspend fun handleException(): BaseResponse<String>

    /**
     * encoded = true inserts path exactly as given, without escaping, so a value like ypj/user/x
     * keeps its slashes and becomes three path segments rather than one escaped segment. The reply
     * comes back as a raw JsonElement, not a BaseResponse, so the caller decides how to read it.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun getResponse(
        @Path(value = "path", encoded = true) path: String,
        @FieldMap params: Map<String, String>
    ): JsonElement

    /**
     * amount is a Double, formatted through toString as in withdrawApply. type is a required Int.
     */
    @FormUrlEncoded
    @POST("/ypj/mtcard/myTax")
    suspend fun checkTax(
        @Field("type") type: Int,
        @Field("amount") amount: Double,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<CheckTaxDto>

    /**
     * Needs only the session fields, and returns the InviteCodeCondition.
     */
    @FormUrlEncoded
    @POST("ypj/user/inviteCode/condition")
    suspend fun inviteCodeChangeCondition(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<InviteCodeCondition>

    /**
     * isSelf is an Int flag and fansId is a Long. All of isSelf, type, fansId, pageSize and pageNo
     * are required.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/myfans")
    suspend fun getMyFans(
        @Field("isSelf") isSelf: Int,
        @Field("type") type: Int,
        @Field("fansId") fansId: Long,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<FansDto>>

    /**
     * Same selection fields as getMyFans, without paging. It returns counts as a FansNumberDto.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/numfans")
    suspend fun getFansNum(
        @Field("isSelf") isSelf: Int,
        @Field("type") type: Int,
        @Field("fansId") fansId: Long,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<FansNumberDto>

    /**
     * searchKey is sent as given, with paging. The reply uses the same FansDto list type as
     * getMyFans.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/search")
    suspend fun searchMyFans(
        @Field("searchKey") searchKey: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<FansDto>>

    /**
     * fansId is a Long sent as decimal text.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/fansInfo")
    suspend fun getFansDetails(
        @Field("fansId") fansId: Long,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<FansDetailsDto>


    /**
     * fansType, queryType and sortType are all required Ints, and the reply is a list of
     * RankingDto.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/topfansNew")
    suspend fun topFans(
        @Field("fansType") fansType: Int,
        @Field("queryType") queryType: Int,
        @Field("sortType") sortType: Int,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<RankingDto>>


    /**
     * Sends the code under the phone field and returns UserDetailInfo. bindPhone and delAccount
     * send their number under mobile instead.
     */
    @FormUrlEncoded
    @POST("ypj/user/info/check")
    suspend fun checkCode(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<UserDetailInfo>

    /**
     * Field names are mobile and code, and data comes back as a plain string.
     */
    @FormUrlEncoded
    @POST("ypj/user/phone/binding")
    suspend fun bindPhone(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * The Kotlin parameter phone is sent as the mobile field. The reply is parsed as
     * UserDetailInfo.
     */
    @FormUrlEncoded
    @POST("/ypj/user/cancel")
    suspend fun delAccount(
        @Field("mobile") phone: String,
        @Field("code") code: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<UserDetailInfo>

    /**
     * All four profile fields are non-null Strings, so each one is always sent, even when it is
     * empty.
     */
    @FormUrlEncoded
    @POST("ypj/user/info/update")
    suspend fun updateUserInfo(
        @Field("gender") gender: String,
        @Field("wechat") wechat: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<UserDetailInfo>

    /**
     * Returns UserDetailInfo, the type the companion stores in userDetailInfo. Nothing in this
     * method writes to that property.
     */
    @FormUrlEncoded
    @POST("ypj/user/details/info/new")
    suspend fun getDetailUserInfo(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<UserDetailInfo>

    /**
     * type is required. The reply is a ProgressDto, the same type upgradeApply and openLock
     * return.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/progress")
    suspend fun getUpdateProgress(
        @Field("type") type: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ProgressDto>

    /**
     * Needs only the session fields, and returns a SumMsgDto.
     */
    @FormUrlEncoded
    @POST("ypj/user/message/homePage")
    suspend fun getSumMsg(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<SumMsgDto>

    /**
     * type selects messages alongside the paging fields, and the reply is a list of MsgDto.
     */
    @FormUrlEncoded
    @POST("ypj/user/messageNew")
    suspend fun getUserMessage(
        @Field("type") type: Int,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<MsgDto>>

    @FormUrlEncoded
    @POST("/ypj/user/isHaveRead/message")
    suspend fun getUserMessageState(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<UserMessageState>

    /**
     * Sends no fields beyond the session ones, and reads a ProgressDto.
     */
    @FormUrlEncoded
    @POST("ypj/user/upgradevip/audit")
    suspend fun upgradeApply(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ProgressDto>

    /**
     * clientId is required. The reply is parsed as TuanYouDto, the same type as getTuanYouUrl.
     */
    @FormUrlEncoded
    @POST("/ypj/getui/setCidStatus")
    suspend fun setCidStatus(
        @Field("clientId") clientId: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TuanYouDto>

    /**
     * The Kotlin parameter open is sent as isDisplayOrder. A null value leaves that field out of
     * the body.
     */
    @FormUrlEncoded
    @POST("ypj/user/privacy/update")
    suspend fun setPrivacy(
        @Field("isDisplayOrder") open: Int?,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * Paged, but the reply is a single VipDto rather than a list.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/upShow")
    suspend fun getVipInfo(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<VipDto>

    /**
     * type is nullable, and null leaves it out of the body. The reply is one IncomeBranchDto that
     * wraps the page.
     */
    @FormUrlEncoded
    @POST("/ypj/user/getMyIncome/details")
    suspend fun getIncomeDetailList(
        @Field("type") type: Int?,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<IncomeBranchDto>

    /**
     * Needs only the session fields, and returns IncomeMainDto.
     */
    @FormUrlEncoded
    @POST("/ypj/user/getMyIncome")
    suspend fun getIncomeTotalList(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<IncomeMainDto>

    /**
     * Needs only the session fields, and returns WithdrawMainDto.
     */
    @FormUrlEncoded
    @POST("/ypj/user/getMyWithdrawal")
    suspend fun withdrawMain(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<WithdrawMainDto>

    /**
     * Same shape as getIncomeDetailList: a nullable type plus paging, with the page wrapped in a
     * single WithdrawRecordDto.
     */
    @FormUrlEncoded
    @POST("/ypj/user/getMyWithdrawal/details")
    suspend fun getWithdrawRecord(
        @Field("type") type: Int?,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<WithdrawRecordDto>

    /**
     * Sends only the session fields, and data comes back as a plain string.
     */
    @FormUrlEncoded
    @POST("ypj/user/message/updateAll")
    suspend fun clearUnreadMsg(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * The Kotlin parameter alipay is sent as alipayAccount, together with code.
     * getAlipayVerifyCode is the method here that posts under the same fund/cash prefix without
     * any account field.
     */
    @FormUrlEncoded
    @POST("/ypj/fund/cash/bind")
    suspend fun bindAlipayAccount(
        @Field("alipayAccount") alipay: String,
        @Field("code") code: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<AlipayDto>

    @FormUrlEncoded
    @POST("/ypj/fund/cash/msg")
    suspend fun getAlipayVerifyCode(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * type is nullable and is left out when null. realName and idCardNo are always sent.
     */
    @FormUrlEncoded
    @POST("ypj/user/real/attestation")
    suspend fun attestation(
        @Field("type") type: Int?,
        @Field("realName") realName: String,
        @Field("idCardNo") idCardNo: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<IDDto>

    /**
     * Needs only the session fields, and returns WithdrawLimitDto.
     */
    @FormUrlEncoded
    @POST("/ypj/fund/unlock/details")
    suspend fun withdrawUnlockDetails(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<WithdrawLimitDto>

    /**
     * type is required, and the reply is parsed as WithdrawLimitUnlockConditionDto.
     */
    @FormUrlEncoded
    @POST("/ypj/fund/unlock/condition")
    suspend fun withdrawUnlockCondition(
        @Field("type") type: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<WithdrawLimitUnlockConditionDto>

    /**
     * Needs only the session fields, and returns TutorDto.
     */
    @FormUrlEncoded
    @POST("ypj/user/getOfficialTutor")
    suspend fun getOfficialTutor(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TutorDto>

    /**
     * topType, timeType and sort are all required. The reply uses the same FansDto list type as
     * getMyFans and searchMyFans.
     */
    @FormUrlEncoded
    @POST("ypj/userfans/active")
    suspend fun fliterMyFans(
        @Field("topType") topType: Int,
        @Field("timeType") timeType: Int,
        @Field("sort") sort: Int,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<FansDto>>

    /**
     * queryType and paging are required, and the reply is a list of MatchTopDto.
     */
    @FormUrlEncoded
    @POST("/ypj/activity/topPage")
    suspend fun getActTop(
        @Field("queryType") queryType: Int,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<MatchTopDto>>

    /**
     * activityKey defaults to a fixed key, so a call with no arguments always asks for that one
     * activity. Pass another key to query a different activity.
     */
    @FormUrlEncoded
    @POST("/ypj/activity/actInfo")
    suspend fun getActInfo(
        @Field("activityKey") activityKey: String = "inviteFansOnePeriod",
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ActInfoDto>

    /**
     * isJump defaults to "0", sent as text. goodsId, platform and userType are required Strings.
     */
    @FormUrlEncoded
    @POST("/ypj/zero/goodsBuy")
    suspend fun checkFreeOrderValid(
        @Field("goodsId") goodsId: String,
        @Field("platform") platform: String,
        @Field("userType") userType: String,
        @Field("isJump") isJump: String = "0",
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<FreeOrderState>

    /**
     * Needs only the session fields, and returns ContestantDto.
     */
    @FormUrlEncoded
    @POST("/ypj/activity/contestantInfo")
    suspend fun getContestantnfo(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ContestantDto>

    /**
     * type and paging are required, and the reply is a list of TtlyOrderItem.
     */
    @FormUrlEncoded
    @POST("ypj/userttly/getH5ElmOrder")
    suspend fun getH5ElmOrder(
        @Field("type") type: Int,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<TtlyOrderItem>>

    /**
     * All six fields are required. userId is a Long sent as decimal text, and the Kotlin names
     * visitDevice and visitPage go out as visiteDevice and visitePage.
     */
    @FormUrlEncoded
    @POST("ypj/user/visite")
    suspend fun visit(
        @Field("visiteDevice") visitDevice: String,
        @Field("visitePage") visitPage: String,
        @Field("deviceOs") deviceOs: String,
        @Field("userId") userId: Long,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<String>

    /**
     * Needs only the session fields, and returns a list of LocalCategoryDto.
     */
    @FormUrlEncoded
    @POST("/ypj/local/getCategories")
    suspend fun getLocalCategories(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<LocalCategoryDto>>

    /**
     * pageSize defaults to 20 and pageNo to 1. keyWord and shopId default to null and are then
     * left out, so a plain category query sends only catId, lng, lat, the paging fields and the
     * session fields. lng and lat are Strings, so the caller controls their decimal formatting.
     */
    @FormUrlEncoded
    @POST("/ypj/local/searchDeals")
    suspend fun getLocalDetails(
        @Field("catId") catId: String,
        @Field("lng") lng: String,
        @Field("lat") lat: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int = 20,
        @Field(KEY_PAGE_NUM) pageNoNum: Int = 1,
        @Field("keyWord") keyWord: String? = null,
        @Field("shopId") shopId: String? = null,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<LocalDto>>

    /**
     * The platform field name comes from KEP_PLATFORM, whose value is platform. It therefore
     * matches the literal platform key other methods use, and every field here is required.
     */
    @FormUrlEncoded
    @POST("ypj/collection/keep")
    suspend fun addFavorites(
        @Field("goodsId") goodsId: String,
        @Field(KEP_PLATFORM) platform: String,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<String>

    /**
     * Needs only the session fields, and returns a list of RemoteDialogOptionDto.
     */
    @FormUrlEncoded
    @POST("/ypj/popup/getPopup")
    suspend fun getRemoteDialog(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<RemoteDialogOptionDto>>

    /**
     * With BaseResponse<*>, callers can read data only as Any?. popupId is required.
     */
    @FormUrlEncoded
    @POST("/ypj/popup/clickPopup")
    suspend fun reportDialog(
        @Field("popupId") popupId: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<*>

    /**
     * Both session fields are required, and the reply is parsed as EleFreshInfoDto.
     */
    @FormUrlEncoded
    @POST("/ypj/product/elm/fresh/get")
    suspend fun getEleFreshInfo(
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<EleFreshInfoDto>

    /**
     * Both session fields are required, and the reply is parsed as MeiTuanInfoDto.
     */
    @FormUrlEncoded
    @POST("/ypj/userttly/takeaway")
    suspend fun getMeiTuanInfo(
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<MeiTuanInfoDto>

    //入口配置
    @FormUrlEncoded
    @POST("/ypj/config/iconSettings")
    suspend fun getIconSetting(
        @Field("type") type: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<List<HomeIcon>>

    /**
     * Both session fields are required, and the reply is parsed as ELeMeMiniProgramInfoDto.
     */
    @FormUrlEncoded
    @POST("/ypj/product/elm/url/get")
    suspend fun getELeMeMiniProgramInfo(
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<ELeMeMiniProgramInfoDto>

    //获取视图配置
    @FormUrlEncoded
    @POST("/ypj/config/lifeSettings")
    suspend fun getLifePageConfig(
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String,
    ): BaseResponse<List<ClickImageDto>>

    /**
     * Uses the literal sessionId and sign keys, with the same defaults the KEY_ constants get
     * elsewhere. The reply is a list of PlatformDto.
     */
    @FormUrlEncoded
    @POST("/ypj/user/order/screeningCondition")
    suspend fun getPlatforms(
        @Field("sessionId") sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field("sign") sign: String? = null
    ): BaseResponse<List<PlatformDto>>

    /**
     * value is nullable and left out when null, so a call with only key sends key plus the session
     * fields.
     */
    @FormUrlEncoded
    @POST("/ypj/admin/logs")
    suspend fun logs(
        @Field("key") key: String,
        @Field("value") value: String? = null,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<LogResultDto>

    /**
     * pageSize has a default but comes before the required pageNoNum. To keep the default, callers
     * must pass pageNoNum by name, for example getFreeOrderGoods(type, userType, pageNoNum = 2).
     */
    @FormUrlEncoded
    @POST("/ypj/zero/goodsList")
    suspend fun getFreeOrderGoods(
        @Field("type") type: String,
        @Field("userType") userType: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int = 20,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<FreeOrderResult>

    /**
     * type is required. The reply is a ProgressDto, the same type getUpdateProgress returns.
     */
    @FormUrlEncoded
    @POST("/ypj/userfans/openLock")
    suspend fun openLock(
        @Field("type") type: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ProgressDto>

    /**
     * Needs only the session fields, and returns VpData.
     */
    @FormUrlEncoded
    @POST("/ypj/wykl/getWyklH5HomeUrl")
    suspend fun getKlUrl(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<VpData>

    /**
     * platform defaults to android, and type is required. The session fields use literal keys with
     * the usual defaults.
     */
    @FormUrlEncoded
    @POST("/ypj/config/bannerSettings")
    suspend fun getBannerSettings(
        @Field("platform") platform: String = "android",
        @Field("type") type: String,
        @Field("sessionId") sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field("sign") sign: String? = null
    ): BaseResponse<List<BannerData>>

    /**
     * The Kotlin parameter clipboardRawTxt is sent as clipbrdRawTxt. All six fields are required.
     */
    @FormUrlEncoded
    @POST("ypj/product/shopping")
    suspend fun getShopping(
        @Field("clipbrdRawTxt") clipboardRawTxt: String,
        @Field("goodsId") goodsId: String,
        @Field("goodsTitle") goodsTitle: String,
        @Field("platform") platform: String,
        @Field("sessionId") sessionId: String,
        @Field("sign") sign: String
    ): BaseResponse<String>

    /**
     * Needs only the session fields, and returns a list of InviteDto.
     */
    @FormUrlEncoded
    @POST("/ypj/config/inviteSettings")
    suspend fun getInviteSettings(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<InviteDto>>

    /**
     * Returns AppSettings, the same type the companion keeps in appSettings. Nothing here stores
     * the result, and platform defaults to android.
     */
    @FormUrlEncoded
    @POST("ypj/config/appSettings")
    suspend fun getValvozoAppSettings(
        @Field("pkg") pkg: String,
        @Field("platform") platform: String = "android",
        @Field("version") version: String,
        @Field("channel") channel: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<AppSettings>

    /**
     * Same path as getPinDuoDuoAuthorizeUrl. The fields are written in the order sessionId,
     * platform, sign.
     */
    @FormUrlEncoded
    @POST("ypj/product/auth/url/get")
    suspend fun getTaobaoAuthorize(
        @Field("sessionId") sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field("platform") platform: String = Platform.TB.code,
        @Field("sign") sign: String? = null
    ): BaseResponse<TaobaoAuthorize>

    /**
     * Same endpoint as getTaobaoAuthorize. The two differ only in the default platform code and
     * the response type. Passing another platform here still parses the reply as
     * PinDuoDuoAuthorize.
     */
    @FormUrlEncoded
    @POST("ypj/product/auth/url/get")
    suspend fun getPinDuoDuoAuthorizeUrl(
        @Field("sessionId") sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field("platform") platform: String = Platform.PDD.code,
        @Field("sign") sign: String? = null
    ): BaseResponse<PinDuoDuoAuthorize>

    /**
     * 校验商品是否有效
     */
    @FormUrlEncoded
    @POST("/ypj/collection/recheck")
    suspend fun checkGoodsValid(
        @Field("goodsId") goodsId: String,
        @Field("platform") platform: String,
        @Field("isJump") isJump: String = "0",
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * platOrderNo and platform are required. data comes back as a plain string.
     */
    @FormUrlEncoded
    @POST("ypj/user/order/bind")
    suspend fun bindOrder(
        @Field("platOrderNo") platOrderNo: String,
        @Field("platform") platform: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<String>

    /**
     * 校验是否签到
     */
    @FormUrlEncoded
    @POST("ypj/user/check/signin")
    suspend fun checkUserSigned(
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<Int>

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("ypj/user/check/signed")
    suspend fun sign(
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<Double>

    /**
     * Needs only the session fields, and returns VpData.
     */
    @FormUrlEncoded
    @POST("/ypj/vip/genByVipUrl")
    suspend fun getVpUrl(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<VpData>

    /**
     * 搜索框热词
     */
    @FormUrlEncoded
    @POST("/ypj/collection/hotkey")
    suspend fun getSearchHotKeys(
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<List<String>>

    /**
     * pageSize defaults to 20 but precedes the required pageNo, so callers keep the default only
     * by naming pageNo, for example getDefaultGoodsList(type, pageNo = 1).
     */
    @FormUrlEncoded
    @POST("/ypj/jd/getDefaultList")
    suspend fun getDefaultGoodsList(
        @Field("type") type: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int = 20,
        @Field(KEY_PAGE_NUM) pageNo: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<Goods>>

    /**
     * All four fields are required, and the reply is a list of DailySelectionData.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/selection")
    suspend fun getDailySelection(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<List<DailySelectionData>>

    /**
     * Paged like getDailySelection, reading DanmuDto items.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/barrage")
    suspend fun getBarrage(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<List<DanmuDto>>

    /**
     * sessionId defaults to Business.getUserToken() instead of the companion's sessionId. This
     * method and getFeatureSearchHotWords are the only two that do, so a change to how the session
     * is stored has to cover both sources.
     */
    @FormUrlEncoded
    @POST("/ypj/share/dailySearch")
    suspend fun searchFeatures(
        @Field("keyWord") keyword: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = Business.getUserToken(),
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<OperationDto>>

    /**
     * Defaults sessionId through Business.getUserToken(), like searchFeatures, and reads a list of
     * strings.
     */
    @FormUrlEncoded
    @POST("/ypj/share/dailySearchHotWord")
    suspend fun getFeatureSearchHotWords(
        @Field(KEY_SESSION_ID) sessionId: String = Business.getUserToken(),
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<String>>

    /**
     * queryType is a required String, and the reply uses the same OperationDto list type as
     * searchFeatures.
     */
    @FormUrlEncoded
    @POST("/ypj/share/pageList")
    suspend fun getOperationList(
        @Field("queryType") queryType: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<OperationDto>>

    /**
     * Both session fields are required, and the reply is a list of ImageViewOptionBean.
     */
    @FormUrlEncoded
    @POST("/ypj/config/shopping/config")
    suspend fun getShoppingActivities(
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<List<ImageViewOptionBean>>

    /**
     * queryType defaults to "1", so a call with no arguments requests that menu.
     */
    @FormUrlEncoded
    @POST("/ypj/share/secondMenu")
    suspend fun getOperationMenu(
        @Field("queryType") queryType: String = "1",
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<MenuItemDto>>

    /**
     * id is required. data comes back as a plain string.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/curl")
    suspend fun getGoodsCouponUrl(
        @Field("id") id: String,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<String>

    /**
     * Needs only the session fields, and returns TuanYouDto.
     */
    @FormUrlEncoded
    @POST("/ypj/tuan/h5url")
    suspend fun getTuanYouUrl(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TuanYouDto>

    /**
     * Needs only the session fields, and returns PromoteMaterialDto.
     */
    @FormUrlEncoded
    @POST("/ypj/user/push/material")
    suspend fun getPromoteMaterialInfo(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<PromoteMaterialDto>

    @FormUrlEncoded
    @POST("/ypj/config//popularizeSettings")
    suspend fun getPromoteSettings(
        @Field("platform") platform: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<PromoteDto>

    /**
     * Returns BaseResponse<*>, so data can be read only as Any?. Unlike reportDialog, both session
     * fields must be passed.
     */
    @FormUrlEncoded
    @POST("/ypj/config/tabBarSettings")
    suspend fun getHomeTabOption(
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<*>

    /**
     * Needs only the session fields, and returns TTLYCash.
     */
    @FormUrlEncoded
    @POST("/ypj/userttly/mymoney")
    suspend fun getTTLYMoney(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TTLYCash>

    /**
     * Paged, with both session fields required, and the reply is a list of PropagandaMaterialData.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/material")
    suspend fun getPropagandaMaterial(
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<List<PropagandaMaterialData>>

    /**
     * id and both session fields are required. data comes back as a plain string.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/taoword")
    suspend fun getTaoWord(
        @Field("id") id: String,
        @Field(KEY_SESSION_ID) sessionId: String,
        @Field(KEY_SIGN) sign: String
    ): BaseResponse<String>

    /**
     * The reverse of getTaoWord: the goods whose share code the text carries, for its title.
     */
    @FormUrlEncoded
    @POST("/ypj/collection/shopTitle/byCode")
    suspend fun valvozoShopTitleByCode(
        @Field("passWord") code: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<PasswordSearchDto>

    /**
     * type and scene are both Strings and required. The reply is parsed as ApplyGoldsDto.
     */
    @FormUrlEncoded
    @POST("/ypj/mission/ad/add")
    suspend fun applyGolds(
        @Field("type") type: String,
        @Field("scene") scene: String,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<ApplyGoldsDto>

    /**
     * Needs only the session fields, and returns TaskIncomeDto.
     */
    @FormUrlEncoded
    @POST("/ypj/mission/goldNum")
    suspend fun getMissionIncome(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TaskIncomeDto>

    /**
     * The Kotlin parameter type is sent as queryType. Paging is required.
     */
    @FormUrlEncoded
    @POST("ypj/mission/recording")
    suspend fun getTaskRecord(
        @Field("queryType") type: Int,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<TaskRecordDto>>

    /**
     * goldNum and queryType are Ints sent as decimal text, and the reply is a TaskExchangeDto.
     */
    @FormUrlEncoded
    @POST("/ypj/mission/exchange")
    suspend fun goldExchange(
        @Field("goldNum") goldNum: Int,
        @Field("queryType") queryType: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<TaskExchangeDto>

    /**
     * keyWord is sent as given. The reply uses the same OrderDto list type as getMyOrder.
     */
    @FormUrlEncoded
    @POST("/ypj/user/findMyOrder")
    suspend fun searchMyOrder(
        @Field("keyWord") keyWord: String,
        @Field(KEY_PAGE_SIZE) pageSize: Int,
        @Field(KEY_PAGE_NUM) pageNoNum: Int,
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<OrderDto>>

    /**
     * Needs only the session fields, and returns a list of VideoImageItemDto.
     */
    @FormUrlEncoded
    @POST("/ypj/config/guide/video")
    suspend fun getGuideVideos(
        @Field(KEY_SESSION_ID) sessionId: String = com.valvozo.common.ApiInterface.sessionId,
        @Field(KEY_SIGN) sign: String? = null
    ): BaseResponse<List<VideoImageItemDto>>

    /**
     * Initialized on first access to any non-const member, such as a default sessionId argument.
     * Property initializers and the two init blocks run in source order, so the stored-value
     * delegates exist before the first init reads them. The platform-name vals at the end are not
     * yet set while the init blocks run.
     */
    companion object {
        // These are const, so they can appear inside the annotation arguments above, which require
        // compile-time constants. Reading them does not initialize the companion.
        const val KEY_SESSION_ID = "sessionId"
        // Sent as pageNo, so methods that use the literal pageNo send the same key.
        const val KEY_PAGE_NUM = "pageNo"
        const val KEY_PAGE_SIZE = "pageSize"
        const val KEY_SIGN = "sign"

        // Calls create on the retrofit value in scope each time, so every call returns a new
        // proxy. All of those proxies share that instance's base URL, client and converters.
        fun createApi(): ApiInterface {
            return retrofit.create(
                ApiInterface::class.java
            )
        }

        // Read and written through a NoNullSp delegate with an empty-string default, so the
        // property type is non-null. Every defaulted sessionId argument above reads it at call
        // time, and both login checks test it with isNotEmpty.
        var sessionId: String by NoNullSp({ "valvozo_sesstionid" }, String::class.java, "").asStoreSp()

        /** The device id the debug page can reset; kept across starts. */
        var deviceId: String by NoNullSp({ "valvozo_deviceid" }, String::class.java, "").asStoreSp()
        // Nullable. The second init reads it to set Business.debugMode.
        var appSettings: AppSettings? by SP<AppSettings?>({ "valvozo_appsettings" }, AppSettings::class.java).createStoreBundle()
        // Nullable. isLoggedIn and the first init both need it to be non-null before they treat
        // the user as logged in.
        var userDetailInfo: UserDetailInfo? by SP<UserDetailInfo?>({ "valvozo_userdetailinfo" }, UserDetailInfo::class.java).createStoreBundle()
        // Equal to the literal 20 that getLocalDetails, getFreeOrderGoods and getDefaultGoodsList
        // use as their pageSize default. Those literals do not refer to this constant, so changing
        // it leaves them at 20.
        const val DEFAULT_PAGE_SIZE = 20
        // Used by addFavorites as the platform field name.
        const val KEP_PLATFORM = "platform"
        // True only when a session and the user's profile are stored. checkIsLogin looks only at
        // sessionId, so the two checks can give different answers for the same stored state.
        fun isLoggedIn() = sessionId.isNotEmpty() && userDetailInfo != null
        // The callback gets the result for both outcomes, and it fires before any navigation. A
        // false result also opens the login fragment over the current screen, but only when the
        // top activity is a BaseActivity. Otherwise nothing is shown and the call just returns
        // false.
        fun checkIsLogin(callback: (Boolean) -> Unit = {}): Boolean {
            // A stored session with no userDetailInfo still gives true here.
            val result = sessionId.isNotEmpty()
            callback(result)
            if (!result) {
                // The fragment is built before the cast on the next line, so it is created even
                // when no BaseActivity is on top and nothing gets pushed.
                val fragment = Business.getFragmentImmediate("/ui/valvozo/login")
                (ActivityStackManager.getTopActivity() as? BaseActivity)?.pushFragment(fragment)
                return false
            }
            return true
        }

        // Opens the login fragment over the current screen, whatever the stored session; only
        // when the top activity is a BaseActivity.
        fun startLoginPage(message: String) {
            // Uses the same route string as checkIsLogin, so changing the login route means
            // updating both places.
            val fragment = Business.getFragmentImmediate("/ui/valvozo/login")
            (ActivityStackManager.getTopActivity() as? BaseActivity)?.pushFragment(fragment)
        }

        // Runs once, when the companion is initialized. If both a session and a profile are
        // stored, the profile receives the current sessionId and is published. Otherwise
        // Business.logout is called, including when only one of the two is stored, such as a
        // session with no profile.
        init {
            if (isLoggedIn()) {
                // Sets the field on the object that userDetailInfo returns; the property itself is
                // not reassigned here.
                userDetailInfo?.sessionId = sessionId
                // Reads userDetailInfo again and hands it to UserDetailInfoRepository.publishUser.
                UserDetailInfoRepository.publishUser(userDetailInfo)
            } else {
                // Also reached on a fresh install, where neither value has been stored yet.
                Business.logout()
            }
        }

        // Runs after the first init. When no appSettings are stored, the elvis operator gives
        // false.
        init {
            Business.debugMode = appSettings?.isSadDay ?: false
        }

        // These four vals copy the code values of the named Platform entries once, after both init
        // blocks have run.
        val tbPlatformName = Platform.TB.code
        val tmPlatformName = Platform.TM.code
        val jdPlatformName = Platform.JD.code
        val pddPlatformName = Platform.PDD.code
    }
}
