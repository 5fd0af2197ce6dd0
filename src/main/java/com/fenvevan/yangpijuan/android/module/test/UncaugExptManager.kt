/*
 * Installs a process-wide handler for uncaught exceptions that records each crash and then passes
 * it to the handler that was set before. For each crash, the stack trace and its causes are
 * appended as a timestamped entry through LogFileUtils, a catch_crash event and the error are sent
 * through MobclickAgent, and the trace is printed. Each call to install wraps the previous handler
 * once more.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.content.Context
import com.umeng.analytics.MobclickAgent
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

object UncaugExptManager {

    /**
     * 初始化
     */
    fun install(context: Context) {
        installHandler(context)
    }


    /**
     * 安装自定义的Handler
     */
    private fun installHandler(context: Context) {
        //获取系统默认的UncaughtException处理器
        val mDefaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        //设置该CrashHandler为系统默认的
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            reportAndChain(context, mDefaultHandler, t, e)
        }
    }

    /**
     * Reporting and chaining sit in separate try blocks, so an exception thrown while reporting
     * does not stop the previous handler from running.
     */
    private fun reportAndChain(
        context: Context,
        mDefaultHandler: Thread.UncaughtExceptionHandler?,
        t: Thread?,
        e: Throwable
    ) {
        //当有未捕获的异常的时候，由自己处理
        try {
            logAnr(e)
            MobclickAgent.onEvent(context, "catch_crash")
            MobclickAgent.reportError(context, e)
            e.printStackTrace()
        } catch (ignored: Exception) {
        }

        //如果系统提供了默认的异常处理器，则交给系统去处理
        try {
            // When no handler was set before, nothing more happens after reporting.
            mDefaultHandler?.uncaughtException(t, e)
        } catch (ignored: Exception) {
        }
    }
    /**
     * A null throwable returns without writing anything.
     */
    private fun logAnr(e: Throwable?) {
        if (e == null) return
        val info: String?
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e.printStackTrace(printWriter)
        // Walks the cause chain until a cause is null, printing each one into the same writer
        // after the top-level trace.
        var cause: Throwable? = e.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.flush()
        printWriter.close()
        info = writer.toString()
        // Each entry is a newline, the current time in the pattern yyyy-MM-dd HH:mm:ss, the
        // separator ===, and then the collected trace text.
        LogFileUtils.writeTextFile("anr", "\n" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date(System.currentTimeMillis())
        ) + "===" + info)
    }


}
