package com.valvozo.common

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Name of the setting (a system property) that holds the server's base URL, without a trailing
 * slash. The start command and the tests point it at the server they run.
 */
const val BASE_URL_SETTING = "valvozo.baseUrl"

/**
 * The server's base URL, read from the setting on every use; the H5 pages and the API hang off it.
 */
val valvozoBaseUrl: String
    get() = System.getProperty(BASE_URL_SETTING)?.trimEnd('/') ?: "http://localhost"

private var retrofitCache: Pair<String, Retrofit>? = null

/**
 * The shared Retrofit for the current base URL; built again only when the setting changes.
 */
@Synchronized
fun getRetrofit(): Retrofit {
    val base = valvozoBaseUrl
    retrofitCache?.let { if (it.first == base) return it.second }
    val built = Retrofit.Builder()
        .baseUrl("$base/")
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    retrofitCache = base to built
    return built
}

val retrofit: Retrofit
    @JvmName("retrofitInstance") get() = getRetrofit()

/**
 * Push and server switches, kept for the running process.
 */
class NetConfig {
    @Volatile
    private var pushEnabled = false

    @Volatile
    private var publicServer = true

    fun isPushEnabled() = pushEnabled

    fun setPushEnabled(enabled: Boolean) {
        pushEnabled = enabled
    }

    fun isPublicServer() = publicServer

    fun setPublicServer(public: Boolean) {
        publicServer = public
    }
}

val config = NetConfig()

@Volatile
private var devMode = false

/**
 * Dev mode: the test screen's switch that turns request encryption off.
 */
fun isDevMode() = devMode

fun setDevMode(enabled: Boolean) {
    devMode = enabled
}
