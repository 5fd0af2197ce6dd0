/*
 * Top-level helpers around Platform values. Four suspend functions forward to
 * Business.unionProvider to save tokens, bind accounts, check availability and signal a start. Two
 * predicates test membership in fixed platform sets, and platformFromName maps a code string back
 * to a Platform. JvmName fixes the class name that Java callers see.
 */
@file:JvmName("PlatformKt")

package com.valvozo.business

import com.valvozo.business.Platform.*
import java.util.Locale

suspend fun savePlatformToken(platform: Platform, token: String, refresh: Boolean = false) {
    return Business.unionProvider.savePlatformToken(platform, token, refresh)
}

suspend fun bindPlatformAccount(platform: Platform, data: String) {
    return Business.unionProvider.bindPlatformAccount(platform, data)
}

suspend fun checkPlatform(platform: Platform): Boolean {
    return Business.unionProvider.isAvailable(platform)
}

suspend fun pushPlatform(platform: Platform) {
    return Business.unionProvider.onStart(platform)
}

fun isSpecialPlatform(platform: Platform): Boolean {
    return platform == TB ||
            platform == TM ||
            platform == JHS ||
            platform == FH ||
            platform == KLHG ||
            platform == TLJ ||
            platform == ELM
}

/**
 * Overlaps isSpecialPlatform but also includes PDD and leaves out KLHG.
 */
fun isPlatformSupported(platform: Platform): Boolean {
    return platform ==  PDD ||
            platform ==  JHS ||
            platform ==  TB ||
            platform ==  TM ||
            platform ==  ELM ||
            platform == FH ||
            platform == TLJ
}

/**
 * Lowercases the name with the default locale before matching codes; a null or unrecognised name
 * returns the fallback, which defaults to TB.
 */
fun platformFromName(name: String?, platform: Platform = TB): Platform {
    return when (name?.lowercase(Locale.getDefault())) {
        JD.code -> JD
        TB.code -> TB
        TM.code -> TM
        PDD.code -> PDD
        JHS.code -> JHS
        ELM.code -> ELM
        MT.code -> MT
        MTHB.code -> MTHB
        MTTG.code -> MTTG
        WPH.code -> WPH
        JY.code -> JY
        FH.code -> FH
        KDJ.code -> KDJ
        SNYG.code -> SNYG
        KLHG.code -> KLHG
        TLJ.code -> TLJ
        QZDY.code -> QZDY
        CCZC.code -> CCZC
        DIDA.code -> DIDA
        KQ.code -> KQ
        else -> platform
    }
}
