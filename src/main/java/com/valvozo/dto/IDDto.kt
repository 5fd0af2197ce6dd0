package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Answer of the real-name check (`ypj/user/real/attestation`).
 */
@Parcelize
data class IDDto(
    @SerializedName("realName") val realName: String?,
    @SerializedName("idCard") val idCard: String?,
) : Parcelable
