/*
 * Bundles poster inputs; bgUrl is the only non-null field and layout the only mutable one.
 */
package com.valvozo.module.common.web

data class PosterParams(
    var layout: Int?,
    val qrCode: String?,
    val bgUrl: String,
    val inviteCode: String?,
    val desc: String?,
    val type: String?,
    val dialogTitle: String?,
    val qrPos: QrPosition?,
)
