/*
 * Declares the shopping module's HTTP endpoints as a Retrofit service interface: each method is a
 * suspend call that sends a form-encoded POST and returns the server's reply wrapped in
 * BaseResponse. Almost every method takes the same trailing pair: sessionId, which defaults to
 * Business.getUserToken(), and sign, which defaults to null. Callers usually pass only the
 * request-specific arguments plus a page number. Paging endpoints default to 20 items per page,
 * except the real-time hot list, which uses 10. Because the methods are suspend functions, a
 * non-2xx response or a network failure surfaces as an exception thrown at the call site rather
 * than as a BaseResponse.
 */
package com.valvozo.shopping.api

import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.net.BaseResponse
import com.valvozo.business.provider.pay.PayOptions
import com.valvozo.shopping.bean.ActivityTopData
import com.valvozo.shopping.bean.DictionaryItemBean
import com.valvozo.shopping.bean.FloatTipsReportResultBean
import com.valvozo.shopping.bean.FreeOrderTimerBean
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.GoodsDetailBean
import com.valvozo.shopping.bean.HighCommissionAvatarGroupBean
import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.valvozo.shopping.bean.HotGoodsResultBean
import com.valvozo.shopping.bean.HotWordBean
import com.valvozo.shopping.bean.RelativeWordBean
import com.valvozo.shopping.bean.SearchJumpDto
import com.valvozo.shopping.bean.ShoppingFloatTipsBean
import com.valvozo.shopping.bean.SprintProgressBean
import com.valvozo.shopping.bean.SprintRuleBean
import com.valvozo.shopping.bean.TLJExchangeResult
import com.valvozo.shopping.bean.TLJGoodsBean
import com.valvozo.shopping.bean.TLJGoodsInfoBean
import com.valvozo.shopping.bean.TaoLiJinIndexBean
import com.valvozo.shopping.bean.TaoLiJinRulesBean
import com.valvozo.shopping.bean.TljRecordBean
import com.valvozo.shopping.bean.VipUpgradeResult
import com.valvozo.shopping.bean.WphGoodsListBean
import com.valvozo.shopping.bean.WphUrlBean
import com.valvozo.shopping.module.activity.IncentiveActivityInfo
import com.valvozo.shopping.module.index.IconType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface Api {
    /**
     * Paths that start with "/" are resolved from the host root and replace any path on the base
     * URL, unlike the slash-less paths below. The platform field is fixed to "android" unless the
     * caller overrides it.
     */
    @FormUrlEncoded @POST(value = "/ypj/config/bannerSettings")
    suspend fun getBannerSettings(@Field("platform") platform: String = "android", @Field("type") type: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<OldBannerBean>>

    /**
     * Without a leading slash this path is appended to the base URL's own path, so it lands on the
     * same URL as the slash form only when that base path is empty or the root.
     */
    @FormUrlEncoded @POST(value = "ypj/product/url/linkNew")
    suspend fun getJumpInfo(@Field("passWord") passWord: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<SearchJumpDto>

    /**
     * Keyword search for the TB platform. With the defaults, pageNo = 2 asks for items 21 to 40,
     * sent with is99 = 0.
     */
    @FormUrlEncoded @POST(value = "ypj/product/tb/items/get")
    suspend fun getProductItems(@Field("keyWord") keyWord: String, @Field("platform") platform: String = Platform.TB.code, @Field("is99") is99: Int = 0, @Field("optId") optId: String, @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    /**
     * Same fields and defaults as getProductItems, but on the PDD route and with Platform.PDD.code
     * as the platform.
     */
    @FormUrlEncoded @POST(value = "ypj/pdd/getGoodsList")
    suspend fun getPDDGoodsList(@Field("keyWord") keyWord: String, @Field("platform") platform: String = Platform.PDD.code, @Field("is99") is99: Int = 0, @Field("optId") optId: String, @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    /**
     * platform has no default here and must be given. isJump is sent as the string "0" unless the
     * caller changes it.
     */
    @FormUrlEncoded @POST(value = "ypj/pdd/goodsInfo")
    suspend fun getPDDGoodsInfo(@Field("goodsId") goodsId: String, @Field("platform") platform: String, @Field("isJump") isJump: String = "0", @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<GoodsDetailBean>

    /**
     * Only a list type and paging are sent. No keyword or platform field goes with this request.
     */
    @FormUrlEncoded @POST(value = "/ypj/jd/getDefaultList")
    suspend fun getDefaultGoodsList(@Field("type") type: String, @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    /**
     * optId comes before platform in this signature, unlike the TB and PDD searches, so positional
     * calls must follow this order.
     */
    @FormUrlEncoded @POST(value = "ypj/jd/getGoodsList")
    suspend fun getJDGoodsList(@Field("keyWord") keyWord: String, @Field("optId") optId: String, @Field("platform") platform: String = Platform.JD.code, @Field("pageSize") pageSize: Int = 20, @Field("is99") is99: Int = 0, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    /**
     * enumClassName is forwarded unchanged as the only lookup key.
     */
    @FormUrlEncoded @POST(value = "ypj/product/dictionary/get")
    suspend fun getDictionary(@Field("enumClassName") enumClassName: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<DictionaryItemBean>>

    @FormUrlEncoded @POST(value = "/ypj/config/iconSettings")
    suspend fun getIconSetting(@Field("type") type: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<IconBean>>

    /**
     * optId is nullable and defaults to null, so by default the request carries only saleType and
     * paging.
     */
    @FormUrlEncoded @POST(value = "ypj/product/sales/list")
    suspend fun getSalesTopList(@Field("saleType") saleType: Int, @Field("optId") optId: Int? = null, @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    @FormUrlEncoded @POST(value = "/ypj/collection/hotkey/new")
    suspend fun getSearchHotKeys(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<HotWordBean>>

    /**
     * The keyWord argument is sent under the form name "passWord", not "keyWord".
     */
    @FormUrlEncoded @POST(value = "/ypj/collection/word")
    suspend fun getRelativeWords(@Field("passWord") keyWord: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<RelativeWordBean>>

    @FormUrlEncoded @POST(value = "/ypj/user/newFree/countdown")
    suspend fun getFreeOrderTimer(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<FreeOrderTimerBean>

    /**
     * A single goodsId together with its platform is sent. The reply payload is a plain String.
     */
    @FormUrlEncoded @POST(value = "ypj/collection/keep")
    suspend fun addFavorites(@Field("goodsId") goodsId: String, @Field("platform") platform: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<String>

    /**
     * Several ids travel as one String field, so the caller must join them into the format the
     * server expects before the call.
     */
    @FormUrlEncoded @POST(value = "ypj/collection/cancel")
    suspend fun deleteFavorites(@Field("goodsIds") goodsIds: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<String>

    /**
     * The reply is a WphGoodsListBean object rather than a bare list, unlike the other paged goods
     * calls.
     */
    @FormUrlEncoded @POST(value = "/ypj/vip/getVphGoodsList")
    suspend fun getVpGoodsList(@Field("channelType") channelType: String, @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<WphGoodsListBean>

    @FormUrlEncoded @POST(value = "/ypj/vip/getGoodsUrl")
    suspend fun getVipGoodsUrl(@Field("goodsId") goodsId: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<WphUrlBean>

    @FormUrlEncoded @POST(value = "/ypj/taolijin/pay/rules")
    suspend fun getTljRuleInfo(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<TaoLiJinRulesBean>

    /**
     * This method has no sign parameter, so the request carries sessionId only.
     */
    @FormUrlEncoded @POST(value = "/ypj/collection/queryCategory/byRealTime")
    suspend fun getHotListTypes(@Field("sessionId") sessionId: String = Business.getUserToken()): BaseResponse<List<DictionaryItemBean>>

    /**
     * Two page values are sent: requestPageNumber as the string field "pageNumber" and pageNo as
     * an Int. The itemType argument goes out as "cid". The page size defaults to 10.
     */
    @FormUrlEncoded @POST(value = "/ypj/collection/queryGoodsList/byRealTime")
    suspend fun getHotListGoods(@Field("type") type: String, @Field("cid") itemType: String, @Field("pageNumber") requestPageNumber: String, @Field("pageSize") pageSize: Int = 10, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<HotGoodsResultBean>

    @FormUrlEncoded @POST(value = "/ypj/taolijin/hb/record")
    suspend fun getTjbRecordList(@Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<TljRecordBean>>

    /**
     * enableEncryption travels as an HTTP header, not a form field, and is sent as the text "true"
     * unless the caller passes false.
     */
    @FormUrlEncoded @POST(value = "/ypj/activity/topOrderListApril")
    suspend fun getIncentiveActivityInfo(@Field("type") type: String, @Header("enableEncryption") shouldEncryption: Boolean = true, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<IncentiveActivityInfo>

    /**
     * The id is a nullable Long sent as "goodsId". Passing null drops the field from the body.
     */
    @FormUrlEncoded @POST(value = "/ypj/taolijin/getTljGoodsIsOverdue")
    suspend fun checkTljGoodsValid(@Field("goodsId") id: Long?, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<String>

    /**
     * The platform defaults to the literal "tb" rather than Platform.TB.code, and sort defaults to
     * "0". The id argument is sent as "goodsId" next to the title.
     */
    @FormUrlEncoded @POST(value = "/ypj/collection/searchNew")
    suspend fun search(@Field("platform") platform: String = "tb", @Field("title") title: String, @Field("goodsId") id: String, @Field("sort") sort: String = "0", @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    @FormUrlEncoded @POST(value = "/ypj/highCommission/getAvatarMsg")
    suspend fun getHighCommissionAvatar(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<HighCommissionAvatarGroupBean>

    /**
     * Sends nothing beyond the session and optional sign. The reply only reports the result of the
     * call.
     */
    @FormUrlEncoded @POST(value = "/ypj/config/closePromptMsg")
    suspend fun reportShoppingFloatTips(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<FloatTipsReportResultBean>

    /**
     * The three sprintVip calls take the same nullable type. A null type is left out of the form
     * body, so the server sees no type field.
     */
    @FormUrlEncoded @POST(value = "/ypj/activity/sprintVip/rules")
    suspend fun getSprintRule(@Field("type") type: Int?, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<SprintRuleBean>

    /**
     * Uses the same type value as getSprintRule and getSprintProgress, so all three read one
     * activity variant.
     */
    @FormUrlEncoded @POST(value = "/ypj/activity/sprintVip/condition")
    suspend fun getSprintProgress(@Field("type") type: Int?, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<SprintProgressBean>

    /**
     * Posts the upgrade request for the given type and returns the resulting VipUpgradeResult.
     */
    @FormUrlEncoded @POST(value = "/ypj/activity/sprintVip/upgrade")
    suspend fun applySprintVip(@Field("type") type: Int?, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<VipUpgradeResult>

    //购物告示
    @FormUrlEncoded @POST(value = "/ypj/config/shopping/promptMsg")
    suspend fun getShoppingTips(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<ShoppingFloatTipsBean>

    /**
     * Fetches the details for one goodsId on the taolijin route.
     */
    @FormUrlEncoded @POST(value = "/ypj/taolijin/getTljGoodsInfo")
    suspend fun getTljGoodsInfo(@Field("goodsId") goodsId: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<TLJGoodsInfoBean>

    /**
     * All five goods fields are Strings, including both prices, so the caller must format the
     * numbers before the call.
     */
    @FormUrlEncoded @POST(value = "/ypj/taolijin/hb/confirm")
    suspend fun exchangeTlj(@Field("goodsId") goodsId: String, @Field("goodsTitle") goodsTitle: String, @Field("mainPic") mainPic: String, @Field("goodsPrice") goodsPrice: String, @Field("hbPrice") hbPrice: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<TLJExchangeResult>

    /**
     * Has no sign parameter. buyType defaults to "1" and goodsId has a default too, so a call with
     * no arguments still sends both fields.
     */
    @FormUrlEncoded @POST(value = "/ypj/sand/pay")
    suspend fun getPayOptions(@Field("buyType") buyType: String = "1", @Field("goodsId") goodsId: String = "", @Field("sessionId") sessionId: String = Business.getUserToken()) : BaseResponse<PayOptions>

    /**
     * keyWord defaults to "" and is still sent as a field. Only pageNo must be given.
     */
    @FormUrlEncoded @POST(value = "/ypj/taolijin/getTljGoodsList")
    suspend fun getTljGoodsList(@Field("keyWord") keyWord: String = "", @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<TLJGoodsBean>>

    /**
     * Returns the list of IconType entries for the shopping home page.
     */
    @FormUrlEncoded @POST(value = "/ypj/config/icon/name")
    suspend fun getShoppingHomeIconTypes(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<IconType>>

    /**
     * Takes only the session and optional sign.
     */
    @FormUrlEncoded @POST(value = "/ypj/highCommission/getOtherMsg")
    suspend fun getHighCommissionInfo(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<HighCommissionMsgBean>

    /**
     * Returns a TaoLiJinIndexBean from the balance route.
     */
    @FormUrlEncoded @POST(value = "/ypj/taolijin/hb/balance")
    suspend fun getTljIndexInfo(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<TaoLiJinIndexBean>

    /**
     * type picks the list, with the usual 20-item pages.
     */
    @FormUrlEncoded @POST(value = "/ypj/highCommission/getHighGoodsList")
    suspend fun getHighCommissionGoodsList(@Field("type") type: String, @Field("pageSize") pageSize: Int = 20, @Field("pageNo") pageNo: Int, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<GoodsBean>>

    /**
     * queryType is sent as-is, and the reply is a list of ActivityTopData.
     */
    @FormUrlEncoded @POST(value = "/ypj/activity/topPage")
    suspend fun getActivityTopUserInfo(@Field("queryType") queryType: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<ActivityTopData>>

    /**
     * Sends the record's id. The reply is a single TljRecordBean, the same type as the items in
     * getTjbRecordList.
     */
    @FormUrlEncoded @POST(value = "/ypj/taolijin/hb/appeal")
    suspend fun tljAppeal(@Field("id") id: String, @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<TljRecordBean>

    /**
     * Returns a list of ImageViewOptionBean, one per configured shopping activity.
     */
    @FormUrlEncoded @POST(value = "/ypj/config/shopping/config")
    suspend fun getShoppingActivities(@Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null): BaseResponse<List<ImageViewOptionBean>>

}
