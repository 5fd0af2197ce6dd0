/*
 * Declares the Retrofit service behind the life-services screens. It covers banners and icons,
 * category names and entry lists, keyword search and the life page config. It also covers takeaway
 * and third-party H5 links, the Meituan red-packet card calls, and Ele.me mini-program and
 * fresh-food info. Every method is a suspend function that sends a form-encoded POST, so it must
 * be called from a coroutine, and it returns the server payload wrapped in BaseResponse. Each
 * method defaults sessionId to Business.getUserToken(), which Kotlin evaluates on every call, so
 * the token current at call time is sent. Where sign exists it defaults to null, and Retrofit
 * leaves a null field out of the form body. getBannerSettings defaults platform to "android",
 * while getLifeBizInfo makes the caller pass it.
 */
package com.valvozo.life.api

import com.valvozo.business.Business
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.net.BaseResponse
import com.valvozo.life.bean.ELeMeMiniProgramInfoBean
import com.valvozo.life.bean.EleFreshInfoBean
import com.valvozo.life.bean.LifeBizActionBean
import com.valvozo.life.bean.LifeBizInfo
import com.valvozo.life.bean.LifeBizTypeNameBean
import com.valvozo.life.bean.LifeBizzInfoBean
import com.valvozo.life.bean.LifePageConfigInfoBean
import com.valvozo.life.bean.MeiTuanRedPacketConfigBean
import com.valvozo.life.bean.MeiTuanRedPacketPayInfoBean
import com.valvozo.life.bean.MeiTuanRedPacketPhoneResultBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 生活业务接口
 *
 */
interface Api {
    /**
     * 获取banner列表信息
     */
    @FormUrlEncoded
    @POST("/ypj/config/bannerSettings")
    suspend fun getBannerSettings(
        @Field("platform") platform: String = "android", @Field("type") type: String,
        @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null
    ): BaseResponse<List<OldBannerBean>>

    /**
     * 获取图标配置
     */
    @FormUrlEncoded
    @POST("/ypj/config/iconSettings")
    suspend fun getIconSetting(
        @Field("type") type: String, @Field("sessionId") sessionId: String = Business.getUserToken(),
        @Field("sign") sign: String? = null
    ): BaseResponse<List<IconBean>>

    /**
     * 获取三方h5地址
     */
    @FormUrlEncoded
    @POST("/ypj/sanfang/getSanfangH5Url")
    suspend fun getLifeBizInfo(
        @Field("platform") platform: String, @Field("sessionId") sessionId: String = Business.getUserToken(),
        @Field("sign") sign: String? = null
    ): BaseResponse<LifeBizInfo>

    /**
     * 拉取生活业务一级页面类型
     */
    @FormUrlEncoded
    @POST("/ypj/config/live/name")
    suspend fun getIndexLifeBizType(
        @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null
    ): BaseResponse<List<LifeBizTypeNameBean>>

    /**
     * 拉取生活业务一级页面详细配置
     */
    @FormUrlEncoded
    @POST("/ypj/config/live/details")
    suspend fun getIndexLifeBizAction(
        @Field("type") type: String?,
        @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null
    ): BaseResponse<List<LifeBizActionBean>>

    /**
     * 按关键词搜索生活业务
     */
    @FormUrlEncoded
    @POST("/ypj/config/live/search")
    suspend fun searchIndexBizAction(
        @Field("keyword") keyword: String, @Field("sessionId") sessionId: String = Business.getUserToken(),
        @Field("sign") sign: String? = null
    ): BaseResponse<List<LifeBizActionBean>>

    /**
     * 获取生活页信息
     */
    @FormUrlEncoded
    @POST("/ypj/config/live/config")
    suspend fun getLifePage(
        @Field("sessionId") sessionId: String = Business.getUserToken()
    ): BaseResponse<LifePageConfigInfoBean>

    /**
     * 外卖信息
     */
    @FormUrlEncoded
    @POST("/ypj/userttly/takeaway")
    suspend fun getMeiTuanInfo(
        @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("type") type: String = "0",
        @Field("sign") sign: String? = null
    ): BaseResponse<LifeBizzInfoBean>

    /**
     * 获取滴答h5地址
     */
    @FormUrlEncoded
    @POST("/ypj/dida/getDidaH5Url")
    suspend fun getDiDaInfo(
        @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null
    ): BaseResponse<LifeBizzInfoBean>

    /**
     * Loads the Meituan red-packet card config from myCard. buyType and listType default to "2"
     * here and in checkMTHBPhone and getPayInfo, so the three mtcard calls send matching values
     * unless a caller overrides one. None of them has a sign field. This call has no nullable
     * fields, so every field is always sent. By contrast, getIndexLifeBizAction drops a null type
     * from the form. The trailing comma after sessionId is legal Kotlin and has no effect.
     */
    @FormUrlEncoded
    @POST("/ypj/mtcard/myCard")
    suspend fun getMTHBCardInfo(
        @Field("buyType") buyType: String = "2", @Field("listType") listType: String = "2",
        @Field("sessionId") sessionId: String = Business.getUserToken(),
    ): BaseResponse<MeiTuanRedPacketConfigBean>

    /**
     * 美团红包手机号校验
     */
    @FormUrlEncoded
    @POST("/ypj/mtcard/myBuy")
    suspend fun checkMTHBPhone(
        @Field("phone") phoneNum: String, @Field("cardId") cardId: String, @Field("buyType") buyType: String = "2",
        @Field("listType") listType: String = "2", @Field("sessionId") sessionId: String = Business.getUserToken()
    ): BaseResponse<MeiTuanRedPacketPhoneResultBean>

    /**
     * 美团红包购买
     */
    @FormUrlEncoded
    @POST("/ypj/mtcard/myPay")
    suspend fun getPayInfo(
        @Field("phone") phoneNum: String, @Field("cardId") cardId: String, @Field("buyType") buyType: String = "2",
        @Field("listType") listType: String = "2", @Field("sessionId") sessionId: String = Business.getUserToken()
    ): BaseResponse<MeiTuanRedPacketPayInfoBean>

    /**
     * 饿了么小程序信息
     */
    @FormUrlEncoded
    @POST("/ypj/product/elm/url/get")
    suspend fun getELeMeMiniProgramInfo(
        @Field("sessionId") sessionId: String = Business.getUserToken()
    ): BaseResponse<ELeMeMiniProgramInfoBean>

    /**
     * 饿了么生鲜信息
     */
    @FormUrlEncoded
    @POST("/ypj/product/elm/fresh/get")
    suspend fun getEleFreshInfo(
        @Field("sessionId") sessionId: String = Business.getUserToken(), @Field("sign") sign: String? = null
    ): BaseResponse<EleFreshInfoBean>
}
