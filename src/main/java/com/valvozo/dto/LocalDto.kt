/*
 * Holds one local shop-and-deal record that Gson fills from the JSON keys in the @SerializedName
 * annotations, and that Android passes between components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor reads them back in exactly that
 * order, so adding, removing or reordering a field means changing both together. The nullable
 * Double and the coupon list are each preceded by an int presence flag.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.common.ApiInterface

data class LocalDto(
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("shopId")
    val shopId: String?,
    @SerializedName("shopName")
    val shopName: String?,
    @SerializedName("cateName")
    val cateName: String?,
    @SerializedName("regionName")
    val regionName: String?,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("shopPower")
    val shopPower: Double?,
    @SerializedName("couponUrl")
    val couponUrl: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("dealImage")
    val dealImage: String?,
    @SerializedName("dealTitle")
    val dealTitle: String?,
    @SerializedName("dealType")
    val dealType: String?,
    @SerializedName("finalPrice")
    val finalPrice: String?,
    @SerializedName("marketPrice")
    val marketPrice: String?,
    @SerializedName("topPrice")
    val topPrice: String?,
    @SerializedName("couponPageUrl")
    val couponPageUrl: String?,
    @SerializedName("dealDescription")
    val dealDescription: List<Coupons>?,
    @SerializedName("couponDescription")
    val couponDescription: List<String>?
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel, and it returns whatever ApiInterface.isLoggedIn() gives at each read.
     */
    val isEnabled: Boolean
        get() = ApiInterface.isLoggedIn()

    /**
     * Each read must line up with the matching write in writeToParcel, because a single mismatch
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then element count, then each coupon without per-item markers
        if (parcel.readInt() == 0) null else {
            // The count is read only after a presence flag of 1; two coupons are stored as 1, 2,
            // coupon, coupon.
            val size = parcel.readInt()
            val list = ArrayList<Coupons>(size)
            for (i in 0 until size) {
                // Coupons are read straight through Coupons.CREATOR because writeToParcel wrote
                // them with coupons.writeToParcel, with no class name before each one.
                list.add(Coupons.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(shopId)
        parcel.writeString(shopName)
        parcel.writeString(cateName)
        parcel.writeString(regionName)
        parcel.writeString(distance)
        // A flag of 0 stands for null; a shopPower of 4.5 is written as 1 followed by 4.5.
        if (shopPower == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(shopPower)
        }
        parcel.writeString(couponUrl)
        parcel.writeString(address)
        parcel.writeString(dealImage)
        parcel.writeString(dealTitle)
        parcel.writeString(dealType)
        parcel.writeString(finalPrice)
        parcel.writeString(marketPrice)
        parcel.writeString(topPrice)
        parcel.writeString(couponPageUrl)
        // A null list is written as a lone 0, which keeps it distinct from an empty list, written
        // as 1, 0.
        if (dealDescription == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dealDescription.size)
            for (coupons in dealDescription) {
                coupons.writeToParcel(parcel, flags)
            }
        }
        // writeStringList records a null list, and createStringArrayList gives null back for it.
        parcel.writeStringList(couponDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LocalDto> {
        override fun createFromParcel(parcel: Parcel): LocalDto {
            return LocalDto(parcel)
        }

        override fun newArray(size: Int): Array<LocalDto?> {
            return arrayOfNulls(size)
        }
    }

}
