/*
 * Holds one payment order as nullable strings, mapped to snake_case JSON keys by Gson's
 * SerializedName, passable between Android components as a Parcelable, and convertible into either
 * a Wx payment info or a Sand order JSON string. Parcel reading and writing depend on one shared
 * field order, the constructor's, so each read in createFromParcel must line up with a write in
 * writeToParcel. toWxPayInfo takes the seven Wx fields, while toOrderJson emits the Sand fields
 * under their wire keys.
 */
package com.valvozo.business.provider.pay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class PayInfo(
    @SerializedName("version") val version: String?,                    //参数版本号
    @SerializedName("create_ip") val createIp: String?,                    //	客户端的ip地址
    @SerializedName("store_id") val storeId: String?,                    // 门店号
    @SerializedName("goods_name") val goodsName: String?,                    // 商品描述
    @SerializedName("pay_extra") val payExtra: String?,
    @SerializedName("mer_no") val merNo: String?,                    //	商户号
    @SerializedName("create_time") val createTime: String?,                    // 订单创建时间
    @SerializedName("sign") val sign: String?,                    // 签名
    @SerializedName("mer_key") val merKey: String?,                     // 商户秘钥
    @SerializedName("expire_time") val expireTime: String?,                    // 订单失效时间
    @SerializedName("notify_url") val notifyUrl: String?,                    //后台通知地址
    @SerializedName("product_code") val productCode: String?,
    @SerializedName("jump_scheme") val jumpScheme: String?,                    // 返回app的跳转地址
    @SerializedName("accsplit_flag") val accsplitFlag: String?,  //是否分账
    @SerializedName("return_url") val returnUrl: String?,                       //页面通知地址
    @SerializedName("clear_cycle") val clearCycle: String?,
    @SerializedName("order_amt") val orderAmt: String?,
    @SerializedName("sign_type") val signType: String?,
    @SerializedName("mer_order_no") val merOrderNo: String?,                    //订单号
    @SerializedName("package") val pkg: String?,
    @SerializedName("appid") val appId: String?,
    @SerializedName("partnerid") val partnerId: String?,
    @SerializedName("prepayid") val prepayId: String?,
    @SerializedName("noncestr") val nonceStr: String?,
    @SerializedName("timestamp") val timestamp: String?
) : Parcelable {

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs
    // to rebuild instances.
    companion object CREATOR : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            // Reads are positional: the n-th readString fills the n-th constructor parameter, so
            // adding, removing or reordering a field here without the same change in writeToParcel
            // silently shifts every later value into the wrong property.
            return PayInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Only allocates the array slots; the framework fills them through createFromParcel.
         */
        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because the object holds only strings and no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes follow constructor order exactly; writeString and readString both carry null, so a
    // null field comes back as null, not as an empty string.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(createIp)
        parcel.writeString(storeId)
        parcel.writeString(goodsName)
        parcel.writeString(payExtra)
        parcel.writeString(merNo)
        parcel.writeString(createTime)
        parcel.writeString(sign)
        parcel.writeString(merKey)
        parcel.writeString(expireTime)
        parcel.writeString(notifyUrl)
        parcel.writeString(productCode)
        parcel.writeString(jumpScheme)
        parcel.writeString(accsplitFlag)
        parcel.writeString(returnUrl)
        parcel.writeString(clearCycle)
        parcel.writeString(orderAmt)
        parcel.writeString(signType)
        parcel.writeString(merOrderNo)
        parcel.writeString(pkg)
        parcel.writeString(appId)
        parcel.writeString(partnerId)
        parcel.writeString(prepayId)
        parcel.writeString(nonceStr)
        parcel.writeString(timestamp)
    }

    // A member extension, callable only inside PayInfo; with a null value, org.json's put drops
    // the key rather than storing a JSON null.
    fun JSONObject.putJsonValue(key: String?, value: Any?) {
        put(key, value)
    }

    // Arguments are positional, so this order must follow WxPayInfo's constructor; the Sand-only
    // fields are left out.
    fun toWxPayInfo() = WxPayInfo(pkg, appId, sign, partnerId, prepayId, nonceStr, timestamp)

    // Builds the Sand order payload from the non-Wx fields only; any null field is dropped from
    // the output, so if only mer_no and sign were set the result would be a two-key object with
    // just those entries.
    fun toOrderJson(): String {
        val order = JSONObject()
        order.putJsonValue("version", version)//参数版本号
        order.putJsonValue("sign_type", signType)
        order.putJsonValue("mer_no", merNo)//商户号
        order.putJsonValue("mer_key", merKey)//商户秘钥
        order.putJsonValue("mer_order_no", merOrderNo)//订单号
        order.putJsonValue("create_time", createTime)//订单创建时间
        order.putJsonValue("expire_time", expireTime)//订单失效时间
        order.putJsonValue("order_amt", orderAmt)
        order.putJsonValue("notify_url", notifyUrl)//后台通知地址
        order.putJsonValue("return_url", returnUrl)//页面通知地址
        order.putJsonValue("create_ip", createIp)// 客户端的ip地址
        order.putJsonValue("goods_name", goodsName)//商品描述
        order.putJsonValue("store_id", storeId)//门店号
        order.putJsonValue("product_code", productCode)//产品码
        order.putJsonValue("clear_cycle", clearCycle)
        order.putJsonValue("pay_extra", payExtra)//备注信息

        order.putJsonValue("accsplit_flag", accsplitFlag)
        order.putJsonValue("jump_scheme", jumpScheme)
        order.putJsonValue("sign", sign)
        return order.toString()
    }
}
