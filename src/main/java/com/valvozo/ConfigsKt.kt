/*
 * Builds the static page URLs from one base address and composes a share link from the current
 * user's invite code.
 */
@file:JvmName("ConfigsKt")

package com.valvozo

import com.valvozo.common.ApiInterface
import com.valvozo.common.valvozoBaseUrl
import java.net.URLEncoder

var baseUrl: String? = null

/**
 * The also call sets baseUrl before the URLs below are initialised, because top-level properties
 * initialise in declaration order; if this line came after them, they would start with "null".
 */
val agreementUrl = valvozoBaseUrl.also { baseUrl = it } + "/static/html/agreement.html"

val privacyPolicyUrl = baseUrl + "/static/html/privacypolicy.html"

val guideUrl = baseUrl + "/static/v2h5/pages/guide.html"

val questionsUrl = baseUrl + "/static/v2h5/pages/questions.html"

val rulesUrl = baseUrl + "/static/v2h5/pages/rules.html"

val help2Url = baseUrl + "/static/html/help2.html"

val incomUrl = baseUrl + "/static/html/incom.html"

val taxUrl = baseUrl + "/static/html/tax.html"

val gdTaxUrl = baseUrl + "/static/html/gdTax.html"

val actRulesUrl = baseUrl + "/static/html/actRules.html"

/**
 * Computed on each read, so it reflects the current user; a null invite code becomes an empty
 * string, which leaves only the configured share URL.
 */
val shareUrl: String
    get() {
        // Falls back to the raw value when encoding fails
        val id = try {
            URLEncoder.encode(ApiInterface.userDetailInfo?.inviteCode.orEmpty(), "utf-8")
        } catch (e: Throwable) {
            ApiInterface.userDetailInfo?.inviteCode
        }
        return ApiInterface.appSettings?.download?.shareUrl.orEmpty() + id
    }
