// Stand-in for the app's backend server (test class path only): a local HTTP server on
// 127.0.0.1 and a free port that serves every endpoint of the app's Retrofit interfaces
// (ApiInterface, shopping/api/Api, life/api/Api, MockApi) and the static pages of ConfigsKt,
// answering in the BaseResponse shape from in-memory state seeded from the files in data/.
package com.valvozo.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One parsed request: form fields, query and multipart text parts land in [params], uploaded files (by file name) in [files]; header names are lower case. */
class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val files: Map<String, ByteArray>,
    val headers: Map<String, String>,
    val body: String,
) {
    operator fun get(name: String): String? = params[name]
    fun int(name: String, default: Int): Int = params[name]?.trim()?.toDoubleOrNull()?.toInt() ?: default
    fun double(name: String): Double? = params[name]?.trim()?.toDoubleOrNull()
}

/** A handler's answer: the BaseResponse fields, or a raw body (static pages, the generic path call). */
class Reply(val code: String, val message: String, val result: JsonElement?, val raw: String? = null,
            val contentType: String = "application/json; charset=utf-8", val status: Int = 200)

object BackendServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The state of the running server; a new start() seeds it afresh from the data files, keeping its sessions. */
    lateinit var state: BackendState
        private set

    private var lastPort = 0

    /**
     * Starts the server on 127.0.0.1 and a free port (the one of the previous start when it is still
     * free, so clients built once in this process keep reaching it); returns its base URL (no
     * trailing slash).
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        stop()
        // sessions handed out before stay good, as a real server's do across its restarts (a request sent before
        // this start still carries one)
        val sessions = if (::state.isInitialized) state.sessions else emptyMap()
        state = BackendState.fromResources().also { it.sessions.putAll(sessions) }
        val http = runCatching { HttpServer.create(InetSocketAddress("127.0.0.1", lastPort), 0) }
            .getOrElse { HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0) }
        lastPort = http.address.port
        http.createContext("/") { exchange -> serve(exchange) }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.executor = pool
        executor = pool
        http.start()
        server = http
        state.baseUrl = "http://127.0.0.1:${http.address.port}"
        return state.baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        executor?.shutdown()
        executor = null
    }

    /** Runs the server alone until killed; prints its base URL. */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
        Thread.currentThread().join()
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val request = parse(exchange)
            synchronized(state) { state.handle(request) }
        } catch (e: Exception) {
            Reply("error", e.toString(), JsonNull.INSTANCE, status = 500)
        }
        // the data files name this server's pages and pictures by path: answer them as full URLs
        val text = reply.raw ?: gson.toJson(JsonObject().apply {
            addProperty("code", reply.code)
            addProperty("message", reply.message)
            add("result", reply.result ?: JsonNull.INSTANCE)
        }).replace("\"/static/", "\"${state.baseUrl}/static/")
        // pictures and uploads travel as raw bytes held one char per byte
        val binary = !reply.contentType.startsWith("text/") && !reply.contentType.startsWith("application/json")
        val bytes = text.toByteArray(if (binary) Charsets.ISO_8859_1 else Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(exchange: HttpExchange): Request {
        val uri = exchange.requestURI
        val path = "/" + uri.rawPath.split('/').filter { it.isNotEmpty() }.joinToString("/")
        val params = LinkedHashMap<String, String>()
        val files = LinkedHashMap<String, ByteArray>()
        uri.rawQuery?.let { decodeForm(it, params) }
        val bytes = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") -> decodeForm(String(bytes, Charsets.UTF_8), params)
            type.startsWith("multipart/") -> decodeMultipart(bytes, type.substringAfter("boundary=").trim('"'), params, files)
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        return Request(exchange.requestMethod, path, params, files, headers, String(bytes, Charsets.UTF_8))
    }

    private fun decodeForm(text: String, into: MutableMap<String, String>) {
        text.split('&').filter { it.isNotEmpty() }.forEach {
            val name = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            into[name] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun decodeMultipart(body: ByteArray, boundary: String, params: MutableMap<String, String>,
                                files: MutableMap<String, ByteArray>) {
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").forEach { part ->
            val split = part.indexOf("\r\n\r\n")
            if (split < 0) return@forEach
            val head = part.substring(0, split)
            val content = part.substring(split + 4).removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) {
                files[fileName.ifEmpty { name }] = content.toByteArray(Charsets.ISO_8859_1)
            } else {
                params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }
    }
}
