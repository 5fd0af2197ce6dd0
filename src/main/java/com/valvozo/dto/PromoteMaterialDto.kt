/*
 * Carries promotion material that Gson parses from JSON, mapping keys such as promoCode and topImg
 * onto renamed properties, and passes it through Android Parcels. The parcel layout is fixed: two
 * strings, the promo code list, the promo product list, then three strings. Kotlin evaluates
 * constructor arguments left to right, so the argument order in createFromParcel is also its read
 * order. List items are written by each element's writeToParcel and rebuilt by that element type's
 * CREATOR, so the two must stay in step for both element types.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromoteMaterialDto(
        @SerializedName("cloudDiskUrl") val cloudDiskUrl: String?,
        @SerializedName("extractedCode") val extractedCode: String?,
        @SerializedName("promoCode") val promoCodes: List<PromoCode>?,
        @SerializedName("promoProducts") val promoProducts: List<PromoProduct>?,
        @SerializedName("pushMatGuide") val pushMatGuide: String?,
        @SerializedName("topImg") val topImage: String?,
        @SerializedName("backColor") val backColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists match under == when they have the same size and pairwise-equal elements. A null list
     * equals only another null list, never an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoteMaterialDto) return false
        if (cloudDiskUrl != other.cloudDiskUrl) return false
        if (extractedCode != other.extractedCode) return false
        if (promoCodes != other.promoCodes) return false
        if (promoProducts != other.promoProducts) return false
        if (pushMatGuide != other.pushMatGuide) return false
        if (topImage != other.topImage) return false
        if (backColor != other.backColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cloudDiskUrl?.hashCode() ?: 0
        result = 31 * result + (extractedCode?.hashCode() ?: 0)
        // An empty list hashes to 1 while a null one adds 0. This agrees with equals treating null
        // and empty as different values.
        result = 31 * result + (promoCodes?.hashCode() ?: 0)
        result = 31 * result + (promoProducts?.hashCode() ?: 0)
        result = 31 * result + (pushMatGuide?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (backColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromoteMaterialDto(cloudDiskUrl=$cloudDiskUrl, extractedCode=$extractedCode, promoCode=$promoCodes, promoProducts=$promoProducts, pushMatGuide=$pushMatGuide, topImg=$topImage, backColor=$backColor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudDiskUrl)
        parcel.writeString(extractedCode)
        // each list: presence flag, then size and items
        if (promoCodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoCodes.size)
            for (code in promoCodes) {
                code.writeToParcel(parcel, flags)
            }
        }
        // Uses the same flag, size and items layout as promoCodes. For example, two products write
        // 1, then 2, then each product's own data in list order.
        if (promoProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoProducts.size)
            for (product in promoProducts) {
                product.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(pushMatGuide)
        parcel.writeString(topImage)
        parcel.writeString(backColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoteMaterialDto> {
            override fun createFromParcel(parcel: Parcel): PromoteMaterialDto {
                return PromoteMaterialDto(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PromoCode.CREATOR.createFromParcel(parcel) },
                        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PromoProduct.CREATOR.createFromParcel(parcel) },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PromoteMaterialDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
