/*
 * Maps one product search result from JSON through Gson and lets it be passed through a Parcel.
 * writeToParcel emits the fields in declaration order, putting a 0 or 1 presence flag before each
 * nested object and before isHot, and the Parcel constructor reads them back in exactly that
 * order. Nested objects go through their own writeToParcel rather than writeParcelable, so no
 * class name is stored and each slot's type is known only from its position.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JdHttpSearchDto(
    @SerializedName("brandCode")
    val brandCode: String?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfo?,
    @SerializedName("comments")
    val comments: String?,
    @SerializedName("commissionInfo")
    val commissionInfo: CommissionInfo?,
    @SerializedName("couponInfo")
    val couponInfo: CouponInfo?,
    @SerializedName("goodCommentsShare")
    val goodCommentsShare: String?,
    @SerializedName("imageInfo")
    val imageInfo: ImageInfo?,
    @SerializedName("inOrderCount30Days")
    val inOrderCount30Days: String?,
    @SerializedName("isHot")
    val isHot: Int?,
    @SerializedName("isJdSale")
    val isJdSale: String?,
    @SerializedName("materialUrl")
    val materialUrl: String?,
    @SerializedName("owner")
    val owner: String?,
    @SerializedName("pinGouInfo")
    val pinGouInfo: PinGouInfo?,
    @SerializedName("pingGouInfo")
    val pingGouInfo: PingGouInfo?,
    @SerializedName("priceInfo")
    val priceInfo: PriceInfo?,
    @SerializedName("shopInfo")
    val shopInfo: ShopInfo?,
    @SerializedName("skuId")
    val skuId: String?,
    @SerializedName("skuName")
    val skuName: String?,
    @SerializedName("spuid")
    val spuid: String?,
    @SerializedName("userCommissionRate")
    val userCommissionRate: String?
) : Parcelable {
    /**
     * Each argument consumes the parcel in write order; for a flagged slot, reading 0 yields null
     * and reads nothing more, while 1 hands the following bytes to that type's CREATOR. Adding,
     * removing or swapping one field here without the same change in writeToParcel shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CategoryInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CommissionInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CouponInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImageInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PinGouInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PingGouInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ShopInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brandCode)
        out.writeString(brandName)
        // A null nested object costs one int 0, and the reader then moves straight on to comments.
        if (categoryInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            categoryInfo.writeToParcel(out, flags)
        }
        out.writeString(comments)
        if (commissionInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            commissionInfo.writeToParcel(out, flags)
        }
        if (couponInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            couponInfo.writeToParcel(out, flags)
        }
        out.writeString(goodCommentsShare)
        if (imageInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageInfo.writeToParcel(out, flags)
        }
        out.writeString(inOrderCount30Days)
        // With isHot = 3 this writes 1 then 3; with null it writes only 0, and the constructor's
        // read of 0 returns null without a second readInt.
        if (isHot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isHot)
        }
        out.writeString(isJdSale)
        out.writeString(materialUrl)
        out.writeString(owner)
        if (pinGouInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            pinGouInfo.writeToParcel(out, flags)
        }
        if (pingGouInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            pingGouInfo.writeToParcel(out, flags)
        }
        if (priceInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            priceInfo.writeToParcel(out, flags)
        }
        if (shopInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            shopInfo.writeToParcel(out, flags)
        }
        // The last four strings need no flag because writeString and readString carry null through
        // the round trip themselves.
        out.writeString(skuId)
        out.writeString(skuName)
        out.writeString(spuid)
        out.writeString(userCommissionRate)
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel; newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<JdHttpSearchDto> {
        override fun createFromParcel(parcel: Parcel): JdHttpSearchDto {
            return JdHttpSearchDto(parcel)
        }

        override fun newArray(size: Int): Array<JdHttpSearchDto?> {
            return arrayOfNulls(size)
        }
    }
}
