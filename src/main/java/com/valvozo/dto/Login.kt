/*
 * Carries a single login flag, read from the isSms JSON key, that can be passed as a Parcelable.
 */
package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Login(
    @SerializedName("isSms")
    val isSms: Boolean?
) : Parcelable
