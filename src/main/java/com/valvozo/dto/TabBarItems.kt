/*
 * Describes one tab bar entry parsed by Gson: its title, its images and title colours for the
 * normal and selected states, and a url.
 */
package com.valvozo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Colours are kept as raw strings and are not parsed here, and any field absent from the JSON
 * stays null.
 */
@Parcelize
data class TabBarItems(
    @SerializedName("title")
    val title: String?,
    @SerializedName("normalImg")
    val normalImg: String?,
    @SerializedName("selectedImg")
    val selectedImg: String?,
    @SerializedName("normalTitleColor")
    val normalTitleColor: String?,
    @SerializedName("selectedTitleColor")
    val selectedTitleColor: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable
