package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of an income branch (`/ypj/user/getMyIncome/details`): its title and total, the
 * branch type and the rows.
 */
@Parcelize
data class IncomeBranchDto(
    @SerializedName("title") val title: String?,
    @SerializedName("total") val total: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("list") val list: List<IncomeBranchItemDto>?,
) : Parcelable
