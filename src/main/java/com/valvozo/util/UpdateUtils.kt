/*
 * Downloads an APK for a URL once and reports progress, failure and completion to at most one
 * listener per URL on the main thread. Each URL is keyed by MD5Utils.md5(url), and that key names
 * the saved file, the listener entry, the in-memory downloading flag and a persisted finished
 * flag. startDownload reuses a file whose finished flag is set and deletes a file without it.
 * Otherwise it enqueues an OkHttp call whose callback streams the body to disk. The notify helpers
 * and onDownloadComplete update the shared state and post the listener calls to the main looper.
 */
package com.valvozo.util

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.MD5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdateUtils {
    companion object {
        /**
         * One shared instance, so every caller of the companion functions sees the same listener
         * and state maps.
         */
        private val instance = UpdateUtils()

        /**
         * A null or empty url returns false without registering the listener.
         */
        fun startDownload(url: String?, listener: DownloadListener?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            return instance.startDownload(url, listener)
        }

        fun removeListener(url: String?) {
            instance.removeListener(url)
        }
    }

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onFailure()
        fun onComplete(file: File)
    }

    /**
     * The client is built on first use, so the timeout fields are read only once; later changes to
     * them do not affect this client.
     */
    private val client: OkHttpClient by lazy(::buildClient)
    private val httpClient: OkHttpClient
        get() = client
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val handler: Handler?
        get() = mainHandler

    var connectTimeout = 30//连接超时（秒）
    var writeTimeout = 30//写入超时（秒）
    var readTimeout = 30//读取超时（秒）
    /**
     * Holds one listener per URL key, and a later registration replaces the earlier one.
     */
    var downloadListeners: MutableMap<String, DownloadListener?> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * True only while a request for the key is in flight; kept in memory only, unlike the finished
     * flag in shared preferences.
     */
    var downloadingStates: MutableMap<String, Boolean> =
        Collections.synchronizedMap(LinkedHashMap())

    fun removeListener(url: String?) {
        url ?: return
        downloadListeners.remove(MD5Utils.md5(url))
    }

    /**
     * Returns true only when a finished file is reused, and false when a download is already
     * running or has just been enqueued.
     */
    fun startDownload(url: String, listener: DownloadListener?): Boolean {
        val fileKey = MD5Utils.md5(url)
        // Passing null drops any listener left by an earlier call for the same URL.
        if (null != listener) {
            downloadListeners[fileKey] = listener
        } else {
            downloadListeners.remove(fileKey)
        }

        val downloading = downloadingStates[fileKey]
        // A repeat call during a running download only swaps the listener, so the running request
        // reports to the new one.
        if (null != downloading && downloading) {
            return false
        }

        val saveFileName = "$fileKey.apk"
        val downloadDir = ActivityStackManager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val apkFile = File(downloadDir, saveFileName)
        if (apkFile.exists()) {
            if (isDownloadFinished(fileKey)) {
                //保存的有下载完成标记，且文件在本地存在，直接回调完成
                onDownloadComplete(fileKey, apkFile)
                return true
            } else {
                //文件存在但没有下载完成标记，删除未完成的文件
                apkFile.delete()
            }
        }

        val request = Request.Builder().url(url).build()
        // Set before enqueueing, so a call made while the request runs takes the early return
        // above.
        downloadingStates[fileKey] = true
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                notifyFailed(fileKey)
            }

            override fun onResponse(call: Call, response: Response) {
                // Any status other than 200, including other 2xx codes, counts as a failure.
                if (response.code != HttpURLConnection.HTTP_OK) {
                    response.close()
                    notifyFailed(fileKey)
                    return
                }
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val body = response.body!!
                    inputStream = body.byteStream()
                    // contentLength() is -1 when the length is unknown, and then no progress is
                    // reported.
                    val total = body.contentLength()

                    val file = File(downloadDir, saveFileName)
                    outputStream = FileOutputStream(file)

                    val readBufferSize = 10 * 1024
                    var len: Int
                    var current = 0L
                    val buffer = ByteArray(readBufferSize)
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                        current += len
                        if (total > 0) {
                            // For example, 5120 bytes read of 10240 gives 50.
                            val progressValue = (current * 1f / total * 100).toInt()
                            notifyProgress(fileKey, progressValue)
                        }
                    }
                    outputStream.flush()

                    // The finished flag is committed before the completion callback, so the next
                    // start for this URL reuses the file.
                    saveDownloadState(fileKey, true)
                    onDownloadComplete(fileKey, file)
                } catch (ex: Exception) {
                    // Any exception, including a missing body, is reported as a failure; the
                    // partial file has no finished flag, so the next start deletes it.
                    notifyFailed(fileKey)
                } finally {
                    runCatching { inputStream?.close() }
                    runCatching { outputStream?.close() }
                }
            }
        })

        return false
    }

    private fun notifyProgress(key: String, value: Int) {
        if (downloadListeners.containsKey(key)) {
            // The listener is looked up again when the post runs, so a listener removed in between
            // gets nothing.
            handler?.post {
                downloadListeners[key]?.onProgress(value)
            }
        }
    }

    private fun notifyFailed(key: String) {
        downloadingStates[key] = false
        // Clears the persisted finished flag, so an existing file for this key is treated as
        // incomplete.
        saveDownloadState(key, false)
        if (downloadListeners.containsKey(key)) {
            handler?.post {
                downloadListeners[key]?.onFailure()
            }
        }
    }

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Reads the flag from the "save_download" preferences, keyed by the URL hash and false by
     * default.
     */
    private fun isDownloadFinished(fileName: String): Boolean {
        val sharedPref = ActivityStackManager.getApplication().getSharedPreferences("save_download", Context.MODE_PRIVATE)
        return sharedPref.getBoolean(fileName, false)
    }

    private fun saveDownloadState(fileName: String, state: Boolean) {
        val sharedPref = ActivityStackManager.getApplication().getSharedPreferences("save_download", Context.MODE_PRIVATE)
        sharedPref.edit().putBoolean(fileName, state).commit()
    }

    private fun onDownloadComplete(key: String, file: File) {
        // Clears the downloading flag before notifying, so the callback may start the same URL
        // again.
        downloadingStates[key] = false
        if (null == downloadListeners[key]) {
            return
        }
        if (downloadListeners.containsKey(key)) {
            handler?.post {
                downloadListeners[key]?.onComplete(file)
            }
        }
    }
}
